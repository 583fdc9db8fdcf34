/*
 * Builds the activity_my_team binding from an inflated view tree and keeps three text views in
 * step with the bound TeamInfo. mapBindings first collects the views into a 12-slot array, and the
 * constructor then hands them to the parent class by index. Changes are tracked in a dirty-flag
 * mask: setUser sets bit 0x1 and invalidateAll sets 0x2. When executeBindings later runs, it takes
 * the mask and clears it under the object's lock. If either bit is set, it writes address, broker
 * company name and broker store name into their TextViews.
 */
package com.jallenor.ok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.R;
import com.jallenor.ok.model.user.TeamInfo;

public class ActivityMyTeamBindingImpl extends ActivityMyTeamBinding {

    /**
     * No included sub-layouts, so mapBindings receives null and only walks this layout's own
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 11 in the bindings array; slots 0 to 4 are filled from binding
     * tags instead of ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_apartment, 5);
        sViewsWithIds.put(R.id.add_member, 6);
        sViewsWithIds.put(R.id.search, 7);
        sViewsWithIds.put(R.id.et_search, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.rc_team, 10);
        sViewsWithIds.put(R.id.tv_customer_manager, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Twelve slots cover indices 0 to 11: the root, the four tagged views and the seven id-mapped
     * views.
     */
    public ActivityMyTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Slots map as 1 card, 2 tvCompany, 3 tvAddress, 4 tvDepartment, 5 switchApartment, 6
     * addMember, 7 search, 8 etSearch, 9 refreshLayout, 10 rcTeam, 11 tvCustomerManager; 0 is the
     * root LinearLayout.
     */
    private ActivityMyTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the binding tags that mapBindings used to locate these views, leaving their tags
        // free for other use.
        this.card.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvCompany.setTag(null);
        this.tvDepartment.setTag(null);
        // Tags the root so a later bind on this view can find this binding.
        setRootTag(root);
        // Schedules the first rebind so the text views are populated even before setUser is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the flag that forces a full rebind; it is assigned rather than ORed,
            // replacing any pending bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, whether 0x1 or 0x2, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the variable id this binding uses for user; any other id is rejected by returning
        // false.
        if (8 == variableId) {
            setUser((TeamInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable TeamInfo User) {
        this.mUser = User;
        synchronized (this) {
            // OR keeps any pending 0x2 bit, so a full rebind already scheduled is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 8, the same id setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to the parent is 0), so
        // no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a setUser arriving during binding sets a
            // fresh bit and is handled on the next pass rather than dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userBrokerStoreName = null;
        java.lang.String userAddress = null;
        com.jallenor.ok.model.user.TeamInfo user = mUser;
        java.lang.String userBrokerCompanyName = null;

        // Example: after setUser the mask is 0x1, 0x1 & 0x3 = 1, so values are read; after
        // invalidateAll it is 0x2, 0x2 & 0x3 = 2, so values are read as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // When user is null, all three strings stay null, so the text views are cleared
                // rather than keeping old text.
                if (user != null) {
                    // read user.address
                    userAddress = user.getAddress();
                    // read user.brokerStoreName
                    userBrokerStoreName = user.getBrokerStoreName();
                    // read user.brokerCompanyName
                    userBrokerCompanyName = user.getBrokerCompanyName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvAddress receives the address, tvCompany the broker company name, and tvDepartment
            // the broker store name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, userAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, userBrokerCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, userBrokerStoreName);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
