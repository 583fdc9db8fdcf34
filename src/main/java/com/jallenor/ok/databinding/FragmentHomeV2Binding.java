/*
 * Holds typed references to the fragment_home_v2 views, including a marquee text view, goods and
 * tab lists and a banner pager. It carries the same three bindable slots for company, home and
 * team data as FragmentHomeBinding. Instances come from the static inflate methods, which inflate
 * R.layout.fragment_home_v2, or from bind on an existing root; each path ends in ViewDataBinding.
 * The setters are abstract so that the concrete subclass can flag and schedule its own rebind. The
 * getters here return the last stored value.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.ok.R;
import com.jallenor.ok.model.home.CompanyData;
import com.jallenor.ok.model.home.HomeData;
import com.jallenor.ok.model.mine.TeamData;
import com.jallenor.ok.widget.AlwaysMarqueeTextView;

/**
 * The view fields are final and set once by the constructor; the data slots start null.
 */
public abstract class FragmentHomeV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buyNow;

  @NonNull
  public final LinearLayout buyView;

  @NonNull
  public final RelativeLayout goStudio;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llTaoke;

  @NonNull
  public final RecyclerView rcGoods;

  @NonNull
  public final RecyclerView rcTabs;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final RelativeLayout taokeMore;

  /**
   * Typed as AlwaysMarqueeTextView rather than TextView, so code using this field can reach that
   * widget's own methods.
   */
  @NonNull
  public final AlwaysMarqueeTextView tvBanner;

  @NonNull
  public final TextView tvGoodsMore;

  @NonNull
  public final TextView tvStudioMore;

  @NonNull
  public final TextView tvTaoke;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvUnReceive;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvWeekCount;

  @NonNull
  public final LinearLayout viewMineToday;

  @NonNull
  public final LinearLayout viewMineTotal;

  @NonNull
  public final LinearLayout viewMineWeek;

  @NonNull
  public final LinearLayout viewOrderLock;

  @NonNull
  public final LinearLayout viewStudio;

  @NonNull
  public final AutoScrollViewPager vpBanner;

  /**
   * Written by the concrete subclass's setter. The getter below returns it unchanged, and it is
   * null until first set.
   */
  @Bindable
  protected CompanyData mCompanyData;

  @Bindable
  protected HomeData mHomeData;

  @Bindable
  protected TeamData mTeamData;

  /**
   * The views are passed by position, so a subclass must supply them in exactly this order.
   * _localFieldCount sizes the subclass's table of observed objects.
   */
  protected FragmentHomeV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buyNow, LinearLayout buyView, RelativeLayout goStudio, ImageView ivAdd,
      LinearLayout llTaoke, RecyclerView rcGoods, RecyclerView rcTabs,
      SmartRefreshLayout refreshLayout, RelativeLayout search, RelativeLayout taokeMore,
      AlwaysMarqueeTextView tvBanner, TextView tvGoodsMore, TextView tvStudioMore, TextView tvTaoke,
      TextView tvTask, TextView tvTodayCount, TextView tvTotalCount, TextView tvUnReceive,
      TextView tvVipPrice, TextView tvWeekCount, LinearLayout viewMineToday,
      LinearLayout viewMineTotal, LinearLayout viewMineWeek, LinearLayout viewOrderLock,
      LinearLayout viewStudio, AutoScrollViewPager vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyNow = buyNow;
    this.buyView = buyView;
    this.goStudio = goStudio;
    this.ivAdd = ivAdd;
    this.llTaoke = llTaoke;
    this.rcGoods = rcGoods;
    this.rcTabs = rcTabs;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.taokeMore = taokeMore;
    this.tvBanner = tvBanner;
    this.tvGoodsMore = tvGoodsMore;
    this.tvStudioMore = tvStudioMore;
    this.tvTaoke = tvTaoke;
    this.tvTask = tvTask;
    this.tvTodayCount = tvTodayCount;
    this.tvTotalCount = tvTotalCount;
    this.tvUnReceive = tvUnReceive;
    this.tvVipPrice = tvVipPrice;
    this.tvWeekCount = tvWeekCount;
    this.viewMineToday = viewMineToday;
    this.viewMineTotal = viewMineTotal;
    this.viewMineWeek = viewMineWeek;
    this.viewOrderLock = viewOrderLock;
    this.viewStudio = viewStudio;
    this.vpBanner = vpBanner;
  }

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
   * Uses the default binding component; with attachToRoot true, the new view tree is added to
   * root.
   */
  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Differs from FragmentHomeBinding only in the layout id it passes, R.layout.fragment_home_v2.
    return (FragmentHomeV2Binding)ViewDataBinding.<FragmentHomeV2Binding>inflateInternal(inflater, R.layout.fragment_home_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return (FragmentHomeV2Binding)ViewDataBinding.<FragmentHomeV2Binding>inflateInternal(inflater, R.layout.fragment_home_v2, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_home_v2 instead of creating a new one.
   */
  public static FragmentHomeV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to build around the view.
    return (FragmentHomeV2Binding)bind(component, view, R.layout.fragment_home_v2);
  }
}
