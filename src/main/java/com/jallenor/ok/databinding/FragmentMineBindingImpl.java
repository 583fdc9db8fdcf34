/*
 * Concrete binding for fragment_mine that copies four text values from a User into four text
 * views. Construction gathers 41 views into a bindings array, passes them to the base constructor,
 * keeps the root LinearLayout, clears binding tags and schedules a first rebind. setUser registers
 * the user for change callbacks, sets flag 0x1 and requests a rebind; a change reported for the
 * whole user sets the same flag through onFieldChange. executeBindings snapshots and clears the
 * flags under the lock. If the user bit or the invalidate bit is set, it reads fullName, mobile,
 * roleName and orgName and writes them to tvName, tvMobile, tvTypeName and tvCompany.
 */
package com.jallenor.ok.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.R;
import com.jallenor.ok.model.user.User;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 4 are absent from this table. They hold the four text views that carry binding
    // expressions, which mapBindings finds by their binding tags instead of by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 5);
    sViewsWithIds.put(R.id.view_avatar, 6);
    sViewsWithIds.put(R.id.iv_avatar, 7);
    sViewsWithIds.put(R.id.tv_not_done, 8);
    sViewsWithIds.put(R.id.tv_invite_code, 9);
    sViewsWithIds.put(R.id.view_pub_pool, 10);
    sViewsWithIds.put(R.id.company_bill, 11);
    sViewsWithIds.put(R.id.iv_company_bill, 12);
    sViewsWithIds.put(R.id.my_order, 13);
    sViewsWithIds.put(R.id.icon_my_order, 14);
    sViewsWithIds.put(R.id.view_my_team, 15);
    sViewsWithIds.put(R.id.my_team, 16);
    sViewsWithIds.put(R.id.icon_my_team, 17);
    sViewsWithIds.put(R.id.view_blacklist, 18);
    sViewsWithIds.put(R.id.my_blacklist, 19);
    sViewsWithIds.put(R.id.view_wallet, 20);
    sViewsWithIds.put(R.id.my_wallet, 21);
    sViewsWithIds.put(R.id.icon_my_wallet, 22);
    sViewsWithIds.put(R.id.view_pool, 23);
    sViewsWithIds.put(R.id.icon_pool, 24);
    sViewsWithIds.put(R.id.my_share, 25);
    sViewsWithIds.put(R.id.icon_my_share, 26);
    sViewsWithIds.put(R.id.notify_setting, 27);
    sViewsWithIds.put(R.id.icon_notify_setting, 28);
    sViewsWithIds.put(R.id.about_us, 29);
    sViewsWithIds.put(R.id.icon_about, 30);
    sViewsWithIds.put(R.id.view_request, 31);
    sViewsWithIds.put(R.id.view_intell, 32);
    sViewsWithIds.put(R.id.view_switch, 33);
    sViewsWithIds.put(R.id.switch_ic, 34);
    sViewsWithIds.put(R.id.view_verify, 35);
    sViewsWithIds.put(R.id.verify, 36);
    sViewsWithIds.put(R.id.setting, 37);
    sViewsWithIds.put(R.id.icon, 38);
    sViewsWithIds.put(R.id.iv_apply, 39);
    sViewsWithIds.put(R.id.logout, 40);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 41 covers the root at 0, the four tagged text views at 1 to 4 and the 36 mapped ids at 5 to
    // 40.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }
  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[29]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[40]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[27]
        , (android.widget.RelativeLayout) bindings[37]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[36]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[32]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[31]
        , (android.widget.RelativeLayout) bindings[33]
        , (android.widget.LinearLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[20]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing these tags removes the binding markers mapBindings used to find the views, leaving
    // each tag free for other code.
    this.mboundView0.setTag(null);
    this.tvCompany.setTag(null);
    this.tvMobile.setTag(null);
    this.tvName.setTag(null);
    this.tvTypeName.setTag(null);
    // Stores this binding on the root so a later bind call on the same view can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the flag the mapping at the end labels null. It is set alone so that the 0x3 test
        // in executeBindings passes even if no user was ever set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the id this class uses for the user variable; notifyPropertyChanged in setUser reports
    // the same id.
    if (8 == variableId) {
      setUser((com.jallenor.ok.model.user.User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable User User) {
    // Slot 0 switches observation to the new user and drops the listener on the previous one; a
    // null user only removes the old registration.
    updateRegistration(0, User);
    this.mUser = User;
    synchronized(this) {
      // Marks the user flag under the lock, so the write is not lost when executeBindings clears
      // the flags at the same moment.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the user variable changed before the rebind is
    // scheduled.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the user registered in setUser, so the cast holds for callbacks from that
        // slot.
        return onChangeUser((com.jallenor.ok.model.user.User) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUser(User User, int fieldId) {
    // Only a whole-object change, field id 0, sets the user flag. Returning true makes the base
    // class request a rebind; false skips it.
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
      // Snapshotting and clearing under the lock means a change that arrives during this pass sets
      // a fresh flag and is bound in a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tvNameUserFullName = null;
    java.lang.String tvMobileUserMobile = null;
    java.lang.String tvTypeNameUserRoleName = null;
    java.lang.String tvCompanyUserOrgName = null;
    com.jallenor.ok.model.user.User user = mUser;

    // Example: after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 is 0x2, so the values are
    // read. After only setUser it is 0x1, which also passes.
    if ((dirtyFlags & 0x3L) != 0) {

                // A null user leaves all four strings null, and those nulls are still written to
                // the views below.
                if (user != null) {
                    // read user.fullName
                    tvNameUserFullName = user.getFullName();
                    // read user.mobile
                    tvMobileUserMobile = user.getMobile();
                    // read user.roleName
                    tvTypeNameUserRoleName = user.getRoleName();
                    // read user.orgName
                    tvCompanyUserOrgName = user.getOrgName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same condition as the reads above, so each view gets either the value
            // just read or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, tvCompanyUserOrgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, tvMobileUserMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameUserFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeName, tvTypeNameUserRoleName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): user
      flag 1 (0x2L): null
    flag mapping end*/
}
