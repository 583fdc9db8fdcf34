/*
 * Holds typed references to the fragment_home views that screen code or bindings use, plus three
 * bindable data slots for company, home and team figures. An instance comes from one of the static
 * inflate methods, which inflate R.layout.fragment_home, or from bind, which wraps a root that is
 * already inflated. Every path ends in ViewDataBinding, which builds the concrete subclass. The
 * setters are abstract so that the subclass can mark the right part of the screen dirty and
 * schedule a rebind. The getters only return what the subclass last stored.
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

/**
 * The view fields are final and set once in the constructor, so a binding always refers to the
 * views of its own inflation. The data fields below stay null until a setter is called.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView goCalendar;

  @NonNull
  public final ImageView ivAd1;

  @NonNull
  public final ImageView ivAd2;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rcPool;

  @NonNull
  public final RecyclerView rcTask;

  /**
   * In FragmentHomeBindingImpl this comes from binding slot 0, the root of the layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMonthConsumption;

  @NonNull
  public final TextView tvMonthCount;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvTTotalCount;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTeamTodayCount;

  @NonNull
  public final TextView tvTeamTotalCount;

  @NonNull
  public final TextView tvToggleCalendar;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvWeekCount;

  @NonNull
  public final TextView tvYesterdayCount;

  @NonNull
  public final RelativeLayout viewBalance;

  @NonNull
  public final LinearLayout viewCompanyData;

  @NonNull
  public final RelativeLayout viewMineRate;

  @NonNull
  public final RelativeLayout viewMineToday;

  @NonNull
  public final RelativeLayout viewMineTotal;

  @NonNull
  public final RelativeLayout viewMineWeek;

  @NonNull
  public final RelativeLayout viewMonthConsumption;

  @NonNull
  public final RelativeLayout viewMonthCount;

  @NonNull
  public final LinearLayout viewOrderImage;

  @NonNull
  public final LinearLayout viewOrderTitle;

  @NonNull
  public final LinearLayout viewSelfData;

  @NonNull
  public final LinearLayout viewTeamData;

  @NonNull
  public final RelativeLayout viewTeamMember;

  @NonNull
  public final RelativeLayout viewTeamToday;

  @NonNull
  public final RelativeLayout viewTeamTotal;

  @NonNull
  public final RelativeLayout viewTeamYday;

  @NonNull
  public final AutoScrollViewPager vpBanner;

  /**
   * Only the subclass setter writes this field, and the subclass reads it when it rebinds.
   * Assigning it directly would set no dirty flag, so the text views would not be refreshed.
   */
  @Bindable
  protected CompanyData mCompanyData;

  /**
   * Of the three slots, only this object is also registered by the subclass as an observable. A
   * whole-object change notification from it therefore triggers a rebind.
   */
  @Bindable
  protected HomeData mHomeData;

  @Bindable
  protected TeamData mTeamData;

  /**
   * The views are passed by position, so a subclass must supply them in exactly this order.
   * _localFieldCount sizes the table of observed objects; FragmentHomeBindingImpl passes 1, for
   * HomeData.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarLayout calendarLayout, CalendarView calendarView, TextView goCalendar, ImageView ivAd1,
      ImageView ivAd2, ImageView ivAdd, RecyclerView rcPool, RecyclerView rcTask,
      SmartRefreshLayout refreshLayout, RelativeLayout search, TextView tvBalance,
      TextView tvCompany, TextView tvCount, TextView tvMonthConsumption, TextView tvMonthCount,
      TextView tvRate, TextView tvSelf, TextView tvTTotalCount, TextView tvTask, TextView tvTeam,
      TextView tvTeamTodayCount, TextView tvTeamTotalCount, TextView tvToggleCalendar,
      TextView tvTotalCount, TextView tvWeekCount, TextView tvYesterdayCount,
      RelativeLayout viewBalance, LinearLayout viewCompanyData, RelativeLayout viewMineRate,
      RelativeLayout viewMineToday, RelativeLayout viewMineTotal, RelativeLayout viewMineWeek,
      RelativeLayout viewMonthConsumption, RelativeLayout viewMonthCount,
      LinearLayout viewOrderImage, LinearLayout viewOrderTitle, LinearLayout viewSelfData,
      LinearLayout viewTeamData, RelativeLayout viewTeamMember, RelativeLayout viewTeamToday,
      RelativeLayout viewTeamTotal, RelativeLayout viewTeamYday, AutoScrollViewPager vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.goCalendar = goCalendar;
    this.ivAd1 = ivAd1;
    this.ivAd2 = ivAd2;
    this.ivAdd = ivAdd;
    this.rcPool = rcPool;
    this.rcTask = rcTask;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.tvBalance = tvBalance;
    this.tvCompany = tvCompany;
    this.tvCount = tvCount;
    this.tvMonthConsumption = tvMonthConsumption;
    this.tvMonthCount = tvMonthCount;
    this.tvRate = tvRate;
    this.tvSelf = tvSelf;
    this.tvTTotalCount = tvTTotalCount;
    this.tvTask = tvTask;
    this.tvTeam = tvTeam;
    this.tvTeamTodayCount = tvTeamTodayCount;
    this.tvTeamTotalCount = tvTeamTotalCount;
    this.tvToggleCalendar = tvToggleCalendar;
    this.tvTotalCount = tvTotalCount;
    this.tvWeekCount = tvWeekCount;
    this.tvYesterdayCount = tvYesterdayCount;
    this.viewBalance = viewBalance;
    this.viewCompanyData = viewCompanyData;
    this.viewMineRate = viewMineRate;
    this.viewMineToday = viewMineToday;
    this.viewMineTotal = viewMineTotal;
    this.viewMineWeek = viewMineWeek;
    this.viewMonthConsumption = viewMonthConsumption;
    this.viewMonthCount = viewMonthCount;
    this.viewOrderImage = viewOrderImage;
    this.viewOrderTitle = viewOrderTitle;
    this.viewSelfData = viewSelfData;
    this.viewTeamData = viewTeamData;
    this.viewTeamMember = viewTeamMember;
    this.viewTeamToday = viewTeamToday;
    this.viewTeamTotal = viewTeamTotal;
    this.viewTeamYday = viewTeamYday;
    this.vpBanner = vpBanner;
  }

  /**
   * Null is accepted. In FragmentHomeBindingImpl a null company passes null for the count text and
   * formats both money texts from 0.
   */
  public abstract void setCompanyData(@Nullable CompanyData companyData);

  @Nullable
  public HomeData getHomeData() {
    return mHomeData;
  }

  public abstract void setHomeData(@Nullable HomeData homeData);

  @Nullable
  public TeamData getTeamData() {
    return mTeamData;
  }

  public abstract void setTeamData(@Nullable TeamData teamData);

  @Nullable
  public CompanyData getCompanyData() {
    return mCompanyData;
  }

  /**
   * Uses the app-wide default binding component. When attachToRoot is true, the inflated layout is
   * added to root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding with this screen's layout id and the given component.
    return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters until the
    // caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_home; it wraps that tree instead of inflating a
   * new one.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to build around the given view.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
