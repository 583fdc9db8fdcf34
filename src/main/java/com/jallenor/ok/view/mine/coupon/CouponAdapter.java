/*
 * Binds coupon rows into the item_my_coupon layout. The row at layout position 2 gets a gray
 * background, and every other row gets the regular coupon image.
 */
package com.jallenor.ok.view.mine.coupon;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Coupon;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {

    public CouponAdapter(List<Coupon> data) {
        super(R.layout.item_my_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        View view_coupon = helper.getView(R.id.view_coupon);
        // Both branches set a background because row holders are recycled. Without the else
        // branch, a reused gray row would stay gray.
        if (helper.getLayoutPosition() == 2){
            view_coupon.setBackgroundResource(R.drawable.bg_coupon_gray);
        } else {
            view_coupon.setBackgroundResource(R.mipmap.bg_coupon);
        }
    }
}
