/*
 * Binds activity_notify_setting. Four check boxes mirror booleans of a NotifyConfig, and the
 * personalize box is only looked up. setConfig stores the config, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. Either bit makes executeBindings read the four flags
 * and check or uncheck the boxes. The local field count is 0, so a change made inside the same
 * config object reaches the boxes only after another setConfig or an invalidateAll.
 */
package com.jallenor.ok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.R;
import com.jallenor.ok.model.setting.NotifyConfig;

/**
 * Binding for activity_notify_setting. It checks the four server-backed boxes from the config;
 * NotifyConfig is a plain object, so only setConfig triggers a rebind.
 */
public class ActivityNotifySettingBindingImpl extends ActivityNotifySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are the bound boxes (binding tags); cb_personalize is found by id.
        sViewsWithIds = new SparseIntArray();
        // cb_personalize has no binding expression, so it is found by id. It takes the last slot,
        // making six slots in all.
        sViewsWithIds.put(R.id.cb_personalize, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNotifySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNotifySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 1 is cbSys, 2 cbCustomer, 3 cbAlarm, 4 cbUpdate and 5 cbPersonalize. The
        // arguments follow the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The four bound boxes were found by their binding tags. Those tags are cleared once
        // mapped, as the root's is.
        this.cbSys.setTag(null);
        this.cbCustomer.setTag(null);
        this.cbAlarm.setTag(null);
        this.cbUpdate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: id of the "config" binding variable
        if (2 == variableId) {
            setConfig((NotifyConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable NotifyConfig Config) {
        // There is no updateRegistration here: the config is stored, but nothing inside it is
        // watched.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The false defaults stand when the config is null, so a null config unchecks all four
        // boxes.
        boolean configSystemNotice = false;
        boolean configCustomerNotice = false;
        boolean configReturnVisitNotice = false;
        boolean configVersionUpdate = false;
        com.jallenor.ok.model.setting.NotifyConfig config = mConfig;

        // Bit 0x1 from setConfig and bit 0x2 from invalidateAll both pass this test. For example,
        // 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {

                if (config != null) {
                    // read config.systemNotice
                    configSystemNotice = config.isSystemNotice();
                    // read config.customerNotice
                    configCustomerNotice = config.isCustomerNotice();
                    // read config.returnVisitNotice
                    configReturnVisitNotice = config.isReturnVisitNotice();
                    // read config.versionUpdate
                    configVersionUpdate = config.isVersionUpdate();
                }
        }
        // Same test as above, split into reading and writing. Note that returnVisitNotice drives
        // cbAlarm and versionUpdate drives cbUpdate.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter only changes a box whose state differs, so an unchanged box fires no
            // change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSys, configSystemNotice);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCustomer, configCustomerNotice);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAlarm, configReturnVisitNotice);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbUpdate, configVersionUpdate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): null
    flag mapping end*/
}
