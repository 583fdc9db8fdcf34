/*
 * Declares the abstract binding for the activity_customer_detail layout: it holds a final
 * reference to each view with an id and the bound Customer. The views are looked up by the
 * concrete subclass and handed to the constructor. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those in
 * turn call ViewDataBinding.inflateInternal or bind with R.layout.activity_customer_detail.
 * setCustomer is left abstract so the subclass can start observing the customer and schedule a
 * rebind.
 */
package com.jallenor.ok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.ok.R;
import com.jallenor.ok.model.home.Customer;

@SuppressWarnings("unchecked")
public abstract class ActivityCustomerDetailBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout call;

  @NonNull
  public final CheckBox cbFollowAll;

  @NonNull
  public final CheckBox cbFollowCall;

  @NonNull
  public final CheckBox cbFollowGenjin;

  @NonNull
  public final CheckBox cbFollowGet;

  @NonNull
  public final CheckBox cbFollowLiuzhuan;

  @NonNull
  public final CheckBox cbFollowTrans;

  /**
   * Named list in the layout; it is one of the three RecyclerViews bound here, alongside rcAlarm
   * and rcOthers.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View portView;

  @NonNull
  public final RecyclerView rcAlarm;

  @NonNull
  public final RecyclerView rcOthers;

  @NonNull
  public final TextView tvAcq;

  @NonNull
  public final TextView tvAddAlarm;

  @NonNull
  public final TextView tvFollowUp;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvWriteTrack;

  @NonNull
  public final LinearLayout viewAlarm;

  @NonNull
  public final LinearLayout viewCheck;

  @NonNull
  public final LinearLayout viewOtherMobile;

  @Bindable
  protected Customer mCustomer;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks. The subclass passes 1,
   * for the customer. The view arguments must come in this exact order, because each one is
   * assigned to the field of the same name.
   */
  protected ActivityCustomerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, RelativeLayout call, CheckBox cbFollowAll,
      CheckBox cbFollowCall, CheckBox cbFollowGenjin, CheckBox cbFollowGet,
      CheckBox cbFollowLiuzhuan, CheckBox cbFollowTrans, RecyclerView list, View portView,
      RecyclerView rcAlarm, RecyclerView rcOthers, TextView tvAcq, TextView tvAddAlarm,
      TextView tvFollowUp, TextView tvGiveUp, TextView tvHistory, TextView tvNegative,
      TextView tvPositive, TextView tvProject, TextView tvWriteTrack, LinearLayout viewAlarm,
      LinearLayout viewCheck, LinearLayout viewOtherMobile) {
    // The superclass constructor must run before any field is set; it stores the root view and
    // sets up the tracking slots for the local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.call = call;
    this.cbFollowAll = cbFollowAll;
    this.cbFollowCall = cbFollowCall;
    this.cbFollowGenjin = cbFollowGenjin;
    this.cbFollowGet = cbFollowGet;
    this.cbFollowLiuzhuan = cbFollowLiuzhuan;
    this.cbFollowTrans = cbFollowTrans;
    this.list = list;
    this.portView = portView;
    this.rcAlarm = rcAlarm;
    this.rcOthers = rcOthers;
    this.tvAcq = tvAcq;
    this.tvAddAlarm = tvAddAlarm;
    this.tvFollowUp = tvFollowUp;
    this.tvGiveUp = tvGiveUp;
    this.tvHistory = tvHistory;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvProject = tvProject;
    this.tvWriteTrack = tvWriteTrack;
    this.viewAlarm = viewAlarm;
    this.viewCheck = viewCheck;
    this.viewOtherMobile = viewOtherMobile;
  }

  /**
   * The implementation registers the customer for change tracking, stores it, marks it dirty and
   * requests a rebind, so writing mCustomer directly would skip all of that.
   */
  public abstract void setCustomer(@Nullable Customer Customer);

  @Nullable
  public Customer getCustomer() {
    // Returns whatever setCustomer last stored, which may be null.
    return mCustomer;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, using the app-wide default, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, LayoutInflater uses root only for layout params and does not add
    // the inflated view to it.
    return ViewDataBinding.<ActivityCustomerDetailBinding>inflateInternal(inflater, R.layout.activity_customer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument path but with no parent, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the layout's own root layout params are not
    // applied until the view is added somewhere.
    return ViewDataBinding.<ActivityCustomerDetailBinding>inflateInternal(inflater, R.layout.activity_customer_detail, null, false, component);
  }

  @NonNull
  public static ActivityCustomerDetailBinding bind(@NonNull View view) {
    // For views that are already inflated; it uses the default component, just as the inflate
    // overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of an inflated activity_customer_detail layout.
    return (ActivityCustomerDetailBinding)bind(component, view, R.layout.activity_customer_detail);
  }
}
