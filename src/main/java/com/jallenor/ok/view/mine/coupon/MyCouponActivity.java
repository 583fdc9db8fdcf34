/*
 * Shows coupons as a vertical list under three tabs: not used, used and expired. onCreate wires
 * the views, fills the list with five blank Coupon objects and attaches a CouponAdapter with an
 * empty-state layout. onClick keeps the tabs exclusive: the tapped tab is marked selected, and
 * only its matching indicator (view_1, view_2 or view_3) is visible.
 */
package com.jallenor.ok.view.mine.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Coupon;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_not_use, tv_used, tv_expire;
    private RecyclerView rc_coupon;
    private List<Coupon> coupons = new ArrayList<>();
    private CouponAdapter couponAdapter;
    private View view_1,view_2,view_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);

        tv_not_use = findViewById(R.id.tv_not_use);
        tv_used = findViewById(R.id.tv_used);
        tv_expire = findViewById(R.id.tv_expire);
        // All three tabs share this activity's onClick, which routes each tap by view id.
        tv_not_use.setOnClickListener(this::onClick);
        tv_used.setOnClickListener(this::onClick);
        tv_expire.setOnClickListener(this::onClick);
        rc_coupon = findViewById(R.id.rc_coupon);
        rc_coupon.setLayoutManager(new LinearLayoutManager(this));

        // Five placeholder Coupon objects give the adapter rows to bind.
        for (int i=0; i<5; i++){
            coupons.add(new Coupon());
        }
        couponAdapter = new CouponAdapter(coupons);
        rc_coupon.setAdapter(couponAdapter);
        // Inflated with no parent. The adapter shows this layout in place of rows when its data
        // list is empty.
        View empty = LayoutInflater.from(this).inflate(R.layout.empty_coupon, null);
        couponAdapter.setEmptyView(empty);

        view_1 = findViewById(R.id.view_1);
        view_2 = findViewById(R.id.view_2);
        view_3 = findViewById(R.id.view_3);

        // Opens on the first tab, matching the tv_not_use branch of onClick. Only view_1 is set
        // here; the other indicators keep their layout visibility.
        tv_not_use.setSelected(true);
        view_1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each case sets all three tabs and all three indicators, which clears any earlier
        // selection. INVISIBLE keeps each indicator's space, so the tab row does not shift.
        switch (v.getId()){
            case R.id.tv_not_use:
                tv_not_use.setSelected(true);
                tv_used.setSelected(false);
                tv_expire.setSelected(false);
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.INVISIBLE);
                view_3.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_used:
                tv_used.setSelected(true);
                tv_not_use.setSelected(false);
                tv_expire.setSelected(false);
                view_1.setVisibility(View.INVISIBLE);
                view_2.setVisibility(View.VISIBLE);
                view_3.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_expire:
                tv_expire.setSelected(true);
                tv_used.setSelected(false);
                tv_not_use.setSelected(false);
                view_1.setVisibility(View.INVISIBLE);
                view_2.setVisibility(View.INVISIBLE);
                view_3.setVisibility(View.VISIBLE);
                break;
        }
    }
}
