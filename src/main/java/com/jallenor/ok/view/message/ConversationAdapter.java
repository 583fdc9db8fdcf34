package com.jallenor.ok.view.message;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.utils.StringConvert;
import com.jallenor.ok.widget.chat.utils.TimeFormat;

import java.util.List;

/**
 * One row of item_conversation per Conversation: last message preview, time, tags, title, avatar
 * and unread dot.
 */
public class ConversationAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder>
{
    /**
     * Reassigned for each single-chat row bound, so it only holds the most recently bound user.
     */
    private UserInfo mUserInfo;

    public ConversationAdapter(List<Conversation> data)
    {
        super(R.layout.item_conversation, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Conversation item)
    {
        Message lastMsg = item.getLatestMessage();
        TextView tag1 = (TextView) helper.getView(R.id.tag1);
        TextView tag2 = (TextView) helper.getView(R.id.tag2);

        // Without a latest message both tags are hidden and the time and preview text are not set.
        if (lastMsg != null)
        {
            helper.setText(R.id.tv_time, new TimeFormat(mContext, lastMsg.getCreateTime()).getTime());
            String contentStr;
            switch (lastMsg.getContentType())
            {
                case image:
                    contentStr = mContext.getString(R.string.type_picture);
                    break;
                case voice:
                    contentStr = mContext.getString(R.string.type_voice);
                    break;
                case location:
                    contentStr = mContext.getString(R.string.type_location);
                    break;
                case file:
                    // A file message with a non-empty "video" extra is labelled as a small video;
                    // otherwise as a plain file.
                    String fileType = lastMsg.getContent().getStringExtra("video");
                    if (!TextUtils.isEmpty(fileType))
                    {
                        contentStr = mContext.getString(R.string.type_smallvideo);
                        break;
                    }
                    contentStr = mContext.getString(R.string.type_file);
                    break;
                case video:
                    contentStr = mContext.getString(R.string.type_video);
                    break;
                case eventNotification:
                    contentStr = mContext.getString(R.string.group_notification);
                    break;
                case custom:
                    Boolean isBlackListHint = ((CustomContent) lastMsg.getContent()).getBooleanValue("blackList");
                    // getBooleanValue can return null, which is treated as false before unboxing.
                    if (isBlackListHint != null && isBlackListHint == true)
                        contentStr = mContext.getString(R.string.jmui_server_803008);
                    else
                        contentStr = mContext.getString(R.string.type_custom);
                    break;
                case prompt:
                    contentStr =  ((PromptContent) lastMsg.getContent()).getPromptText();
                    break;
                default:
                    // Every content type not listed above is read as TextContent.
                    contentStr = ((TextContent) lastMsg.getContent()).getText();
                    break;
            }
            helper.setText(R.id.tv_message, contentStr);

            //如果有存下tag，则显示
            String source = lastMsg.getContent().getStringExtra("Source");
            String projectName = lastMsg.getContent().getStringExtra("ProjectName");
            // Tags are saved on the conversation only when the message carries a Source. For
            // example, Source "A" with ProjectName "B" stores "A#B". Otherwise an earlier saved
            // tag is kept.
            if (!TextUtils.isEmpty(source))
            {
                item.updateConversationExtra(source + "#" + projectName);
            }

            //显示tag，有保存的tag才显示，否则隐藏
            if (!TextUtils.isEmpty(item.getExtra()))
            {
                // "A#B" gives ["A","B"]. "A#" gives ["A"] because split drops trailing empty
                // strings, hence the length check. "#B" gives ["","B"], which hides tag1.
                String[] extra_arr = item.getExtra().split("#");

                String source_tag = extra_arr[0];
                String projectName_tag = "";
                if (extra_arr.length > 1)
                    projectName_tag = extra_arr[1];

                if (!TextUtils.isEmpty(source_tag))
                {
                    tag1.setVisibility(View.VISIBLE);
                    tag1.setText(source_tag);
                } else
                    tag1.setVisibility(View.GONE);


                if (!TextUtils.isEmpty(projectName_tag))
                {
                    tag2.setVisibility(View.VISIBLE);
                    tag2.setText(projectName_tag);
                } else
                    tag2.setVisibility(View.GONE);

            } else
            {
                tag1.setVisibility(View.GONE);
                tag2.setVisibility(View.GONE);
            }
        } else
        {
            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.GONE);
        }


        // Title passes through StringConvert.hideMobile before display.
        helper.setText(R.id.tv_name, StringConvert.hideMobile(item.getTitle()));
        final ImageView iv_avatar = (ImageView) helper.getView(R.id.iv_avatar);
        String nickName = "";
        if (item.getType() == ConversationType.single)
        {
            mUserInfo = (UserInfo) item.getTargetInfo();
            if (mUserInfo != null)
            {
                nickName = mUserInfo.getNickname();
                // Asynchronous result: a code of 0 means the bitmap was loaded; any other code
                // shows the default avatar.
                mUserInfo.getAvatarBitmap(new GetAvatarBitmapCallback()
                {
                    @Override
                    public void gotResult(int i, String s, Bitmap bitmap)
                    {
                        if (i == 0)
                            iv_avatar.setImageBitmap(bitmap);
                        else
                            iv_avatar.setImageResource(R.mipmap.default_avatar);
                    }
                });
            } else
                iv_avatar.setImageResource(R.mipmap.default_avatar);
        } else if (item.getType() == ConversationType.group)
        {
            // Group rows assume GroupInfo as target info and always use the service avatar.
            nickName = ((GroupInfo) item.getTargetInfo()).getGroupName();
            iv_avatar.setImageResource(R.mipmap.avatar_service);
        }
        Log.e("Conversion", nickName);
        View unread = helper.getView(R.id.unread);
        // The unread dot is shown only for a count above zero.
        if (item.getUnReadMsgCnt() > 0)
            unread.setVisibility(View.VISIBLE);
        else unread.setVisibility(View.GONE);
    }
}
