/*
 * Binds customer-lead and follow-up reminder messages to two row layouts in one list, picking the
 * layout from each item's type. Customer rows show a masked mobile number that the user can switch
 * to the full number. The choice is kept on the Message itself, so it survives when a row is
 * recycled and bound again.
 */
package com.jallenor.ok.view.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import co.lujun.androidtagview.TagContainerLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Message;
import com.jallenor.ok.utils.StringConvert;

import java.util.List;

public class MessageAdapter extends BaseMultiItemQuickAdapter<Message, BaseViewHolder> {

    public MessageAdapter(List<Message> messageList) {
        super(messageList);
        // Only these two item types have layouts, so a list given to this adapter should hold only
        // these types.
        addItemType(Message.TYPE_CUSTOMER_MESSAGE, R.layout.item_message_new_project);
        addItemType(Message.TYPE_ALARM_MESSAGE, R.layout.item_message_notify);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        switch (helper.getItemViewType()) {
            case Message.TYPE_CUSTOMER_MESSAGE:
                String mobile = StringConvert.hideMobile(item.getMobile());
                // With a minimum of 80 and a maximum of 120 the text is "80-120㎡". When the
                // minimum is 0 the area is left out, whatever the maximum is.
                String area = item.getMinMeasure() != 0 ? item.getMinMeasure() + "-" + item.getMaxMeasure() + "㎡" : "";
                // Registers the call view as a child click, so the host's item-child listener
                // receives taps on it.
                helper.setText(R.id.tv_mobile, item.isShowMobile() ? item.getMobile() : mobile)
                        .setText(R.id.tv_project_name, item.getProjectName())
                        .setText(R.id.tv_type_area, item.getPropertyUsage() + " " + area)
                        .setText(R.id.tv_time, item.getAddTime())
                        .addOnClickListener(R.id.call);
                ImageView iv_image = helper.getView(R.id.iv_image);
                ImageLoaderManager.getInstance().displayImageForView(iv_image, item.getMainImg());
                TagContainerLayout tag_view = helper.getView(R.id.tag_view);
                // Recycled rows still hold the tags of the item they showed before, so tags are
                // cleared before new ones are added.
                tag_view.removeAllTags();
                View view_project = helper.getView(R.id.view_project);
                // A positive project id adds the project tag and shows the project section. Any
                // other id hides that section.
                if (item.getProjectId() > 0) {
                    tag_view.addTag("项目获客");
                    view_project.setVisibility(View.VISIBLE);
                } else {
                    view_project.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getCustomerSourceName())) {
                    tag_view.addTag(item.getCustomerSourceName());
                }
                ImageView iv_hide_see = helper.getView(R.id.iv_hide_see);
                iv_hide_see.setImageResource(item.isShowMobile() ? R.mipmap.icon_hiden_red : R.mipmap.icon_see_red);
                // The click flips the item's own flag and updates this row in place, with no
                // adapter notify needed.
                iv_hide_see.setOnClickListener(v -> {
                    if (item.isShowMobile()) {
                        item.setShowMobile(false);
                        iv_hide_see.setImageResource(R.mipmap.icon_see_red);
                        helper.setText(R.id.tv_mobile, mobile);
                    } else {
                        item.setShowMobile(true);
                        iv_hide_see.setImageResource(R.mipmap.icon_hiden_red);
                        helper.setText(R.id.tv_mobile, item.getMobile());
                    }
                });
                break;
            case Message.TYPE_ALARM_MESSAGE:
                // Reminder rows always show the masked number, and they also register the call
                // view.
                helper.setText(R.id.tv_name, item.getFullName() + " " + StringConvert.hideMobile(item.getMobile()))
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_time, item.getAddTime())
                        .addOnClickListener(R.id.call);
                break;
        }
    }
}
