package com.jallenor.ok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.ok.R;
import com.jallenor.ok.model.user.TeamInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed handle on the views of R.layout.activity_team_message (the team dynamics list) plus the
 * team whose name heads the list.
 */
public abstract class ActivityTeamMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcMessage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected TeamInfo mTeam;

  protected ActivityTeamMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcMessage, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcMessage = rcMessage;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setTeam(@Nullable TeamInfo team);

  @Nullable
  public TeamInfo getTeam() {
    return mTeam;
  }

  @NonNull
  public static ActivityTeamMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTeamMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeamMessageBinding>inflateInternal(inflater, R.layout.activity_team_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityTeamMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeamMessageBinding>inflateInternal(inflater, R.layout.activity_team_message, null, false, component);
  }

  public static ActivityTeamMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTeamMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_team_message layout.
    return (ActivityTeamMessageBinding)bind(component, view, R.layout.activity_team_message);
  }
}
