/*
 * Exposes the views of the fragment_mine layout as typed final fields together with one bindable
 * User. Its static factories inflate that layout or wrap an existing view of it. Each factory
 * passes R.layout.fragment_mine to ViewDataBinding.inflateInternal or bind, which return the
 * concrete subclass. That subclass locates the views, calls the constructor here in its fixed
 * parameter order and implements setUser. Callers keep the returned object and reach views through
 * its fields and the user through getUser.
 */
package com.jallenor.ok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.R;
import com.jallenor.ok.model.user.User;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutUs;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout companyBill;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconAbout;

  @NonNull
  public final ImageView iconMyOrder;

  @NonNull
  public final ImageView iconMyShare;

  @NonNull
  public final ImageView iconMyTeam;

  @NonNull
  public final ImageView iconMyWallet;

  @NonNull
  public final ImageView iconNotifySetting;

  @NonNull
  public final ImageView iconPool;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCompanyBill;

  @NonNull
  public final TextView logout;

  @NonNull
  public final RelativeLayout myBlacklist;

  @NonNull
  public final RelativeLayout myOrder;

  @NonNull
  public final RelativeLayout myShare;

  @NonNull
  public final RelativeLayout myTeam;

  @NonNull
  public final RelativeLayout myWallet;

  @NonNull
  public final RelativeLayout notifySetting;

  @NonNull
  public final RelativeLayout setting;

  @NonNull
  public final ImageView switchIc;

  /**
   * tvCompany, tvMobile, tvName and tvTypeName are the four text views the implementing class
   * fills from mUser. The other views are only held as references for code that uses this binding.
   */
  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotDone;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final RelativeLayout verify;

  @NonNull
  public final RelativeLayout viewAvatar;

  @NonNull
  public final LinearLayout viewBlacklist;

  @NonNull
  public final RelativeLayout viewIntell;

  @NonNull
  public final LinearLayout viewMyTeam;

  @NonNull
  public final RelativeLayout viewPool;

  @NonNull
  public final RelativeLayout viewPubPool;

  @NonNull
  public final LinearLayout viewRequest;

  @NonNull
  public final RelativeLayout viewSwitch;

  @NonNull
  public final LinearLayout viewVerify;

  @NonNull
  public final LinearLayout viewWallet;

  /**
   * Written by setUser in the implementing class, which also registers it for change callbacks;
   * getUser returns this field.
   */
  @Bindable
  protected User mUser;

  /**
   * Assigns each argument to the field of the same name. The implementing class supplies the
   * arguments from its bindings array by index, so this parameter order must match the casts
   * there, or views end up in the wrong fields or fail the cast.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutUs, CardView card, RelativeLayout companyBill, ImageView icon,
      ImageView iconAbout, ImageView iconMyOrder, ImageView iconMyShare, ImageView iconMyTeam,
      ImageView iconMyWallet, ImageView iconNotifySetting, ImageView iconPool, ImageView ivApply,
      ImageView ivAvatar, ImageView ivCompanyBill, TextView logout, RelativeLayout myBlacklist,
      RelativeLayout myOrder, RelativeLayout myShare, RelativeLayout myTeam,
      RelativeLayout myWallet, RelativeLayout notifySetting, RelativeLayout setting,
      ImageView switchIc, TextView tvCompany, TextView tvInviteCode, TextView tvMobile,
      TextView tvName, TextView tvNotDone, TextView tvTypeName, RelativeLayout verify,
      RelativeLayout viewAvatar, LinearLayout viewBlacklist, RelativeLayout viewIntell,
      LinearLayout viewMyTeam, RelativeLayout viewPool, RelativeLayout viewPubPool,
      LinearLayout viewRequest, RelativeLayout viewSwitch, LinearLayout viewVerify,
      LinearLayout viewWallet) {
    // _localFieldCount sizes the base class's table of observed objects; the implementing class
    // passes 1, for the user.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.card = card;
    this.companyBill = companyBill;
    this.icon = icon;
    this.iconAbout = iconAbout;
    this.iconMyOrder = iconMyOrder;
    this.iconMyShare = iconMyShare;
    this.iconMyTeam = iconMyTeam;
    this.iconMyWallet = iconMyWallet;
    this.iconNotifySetting = iconNotifySetting;
    this.iconPool = iconPool;
    this.ivApply = ivApply;
    this.ivAvatar = ivAvatar;
    this.ivCompanyBill = ivCompanyBill;
    this.logout = logout;
    this.myBlacklist = myBlacklist;
    this.myOrder = myOrder;
    this.myShare = myShare;
    this.myTeam = myTeam;
    this.myWallet = myWallet;
    this.notifySetting = notifySetting;
    this.setting = setting;
    this.switchIc = switchIc;
    this.tvCompany = tvCompany;
    this.tvInviteCode = tvInviteCode;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNotDone = tvNotDone;
    this.tvTypeName = tvTypeName;
    this.verify = verify;
    this.viewAvatar = viewAvatar;
    this.viewBlacklist = viewBlacklist;
    this.viewIntell = viewIntell;
    this.viewMyTeam = viewMyTeam;
    this.viewPool = viewPool;
    this.viewPubPool = viewPubPool;
    this.viewRequest = viewRequest;
    this.viewSwitch = viewSwitch;
    this.viewVerify = viewVerify;
    this.viewWallet = viewWallet;
  }

  /**
   * The concrete class decides how storing a user marks bindings dirty and schedules a rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Inflates under the default component; root supplies layout params and becomes the parent when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument overrides the default for this binding only; inflateInternal inflates
   * R.layout.fragment_mine and constructs the matching binding class.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the tree stays detached and the root element's layout params are
   * not applied.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_mine instead of creating a new one.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_mine; bind resolves the binding class from
    // that layout id.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
