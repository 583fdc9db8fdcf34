/*
 * Declares the abstract binding for R.layout.fragment_home_v3: one final field per view with an
 * id, four @Bindable data fields, and static inflate and bind entry points. A subclass locates the
 * views, passes them into the protected constructor in its fixed argument order, and implements
 * the four setters. Every inflate and bind route ends in the data binding library with the same
 * layout id, and the result is returned as this type.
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

import com.imooc.lib_commin_ui.banner.AutoScrollViewPager;
import com.imooc.lib_commin_ui.pager_indictor.CirclePageIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.ok.R;
import com.jallenor.ok.model.IntellData;
import com.jallenor.ok.model.home.CompanyData;
import com.jallenor.ok.model.home.HomeData;
import com.jallenor.ok.model.mine.TeamData;

/**
 * Kept abstract so the layout's subclass decides how views map to array slots and which setters
 * trigger rebinding; outside code uses this type as the handle.
 */
public abstract class FragmentHomeV3Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout goStudio;

  /**
   * Nothing in this class connects the indicator to vpBanner; any pairing is up to the caller.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rcGoods;

  @NonNull
  public final RecyclerView rcType;

  /**
   * The root of the layout; the subclass takes it from slot 0 of its binding array.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout search;

  /**
   * Nine of the text views (tvExamineCount, tvExamineSettleCount, tvNoPassCount, tvPassCount,
   * tvReceivedCount, tvRejectCount, tvSubmitCount, tvTotalRewardCount, tvWithdrawalCount) are
   * written by FragmentHomeV3BindingImpl from IntellData; the others, such as tvTodayCount, are
   * left for the caller to fill.
   */
  @NonNull
  public final TextView tvExamineCount;

  @NonNull
  public final TextView tvExamineSettleCount;

  @NonNull
  public final TextView tvGoodsMore;

  @NonNull
  public final TextView tvNoPassCount;

  @NonNull
  public final TextView tvPassCount;

  @NonNull
  public final TextView tvReceivedCount;

  @NonNull
  public final TextView tvRejectCount;

  @NonNull
  public final TextView tvSettlementMore;

  @NonNull
  public final TextView tvStudioMore;

  @NonNull
  public final TextView tvSubmitCount;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalRewardCount;

  @NonNull
  public final TextView tvUnReceive;

  @NonNull
  public final TextView tvWeekCount;

  @NonNull
  public final TextView tvWithdrawalCount;

  @NonNull
  public final LinearLayout viewDySettlement;

  @NonNull
  public final LinearLayout viewExamine;

  @NonNull
  public final LinearLayout viewExamineSettle;

  @NonNull
  public final RelativeLayout viewFloatAd;

  @NonNull
  public final RelativeLayout viewMedia;

  @NonNull
  public final LinearLayout viewMineToday;

  @NonNull
  public final LinearLayout viewMineTotal;

  @NonNull
  public final LinearLayout viewMineWeek;

  @NonNull
  public final LinearLayout viewNoPass;

  @NonNull
  public final LinearLayout viewOrderLock;

  @NonNull
  public final LinearLayout viewPass;

  @NonNull
  public final LinearLayout viewPowerStation;

  @NonNull
  public final LinearLayout viewReceivedCount;

  @NonNull
  public final LinearLayout viewRejectCount;

  @NonNull
  public final LinearLayout viewStudio;

  @NonNull
  public final LinearLayout viewStudioDy;

  @NonNull
  public final LinearLayout viewStudioSaas;

  @NonNull
  public final LinearLayout viewTotalReward;

  @NonNull
  public final LinearLayout viewTotalSubmit;

  @NonNull
  public final RelativeLayout viewVideo;

  @NonNull
  public final LinearLayout viewWithdrawalCount;

  @NonNull
  public final AutoScrollViewPager vpBanner;

  /**
   * Protected so subclass setters can write the field directly; it stays null until a setter runs,
   * and the getter returns whatever was stored last.
   */
  @Bindable
  protected HomeData mHomeData;

  @Bindable
  protected TeamData mTeamData;

  @Bindable
  protected CompanyData mCompanyData;

  /**
   * The only variable whose setter in FragmentHomeV3BindingImpl marks a dirty bit and requests a
   * rebind.
   */
  @Bindable
  protected IntellData mIntellData;

  /**
   * _localFieldCount sizes the base class's table of observed objects, and
   * FragmentHomeV3BindingImpl passes 1. The view parameters follow the alphabetical field order,
   * so a subclass must pass them in exactly this sequence; swapping two views of the same type
   * still compiles but stores the wrong view.
   */
  protected FragmentHomeV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout goStudio, CirclePageIndicator indicator, ImageView ivAd, ImageView ivAdClose,
      ImageView ivAdd, RecyclerView rcGoods, RecyclerView rcType, SmartRefreshLayout refreshLayout,
      RelativeLayout search, TextView tvExamineCount, TextView tvExamineSettleCount,
      TextView tvGoodsMore, TextView tvNoPassCount, TextView tvPassCount,
      TextView tvReceivedCount, TextView tvRejectCount, TextView tvSettlementMore,
      TextView tvStudioMore, TextView tvSubmitCount, TextView tvTodayCount, TextView tvTotalCount,
      TextView tvTotalRewardCount, TextView tvUnReceive, TextView tvWeekCount,
      TextView tvWithdrawalCount, LinearLayout viewDySettlement, LinearLayout viewExamine,
      LinearLayout viewExamineSettle, RelativeLayout viewFloatAd, RelativeLayout viewMedia,
      LinearLayout viewMineToday, LinearLayout viewMineTotal, LinearLayout viewMineWeek,
      LinearLayout viewNoPass, LinearLayout viewOrderLock, LinearLayout viewPass,
      LinearLayout viewPowerStation, LinearLayout viewReceivedCount, LinearLayout viewRejectCount,
      LinearLayout viewStudio, LinearLayout viewStudioDy, LinearLayout viewStudioSaas,
      LinearLayout viewTotalReward, LinearLayout viewTotalSubmit, RelativeLayout viewVideo,
      LinearLayout viewWithdrawalCount, AutoScrollViewPager vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goStudio = goStudio;
    this.indicator = indicator;
    this.ivAd = ivAd;
    this.ivAdClose = ivAdClose;
    this.ivAdd = ivAdd;
    this.rcGoods = rcGoods;
    this.rcType = rcType;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.tvExamineCount = tvExamineCount;
    this.tvExamineSettleCount = tvExamineSettleCount;
    this.tvGoodsMore = tvGoodsMore;
    this.tvNoPassCount = tvNoPassCount;
    this.tvPassCount = tvPassCount;
    this.tvReceivedCount = tvReceivedCount;
    this.tvRejectCount = tvRejectCount;
    this.tvSettlementMore = tvSettlementMore;
    this.tvStudioMore = tvStudioMore;
    this.tvSubmitCount = tvSubmitCount;
    this.tvTodayCount = tvTodayCount;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalRewardCount = tvTotalRewardCount;
    this.tvUnReceive = tvUnReceive;
    this.tvWeekCount = tvWeekCount;
    this.tvWithdrawalCount = tvWithdrawalCount;
    this.viewDySettlement = viewDySettlement;
    this.viewExamine = viewExamine;
    this.viewExamineSettle = viewExamineSettle;
    this.viewFloatAd = viewFloatAd;
    this.viewMedia = viewMedia;
    this.viewMineToday = viewMineToday;
    this.viewMineTotal = viewMineTotal;
    this.viewMineWeek = viewMineWeek;
    this.viewNoPass = viewNoPass;
    this.viewOrderLock = viewOrderLock;
    this.viewPass = viewPass;
    this.viewPowerStation = viewPowerStation;
    this.viewReceivedCount = viewReceivedCount;
    this.viewRejectCount = viewRejectCount;
    this.viewStudio = viewStudio;
    this.viewStudioDy = viewStudioDy;
    this.viewStudioSaas = viewStudioSaas;
    this.viewTotalReward = viewTotalReward;
    this.viewTotalSubmit = viewTotalSubmit;
    this.viewVideo = viewVideo;
    this.viewWithdrawalCount = viewWithdrawalCount;
    this.vpBanner = vpBanner;
  }

  /**
   * Abstract so the subclass chooses whether storing a value also schedules a rebind.
   */
  public abstract void setHomeData(@Nullable HomeData HomeData);

  public HomeData getHomeData() {
    return mHomeData;
  }

  public abstract void setTeamData(@Nullable TeamData TeamData);

  public TeamData getTeamData() {
    return mTeamData;
  }

  public abstract void setCompanyData(@Nullable CompanyData CompanyData);

  public CompanyData getCompanyData() {
    return mCompanyData;
  }

  public abstract void setIntellData(@Nullable IntellData IntellData);

  public IntellData getIntellData() {
    return mIntellData;
  }

  @NonNull
  public static FragmentHomeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with root null, the top view's
    // layout params are not resolved against a parent.
    return ViewDataBinding.<FragmentHomeV3Binding>inflateInternal(inflater, R.layout.fragment_home_v3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add binding.getRoot() to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeV3Binding>inflateInternal(inflater, R.layout.fragment_home_v3, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated fragment_home_v3 layout.
   */
  public static FragmentHomeV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeV3Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind looks up the binding by layout id, so this id must match the
    // one used by inflate.
    return (FragmentHomeV3Binding)bind(component, view, R.layout.fragment_home_v3);
  }
}
