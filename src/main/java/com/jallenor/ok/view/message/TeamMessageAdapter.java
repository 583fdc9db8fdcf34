/*
 * Binds each Message to a team-message row: the sales user's name and avatar, the type tag, a
 * content line made of project name, masked mobile and customer source separated by four spaces,
 * and the add time converted by DateUtil.
 */
package com.jallenor.ok.view.message;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Message;
import com.jallenor.ok.utils.DateUtil;
import com.jallenor.ok.utils.StringConvert;

import java.util.List;

public class TeamMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {



    public TeamMessageAdapter(@Nullable List<Message> dataList) {
        super(R.layout.item_team_message, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {

        helper.setText(R.id.tv_name, item.getSaleUserName())
                .setText(R.id.tv_tag, item.getTypeName())
                .setText(R.id.tv_content,
                        item.getProjectName() + "    " + StringConvert.hideMobile(item.getMobile()) + "    " + item.getCustomerSourceName()
                )
                .setText(R.id.tv_time, DateUtil.convertTime(item.getAddTime()));

        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // The avatar URL is handed to the shared ImageLoaderManager instance, which loads it into
        // the view; this binding does not fetch the image itself.
        ImageLoaderManager.getInstance().displayImageForAvatar(ivAvatar, item.getSaleUserHeadImg());
    }
}
