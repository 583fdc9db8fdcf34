/*
 * Exposes typed references to views of the activity_new_alarm layout and a bindable Customer, with
 * static factories that inflate or bind that layout. Callers obtain an instance via inflate or
 * bind, read and change the form views through the public final fields, and pass the customer
 * through setCustomer. setCustomer is implemented by the subclass, which stores the value in
 * mCustomer, and getCustomer reads it back.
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
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.jallenor.ok.R;
import com.jallenor.ok.model.home.Customer;

/**
 * Abstract; a working instance comes only from the inflate and bind factories.
 */
public abstract class ActivityNewAlarmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  /**
   * getText returns an Editable; callers convert with toString, and an empty field gives an empty
   * string.
   */
  @NonNull
  public final EditText etContent;

  /**
   * A LabelsView from a third-party labels library; its labels and selection handling are
   * configured by the caller.
   */
  @NonNull
  public final LabelsView labels;

  /**
   * Displays nothing until a LayoutManager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView rcTask;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tvFollowTime;

  /**
   * The two RelativeLayouts here act as tappable areas only if the caller attaches click
   * listeners, since this class sets none.
   */
  @NonNull
  public final RelativeLayout viewGiveUp;

  @NonNull
  public final RelativeLayout viewSubmit;

  /**
   * Null until setCustomer runs.
   */
  @Bindable
  protected Customer mCustomer;

  /**
   * Assignment is positional; tag1, tag2 and tag3 share a type, so swapping them would compile but
   * wire the wrong views.
   */
  protected ActivityNewAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, EditText etContent, LabelsView labels, RecyclerView rcTask,
      TextView tag1, TextView tag2, TextView tag3, TextView tvFollowTime,
      RelativeLayout viewGiveUp, RelativeLayout viewSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.etContent = etContent;
    this.labels = labels;
    this.rcTask = rcTask;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tvFollowTime = tvFollowTime;
    this.viewGiveUp = viewGiveUp;
    this.viewSubmit = viewSubmit;
  }

  /**
   * Left abstract so the subclass can schedule a rebind along with storing the value.
   */
  public abstract void setCustomer(@Nullable Customer customer);

  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  @NonNull
  public static ActivityNewAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNewAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewAlarmBinding>inflateInternal(inflater, R.layout.activity_new_alarm, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNewAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ActivityNewAlarmBinding>inflateInternal(inflater, R.layout.activity_new_alarm, null, false, component);
  }

  public static ActivityNewAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNewAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of activity_new_alarm.
    return (ActivityNewAlarmBinding)bind(component, view, R.layout.activity_new_alarm);
  }
}
