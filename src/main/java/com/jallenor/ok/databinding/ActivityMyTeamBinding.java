/*
 * Exposes typed references to views of the activity_my_team layout and a bindable TeamInfo named
 * user, plus factories that inflate or bind that layout. Callers get an instance through inflate
 * or bind, reach views through the public final fields, and supply the team data with setUser. The
 * subclass that implements setUser copies the TeamInfo values into the address, company and
 * department text views.
 */
package com.jallenor.ok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.ok.R;
import com.jallenor.ok.model.user.TeamInfo;

/**
 * Abstract; instances come only from the inflate and bind factories.
 */
public abstract class ActivityMyTeamBinding extends ViewDataBinding {
  @NonNull
  public final TextView addMember;

  @NonNull
  public final FrameLayout card;

  /**
   * Declared as a TextView despite the et prefix, so it offers no editing API of its own and any
   * search input handling works through TextView methods.
   */
  @NonNull
  public final TextView etSearch;

  /**
   * A RecyclerView shows nothing until the caller sets a LayoutManager and an adapter on it.
   */
  @NonNull
  public final RecyclerView rcTeam;

  /**
   * The refresh container from the SmartRefreshLayout library; refresh callbacks are registered by
   * the caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final TextView switchApartment;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCustomerManager;

  @NonNull
  public final TextView tvDepartment;

  /**
   * Backs getUser; it is null until setUser runs.
   */
  @Bindable
  protected TeamInfo mUser;

  /**
   * Views are assigned positionally, and most are TextViews, so reordering parameters would
   * silently attach the wrong view to a field.
   */
  protected ActivityMyTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addMember, FrameLayout card, TextView etSearch, RecyclerView rcTeam,
      SmartRefreshLayout refreshLayout, RelativeLayout search, TextView switchApartment,
      TextView tvAddress, TextView tvCompany, TextView tvCustomerManager, TextView tvDepartment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMember = addMember;
    this.card = card;
    this.etSearch = etSearch;
    this.rcTeam = rcTeam;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.switchApartment = switchApartment;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvCustomerManager = tvCustomerManager;
    this.tvDepartment = tvDepartment;
  }

  /**
   * Implemented by the subclass so that storing the user also schedules a rebind of the text
   * views.
   */
  public abstract void setUser(@Nullable TeamInfo user);

  @Nullable
  public TeamInfo getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_my_team under root and returns the binding created for it.
    return ViewDataBinding.<ActivityMyTeamBinding>inflateInternal(inflater, R.layout.activity_my_team, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back without a parent or layout
    // params.
    return ViewDataBinding.<ActivityMyTeamBinding>inflateInternal(inflater, R.layout.activity_my_team, null, false, component);
  }

  public static ActivityMyTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of activity_my_team.
    return (ActivityMyTeamBinding)bind(component, view, R.layout.activity_my_team);
  }
}
