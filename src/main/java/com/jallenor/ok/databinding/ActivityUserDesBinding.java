package com.jallenor.ok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.R;
import com.jallenor.ok.model.user.User;

/**
 * Typed handle on the views of R.layout.activity_user_des plus the bound user, whose introduction
 * fills the text box.
 */
public abstract class ActivityUserDesBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInputProgress;

  @Bindable
  protected User mUser;

  protected ActivityUserDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRemarks, TextView tvConfirm, TextView tvInputProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemarks = etRemarks;
    this.tvConfirm = tvConfirm;
    this.tvInputProgress = tvInputProgress;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityUserDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDesBinding>inflateInternal(inflater, R.layout.activity_user_des, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDesBinding>inflateInternal(inflater, R.layout.activity_user_des, null, false, component);
  }

  public static ActivityUserDesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityUserDesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_user_des layout.
    return (ActivityUserDesBinding)bind(component, view, R.layout.activity_user_des);
  }
}
