/*
 * A centred XPopup dialog whose content comes from the layout returned by getImplLayoutId, and
 * onCreate looks up its views. It builds the earned-points and current-points texts from string
 * resources using fixed values 10 and 5200. The first digit run in each text is coloured orange,
 * and the earned number is also enlarged, so it stands out more than the current total.
 */
package com.jallenor.ok.view.points;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.jallenor.ok.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PunchDialog extends CenterPopupView {

    private TextView tv_continuous_punch;
    private TextView tv_get_points;
    private TextView tv_current_points;

    public PunchDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_continuous_punch = findViewById(R.id.tv_continuous_punch);
        tv_get_points = findViewById(R.id.tv_get_points);
        tv_current_points = findViewById(R.id.tv_current_points);

        String get_points = getContext().getString(R.string.get_points, 10);
        String current_points = getContext().getString(R.string.current_points, 5200);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#EF8134"));
        SpannableStringBuilder pointsBuilder = new SpannableStringBuilder(get_points);
        SpannableStringBuilder currentBuilder = new SpannableStringBuilder(current_points);
        // One compiled pattern drives two matchers, and each matcher scans only its own builder.
        Pattern pattern = Pattern.compile("\\d+");
        Matcher pointsMatcher = pattern.matcher(pointsBuilder);
        Matcher currentPointsMatcher = pattern.matcher(currentBuilder);

        if (pointsMatcher.find()) {
            int start = pointsMatcher.start();
            int end = pointsMatcher.end();
            pointsBuilder.setSpan(colorSpan,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan with an int size takes pixels, so 28dp is converted to pixels first
            // to keep the number the same physical size on every screen density.
            pointsBuilder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(28f)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_get_points.setText(pointsBuilder);
        }
        // The current total gets only the colour span and keeps the text size set in its layout.
        if (currentPointsMatcher.find()) {
            int start = currentPointsMatcher.start();
            int end = currentPointsMatcher.end();
            currentBuilder.setSpan(colorSpan,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_current_points.setText(currentBuilder);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_punch;
    }
}
