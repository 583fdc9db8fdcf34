/*
 * RecyclerView adapter on BaseQuickAdapter that inflates one item_visit_list row per Customer in
 * the list it is given.
 */
package com.jallenor.ok.view.visit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.home.Customer;

import java.util.List;

public class VisitAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {
    public VisitAdapter(List<Customer> data) {
        // The convert override below writes nothing into the row views, so each row shows the
        // layout exactly as inflated.
        super(R.layout.item_visit_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Customer item) {

    }
}
