/*
 * Shows groups of apartments, one row per group, each row holding its own vertical list of
 * apartment names. Tapping an apartment makes it the only checked one in its group, redraws that
 * group's list and passes the group's and the apartment's positions to the listener given at
 * construction. The checked state is stored on the Apartment objects themselves, so it survives
 * rebinding.
 */
package com.jallenor.ok.view.mine.my_team;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Apartment;

import java.util.List;

public class OutApartmentAdapter extends BaseQuickAdapter<List<Apartment>,BaseViewHolder>{

    private ApartmentCheckListener checkListener;

    public OutApartmentAdapter(List<List<Apartment>> data,ApartmentCheckListener checkListener) {
        super(R.layout.item_apartment_node,data);
        this.checkListener = checkListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, List<Apartment> item) {
        RecyclerView recyclerView = helper.getView(R.id.rc_apartment);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The inner adapter wraps this group's own list, so check changes land in the same
        // Apartment objects the outer data holds.
        InnerApartmentAdapter apartmentAdapter = new InnerApartmentAdapter(item);
        recyclerView.setAdapter(apartmentAdapter);
        apartmentAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // Only this group is cleared; other groups keep their checked item. Example: tapping
            // index 2 in group 1 unchecks all of group 1, checks index 2 and reports (1, 2).
            for (Apartment apartment:item){
                apartment.setCheck(false);
            }
            item.get(position).setCheck(true);
            apartmentAdapter.notifyDataSetChanged();
            // The group position is read when the click happens rather than at bind time, so it
            // reflects the row's current place.
            checkListener.onCheckApartment(helper.getLayoutPosition(),position);
        }));
    }

    public class InnerApartmentAdapter extends BaseQuickAdapter<Apartment,BaseViewHolder>{

        public InnerApartmentAdapter(List<Apartment> item) {
            super(R.layout.item_apartment_inner,item);
        }

        @Override
        protected void convert(BaseViewHolder helper, Apartment item) {
            helper.setText(R.id.tv_name,item.getName());
            // The selected state follows isCheck, so the row's look matches the checked flag after
            // each redraw.
            helper.getView(R.id.tv_name).setSelected(item.isCheck());
        }
    }

    public interface ApartmentCheckListener{
        void onCheckApartment(int parentPosition,int childPosition);
    }

}
