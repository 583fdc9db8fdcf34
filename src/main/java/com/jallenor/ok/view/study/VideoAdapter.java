/*
 * Binds video-library MediumItem rows into item_video. For each row it shows either the info or
 * the progress section by type, fills the title, subtitle and learner count, loads a rounded
 * cover, and fills a nested three-column tag grid through MediumTagAdapter.
 */
package com.jallenor.ok.view.study;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.ok.R;
import com.jallenor.ok.model.MediumItem;
import com.jallenor.ok.widget.FullyGridLayoutManager;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<MediumItem, BaseViewHolder> {
    /**
     * These modes pick which section each row shows, and MediaAdapter uses the same values.
     */
    public static final int TYPE_INFO = 1;
    public static final int TYPE_PROGRESS = 2;
    private int type = TYPE_INFO;
    public VideoAdapter(@Nullable List<MediumItem> data, int type) {
        super(R.layout.item_video, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MediumItem item) {
       // Any value other than TYPE_INFO, TYPE_PROGRESS included, shows the progress section.
       if (type == TYPE_INFO) {
           helper.getView(R.id.view_info).setVisibility(View.VISIBLE);
           helper.getView(R.id.view_progress).setVisibility(View.GONE);
       } else {
           helper.getView(R.id.view_info).setVisibility(View.GONE);
           helper.getView(R.id.view_progress).setVisibility(View.VISIBLE);
       }
        helper.setText(R.id.tv_title,item.getName()).setText(R.id.tv_subtitle,item.getSubName()).setText(R.id.tv_join_num,item.getJoinNum() + "人学习");
        ImageView cover = helper.getView(R.id.iv_cover);
        ImageLoaderManager.getInstance().displayImageWithRadius(cover,item.getImg(),5);

        // A new layout manager and adapter are set on every bind because a recycled row would
        // otherwise keep the previous item's tags.
        RecyclerView rc_tag = helper.getView(R.id.rc_tag);
        rc_tag.setLayoutManager(new FullyGridLayoutManager(mContext,3));
        MediumTagAdapter mediumTagAdapter = new MediumTagAdapter(item.getMediumBasicTagList());
        rc_tag.setAdapter(mediumTagAdapter);
    }
}
