/*
 * Holds the views of one layout and three data variables. A static table maps 25 view ids to slots
 * 1–25 of a 26-slot array that mapBindings fills, with slot 0 as the root SmartRefreshLayout. The
 * private constructor casts each slot and hands it to FragmentHomeV2Binding. The typed setters and
 * setVariable only store references, and executeBindings only clears the dirty-flag word, so no
 * view content is written from the variables; that word, guarded by synchronized(this), is what
 * hasPendingBindings reports.
 */
package com.jallenor.ok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenor.ok.R;

public class FragmentHomeV2BindingImpl extends FragmentHomeV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the array from mapBindings, and the private constructor
        // casts that index to the view's type, so an id, its slot and its cast must stay in step;
        // for example R.id.vp_banner goes to slot 3 and is cast to AutoScrollViewPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search, 1);
        sViewsWithIds.put(R.id.iv_add, 2);
        sViewsWithIds.put(R.id.vp_banner, 3);
        sViewsWithIds.put(R.id.view_order_lock, 4);
        sViewsWithIds.put(R.id.rc_tabs, 5);
        sViewsWithIds.put(R.id.tv_task, 6);
        sViewsWithIds.put(R.id.tv_goods_more, 7);
        sViewsWithIds.put(R.id.rc_goods, 8);
        sViewsWithIds.put(R.id.view_studio, 9);
        sViewsWithIds.put(R.id.tv_studio_more, 10);
        sViewsWithIds.put(R.id.view_mine_today, 11);
        sViewsWithIds.put(R.id.tv_today_count, 12);
        sViewsWithIds.put(R.id.view_mine_week, 13);
        sViewsWithIds.put(R.id.tv_week_count, 14);
        sViewsWithIds.put(R.id.view_mine_total, 15);
        sViewsWithIds.put(R.id.tv_total_count, 16);
        sViewsWithIds.put(R.id.tv_un_receive, 17);
        sViewsWithIds.put(R.id.go_studio, 18);
        sViewsWithIds.put(R.id.ll_taoke, 19);
        sViewsWithIds.put(R.id.taoke_more, 20);
        sViewsWithIds.put(R.id.tv_banner, 21);
        sViewsWithIds.put(R.id.buy_now, 22);
        sViewsWithIds.put(R.id.buy_view, 23);
        sViewsWithIds.put(R.id.tv_vip_price, 24);
        sViewsWithIds.put(R.id.tv_taoke, 25);
    }

    public FragmentHomeV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 covers slot 0 for the root plus slots 1–25 from the table; a listed id not found in
        // the layout leaves its slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentHomeV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observable slot, which onFieldChange treats as HomeData
        // under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.jallenor.ok.widget.AlwaysMarqueeTextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.imooc.lib_commin_ui.banner.AutoScrollViewPager) bindings[3]
            );
        // Clears the tag the layout left on the root before setRootTag records this binding on it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8 and requests the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits already set, such as 0x1 from a HomeData
                // change, give way to the single invalidate bit 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a HomeData change makes this true until the next
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 4 homeData, 7 teamData, 1 companyData
        if (4 == variableId) {
            setHomeData((com.jallenor.ok.model.home.HomeData) variable);
        }
        else if (7 == variableId) {
            setTeamData((com.jallenor.ok.model.mine.TeamData) variable);
        }
        else if (1 == variableId) {
            setCompanyData((com.jallenor.ok.model.home.CompanyData) variable);
        }
        else {
            // An id other than 4, 7 or 1 returns false so the caller knows the variable is not
            // part of this layout; a value of the wrong class fails at the cast with
            // ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeData(@Nullable com.jallenor.ok.model.home.HomeData HomeData) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and the other
        // two setters behave the same way.
        this.mHomeData = HomeData;
    }
    public void setTeamData(@Nullable com.jallenor.ok.model.mine.TeamData TeamData) {
        this.mTeamData = TeamData;
    }
    public void setCompanyData(@Nullable com.jallenor.ok.model.home.CompanyData CompanyData) {
        this.mCompanyData = CompanyData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeData((com.jallenor.ok.model.home.HomeData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeData(com.jallenor.ok.model.home.HomeData HomeData, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a whole-object change; returning true lets the base class
                    // request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single field of HomeData returns false and leaves the flags alone.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from the variables, so the pass only resets the flags and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
