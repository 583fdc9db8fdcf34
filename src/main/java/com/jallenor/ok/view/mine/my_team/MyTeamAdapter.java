/*
 * Draws one team-member row per User: the name, an avatar, and a one-line summary of store, role,
 * customer status and customer count in which the closed-status word is coloured red. The screen
 * sets a mode that chooses whether each row shows an arrow or a transfer button, and setMode
 * redraws every row so the change shows at once.
 */
package com.jallenor.ok.view.mine.my_team;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.ok.R;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.AppConfig;

import java.util.List;

public class MyTeamAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public MyTeamAdapter(List<User> users) {
        super(R.layout.item_team_member, users);
    }

    @Override
    protected void convert(BaseViewHolder helper, User user) {
        //根据登录方式显示不同的角色title
        String role="";
        // Login type 1 maps role ids 0, 1 and 2 to fixed titles and leaves any other id with an
        // empty title; other login types use the user's data-scope name.
        if(AppConfig.getInstance().getUser().getLoginType()==1){
            switch (user.getRoleId()){
                case 0:
                    //管理员
                    role="管理员";
                    break;
                case 1:
                    //经纪人
                    role="经纪人";
                    break;
                case 2:
                    //经理
                    role="经理";
                    break;
            }
        }else{
            role=user.getDataScopeName();
        }
        // Falls back to the company name when the store name is null or empty.
        String store = TextUtils.isEmpty(user.getBrokerStoreName()) ? user.getBrokerCompanyName() : user.getBrokerStoreName();
        String status = user.getCustomerStatus() == 1 ? "开启" : "关闭";
        // Gives, for example, "A店 | 经理 | 关闭 | 客户5人"; tv_trans is registered for child clicks so
        // the screen's child-click handler receives taps on it.
        helper.setText(R.id.tv_name, user.getFullName())
                .setText(R.id.tv_role, store + " | " + role + " | " + status + " | " + "客户" + user.getCustomerSum() + "人")
                .addOnClickListener(R.id.tv_trans);
        TextView role1 = (TextView) helper.getView(R.id.tv_role);
        String s = role1.getText().toString();
        role1.setText(generateSp(s));
        ImageView iv_phone = (ImageView) helper.getView(R.id.iv_avatar);
        ImageLoaderManager.getInstance().displayImageForAvatar(iv_phone, user.getHeadImg());
        TextView tv = (TextView) helper.getView(R.id.tv_trans);
        ImageView iv = (ImageView) helper.getView(R.id.iv_arrow);
        // Any mode other than MODE_NORMAL shows the transfer button in place of the arrow.
        if(mode==MODE_NORMAL){
            tv.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        }else{
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        }
    }
    public static int MODE_NORMAL=0;
    public static int MODE_TRANS=1;
    public static int MODE_TRANS_PART=2;

    private int mode;

    public void setMode(int mode){
        this.mode=mode;
        notifyDataSetChanged();
    }

    public int getMode(){
        return mode;
    }

    // Marks every "关闭" in red
    private SpannableString generateSp(String content) {
        SpannableString sp = new SpannableString(content);
        String closed = "关闭";
        int start = 0;
        int position = 0;
        // Used only as a colour source; each match gets its own new span, because setting the same
        // span object again would move it rather than add a second one.
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_red));
        // start moves past each match, so text with two occurrences gets two spans, and the loop
        // ends when indexOf returns -1.
        while ((position = content.indexOf(closed, start)) > -1) {
            start = position + closed.length();
            sp.setSpan(new ForegroundColorSpan(span.getForegroundColor()), position, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
