/*
 * Declares the typed view fields of activity_personal_setting and the bound user. It also offers
 * static inflate and bind entry points that return a binding for that layout. The view fields are
 * final and set once in the constructor, so a subclass must supply every view at construction. The
 * user lives in mUser, which getUser returns and the abstract setUser fills.
 */
package com.jallenor.ok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.jallenor.ok.R;
import com.jallenor.ok.model.user.User;

/**
 * Typed handle on the views of R.layout.activity_personal_setting plus the bound user, whose
 * name and introduction the layout shows.
 */
public abstract class ActivityPersonalSettingBinding extends ViewDataBinding {
  @NonNull
  public final LabelsView labels;

  /**
   * An edit field that the bound user does not reach; only tvName and tvDes are written by the
   * binding.
   */
  @NonNull
  public final EditText tvComName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final EditText tvInviteNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final LinearLayout viewCompany;

  @NonNull
  public final RelativeLayout viewDes;

  @NonNull
  public final TextView viewImprove;

  @NonNull
  public final RelativeLayout viewTag;

  @Bindable
  protected User mUser;

  protected ActivityPersonalSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelsView labels, EditText tvComName, TextView tvDes, EditText tvInviteNumber,
      TextView tvName, TextView tvTag, LinearLayout viewCompany, RelativeLayout viewDes,
      TextView viewImprove, RelativeLayout viewTag) {
    // The count of observed objects comes from the subclass. The personal-setting binding passes
    // 1, for the user.
    super(_bindingComponent, _root, _localFieldCount);
    this.labels = labels;
    this.tvComName = tvComName;
    this.tvDes = tvDes;
    this.tvInviteNumber = tvInviteNumber;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.viewCompany = viewCompany;
    this.viewDes = viewDes;
    this.viewImprove = viewImprove;
    this.viewTag = viewTag;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    // Returns the last user passed to setUser, or null before any.
    return mUser;
  }

  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil. With attachToRoot false, the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root as asked and returns the binding registered
    // for it.
    return ViewDataBinding.<ActivityPersonalSettingBinding>inflateInternal(inflater, R.layout.activity_personal_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityPersonalSettingBinding>inflateInternal(inflater, R.layout.activity_personal_setting, null, false, component);
  }

  public static ActivityPersonalSettingBinding bind(@NonNull View view) {
    // view must already be the root of this layout, for instance one inflated without binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPersonalSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_personal_setting layout.
    return (ActivityPersonalSettingBinding)bind(component, view, R.layout.activity_personal_setting);
  }
}
