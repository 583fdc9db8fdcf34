/*
 * Binds activity_personal_setting. Eleven slots hold the root and ten views, and a watched User
 * fills the name and introduction rows. setUser, or a change the user reports, sets bit 0x1, and
 * invalidateAll sets 0x2. Either bit makes executeBindings read getFullName and
 * getPersonalIntroduce and write them to tvName and tvDes. The other views are only looked up and
 * kept for the screen.
 */
package com.jallenor.ok.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.R;
import com.jallenor.ok.model.user.User;

/**
 * Binding for activity_personal_setting. It fills the name and introduction rows from the user.
 */
public class ActivityPersonalSettingBindingImpl extends ActivityPersonalSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 (tvName, tvDes) are found by their binding tags; the rest by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_tag, 3);
        sViewsWithIds.put(R.id.tv_tag, 4);
        sViewsWithIds.put(R.id.labels, 5);
        sViewsWithIds.put(R.id.view_des, 6);
        sViewsWithIds.put(R.id.view_company, 7);
        sViewsWithIds.put(R.id.view_improve, 8);
        sViewsWithIds.put(R.id.tv_com_name, 9);
        sViewsWithIds.put(R.id.tv_invite_number, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonalSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: root at 0, tvName at 1, tvDes at 2, and the id-mapped views at 3 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves id 0 for the user. The arguments follow the parent's
        // parameter order; for example, slot 5 (labels) comes first.
        super(bindingComponent, root, 1
            , (com.donkingliang.labels.LabelsView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Like the root, tvName and tvDes were found by binding tags, which are cleared after
        // mapping.
        this.tvName.setTag(null);
        this.tvDes.setTag(null);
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
        // 8: id of the "user" binding variable
        if (8 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Moves the observer from the old user to the new one under id 0, so later changes inside
        // the user reach onChangeUser.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole object, sets the dirty bit. A notification for one named property
     * of the user returns false and leaves the rows as they are.
     */
    private boolean onChangeUser(User User, int fieldId) {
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
        java.lang.String userFullName = null;
        java.lang.String userPersonalIntroduce = null;
        com.jallenor.ok.model.user.User user = mUser;

        // Either bit passes. After setUser the flags hold 0x1, and 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null user, both strings stay null.
                if (user != null) {
                    // read user.fullName
                    userFullName = user.getFullName();
                    // read user.personalIntroduce
                    userPersonalIntroduce = user.getPersonalIntroduce();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text adapter writes only when the text differs, and null shows as empty, so a
            // null user blanks both rows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, userPersonalIntroduce);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
