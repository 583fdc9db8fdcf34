/*
 * Renders blacklist records as rows showing the caller number, start and end time, duration and
 * status text, and registers the delete, delay and play buttons as child clicks for the owning
 * screen to handle. A row's play icon reflects its playback status, the play button appears only
 * when the record has a recording URL, and the delete and delay buttons depend on the record's
 * block status. The optionMode flag shows or hides every row's selection checkbox, and changing it
 * through setOptionMode rebinds all rows.
 */
package com.jallenor.ok.view.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.BlackList;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackList, BaseViewHolder> {

    private boolean optionMode;

    public BlackListAdapter(@Nullable List<BlackList> data) {
        super(R.layout.item_black_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackList item) {
        helper.setText(R.id.tv_mobile, item.getCallingid())
                .setText(R.id.tv_start_time, item.getStartTime())
                .setText(R.id.tv_end_time, item.getEndTime())
                .setText(R.id.tv_duration, item.getDuration())
                .setText(R.id.tv_status, item.getBlockStatusStr())
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_delay)
                .addOnClickListener(R.id.iv_play_pause);

        ImageView iv_play_pause = helper.getView(R.id.iv_play_pause);

        // Only status 1 shows the pause icon; statuses 0 and 2 both show the play icon.
        if (item.getStatus() == 1) {//播放中
            iv_play_pause.setImageResource(R.mipmap.icon_pause);
        }else{
            iv_play_pause.setImageResource(R.mipmap.icon_play);
        }
        if (!TextUtils.isEmpty(item.getRecordUrl())) {
            iv_play_pause.setVisibility(View.VISIBLE);
        } else {
            iv_play_pause.setVisibility(View.GONE);
        }

        CheckBox checkBox = helper.getView(R.id.cb_check);
        // The listener is cleared first because holders are recycled: otherwise setChecked would
        // fire the listener bound to the previous item and overwrite that item's checked flag.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChecked());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setChecked(isChecked);
        });

        if (optionMode){
            checkBox.setVisibility(View.VISIBLE);
        }else{
            checkBox.setVisibility(View.GONE);
        }

        // Block status 0 shows both buttons, 1 shows only delete, and 2 or any other value hides
        // both.
        switch (item.getBlockStatus()) {
            case 0:
                helper.getView(R.id.tv_delay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.getView(R.id.tv_delay).setVisibility(View.GONE);
                helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
                break;
            case 2:
            default:
                helper.getView(R.id.tv_delay).setVisibility(View.GONE);
                helper.getView(R.id.tv_del).setVisibility(View.GONE);
                break;
        }
    }

    public boolean isOptionMode() {
        return optionMode;
    }

    public void setOptionMode(boolean optionMode) {
        this.optionMode = optionMode;
        notifyDataSetChanged();
    }
}
