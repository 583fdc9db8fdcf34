/*
 * Runs the home screen of a sales app. It shows a personal, team or company data board, the
 * call-back tasks for the weekday picked on a calendar, a banner carousel, two ad images and a
 * paged customer pool whose rows can be claimed. initData fires the network requests, and
 * pull-to-refresh, onHiddenChanged and onResume fire them again. Each response writes into the
 * customers and callTasks lists, which the adapters share, or into the data binding, and then
 * tells the views to update. Every click is routed by view id through the single onClick method.
 */
package com.jallenor.ok.view.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.imooc.lib_commin_ui.base.BaseFragment;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.imooc.lib_network.okhttp.control.NetConfig;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.ok.OKApplication;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.api.RequestCenter;
import com.jallenor.ok.constant.Constant;
import com.jallenor.ok.databinding.FragmentHomeBinding;
import com.jallenor.ok.model.AdModel;
import com.jallenor.ok.model.Banner;
import com.jallenor.ok.model.BannerData;
import com.jallenor.ok.model.BaseList;
import com.jallenor.ok.model.Url;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.model.home.HomeData;
import com.jallenor.ok.model.home.HomeDataRoot;
import com.jallenor.ok.model.home.ReturnVisit;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.CallUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.UrlUtils;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.view.callback.CallbackCalendarActivity;
import com.jallenor.ok.view.customer.EditActivity;
import com.jallenor.ok.view.login.LoginActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.mine.my_team.MyTeamActivity;
import com.jallenor.ok.view.mine.my_team.TeamCustomerManagerActivity;
import com.jallenor.ok.view.net_error.NetErrorActivity;
import com.jallenor.ok.view.search.SearchActivity;
import com.jallenor.ok.view.splash.SplashActivity;
import com.jallenor.ok.view.web.WebViewActivity;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fragment hosted by MainActivity. initView and initData use homeBinding, so they rely on
 * onCreateView having inflated it first.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code used only when starting EditActivity; onActivityResult does not test for it.
     */
    private static final int REQUEST_DETAIL = 1000;
    /**
     * When NetErrorActivity returns with this code, whatever its result code, initData runs again.
     */
    public static final int REQUEST_NET_ERR = 1001;
    /**
     * Backing list of poolAdapter. It is changed in place (clear, addAll, remove) so the adapter
     * sees the same list, which is why it must not be reassigned.
     */
    List<Customer> customers = new ArrayList<>();
    CustomPoolAdapter poolAdapter;

    /**
     * Returns a new instance on each call, with no arguments bundle.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    /**
     * Set in onCreateView and used by the ad and board click handlers to switch MainActivity's
     * bottom tabs.
     */
    private MainActivity activity;
    /**
     * Created in initData and dismissed only by the callbacks of getPanelInfo.
     */
    private LoadingPopupView boardLoadingPopup;
    /**
     * Null until the first successful panel response; the calendar select listener checks for this
     * before reading it.
     */
    private HomeData homeData;
    private FragmentHomeBinding homeBinding;
    /**
     * List shared with callTaskAdapter and refilled from homeData for one weekday at a time.
     */
    private List<ReturnVisit> callTasks = new ArrayList<>();
    private CallTaskAdapter callTaskAdapter;
    private BannerPagerAdapter mAdapter;
    private CalendarView mCalendarView;
    private int mYear;
    /**
     * True while the calendar and task list are hidden. It starts false to match the visible
     * views, tv_toggle_calendar flips it, and getPanelInfo sets it to true when there are no
     * tasks.
     */
    private boolean isShrink;
    /**
     * Statistics address with the token query appended; initData sets it from a constant and
     * getStatisticsUrl replaces it on success.
     */
    private String url;
    /**
     * Formats dates as year-month-day with zero padding; month 3, day 5 gives 03-05 after the
     * year. These strings are the range bounds passed to the customer filters.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Captured once when the fragment object is built; every "today" range below uses this
     * instant, not the moment of the click.
     */
    private Date today = new Date();
    private String TeamAnalysisUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity must return a MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) getActivity();
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        homeBinding = FragmentHomeBinding.inflate(inflater, container, false);
        return homeBinding.getRoot();
    }

    @Override
    protected void initView() {
        poolAdapter = new CustomPoolAdapter(customers);
        homeBinding.rcPool.setAdapter(poolAdapter);
        homeBinding.rcPool.setLayoutManager(new LinearLayoutManager(getContext()));
        homeBinding.search.setOnClickListener(this::onClick);
        homeBinding.ivAdd.setOnClickListener(this::onClick);
        homeBinding.tvToggleCalendar.setOnClickListener(this::onClick);
        // The self tab is the default. The two role checks below run in order, so company control
        // wins when a user has both flags: the team tab is then visible but unselected, and only
        // the company data view shows.
        homeBinding.tvSelf.setSelected(true);

        if (AppConfig.getInstance().getUser().isTeamControl()) {
            homeBinding.tvSelf.setSelected(false);
            homeBinding.tvTeam.setSelected(true);
            homeBinding.tvTeam.setVisibility(View.VISIBLE);
            homeBinding.viewTeamData.setVisibility(View.VISIBLE);
            homeBinding.viewSelfData.setVisibility(View.GONE);
        }

        if (AppConfig.getInstance().getUser().isCompanyControl()) {
            homeBinding.tvSelf.setSelected(false);
            homeBinding.tvTeam.setSelected(false);
            homeBinding.tvCompany.setSelected(true);
            homeBinding.tvCompany.setVisibility(View.VISIBLE);
            homeBinding.viewCompanyData.setVisibility(View.VISIBLE);
            homeBinding.viewSelfData.setVisibility(View.GONE);
            homeBinding.viewTeamData.setVisibility(View.GONE);
        }

        callTaskAdapter = new CallTaskAdapter(callTasks);
        homeBinding.rcTask.setLayoutManager(new LinearLayoutManager(getContext()));
        homeBinding.rcTask.setAdapter(callTaskAdapter);
        // Empty view for the task list. Its view_input click goes through onClick and switches to
        // tab 1.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_task, null);
        emptyView.findViewById(R.id.view_input).setOnClickListener(this::onClick);
        callTaskAdapter.setEmptyView(emptyView);

        poolAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final LoadingPopupView loadingPopupView = new XPopup.Builder(getContext()).asLoading("领取中..");
            loadingPopupView.show();
            // The Customer object is captured rather than its position, so the success callback
            // can find its current index even if the list changed while the request was in flight.
            Customer customer = customers.get(position);
            RequestCenter.getInstance().getCustomer(customer.getId(), new DisposeDataListener<Object>() {
                @Override
                public void onSuccess(Object responseObj) {
                    // A claimed customer's current row is removed locally instead of reloading the
                    // whole pool. The board, banner and ad are then refetched so their figures match.
                    int index = customers.indexOf(customer);
                    if (index >= 0) {
                        customers.remove(index);
                        poolAdapter.notifyItemRemoved(index);
                    }
                    ((MainActivity) getActivity()).refresh();
                    getPanelInfo();
                    getBanner();
                    getAd();
                    loadingPopupView.dismiss();
                    ToastUtil.show("领取成功");
                }

                @Override
                public void onFailure(Object reasonObj) {
                    ToastUtil.show(reasonObj.toString());
                    loadingPopupView.dismiss();
                }
            });
        });

        // Pull-to-refresh resets paging to 1 and reloads all four sources. The pool and banner
        // callbacks call finishRefresh to end the spinner.
        homeBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadCustomerPool(Constant.TYPE_REFRESH);
            getPanelInfo();
            getBanner();
            getAd();
        });

        // Load-more requests the current pageIndex, which loadCustomerPool moved forward after its
        // last success.
        homeBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadCustomerPool(Constant.TYPE_LOAD_MORE);
        });

        homeBinding.goCalendar.setOnClickListener(this::onClick);

        homeBinding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The weekday index, not the date, picks the entry, so any two dates on the same
                // weekday show the same list; any Friday reads entry 5. Before the first panel
                // response the list is just cleared and the count shows zero.
                int day = calendar.getWeek();
                callTasks.clear();
                if (homeData != null) {
                    callTasks.addAll(homeData.getList().get(day).getReturnVisitList());
                }
                homeBinding.tvTask.setText(getString(R.string.callback_task, callTasks.size()));
                // A full notify is used because the whole list is replaced, not single rows.
                callTaskAdapter.notifyDataSetChanged();
            }
        });

        // Personal board cells; onClick opens the customer tab with a date range or a reset
        // filter.
        homeBinding.viewMineToday.setOnClickListener(this::onClick);
        homeBinding.viewMineTotal.setOnClickListener(this::onClick);
        homeBinding.viewMineRate.setOnClickListener(this::onClick);
        homeBinding.viewMineWeek.setOnClickListener(this::onClick);

        // Team board cells; onClick opens team screens with date range extras.
        homeBinding.viewTeamToday.setOnClickListener(this::onClick);
        homeBinding.viewTeamYday.setOnClickListener(this::onClick);
        homeBinding.viewTeamTotal.setOnClickListener(this::onClick);
        homeBinding.viewTeamMember.setOnClickListener(this::onClick);

        // Tab headers; onClick makes exactly one of the three data views visible.
        homeBinding.tvCompany.setOnClickListener(this::onClick);
        homeBinding.tvTeam.setOnClickListener(this::onClick);
        homeBinding.tvSelf.setOnClickListener(this::onClick);
    }

    @Override
    protected void initData() {
        // Default statistics address, used until getStatisticsUrl returns a replacement.
        url = Constant.STATISTICS_US + setToken();
        boardLoadingPopup = new XPopup.Builder(getContext()).asLoading("正在加载");
        boardLoadingPopup.show();
        getPanelInfo();
        getBanner();
        getAd();
        // pageIndex must be reset before loadCustomerPool reads it, so that page 1 is requested.
        pageIndex = 1;
        loadCustomerPool(Constant.TYPE_REFRESH);
        getStatisticsUrl();
        getUserInfo();

        // Tapping a task's child view asks for confirmation, then passes the task's mobile number
        // and customer id to CallUtil.
        callTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            new XPopup.Builder(getContext()).asCustom(
                    new ConfirmPopupView(getContext(), "拨打电话", "是否呼叫" + callTasks.get(position).getMobile(), () -> {
                        CallUtil.callPhone(getActivity(), callTasks.get(position).getMobile(), callTasks.get(position).getCustomerId());
                    })
            ).show();
        });
    }

    /**
     * Fetches the board data. The request is tagged with this fragment so Kalle can refer to it by
     * that tag. Each of the three panels is bound only when the response holds it.
     */
    final void getPanelInfo() {
        Kalle.get(HttpConstants.HOST + HttpConstants.DATA_PANEL)
                .tag(this)
                .perform(new SimpleCallback<HomeDataRoot>() {
                    @Override
                    public void onResponse(SimpleResponse<HomeDataRoot, String> response) {
                        if (response.isSucceed()) {
                            if (response.succeed().getSaleUserPanel() != null) {
                                homeData = response.succeed().getSaleUserPanel();
                                homeBinding.setHomeData(homeData);
                                java.util.Calendar cal = java.util.Calendar.getInstance();
                                cal.setTime(new Date());
                                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The w - 1
                                // below gives an index from 0 (Sunday) to 6 (Saturday), matching
                                // the calendar's getWeek; for example Tuesday (3) reads entry 2
                                // and Sunday reads entry 0. The list must hold at least 7 entries.
                                int w = cal.get(java.util.Calendar.DAY_OF_WEEK);
                                callTasks.clear();
                                callTasks.addAll(homeData.getList().get(w - 1).getReturnVisitList());
                                homeBinding.tvTask.setText(getString(R.string.callback_task, callTasks.size()));
                                // An empty day collapses the calendar; a non-empty day leaves the
                                // current collapsed or expanded state as it is. With zero tasks
                                // isShrink becomes true, so the next toggle click expands.
                                if (callTasks.size() == 0) {
                                    isShrink = true;
                                    homeBinding.calendarView.setVisibility(View.GONE);
                                    homeBinding.rcTask.setVisibility(View.GONE);
                                    homeBinding.tvToggleCalendar.setText("展开");
                                }
                                callTaskAdapter.notifyDataSetChanged();
                            }
                            // The team and company panels go straight into the binding and are not
                            // kept in fields.
                            if (response.succeed().getCustomerDataPanel() != null) {
                                homeBinding.setTeamData(response.succeed().getCustomerDataPanel());
                            }

                            if (response.succeed().getCompanyPanel() != null) {
                                homeBinding.setCompanyData(response.succeed().getCompanyPanel());
                            }
                        }
                        // The board popup is dismissed on any response, successful or not, and on
                        // an exception. After an exception the error screen is opened, and
                        // returning from it reruns initData, which shows a new popup.
                        boardLoadingPopup.dismiss();
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        boardLoadingPopup.dismiss();
                        // The error screen is started for a result, so that returning from it
                        // reaches onActivityResult with REQUEST_NET_ERR.
                        startActivityForResult(new Intent(getContext(), NetErrorActivity.class), REQUEST_NET_ERR);
                    }
                });
    }

    //轮播图
    final void getBanner() {
        // Fetches the banner list with no tag. A new adapter is built on every successful
        // response, so old pages are dropped instead of merged.
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_BANNER)
                .perform(new SimpleCallback<BannerData>() {
                    @Override
                    public void onResponse(SimpleResponse<BannerData, String> response) {
                        if (response.isSucceed()) {
                            ArrayList<String> imageUrls = new ArrayList<>();
                            // An empty item list hides the pager, but the loop and adapter setup
                            // below still run with zero URLs.
                            if (response.succeed().getItem().size() > 0) {
                                homeBinding.vpBanner.setVisibility(View.VISIBLE);
                            } else {
                                homeBinding.vpBanner.setVisibility(View.GONE);
                            }
                            // URLs are added in response order, so pager position n matches item n
                            // of the response, which the click listener relies on.
                            for (Banner banner : response.succeed().getItem()) {
                                imageUrls.add(banner.getImageUrl());
                            }
                            mAdapter = new BannerPagerAdapter(mContext, imageUrls);
                            homeBinding.vpBanner.setAdapter(mAdapter);

                            // Auto-scroll and its interval both use 3000 ms.
                            homeBinding.vpBanner.startAutoScroll(3000);
                            homeBinding.vpBanner.setInterval(3000);
                            mAdapter.setBannerClickListener((position) -> {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                // The clicked item's link gets the current token added as a
                                // "token" query parameter before it opens in the web view.
                                intent.putExtra("url", UrlUtils.setParam(response.succeed().getItem().get(position).getLinkUrl(), "token", AppConfig.getInstance().getToken()));
                                intent.putExtra("controlNavBar", true);
                                startActivity(intent);
                            });
                        }

                        // Called after any response, successful or not, so a refresh started by
                        // the pull gesture always ends here or in onException.
                        homeBinding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        homeBinding.vpBanner.setVisibility(View.GONE);
                        homeBinding.refreshLayout.finishRefresh();
                    }
                });
    }

    //广告
    final void getAd() {
        // Users without order look skip the request entirely, and the ad sections keep whatever
        // visibility they already had.
        if (!AppConfig.getInstance().getUser().isOrderLook()) {
            return;
        }
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_AD)
                .perform(new SimpleCallback<AdModel>() {
                    @Override
                    public void onResponse(SimpleResponse<AdModel, String> response) {
                        if (response.isSucceed()) {
                            // Two image views need two items, so the sections show only when there
                            // are at least two; with exactly one item they are hidden.
                            if (response.succeed().getItem().size() > 1) {
                                homeBinding.viewOrderTitle.setVisibility(View.VISIBLE);
                                homeBinding.viewOrderImage.setVisibility(View.VISIBLE);

                                //交易轮播图
                                try {
                                    ImageLoaderManager.getInstance().displayImageByRatio(homeBinding.ivAd1, response.succeed().getItem().get(0).getImageUrl());
                                    ImageLoaderManager.getInstance().displayImageByRatio(homeBinding.ivAd2, response.succeed().getItem().get(1).getImageUrl());

                                    homeBinding.ivAd1.setOnClickListener(v -> {
                                        // Both images lead to the same place: bottom tab 4 of
                                        // MainActivity.
                                        activity.currentFragmentIndex = 4;
                                        activity.switchoverNavigate(4);
                                    });

                                    homeBinding.ivAd2.setOnClickListener(v -> {
                                        activity.currentFragmentIndex = 4;
                                        activity.switchoverNavigate(4);
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                homeBinding.viewOrderTitle.setVisibility(View.GONE);
                                homeBinding.viewOrderImage.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // On an exception both ad sections are hidden and the refresh spinner is
                        // ended.
                        homeBinding.viewOrderTitle.setVisibility(View.GONE);
                        homeBinding.viewOrderImage.setVisibility(View.GONE);
                        homeBinding.refreshLayout.finishRefresh();
                    }
                });
    }

    //设置token
    private String setToken() {
        // For a token "abc" this returns "?token=abc", ready to append to an address that has no
        // query yet.
        return "?token=" + AppConfig.getInstance().getToken();
    }

    private void getStatisticsUrl() {
        // On failure url keeps the constant-based value set in initData.
        RequestCenter.getInstance().getStatisticsUrl(new DisposeDataListener<Url>() {
            @Override
            public void onSuccess(Url responseObj) {
                url = responseObj.getUrl() + setToken();
            }

            @Override
            public void onFailure(Object reasonObj) {
            }
        });
    }

    //加载客户池
    private void loadCustomerPool(int type) {
        // The requested page is captured so that pageIndex becomes that page plus one after
        // success; a refresh of page 1 leaves 2 for the next load-more.
        final int page = pageIndex;
        Kalle.post(HttpConstants.HOST + HttpConstants.CUSTOMER_POOL)
                .tag(this)
                .param("PageSize", pageSize)
                .param("PageIndex", pageIndex)
                .param("page", pageIndex)
                .param("SaleUserId", 0)
                .param("RoleType", 3)
                .perform(new SimpleCallback<BaseList<Customer>>() {
                    @Override
                    public void onResponse(SimpleResponse<BaseList<Customer>, String> response) {
                        // The empty view is replaced on every response before its outcome is
                        // checked. Its refresh button calls autoRefresh through onClick.
                        View emptyView = LayoutInflater.from(OKApplication.getInstance()).inflate(R.layout.empty_view, null);
                        emptyView.findViewById(R.id.refresh).setOnClickListener(HomeFragment.this::onClick);
                        poolAdapter.setEmptyView(emptyView);
                        if (response.isSucceed()) {
                            // Load-more appends and refresh replaces. Each branch ends only its
                            // own spinner, and any other type leaves the list as it is.
                            switch (type) {
                                case Constant.TYPE_LOAD_MORE:
                                    homeBinding.refreshLayout.finishLoadMore();
                                    customers.addAll(response.succeed().getDataList());
                                    break;
                                case Constant.TYPE_REFRESH:
                                    homeBinding.refreshLayout.finishRefresh();
                                    customers.clear();
                                    customers.addAll(response.succeed().getDataList());
                                    break;
                            }
                            poolAdapter.notifyDataSetChanged();
                            pageIndex = page + 1;

                            // A page shorter than pageSize is treated as the last one; with
                            // pageSize 20 and 7 rows returned, load-more is turned off.
                            if (response.succeed().getDataList().size() < pageSize) {
                                homeBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // The request type is not checked here, so both spinners are ended
                            // before the failure message is shown.
                            homeBinding.refreshLayout.finishLoadMore();
                            homeBinding.refreshLayout.finishRefresh();
                            ToastUtil.show(response.failed());
                        }

                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // After an exception load-more is turned off, and the network error view
                        // replaces the empty view; its refresh button also leads to autoRefresh.
                        homeBinding.refreshLayout.finishRefresh();
                        homeBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.view_net_error, null);
                        errorView.findViewById(R.id.refresh).setOnClickListener(HomeFragment.this::onClick);
                        poolAdapter.setEmptyView(errorView);
                        poolAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_input:
                ((MainActivity) getActivity()).currentFragmentIndex = 1;
                ((MainActivity) getActivity()).switchoverNavigate(1);
                break;
            case R.id.refresh:
                // autoRefresh runs the pull-to-refresh listener, which reloads everything from
                // page 1.
                homeBinding.refreshLayout.autoRefresh();
                break;
            case R.id.search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.iv_add:
                startActivityForResult(new Intent(getContext(), EditActivity.class), REQUEST_DETAIL);
                break;
            case R.id.go_calendar:
                // Request code 500 is the one onActivityResult checks to switch to tab 1 on
                // RESULT_OK.
                startActivityForResult(new Intent(getContext(), CallbackCalendarActivity.class), 500);
                break;
            case R.id.tv_toggle_calendar:
                // Shows or hides the calendar and task list together and flips the label, then
                // inverts isShrink so the next click does the opposite.
                if (isShrink) {
                    homeBinding.calendarView.setVisibility(View.VISIBLE);
                    homeBinding.rcTask.setVisibility(View.VISIBLE);
                    homeBinding.tvToggleCalendar.setText("收起");
                } else {
                    homeBinding.calendarView.setVisibility(View.GONE);
                    homeBinding.rcTask.setVisibility(View.GONE);
                    homeBinding.tvToggleCalendar.setText("展开");
                }
                isShrink = !isShrink;
                break;

            //个人面板
            case R.id.view_mine_today:
                // If no fragment is tagged "tag1", the date range travels with the navigation
                // call; otherwise the tab is shown and the filter is applied to the existing
                // fragment. Both bounds here are today, giving a one-day range.
                FragmentManager fm = activity.getSupportFragmentManager();
                Fragment fragment = fm.findFragmentByTag("tag1");
                if (fragment == null) {
                    activity.currentFragmentIndex = 1;
                    activity.switchoverNavigate(1, dateFormat.format(today), dateFormat.format(today));
                } else {
                    activity.currentFragmentIndex = 1;
                    activity.switchoverNavigate(1);
                    activity.customerFilter(dateFormat.format(today), dateFormat.format(today));
                }
                break;
            case R.id.view_mine_total:
            // Total and rate share a branch: they open tab 1 and clear its filter only when the
            // "tag1" fragment already exists.
            case R.id.view_mine_rate:
                activity.currentFragmentIndex = 1;
                activity.switchoverNavigate(1);

                if (activity.getSupportFragmentManager().findFragmentByTag("tag1") != null) {
                    activity.customerResetFilter();
                }
                break;
            case R.id.view_mine_week:
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                // Calendar is lenient by default, so going below day 1 rolls into the previous
                // year; day 3 minus 7 gives day -4, which normalizes to late December. The range
                // runs from seven days before now to today.
                calendar.set(java.util.Calendar.DAY_OF_YEAR, calendar.get(java.util.Calendar.DAY_OF_YEAR) - 7);
                fm = activity.getSupportFragmentManager();
                fragment = fm.findFragmentByTag("tag1");
                if (fragment == null) {
                    activity.currentFragmentIndex = 1;
                    activity.switchoverNavigate(1, dateFormat.format(calendar.getTime()), dateFormat.format(today));
                } else {
                    activity.currentFragmentIndex = 1;
                    activity.switchoverNavigate(1);
                    activity.customerFilter(dateFormat.format(calendar.getTime()), dateFormat.format(today));
                }
                break;

            //团队面板
            case R.id.view_team_today:
                //团队客户管理
                Intent intent = new Intent(getContext(), TeamCustomerManagerActivity.class);
                intent.putExtra("startTime", dateFormat.format(today));
                intent.putExtra("endTime", dateFormat.format(today));
                // The ids are concatenated with "" so they are passed as String extras.
                intent.putExtra("BrokerCompanyId", "" + AppConfig.getInstance().getUser().getBrokerCompanyId());
                intent.putExtra("BrokerStoreId", "" + AppConfig.getInstance().getUser().getBrokerStoreId());
                startActivity(intent);
                break;
            case R.id.view_team_yday:
                java.util.Calendar day = java.util.Calendar.getInstance();
                // Yesterday is found the same lenient way; on day 1 of the year this gives the
                // last day of the previous year. Start and end are both that day.
                day.set(java.util.Calendar.DAY_OF_YEAR, day.get(java.util.Calendar.DAY_OF_YEAR) - 1);
                intent = new Intent(getContext(), TeamCustomerManagerActivity.class);
                intent.putExtra("startTime", dateFormat.format(day.getTime()));
                intent.putExtra("endTime", dateFormat.format(day.getTime()));
                intent.putExtra("BrokerCompanyId", "" + AppConfig.getInstance().getUser().getBrokerCompanyId());
                intent.putExtra("BrokerStoreId", "" + AppConfig.getInstance().getUser().getBrokerStoreId());
                startActivity(intent);
                break;
            case R.id.view_team_total:
                // No time extras are passed, so the team screen gets no date range.
                intent = new Intent(getContext(), TeamCustomerManagerActivity.class);
                intent.putExtra("BrokerCompanyId", "" + AppConfig.getInstance().getUser().getBrokerCompanyId());
                intent.putExtra("BrokerStoreId", "" + AppConfig.getInstance().getUser().getBrokerStoreId());
                startActivity(intent);
                break;
            case R.id.view_team_member:
                startActivity(new Intent(getContext(), MyTeamActivity.class));
                break;

            case R.id.tv_company:
                // Each tab branch selects one header and shows only its matching data view, so
                // exactly one of the three stays visible.
                homeBinding.tvCompany.setSelected(true);
                homeBinding.tvTeam.setSelected(false);
                homeBinding.tvSelf.setSelected(false);
                homeBinding.viewSelfData.setVisibility(View.GONE);
                homeBinding.viewTeamData.setVisibility(View.GONE);
                homeBinding.viewCompanyData.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_self:
                homeBinding.tvCompany.setSelected(false);
                homeBinding.tvTeam.setSelected(false);
                homeBinding.tvSelf.setSelected(true);
                homeBinding.viewSelfData.setVisibility(View.VISIBLE);
                homeBinding.viewTeamData.setVisibility(View.GONE);
                homeBinding.viewCompanyData.setVisibility(View.GONE);
                break;

            case R.id.tv_team:
                homeBinding.tvCompany.setSelected(false);
                homeBinding.tvTeam.setSelected(true);
                homeBinding.tvSelf.setSelected(false);
                homeBinding.viewSelfData.setVisibility(View.GONE);
                homeBinding.viewTeamData.setVisibility(View.VISIBLE);
                homeBinding.viewCompanyData.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Clears the user and every stored copy of the token (AppConfig, NetConfig and the MMKV
     * "acctoken" key) before starting login and finishing the host activity.
     */
    private void logout() {
        UserManager.getInstance().setUser(null);
        AppConfig.getInstance().saveToken("");
        NetConfig.accessToken = "";
        MMKV.defaultMMKV().putString("acctoken", "");
        startActivity(new Intent(getContext(), LoginActivity.class));
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
            ((MainActivity) getActivity()).currentFragmentIndex = 1;
            ((MainActivity) getActivity()).switchoverNavigate(1);
        } else if (requestCode == REQUEST_NET_ERR) {
            initData();
        }
    }

    //切换到主页的时候触发
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            pageIndex = 1;
            loadCustomerPool(Constant.TYPE_REFRESH);
            getPanelInfo();
            getBanner();
            getAd();
        }
    }

    private void getUserInfo() {
        // Stores the fetched user, then shows or hides MainActivity's customer button and holder
        // according to isOrderLook.
        Kalle.get(HttpConstants.HOST + HttpConstants.USER_INFO)
                .tag(this)
                .perform(new SimpleCallback<User>() {
                    @Override
                    public void onResponse(SimpleResponse<User, String> response) {
                        if (response.isSucceed()) {
                            UserManager.getInstance().setUser(response.succeed());
                            if (getActivity() != null) {
                                ((MainActivity) getActivity()).getCustomerButton().setVisibility(response.succeed().isOrderLook() ? View.VISIBLE : View.GONE);
                                ((MainActivity) getActivity()).getCustomerViewHolder().setVisibility(response.succeed().isOrderLook() ? View.VISIBLE : View.GONE);
                            } else {
                                // With no host activity, the app is restarted from the splash
                                // screen, which also clears the old task.
                                Intent intent = new Intent(OKApplication.getInstance(), SplashActivity.class);
                                // started from the application context, so a new task is required
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                OKApplication.getInstance().startActivity(intent);
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        // Each resume reloads the customer pool from page 1 as a refresh, replacing the list.
        super.onResume();
        pageIndex = 1;
        loadCustomerPool(Constant.TYPE_REFRESH);
    }
}
