/*
 * Holds typed references to the views of the fragment_home_v4 layout and three bindable data
 * slots: home, team and company data. Its static factories either inflate that layout or attach to
 * a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_home_v4, which returns the concrete subclass. That subclass pulls the
 * views out of the tree, passes them to the constructor here and implements the three setters. The
 * view fields are final and assigned once, so callers can read them as soon as a factory returns.
 */
package com.jallenor.ok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.imooc.lib_commin_ui.banner.AutoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.ok.R;
import com.jallenor.ok.model.home.CompanyData;
import com.jallenor.ok.model.home.HomeData;
import com.jallenor.ok.model.mine.TeamData;

public abstract class FragmentHomeV4Binding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView rcGoods;

  @NonNull
  public final RecyclerView rcPool;

  @NonNull
  public final RecyclerView rcTask;

  /**
   * The root view of the layout: the implementing class passes the view at binding index 0 here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAddAlarm;

  @NonNull
  public final TextView tvDataDetail;

  @NonNull
  public final TextView tvGoodsMore;

  @NonNull
  public final TextView tvStationMore;

  @NonNull
  public final TextView tvStudio;

  @NonNull
  public final TextView tvStudyStation;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvToggleCalendar;

  @NonNull
  public final View viewCardDiv;

  @NonNull
  public final LinearLayout viewCustomerCount;

  @NonNull
  public final LinearLayout viewStudyTab;

  @NonNull
  public final LinearLayout viewTab;

  @NonNull
  public final LinearLayout viewWorkData;

  @NonNull
  public final AutoScrollViewPager vpBanner;

  /**
   * Written by the subclass's setHomeData and returned unchanged by getHomeData; null until that
   * setter runs.
   */
  @Bindable
  protected HomeData mHomeData;

  @Bindable
  protected TeamData mTeamData;

  @Bindable
  protected CompanyData mCompanyData;

  /**
   * The implementing class fills these arguments from its bindings array by index, so reordering
   * parameters here would put views into the wrong fields or fail its casts.
   */
  protected FragmentHomeV4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayout calendarLayout, CalendarView calendarView, RecyclerView rcGoods,
      RecyclerView rcPool, RecyclerView rcTask, SmartRefreshLayout refreshLayout,
      TextView tvAddAlarm, TextView tvDataDetail, TextView tvGoodsMore, TextView tvStationMore,
      TextView tvStudio, TextView tvStudyStation, TextView tvTask, TextView tvToggleCalendar,
      View viewCardDiv, LinearLayout viewCustomerCount, LinearLayout viewStudyTab,
      LinearLayout viewTab, LinearLayout viewWorkData, AutoScrollViewPager vpBanner) {
    // _localFieldCount tells the base class how many observed objects it must track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.rcGoods = rcGoods;
    this.rcPool = rcPool;
    this.rcTask = rcTask;
    this.refreshLayout = refreshLayout;
    this.tvAddAlarm = tvAddAlarm;
    this.tvDataDetail = tvDataDetail;
    this.tvGoodsMore = tvGoodsMore;
    this.tvStationMore = tvStationMore;
    this.tvStudio = tvStudio;
    this.tvStudyStation = tvStudyStation;
    this.tvTask = tvTask;
    this.tvToggleCalendar = tvToggleCalendar;
    this.viewCardDiv = viewCardDiv;
    this.viewCustomerCount = viewCustomerCount;
    this.viewStudyTab = viewStudyTab;
    this.viewTab = viewTab;
    this.viewWorkData = viewWorkData;
    this.vpBanner = vpBanner;
  }

  /**
   * Implemented by the concrete binding; the getter below only reads the field that implementation
   * writes.
   */
  public abstract void setHomeData(@Nullable HomeData homeData);

  @Nullable
  public HomeData getHomeData() {
    return mHomeData;
  }

  public abstract void setTeamData(@Nullable TeamData teamData);

  @Nullable
  public TeamData getTeamData() {
    return mTeamData;
  }

  public abstract void setCompanyData(@Nullable CompanyData companyData);

  @Nullable
  public CompanyData getCompanyData() {
    return mCompanyData;
  }

  /**
   * Uses the app-wide default component; root supplies layout params, and attachToRoot decides
   * whether the new tree is added to it.
   */
  @NonNull
  public static FragmentHomeV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-default component applies to this binding only; inflateInternal inflates
   * R.layout.fragment_home_v4 and constructs the matching binding class.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeV4Binding>inflateInternal(inflater, R.layout.fragment_home_v4, root, attachToRoot, component);
  }

  /**
   * With no parent, the tree stays detached and the root element's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentHomeV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeV4Binding>inflateInternal(inflater, R.layout.fragment_home_v4, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_home_v4 instead of inflating a new one.
   */
  public static FragmentHomeV4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view came from this layout, since bind picks the binding class by
   * R.layout.fragment_home_v4.
   */
  @Deprecated
  public static FragmentHomeV4Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeV4Binding)bind(component, view, R.layout.fragment_home_v4);
  }
}
