/*
 * Binds Customer records into item_customer_pool rows, showing the phone through hideMobile,
 * region and project, update time and source, with a tappable tv_get whose clicks go to the
 * adapter's item-child click listener.
 */
package com.jallenor.ok.view.home;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.utils.StringConvert;

import java.util.List;

public class CustomPoolAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {
    public CustomPoolAdapter(@Nullable List<Customer> data) {
        super(R.layout.item_customer_pool, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Customer item) {

        String region = "";
        // A null region name becomes an empty string instead of the text null; for region " East "
        // and project "Park" the estate line reads "East  Park", joined by two spaces.
        if (item.getProjectRegionName() != null) {
            region = item.getProjectRegionName().trim();
        }

        helper
                .addOnClickListener(R.id.tv_get)
                .setText(R.id.tv_phone, StringConvert.hideMobile(item.getMobile()))
                .setText(R.id.tv_estate, region +"  "+ item.getProjectName())
                .setText(R.id.tv_time, item.getUpdateTime())
                .setText(R.id.tv_tag, item.getCustomerSourceName());

    }
}
