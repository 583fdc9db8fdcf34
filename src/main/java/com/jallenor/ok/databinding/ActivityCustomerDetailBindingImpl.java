/*
 * Implements the customer-detail binding. A static table sizes a 27-slot view array and assigns
 * each view id a slot, and mapBindings fills that array from the inflated view tree. The
 * constructor hands those slots to the base class. The customer is passed on only to the included
 * base-info binding; no view in this layout shows it directly. A customer change sets dirty bit
 * 0x1, invalidateAll sets 0x2, and either one makes executeBindings forward the customer to the
 * child and run the child's bindings in the same pass.
 */
package com.jallenor.ok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jallenor.ok.R;
import com.jallenor.ok.model.home.Customer;

public class ActivityCustomerDetailBindingImpl extends ActivityCustomerDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 is the total slot count, 0 through 26. Slot 1, the LinearLayout, hosts the included
        // layout_customer_baseinfo, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"layout_customer_baseinfo"},
            new int[] {3},
            new int[] {R.layout.layout_customer_baseinfo});
        // Maps each id'd view to its slot. Slots 0, 1 and 3 are not listed: the root and the
        // include host are found by their binding tags, and slot 3 is filled from the include
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.port_view, 2);
        sViewsWithIds.put(R.id.view_other_mobile, 4);
        sViewsWithIds.put(R.id.rc_others, 5);
        sViewsWithIds.put(R.id.view_alarm, 6);
        sViewsWithIds.put(R.id.rc_alarm, 7);
        sViewsWithIds.put(R.id.tv_add_alarm, 8);
        sViewsWithIds.put(R.id.tv_follow_up, 9);
        sViewsWithIds.put(R.id.tv_project, 10);
        sViewsWithIds.put(R.id.tv_history, 11);
        sViewsWithIds.put(R.id.view_check, 12);
        sViewsWithIds.put(R.id.cb_follow_all, 13);
        sViewsWithIds.put(R.id.cb_follow_genjin, 14);
        sViewsWithIds.put(R.id.cb_follow_liuzhuan, 15);
        sViewsWithIds.put(R.id.cb_follow_trans, 16);
        sViewsWithIds.put(R.id.cb_follow_get, 17);
        sViewsWithIds.put(R.id.cb_follow_call, 18);
        sViewsWithIds.put(R.id.list, 19);
        sViewsWithIds.put(R.id.bottom_bar, 20);
        sViewsWithIds.put(R.id.tv_negative, 21);
        sViewsWithIds.put(R.id.tv_positive, 22);
        sViewsWithIds.put(R.id.tv_give_up, 23);
        sViewsWithIds.put(R.id.tv_write_track, 24);
        sViewsWithIds.put(R.id.call, 25);
        sViewsWithIds.put(R.id.tv_acq, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.jallenor.ok.databinding.LayoutCustomerBaseinfoBinding mboundView11;

    public ActivityCustomerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 27-entry array, indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the one observed local field, the customer at id 0. Each cast must match its slot's
        // view, e.g. bindings[20] is bottom_bar, a LinearLayout, and bindings[25] is call, a
        // RelativeLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The binding tags were only needed to locate these views during mapping, so they are
        // cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.jallenor.ok.databinding.LayoutCustomerBaseinfoBinding) bindings[3];
        // Registers the included binding as a child of this one, so that its rebind requests are
        // routed through this binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Schedules the first binding pass; without it nothing is pushed to the included layout
        // until setCustomer is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 also drops bit 0x1, which is harmless because executeBindings
                // tests both bits (mask 0x3).
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty flags, so it must be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or if the included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: id of the "customer" binding variable
        if (3 == variableId) {
            setCustomer((Customer) variable);
        }
        else {
            // Any other id means the variable is not part of this layout; returning false lets the
            // caller know it was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomer(@Nullable Customer Customer) {
        // Observes the new customer under local field id 0, replacing any earlier registration, so
        // that its later changes arrive in onFieldChange.
        updateRegistration(0, Customer);
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the customer's binding id, the same one setVariable matches.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down so the included binding works under the same
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only one local field is registered, so every other id is ignored.
                return onChangeCustomer((Customer) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomer(Customer Customer, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Customer customer = mCustomer;

        // After setCustomer the flags are 0x1, and after invalidateAll they are 0x2; both give a
        // nonzero result with 0x3 and push the customer. Flags of 0 skip the setter.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView11.setCustomer(customer);
        }
        // Runs the included binding's pending work right away, inside this pass, instead of
        // waiting for its own scheduled frame.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
