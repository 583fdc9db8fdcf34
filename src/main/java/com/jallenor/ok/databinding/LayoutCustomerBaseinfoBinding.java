package com.jallenor.ok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.R;
import com.jallenor.ok.model.home.Customer;

/**
 * Binding for the included R.layout.layout_customer_baseinfo: the customer's name and project.
 * No view is read through it; the hosts find tv_mobile, iv_hide_see and tag_view by id.
 */
public abstract class LayoutCustomerBaseinfoBinding extends ViewDataBinding {
  @Bindable
  protected Customer mCustomer;

  protected LayoutCustomerBaseinfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCustomer(@Nullable Customer customer);

  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  @NonNull
  public static LayoutCustomerBaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutCustomerBaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomerBaseinfoBinding>inflateInternal(inflater, R.layout.layout_customer_baseinfo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomerBaseinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutCustomerBaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomerBaseinfoBinding>inflateInternal(inflater, R.layout.layout_customer_baseinfo, null, false, component);
  }

  public static LayoutCustomerBaseinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutCustomerBaseinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_customer_baseinfo layout.
    return (LayoutCustomerBaseinfoBinding)bind(component, view, R.layout.layout_customer_baseinfo);
  }
}
