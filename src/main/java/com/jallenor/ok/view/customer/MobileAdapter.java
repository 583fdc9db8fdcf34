/*
 * Lists a customer's phone numbers and switches every row at once between getMobile and
 * getMobileHide through setShow. Taps on the status view of non-main numbers are reported as child
 * clicks.
 */
package com.jallenor.ok.view.customer;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.home.Customer;

import java.util.List;

public class MobileAdapter extends BaseQuickAdapter<Customer.Mobile, BaseViewHolder> {
    /**
     * Shared by every row; false until setShow(true).
     */
    private  boolean isShow=false;
    public MobileAdapter(List<Customer.Mobile> list) {
        super(R.layout.item_mobile, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Customer.Mobile item) {
        if(isShow){
            helper.setText(R.id.tv_mobile, item.getMobile());
        }else{
            helper.setText(R.id.tv_mobile, item.getMobileHide());
        }

         helper.addOnClickListener(R.id.tv_mobile_status);

        // Main numbers hide the status view, so only the other numbers can be tapped there.
        if(item.isIsMain()){
            helper.getView(R.id.tv_mobile_status).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_mobile_status).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rebinds all rows so the new choice applies to each one.
     */
    public  void  setShow(boolean isShow){
        this.isShow=isShow;
         notifyDataSetChanged();
    }
}
