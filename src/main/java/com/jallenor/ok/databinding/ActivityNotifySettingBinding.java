package com.jallenor.ok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.R;
import com.jallenor.ok.model.setting.NotifyConfig;

/**
 * Typed handle on the check boxes of R.layout.activity_notify_setting plus the bound notification
 * config. The first four boxes show the config; cbPersonalize is kept by the screen itself.
 */
public abstract class ActivityNotifySettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlarm;

  @NonNull
  public final CheckBox cbCustomer;

  @NonNull
  public final CheckBox cbPersonalize;

  @NonNull
  public final CheckBox cbSys;

  @NonNull
  public final CheckBox cbUpdate;

  @Bindable
  protected NotifyConfig mConfig;

  protected ActivityNotifySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAlarm, CheckBox cbCustomer, CheckBox cbPersonalize, CheckBox cbSys,
      CheckBox cbUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlarm = cbAlarm;
    this.cbCustomer = cbCustomer;
    this.cbPersonalize = cbPersonalize;
    this.cbSys = cbSys;
    this.cbUpdate = cbUpdate;
  }

  public abstract void setConfig(@Nullable NotifyConfig config);

  @Nullable
  public NotifyConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotifySettingBinding>inflateInternal(inflater, R.layout.activity_notify_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotifySettingBinding>inflateInternal(inflater, R.layout.activity_notify_setting, null, false, component);
  }

  public static ActivityNotifySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNotifySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_notify_setting layout.
    return (ActivityNotifySettingBinding)bind(component, view, R.layout.activity_notify_setting);
  }
}
