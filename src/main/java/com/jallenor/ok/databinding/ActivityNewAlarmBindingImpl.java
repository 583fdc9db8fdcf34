/*
 * Binds activity_new_alarm. The view fields come from a twelve-slot map, and a watched customer is
 * pushed into the included base-info binding. Setting the customer, or a change the customer
 * reports, sets bit 0x1, and invalidateAll sets 0x2. Either bit makes executeBindings hand the
 * customer to the included binding. The included binding shares this binding's invalidation,
 * pending check, lifecycle owner and execution pass, so callers only deal with the outer binding.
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

/**
 * Binding for activity_new_alarm. The customer is handed on to the included
 * layout_customer_baseinfo, which shows the customer's name and project above the alarm form.
 */
public class ActivityNewAlarmBindingImpl extends ActivityNewAlarmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 slots, 0 to 11. The include is a direct child of the root (slot 0) and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Only the root, at index 0, holds an include. Its binding lands in slot 1 and is built
        // from R.layout.layout_customer_baseinfo.
        sIncludes.setIncludes(0, 
            new String[] {"layout_customer_baseinfo"},
            new int[] {1},
            new int[] {R.layout.layout_customer_baseinfo});
        // Ids map to slots 2 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag1, 2);
        sViewsWithIds.put(R.id.tag2, 3);
        sViewsWithIds.put(R.id.tag3, 4);
        sViewsWithIds.put(R.id.tv_follow_time, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.labels, 7);
        sViewsWithIds.put(R.id.rc_task, 8);
        sViewsWithIds.put(R.id.bottom_bar, 9);
        sViewsWithIds.put(R.id.view_give_up, 10);
        sViewsWithIds.put(R.id.view_submit, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenor.ok.databinding.LayoutCustomerBaseinfoBinding mboundView01;

    public ActivityNewAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNewAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed object: the customer at local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (com.donkingliang.labels.LabelsView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 holds the included binding, not a view. setContainedBinding ties it to this
        // binding as its container.
        this.mboundView01 = (com.jallenor.ok.databinding.LayoutCustomerBaseinfoBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "everything" flag; executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding too means a full refresh redraws the base-info rows
        // even when the customer is the same object.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding drives
        // its execution.
        if (mboundView01.hasPendingBindings()) {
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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomer(@Nullable Customer Customer) {
        // Registering under local field id 0 drops the observer on the previous customer and
        // observes the new one. A null customer just removes it.
        updateRegistration(0, Customer);
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its customer property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout's observers follow the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomer((Customer) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, field id 0, marks the customer dirty. A change to one named
     * property returns false, so no rebind is requested here.
     */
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Customer customer = mCustomer;

        // 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // customer is passed on even when null. After a customer change the flags are 0x1, and the
        // same happens.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setCustomer(customer);
        }
        // Runs the included binding's pending pass now, inside this pass, whether or not the
        // customer was passed on.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): null
    flag mapping end*/
}
