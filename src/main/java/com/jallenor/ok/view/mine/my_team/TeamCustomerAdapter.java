/*
 * Binds customer rows. Each row gets a lettered level badge, a name with the mobile masked or in
 * full, follow-up and time text, up to four tags, an eye toggle for the mobile, and a checkbox
 * that appears only in select mode. Mobile visibility and the checked flag are kept on each
 * Customer, so both survive rebinding. setMode changes the mode and redraws every row.
 */
package com.jallenor.ok.view.mine.my_team;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class TeamCustomerAdapter extends BaseQuickAdapter<Customer,BaseViewHolder>{

    public static final int MODE_NORMAL = 0;
    public static final int MODE_SELECT = 1;
    /**
     * Starts at 0, so checkboxes stay hidden until setMode(MODE_SELECT) is called.
     */
    private int mode;
    public TeamCustomerAdapter(List<Customer> data) {
        super(R.layout.item_team_customer, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Customer item) {
        helper.setIsRecyclable(false);
        // mutate() gives this view its own drawable, so changing the stroke does not alter other
        // views that share the same background. The cast requires the layout's background to be a
        // GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) ((TextView)helper.getView(R.id.tv_level)).getBackground().mutate();
        drawable.setStroke(1,Color.parseColor("#F24747"));
        TextView tvLeveL  =(TextView) helper.getView(R.id.tv_level);
        // Star values 0 to 4 map to the letters A to E, each with its own stroke and text color;
        // for example, star 2 shows "C". For any other value the badge text and text color are
        // left as they were, and only the stroke from the line above applies.
        switch (item.getStar()){
            case 0:
                helper.setText(R.id.tv_level,"A");
                drawable.setStroke(1,Color.parseColor("#F24747"));
                tvLeveL.setTextColor(Color.parseColor("#F24747"));
                break;
            case 1:
                helper.setText(R.id.tv_level,"B");
                drawable.setStroke(1,Color.parseColor("#598BF3"));
                tvLeveL.setTextColor(Color.parseColor("#598BF3"));
                break;
            case 2:
                helper.setText(R.id.tv_level,"C");
                drawable.setStroke(1,Color.parseColor("#F39B03"));
                tvLeveL.setTextColor(Color.parseColor("#F39B03"));
                break;
            case 3:
                helper.setText(R.id.tv_level,"D");
                drawable.setStroke(1,Color.parseColor("#BA6DE6"));
                tvLeveL.setTextColor(Color.parseColor("#BA6DE6"));
                break;
            case 4:
                helper.setText(R.id.tv_level,"E");
                drawable.setStroke(1,Color.parseColor("#32B595"));
                tvLeveL.setTextColor(Color.parseColor("#32B595"));
                break;
            default:
                break;
        }
        // The mobile is shown masked or in full on bind as the item records; the eye icon swaps them.
        String mobile = StringConvert.hideMobile(item.getMobile());
        // A non-empty name gets two trailing spaces so it stands apart from the mobile; with no
        // name the row shows only the mobile.
        String name = TextUtils.isEmpty(item.getFullName())?"":item.getFullName()+"  ";
        String time;
        // Login type 2 shows the customer's preformatted create-time text; any other type formats
        // addTime through DateUtil.
        if (UserManager.getInstance().getUser().getLoginType()==2){
            time = item.getCreateTimeCycle();
        }else{
            time = DateUtil.convertGetTime(item.getAddTime());
        }
        helper.setText(R.id.tv_name_mobile, name +(item.isShowMobile()?item.getMobile():mobile))
                .setText(R.id.tv_content,item.getFollowSpeedTime()+" 跟进")
                .setText(R.id.tv_time,time)
                .setText(R.id.tag4,item.getCustomerSourceName())
                .setText(R.id.tag3,item.getProjectName())
                .setText(R.id.tag2,item.getFollowSpeedName())
                .setText(R.id.tag1, TextUtils.isEmpty(item.getSaleFullName())?"未领取":item.getSaleFullName())
                .addOnClickListener(R.id.tv_write_track);
        final TextView tag1 = helper.getView(R.id.tag1);
        final TextView tag2 = helper.getView(R.id.tag2);
        final TextView tag3 = helper.getView(R.id.tag3);
        final TextView tag4 = helper.getView(R.id.tag4);
        // Empty tags are removed from the layout so the remaining tags close up.
        tag2.setVisibility(TextUtils.isEmpty(tag2.getText())?View.GONE:View.VISIBLE);
        tag3.setVisibility(TextUtils.isEmpty(tag3.getText())?View.GONE:View.VISIBLE);
        tag4.setVisibility(TextUtils.isEmpty(tag4.getText())?View.GONE:View.VISIBLE);
        final ImageView imageView= helper.getView(R.id.iv_hide_see);
        imageView.setImageResource(item.isShowMobile()?R.mipmap.icon_hiden:R.mipmap.icon_see);
        // A click flips the item's flag and updates the icon and text in place without a rebind,
        // reusing the name and masked mobile computed during this bind.
        imageView.setOnClickListener((v) -> {
                if(item.isShowMobile()){
                    item.setShowMobile(false);
                    imageView.setImageResource(R.mipmap.icon_see);
                    helper.setText(R.id.tv_name_mobile,name+ mobile);
                }else{
                    item.setShowMobile(true);
                    imageView.setImageResource(R.mipmap.icon_hiden);
                    helper.setText(R.id.tv_name_mobile, name +item.getMobile());
                }
        });
        CheckBox checkBox = helper.getView(R.id.cb_check);
        // The old listener is cleared and the checked state set before the new listener is
        // attached, so binding does not write back through a listener.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChecked());
        checkBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) ->item.setChecked(isChecked));
        // This branch reads mode on every bind, so rows pick up a mode change the next time they
        // are drawn.
        if(mode==MODE_SELECT){
            checkBox.setVisibility(View.VISIBLE);
        }else{
            checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * The full refresh redraws every visible row, so each checkbox shows or hides at once under
     * the new mode.
     */
    public void setMode(int mode){
        this.mode=mode;
        notifyDataSetChanged();
    }
}
