/*
 * Shows each episode of a VideoDetail as a tag chip with its name. The chip is highlighted through
 * the text view's selected state, which comes from the item's own isSelected flag, not from this
 * adapter.
 */
package com.jallenor.ok.view.study;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.VideoDetail;

import java.util.List;

    public class EpisodeAdapter extends BaseQuickAdapter<VideoDetail.MediumItemBean, BaseViewHolder> {
        public EpisodeAdapter(List<VideoDetail.MediumItemBean> data) {
            super(R.layout.item_study_tag, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoDetail.MediumItemBean item) {
            helper.setText(R.id.tv_tag,item.getName());
            ((TextView)helper.getView(R.id.tv_tag)).setSelected(item.isSelected());
        }
    }
