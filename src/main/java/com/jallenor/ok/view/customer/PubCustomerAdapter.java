/*
 * Binds customer rows. Each row has a coloured level badge from the star value, a name with a
 * phone number that can be shown or hidden, follow-up and source tags, an availability tag and an
 * optional checkbox for multi-select. The show-phone and checked flags live on each Customer, so
 * they survive rebinds. The mode is shared by all rows and changed through setMode.
 */
package com.jallenor.ok.view.customer;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.utils.DateUtil;
import com.jallenor.ok.utils.StringConvert;
import com.jallenor.ok.utils.UserManager;

import java.util.List;

public class PubCustomerAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {

    /**
     * MODE_SELECT shows every row's checkbox; MODE_NORMAL, or any other value, hides it.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SELECT = 1;
    private int mode;

    public PubCustomerAdapter(List<Customer> list) {
        super(R.layout.item_pub_customer, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Customer item) {
        // The holder is kept out of the recycled pool, so it is not handed to another customer
        // after it scrolls off.
        helper.setIsRecyclable(false);

        TextView textView = helper.getView(R.id.tv_level);

        // mutate gives this badge its own drawable state, so changing the stroke does not recolour
        // other views that share the background resource.
        GradientDrawable background = (GradientDrawable) textView.getBackground().mutate();
        background.setStroke(1, Color.parseColor("#F24747"));

        TextView tv_level = helper.getView(R.id.tv_level);

        // Stars 0 to 4 map to A to E, each with its own stroke and text colour; any other value
        // keeps the red stroke set above and the layout's text.
        switch (item.getStar()) {
            case 0:
                helper.setText(R.id.tv_level, "A");
                background.setStroke(1, Color.parseColor("#F24747"));
                tv_level.setTextColor(Color.parseColor("#F24747"));
                break;
            case 1:
                helper.setText(R.id.tv_level, "B");
                background.setStroke(1, Color.parseColor("#598BF3"));
                tv_level.setTextColor(Color.parseColor("#598BF3"));
                break;
            case 2:
                helper.setText(R.id.tv_level, "C");
                background.setStroke(1, Color.parseColor("#F39B03"));
                tv_level.setTextColor(Color.parseColor("#F39B03"));
                break;
            case 3:
                helper.setText(R.id.tv_level, "D");
                background.setStroke(1, Color.parseColor("#BA6DE6"));
                tv_level.setTextColor(Color.parseColor("#BA6DE6"));
                break;
            case 4:
                helper.setText(R.id.tv_level, "E");
                background.setStroke(1, Color.parseColor("#32B595"));
                tv_level.setTextColor(Color.parseColor("#32B595"));
                break;
        }

        // fullName holds StringConvert.hideMobile of the number, and Mobile holds the name plus
        // two spaces, or "" when there is no name; both the row text and the eye toggle join them.
        String fullName = StringConvert.hideMobile(item.getMobile());

        String Mobile=TextUtils.isEmpty(item.getFullName())?"":item.getFullName()+"  ";

        // Login type 2 shows getCreateTimeCycle; every other type shows getAddTime passed through
        // DateUtil.convertGetTime.
        String time=  UserManager.getInstance().getUser().getLoginType()==2 ?item.getCreateTimeCycle():DateUtil.convertGetTime(item.getAddTime());
        // tag1 falls back to "未领取" when there is no sale name, and unlike tags 2 to 4 it is never
        // hidden below; taps on tv_acq are reported as child clicks.
        helper
                .setText(R.id.tv_name_mobile, item.isShowMobile() ? Mobile + item.getMobile() : Mobile+fullName)
                .setText(R.id.tv_content, item.getFollowSpeedTime()+" 跟进")
                .setText(R.id.tv_time, time)
                .setText(R.id.tag4, item.getCustomerSourceName())
                .setText(R.id.tag3, item.getProjectName())
                .setText(R.id.tag2, item.getFollowSpeedName())
                .setText(R.id.tv_lose_time, item.getLossTime())
                .addOnClickListener(R.id.tv_acq)
                .setText(R.id.tag1, TextUtils.isEmpty(item.getSaleFullName())?"未领取":item.getSaleFullName());


        TextView textView1 = helper.getView(R.id.tag_availability);

        textView1.setText(item.getClueAvailabilityTypeName());
        // Type 0 hides the tag, and types 1, 2 and 3 show it in red, blue or orange; any other
        // value leaves its visibility as the layout set it.
        if (item.getClueAvailabilityType() == 0) {
            textView1.setVisibility(View.GONE);
        } else if (item.getClueAvailabilityType() == 1) {
            textView1.setVisibility(View.VISIBLE);
            textView1.setTextColor(Color.parseColor("#F24747"));
        } else if (item.getClueAvailabilityType() == 2) {
            textView1.setVisibility(View.VISIBLE);
            textView1.setTextColor(Color.parseColor("#598BF3"));
        } else if (item.getClueAvailabilityType() == 3) {
            textView1.setVisibility(View.VISIBLE);
            textView1.setTextColor(Color.parseColor("#ff9900"));
        }


        TextView t1 = helper.getView(R.id.tag1);
        TextView t2 = helper.getView(R.id.tag2);
        TextView t3 = helper.getView(R.id.tag3);
        TextView t4 = helper.getView(R.id.tag4);

        // Tags 2 to 4 hide when their text is empty, reading back the text just set on the views.
        t2.setVisibility(TextUtils.isEmpty(t2.getText()) ? View.GONE : View.VISIBLE);
        t3.setVisibility(TextUtils.isEmpty(t3.getText()) ? View.GONE : View.VISIBLE);
        t4.setVisibility(TextUtils.isEmpty(t4.getText()) ? View.GONE : View.VISIBLE);

        ImageView iv_hide_see = helper.getView(R.id.iv_hide_see);
        iv_hide_see.setImageResource(item.isShowMobile() ? R.mipmap.icon_hiden : R.mipmap.icon_see);

        // Flips the flag stored on the customer and rewrites only this row's text and icon,
        // without a rebind; the next bind reads the same flag.
        iv_hide_see.setOnClickListener(v -> {
            if (item.isShowMobile()) {
                item.setShowMobile(false);
                iv_hide_see.setImageResource(R.mipmap.icon_see);
                helper
                        .setText(R.id.tv_name_mobile, Mobile+fullName);
            } else {
                item.setShowMobile(true);
                iv_hide_see.setImageResource(R.mipmap.icon_hiden);

                helper
                        .setText(R.id.tv_name_mobile, Mobile + item.getMobile());
            }
        });

        CheckBox checkBox = helper.getView(R.id.cb_check);
        // The old listener is cleared and the state set before the new listener is attached, so
        // restoring the state does not write back through a listener.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChecked());

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setChecked(isChecked);
        });

        // Set on each bind, so a setMode call reaches every visible row through its
        // notifyDataSetChanged.
        if (mode == MODE_SELECT) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }


    }

    /**
     * Stores the mode and rebinds all rows; the checked flags on items are left as they are.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }
}
