/*
 * Binds Customer records into list rows. Each row shows a colored level badge derived from the
 * star value, the name with a masked or full mobile number, times, tag labels and status markers.
 * Each optional label is shown or hidden according to whether its data is empty or flagged. Taps
 * on the action views are registered as child clicks, which reach whatever
 * OnItemChildClickListener is set on this adapter.
 */
package com.jallenor.ok.view.customer;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.DateUtil;
import com.jallenor.ok.utils.StringConvert;

import java.util.List;

public class CustomerListAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {

    public CustomerListAdapter(List<Customer> data) {
        super(R.layout.item_customer, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Customer customer) {
        TextView textView = helper.getView(R.id.tv_level);
        // mutate() gives this view its own drawable, so changing the stroke does not recolor other
        // rows that share the same background.
        GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground().mutate();
        // Red is the default stroke. Star values 0 to 4 overwrite it below with their own color.
        gradientDrawable.setStroke(1, Color.parseColor("#F24747"));
        TextView tvLevel = helper.getView(R.id.tv_level);
        // Star values 0 to 4 map to the letters A to E, each with a matching stroke and text
        // color. Any other value changes neither the letter nor the text color.
        switch (customer.getStar()) {
            case 0: {
                helper.setText(R.id.tv_level, "A");
                gradientDrawable.setStroke(1, Color.parseColor("#F24747"));
                tvLevel.setTextColor(Color.parseColor("#F24747"));
                break;
            }
            case 1: {
                helper.setText(R.id.tv_level, "B");
                gradientDrawable.setStroke(1, Color.parseColor("#598BF3"));
                tvLevel.setTextColor(Color.parseColor("#598BF3"));
                break;
            }
            case 2: {
                helper.setText(R.id.tv_level, "C");
                gradientDrawable.setStroke(1, Color.parseColor("#F39B03"));
                tvLevel.setTextColor(Color.parseColor("#F39B03"));
                break;
            }
            case 3: {
                helper.setText(R.id.tv_level, "D");
                gradientDrawable.setStroke(1, Color.parseColor("#BA6DE6"));
                tvLevel.setTextColor(Color.parseColor("#BA6DE6"));
                break;
            }
            case 4: {
                helper.setText(R.id.tv_level, "E");
                gradientDrawable.setStroke(1, Color.parseColor("#32B595"));
                tvLevel.setTextColor(Color.parseColor("#32B595"));
                break;
            }
        }


        // The masked form is computed once and used as the default display.
        String mobile = StringConvert.hideMobile(customer.getMobile());
        String c = "";
        // The name plus two spaces is prefixed only when a full name exists; otherwise only the
        // mobile number shows.
        if(!TextUtils.isEmpty(customer.getFullName())) {
            c = customer.getFullName() + "  ";
        }
        String item1 = "";
        // Login type 2 shows the customer's createTimeCycle; any other type shows addTime passed
        // through DateUtil.convertGetTime.
        if(AppConfig.getInstance().getUser().getLoginType() == 2) {
            item1 = customer.getCreateTimeCycle();
        }else {
            item1 = DateUtil.convertGetTime(customer.getAddTime());
        }
        // tv_name_mobile gets the masked value here and is set again below according to
        // isShowMobile. The chained click registrations let the child-click listener tell which
        // action view was tapped in which row.
        helper.setText(R.id.tv_name_mobile, c + mobile)
                .setText(R.id.tv_time, customer.getAddTime() + "进线")
                .setText(R.id.item_follow_time, item1)
                .setText(R.id.tv_lose, customer.getLossTime())
                .setText(R.id.tag2, customer.getCustomerSourceName())
                .setText(R.id.tag1, customer.getFollowSpeedName())
                .setText(R.id.tag3, customer.getProjectName())
                .addOnClickListener(R.id.tv_write_track)
                .addOnClickListener(R.id.tv_add_alarm)
                .addOnClickListener(R.id.tv_contact_customer)
                .addOnClickListener(R.id.iv_hide_see)
                .addOnClickListener(R.id.call_back);
        ImageView imageView = helper.getView(R.id.iv_hide_see);
        // When isShowMobile is false, icon_see is shown with the masked number; when it is true,
        // icon_hiden is shown with the full number.
        if(!customer.isShowMobile()) {
            imageView.setImageResource(R.mipmap.icon_see);
            helper.setText(R.id.tv_name_mobile, c + mobile);

        }else {
            imageView.setImageResource(R.mipmap.icon_hiden);
            helper.setText(R.id.tv_name_mobile, c + customer.getMobile());
        }

        // Tags with empty text are hidden rather than shown blank. tag1 has no such check.
        TextView tag2 = helper.getView(R.id.tag2);
        if(TextUtils.isEmpty(customer.getCustomerSourceName())) {
            tag2.setVisibility(View.GONE);
        }else {
            tag2.setVisibility(View.VISIBLE);
        }

        TextView tag3 = helper.getView(R.id.tag3);
        if(TextUtils.isEmpty(customer.getProjectName())) {
            tag3.setVisibility(View.GONE);
        }else {
            tag3.setVisibility(View.VISIBLE);
        }

        TextView tvTagNew = helper.getView(R.id.tv_tag_new);
        // The new-customer marker follows getIsNew directly.
        if(customer.getIsNew()) {
            tvTagNew.setVisibility(View.VISIBLE);
        }else {
            tvTagNew.setVisibility(View.GONE);
        }

        // The loss-time label appears only when a loss time is present.
        if(TextUtils.isEmpty(customer.getLossTime())) {
            helper.getView(R.id.tv_lose).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_lose).setVisibility(View.VISIBLE);
        }

        TextView tagAvailability = helper.getView(R.id.tag_availability);
        // The text is set for every value. Type 0 hides the tag, and types 1 to 3 show it in red,
        // blue or orange. Other values keep the visibility and color the recycled view already
        // had.
        tagAvailability.setText(customer.getClueAvailabilityTypeName());
        if(customer.getClueAvailabilityType() == 0){
            tagAvailability.setVisibility(View.GONE);
        }else if(customer.getClueAvailabilityType() == 1){
            tagAvailability.setVisibility(View.VISIBLE);
            tagAvailability.setTextColor(Color.parseColor("#F24747"));
        }else if(customer.getClueAvailabilityType() == 2){
            tagAvailability.setVisibility(View.VISIBLE);
            tagAvailability.setTextColor(Color.parseColor("#598BF3"));
        }else if(customer.getClueAvailabilityType() == 3){
            tagAvailability.setVisibility(View.VISIBLE);
            tagAvailability.setTextColor(Color.parseColor("#ff9900"));
        }

        //isJoinNum
        if(customer.isJoinNum()) {
            helper.getView(R.id.tv_re_come).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_re_come).setVisibility(View.GONE);
        }
    }
}
