/*
 * Shows a drop-down cascade picker over a tree of Apartment items, with each tree level as one
 * column of a horizontal list. onCreate wraps the root list as level zero and gives the list of
 * levels to OutApartmentAdapter, which calls onCheckApartment with a level index and an item
 * index. Each click trims or extends the levels, reports the clicked item's id and status, and
 * closes the popup once an item without children is picked.
 */
package com.jallenor.ok.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Apartment;
import com.jallenor.ok.view.mine.my_team.OutApartmentAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CheckApartmentPopView extends PartShadowPopupView implements OutApartmentAdapter.ApartmentCheckListener {
    private RecyclerView rc_main;
    private List<Apartment> apartmentList;
    /**
     * Levels currently shown, in order: entry 0 is the root list, and each later entry is the
     * children list of the item clicked in the column before it. This list object is handed to the
     * adapter, so each change here is followed by an adapter notify call.
     */
    private List<List<Apartment>> node = new ArrayList<>();
    private OutApartmentAdapter adapter;
    private CheckListener checkListener;

    public CheckApartmentPopView(Context context, List<Apartment> apartmentList, CheckListener checkListener) {
        super(context);
        this.apartmentList = apartmentList;
        this.checkListener = checkListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rc_main = findViewById(R.id.rc_main);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rc_main.setLayoutManager(manager);

        node.add(apartmentList);

        adapter = new OutApartmentAdapter(node, this::onCheckApartment);
        rc_main.setAdapter(adapter);
    }

    @Override
    public void onCheckApartment(int g, int i) {
        // With only the root shown, node.size() is 1, so a click with g = 0 lands here and can add
        // one column at position 1. A click in any earlier column takes the else branch instead.
        if (node.size() == g + 1) {
            Apartment apartment = node.get(g).get(i);
            if (node.get(g).get(i).getChildren() != null) {
                node.add(apartment.getChildren());
                adapter.notifyItemInserted(g + 1);
                rc_main.scrollToPosition(g + 1);
            }
            // The listener hears about every click, leaf or not, and gets the item's status as its
            // second argument.
            checkListener.onCheck(apartment.getId(), apartment.getStatus());
        } else if (g + 1 < node.size()) {
            // drop every level after the clicked one and clear its checks
            Iterator<List<Apartment>> iterator = node.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                iterator.next();
                if (index > g) {
                    try {
                        for (Apartment a : node.get(index)) {
                            unCheck(a);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    iterator.remove();
                }
                index++;
            }

            Apartment apartment = node.get(g).get(i);
            if (apartment.getChildren() != null) {
                node.add(apartment.getChildren());
            }
            checkListener.onCheck(apartment.getId(), apartment.getStatus());
            adapter.notifyDataSetChanged();
            if (apartment.getChildren() != null) {
                rc_main.scrollToPosition(g + 1);
            }
        }

        // Only a leaf, an item whose children are null, ends the selection and closes the popup.
        if (node.get(g).get(i).getChildren() == null) {
            dismiss();
        }
    }

    /**
     * Clears the check flag on the item and, recursively, on its whole subtree, so no descendant
     * stays marked after its column is dropped.
     */
    private void unCheck(Apartment apartment) {
        apartment.setCheck(false);
        if (apartment.getChildren() != null) {
            for (Apartment a : apartment.getChildren()) {
                unCheck(a);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_check_apartment;
    }

    public interface CheckListener {
        void onCheck(String id, String code);
    }
}
