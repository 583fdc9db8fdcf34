/*
 * Shows the user's customers as a paged list that can be sorted by add time or follow time and
 * narrowed by server-supplied filter options. initView wires the views and listeners and requests
 * the filter options. Every reload goes through the refresh layout's refresh listener, which
 * resets pageIndex and calls loadData. loadData sends the current order, the paging, the project
 * and the checked filter values, then replaces or extends customers. customers is shared with the
 * adapter. The order fields are set by sort. pageIndex and pageSize are inherited from
 * BaseFragment.
 */
package com.jallenor.ok.view.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.constant.Constant;
import com.jallenor.ok.model.BaseList;
import com.jallenor.ok.model.customer.Filter;
import com.jallenor.ok.model.customer.FilterItem;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.CallUtil;
import com.jallenor.ok.utils.StringUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.view.callback.NewAlarmActivity;
import com.jallenor.ok.view.follow_note.WriteFollowActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.search.SearchActivity;
import com.jallenor.ok.view.web.WebViewActivity;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.jallenor.ok.widget.FilterPopView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomFragment extends BaseFragment implements View.OnClickListener, FilterPopView.FilterListener {

    /**
     * Direction values sent as OrderBy, while ORDER_ADD_TIME and ORDER_FOLLOW_TIME are sent as
     * Order.
     */
    private static final String ORDER_BY_ASC = "asc";
    private static final String ORDER_BY_DESC = "desc";
    private static final String ORDER_ADD_TIME = "addtime";
    private static final String ORDER_FOLLOW_TIME = "followspeedtime";
    /**
     * Request code for the detail screen; onActivityResult reloads the list only for this code
     * with RESULT_OK.
     */
    private static final int REQUEST_DETAIL = 1000;
    /**
     * Both are empty for the default order; sort always sets the two together.
     */
    private String currentOrder = "";
    private String currentOrderBy = "";
    /**
     * The adapter is built on this list and notified after each in-place change, and click
     * listeners index into it by adapter position.
     */
    private List<Customer> customers = new ArrayList<>();
    private CustomerListAdapter adapter;
    private TextView tv_add_time, tv_follow_time, tv_default, tv_filter;
    private View view_add_time, view_follow_time, view_filter, view_div_filter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rc_customer;
    /**
     * Null until getFilterItem succeeds; loadData only adds filter parameters, and the filter
     * popup only opens, once it is set.
     */
    private Filter filter;
    /**
     * Built on the first filter click and reused afterwards.
     */
    private FilterPopView filterPopView;
    /**
     * Formats the time of the last successful refresh shown in tv_time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private TextView tv_time;
    /**
     * Load hint shown after each successful refresh and hidden again by countDownTimer.
     */
    private View load_pop;
    /**
     * Created on the first successful refresh and reused after that.
     */
    private DismissCountDownTimer countDownTimer;
    private TextView tv_count;
    /**
     * Zero means no project, and then loadData sends no ProjectId.
     */
    private long projectId;

    /**
     * The add-time range is copied into the filter once getFilterItem succeeds. The first load
     * waits for getFilterItem, so it carries the range.
     */
    public static CustomFragment getInstance(String startTime, String endTime) {
        CustomFragment fragment = new CustomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Makes a project-scoped list: initView reads projectId, and each load sends it.
     */
    public static CustomFragment getInstance(long projectId) {
        CustomFragment fragment = new CustomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("projectId", projectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer;
    }

    @Override
    protected void initData() {
        // Starts the first load through the refresh listener, which resets pageIndex. With an
        // add-time range the first load waits for getFilterItem, so that it carries the range.
        if (!hasAddTimeRange()) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Binds the views and gives the adapter the customers list. Installs the click, refresh and
     * load-more listeners and starts the filter-options request.
     */
    @Override
    protected void initView() {
        rc_customer = findViewById(R.id.rc_customer);
        view_add_time = findViewById(R.id.view_add_time);
        view_filter = findViewById(R.id.view_filter);
        view_follow_time = findViewById(R.id.view_follow_time);
        tv_follow_time = findViewById(R.id.tv_follow_time);
        tv_add_time = findViewById(R.id.tv_add_time);
        tv_default = findViewById(R.id.tv_default);
        tv_filter = findViewById(R.id.tv_filter);
        view_div_filter = findViewById(R.id.view_div_filter);
        refreshLayout = findViewById(R.id.refreshLayout);
        view_add_time.setOnClickListener(this);
        view_filter.setOnClickListener(this);
        view_follow_time.setOnClickListener(this);
        findViewById(R.id.tv_default).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        findViewById(R.id.iv_add).setOnClickListener(this);
        tv_time = findViewById(R.id.tv_time);
        tv_count = findViewById(R.id.tv_count);
        load_pop = findViewById(R.id.view_load);
        adapter = new CustomerListAdapter(customers);
        rc_customer.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_customer.setAdapter(adapter);
        // Bundle.getLong gives 0 for a missing key, so a fragment made with an add-time range
        // keeps projectId 0.
        if (getArguments() != null) {
            projectId = getArguments().getLong("projectId");
        }
        // A row tap opens the detail screen for a result and records the receive time. It also
        // clears the new flag once, the same way the child-click listener does.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(getContext(), CustomerDetailActivity.class);
            intent.putExtra("id", customers.get(position).getId());
            startActivityForResult(intent, REQUEST_DETAIL);
            updateReceiveTime(customers.get(position).getId());
            // The flag is cleared locally and the row redrawn. MainActivity is told to update its
            // new-customer count only when it hosts this fragment.
            if (customers.get(position).getIsNew()) {
                customers.get(position).setIsNew(false);
                adapter.notifyItemChanged(position);
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setNewCusCount();
                }
            }

        });
        // customer is read by position before the switch, so every branch and the code after it
        // act on the tapped row.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            Customer customer = customers.get(position);
            switch (view.getId()) {
                case R.id.tv_write_track:
                    Intent intent1 = new Intent(getContext(), WriteFollowActivity.class);
                    intent1.putExtra("id", customer.getId());
                    intent1.putExtra("addTime", customer.getAddTime());
                    intent1.putExtra("star", customer.getStar());
                    startActivity(intent1);
                    break;
                case R.id.tv_contact_customer:
                    // Dials only after the user confirms; CallUtil also receives the customer id.
                    new XPopup.Builder(getContext()).asCustom(new ConfirmPopupView(getContext(), "拨打电话", "是否呼叫" + customer.getMobile(),
                            () -> {
                                CallUtil.callPhone(getActivity(), customer.getMobile(), customer.getId());
                            })).show();
                    break;
                case R.id.tv_add_alarm:
                    Intent intent = new Intent(getContext(), NewAlarmActivity.class);
                    intent.putExtra("customer", customer);
                    startActivity(intent);
                    break;
                // Toggles whether the mobile number is shown and redraws just that row.
                case R.id.iv_hide_see:
                    if (customer.isShowMobile()) {
                        customer.setShowMobile(false);
                    } else {
                        customer.setShowMobile(true);
                    }
                    adapter.notifyItemChanged(position);
                    break;
                case R.id.call_back:
                    Intent intent2=new Intent(getContext(), WebViewActivity.class);
                    intent2.putExtra("url",customer.getBaiduReturnCallUrl());
                    startActivity(intent2);
                    break;
            }
            // The switch has no default, so a click on any child view, listed or not, reaches this
            // and updates the receive time and the new flag.
            updateReceiveTime(customer.getId());
            if (customer.getIsNew()) {
                customer.setIsNew(false);
                adapter.notifyItemChanged(position);
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setNewCusCount();
                }
            }

        });

        // Refresh always starts from page 1. Load-more keeps the pageIndex already advanced by the
        // last successful load.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadData(Constant.TYPE_REFRESH);

        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadData(Constant.TYPE_LOAD_MORE);
        });
        // The refresh button in the empty view goes to onClick, which reloads and retries the
        // filter options if they are missing.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        view.findViewById(R.id.refresh).setOnClickListener(this);
        adapter.setEmptyView(view);
        getFilterItem();
    }

    /**
     * Fire-and-forget GET that reports the customer as received; the response is ignored.
     */
    private void updateReceiveTime(long id) {
        Kalle.get(HttpConstants.HOST + HttpConstants.UPDATE_RECEIVE_TIME).param("id", id)
                .tag(this).perform(new SimpleCallback<Object>() {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {

            }
        });
    }

    /** True when the fragment was made with an add-time range, as the home tab's counts make it. */
    private boolean hasAddTimeRange() {
        // Only startTime decides; endTime is copied into the filter as it is, even if null.
        return getArguments() != null && getArguments().getString("startTime") != null;
    }

    /**
     * Loads the filter options into filter. For a range-made fragment it also starts the first
     * refresh on success, failure or exception, so the list loads even when no filter is
     * available.
     */
    private void getFilterItem() {
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_FILTER).tag(this)
                .param("bl",false)
                .perform(new SimpleCallback<Filter>() {
                    @Override
                    public void onResponse(SimpleResponse<Filter, String> response) {
                        if (response.isSucceed()) {
                            filter = response.succeed();
                            // The range is written into the fresh filter before the first load, so
                            // that load sends StartAddTime and EndAddTime.
                            if (hasAddTimeRange()) {
                                filter.setStartAddTime(getArguments().getString("startTime"));
                                filter.setEndAddTime(getArguments().getString("endTime"));
                            }
                        }
                        // Also runs when the response failed; then filter is still null and the
                        // load goes out without the range or any filter parameters.
                        if (hasAddTimeRange()) {
                            refreshLayout.autoRefresh();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        if (hasAddTimeRange()) {
                            refreshLayout.autoRefresh();
                        }
                        // A detached fragment has no context for getString, so the toast is
                        // skipped.
                        if (getContext() == null)
                            return;
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    private void loadData(int refreshType) {
        // PageIndex and page both carry the same pageIndex value.
        SimpleBodyRequest.Api api = Kalle.post(HttpConstants.HOST + HttpConstants.MY_CUSTOMER)
                .param("Order", currentOrder)
                .param("OrderBy", currentOrderBy)
                .param("PageSize", pageSize)
                .param("PageIndex", pageIndex)
                .param("page", pageIndex);
        // A project filter is sent only for a fragment made with a nonzero projectId.
        if (projectId != 0) {
            api.param("ProjectId", projectId);
        }
        // Until getFilterItem succeeds, filter is null and the request carries only ordering,
        // paging and the project.
        if (filter != null) {

            // Each option list sends only its checked items, joined with commas. For example, two
            // checked stars give their two enum values separated by a comma.
            List<String> starList = new ArrayList<>();
            for (FilterItem item : filter.getCustomerStarList()) {
                if (item.isChecked()) {
                    starList.add(item.getEnumValue());
                }
            }
            List<String> realEstateObjectiveList = new ArrayList<>();
            for (FilterItem item : filter.getRealestateobjectiveList()) {
                if (item.isChecked()) {
                    realEstateObjectiveList.add(item.getEnumValue());
                }
            }
            List<String> sourceList = new ArrayList<>();
            for (FilterItem item : filter.getCustomerSourceList()) {
                if (item.isChecked()) {
                    sourceList.add(item.getEnumValue());
                }
            }
            List<String> followSpeedList = new ArrayList<>();
            // Only the follow-speed, cycle-type and other lists may be absent. The star,
            // objective, source, house-type, house-form and region lists are iterated directly, so
            // the filter response must include them.
            if (filter.getCustomerFollowSpeedList() != null) {
                for (FilterItem item : filter.getCustomerFollowSpeedList()) {
                    if (item.isChecked()) {
                        followSpeedList.add(item.getEnumValue());
                    }
                }
            }
            List<String> cycleDayList = new ArrayList<>();
            if (filter.getCustomerDateCycleTypeList() != null) {
                for (FilterItem item : filter.getCustomerDateCycleTypeList()) {
                    if (item.isChecked()) {
                        cycleDayList.add(item.getEnumValue());
                    }
                }
            }
            List<String> houseTypeList = new ArrayList<>();
            for (FilterItem item : filter.getIntendedHouseTypeList()) {
                if (item.isChecked()) {
                    houseTypeList.add(item.getEnumValue());
                }
            }
            List<String> houseFormList = new ArrayList<>();
            for (FilterItem item : filter.getIntendedHouseFormList()) {
                if (item.isChecked()) {
                    houseFormList.add(item.getEnumValue());
                }
            }
            List<String> regionIdList = new ArrayList<>();
            // Regions contribute their region id rather than an enum value.
            for (FilterItem item : filter.getRegionList()) {
                if (item.isChecked()) {
                    regionIdList.add(item.getRegionId());
                }
            }
            List<String> otherList = new ArrayList<>();
            if (filter.getOtherList() != null) {
                for (FilterItem item : filter.getOtherList()) {
                    if (item.isChecked()) {
                        otherList.add(item.getEnumValue());
                    }
                }
            }
            // The numeric ranges and the add-time range are passed from the filter as they stand.
            api.param("IntendedMeasureMin", filter.getIntendedMeasureMin())
                    .param("IntendedMeasureMax", filter.getIntendedMeasureMax())
                    .param("BudgetMoneyMin", filter.getBudgetMoneyMin())
                    .param("BudgetMoneyMax", filter.getBudgetMoneyMax())
                    .param("StartAddTime", filter.getStartAddTime())
                    .param("EndAddTime", filter.getEndAddTime())
                    .param("StarQuery", StringUtil.join(",", starList))
                    .param("RealestateobjectiveQuery", StringUtil.join(",", realEstateObjectiveList))
                    .param("CustomerSourceQuery", StringUtil.join(",", sourceList))
                    .param("CustomerFollowSpeedQuery", StringUtil.join(",", followSpeedList))
                    .param("CycleDay", StringUtil.join(",", cycleDayList))
                    .param("RegionIdQuery", StringUtil.join(",", regionIdList))
                    .param("IntendedHouseTypeQuery", StringUtil.join(",", houseTypeList))
                    .param("IntendedHouseFormQuery", StringUtil.join(",", houseFormList))
                    .param("other", StringUtil.join(",",otherList));

        }
        // Tagging with this fragment groups the request under it in Kalle.
        api.tag(this)
                .perform(new SimpleCallback<BaseList<Customer>>() {
                    @Override
                    public void onResponse(SimpleResponse<BaseList<Customer>, String> response) {
                        if (response.isSucceed()) {
                            // A refresh replaces the list and restamps the time and total count; a
                            // load-more only appends.
                            switch (refreshType) {
                                case Constant.TYPE_REFRESH:
                                    // Only the refresh branch checks for a detached fragment,
                                    // since it needs a context for the count text.
                                    if (getContext() == null) {
                                        return;
                                    }
                                    refreshLayout.finishRefresh();
                                    customers.clear();
                                    customers.addAll(response.succeed().getDataList());
                                    tv_time.setText(dateFormat.format(new Date()));
                                    tv_count.setText(getContext().getString(R.string.customer_count, response.succeed().getTotalRecord()));
                                    // The hint stays visible for the 5000 ms countdown, then
                                    // onFinish hides it.
                                    load_pop.setVisibility(View.VISIBLE);
                                    if (countDownTimer == null) {
                                        countDownTimer = new DismissCountDownTimer(5000, 1000);
                                    }
                                    countDownTimer.start();
                                    break;
                                case Constant.TYPE_LOAD_MORE:
                                    refreshLayout.finishLoadMore();
                                    customers.addAll(response.succeed().getDataList());
                                    break;
                            }
                            adapter.notifyDataSetChanged();
                            // pageIndex is advanced after each success. For example, a refresh
                            // loads page 1 and leaves 2, so the next load-more asks for page 2.
                            pageIndex++;
                            // A short page marks the end. With pageSize 20, a page of 7 rows stops
                            // further load-more.
                            if (response.succeed().getDataList().size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // On a failed response both indicators stop, and the list and
                            // pageIndex stay as they were.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        refreshLayout.finishRefresh();
                        // An exception stops load-more as if no data were left.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        // The error view and toast need a context, so a detached fragment stops
                        // after stopping the indicators.
                        if (getContext() == null)
                            return;
                        ToastUtil.show(CustomFragment.this.getString(R.string.net_err));
                        // The empty view is replaced by a network-error view whose refresh button
                        // routes to onClick.
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_net_error, null);
                        view.findViewById(R.id.refresh).setOnClickListener(CustomFragment.this::onClick);
                        adapter.setEmptyView(view);
                        adapter.notifyDataSetChanged();

                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_default:
            case R.id.view_add_time:
            case R.id.view_follow_time:
                sort(v.getId());
                break;
            // The filter button does nothing until the filter options have loaded.
            case R.id.view_filter: {
                if (filter == null) {
                    return;
                }
                // The popup is built once from the filter current at that time, anchored at
                // view_div_filter, and does not open the soft keyboard.
                if (filterPopView == null) {
                    filterPopView = (FilterPopView) new XPopup.Builder(getContext())
                            .atView(view_div_filter)
                            .autoOpenSoftInput(false)
                            .asCustom(new FilterPopView(getContext(), filter));
                    filterPopView.setFilterListener(this);
                }
                filterPopView.show();
                break;
            }
            case R.id.iv_add:
                // Login type 1 or user role 1 opens EditActivity; every other user opens
                // CustomerEditActivity.
                if (AppConfig.getInstance().getUser().getLoginType() == 1 || AppConfig.getInstance().getUserRole() == 1) {
                    startActivity(new Intent(getContext(), EditActivity.class));
                } else {
                    startActivity(new Intent(getContext(), CustomerEditActivity.class));
                }
                break;
            // Reloads the list and fetches the filter options again if they never loaded.
            case R.id.refresh:
                refreshLayout.autoRefresh();
                if (filter == null) {
                    getFilterItem();
                }
                break;
            case R.id.search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
        }
    }

    /**
     * Choosing the current column again flips its direction; choosing another column starts it
     * descending. For example, add-time clicks give addtime desc, then asc, then desc, and a
     * follow-time click then gives followspeedtime desc. Default clears both fields. The chosen
     * label is bolded and the others set to normal.
     */
    private void sort(int id) {
        switch (id) {
            case R.id.view_add_time:
                if (currentOrder.equals(ORDER_ADD_TIME)) {
                    if (currentOrderBy.equals(ORDER_BY_DESC)) {
                        currentOrderBy = ORDER_BY_ASC;
                    } else {
                        currentOrderBy = ORDER_BY_DESC;
                    }
                } else {
                    currentOrderBy = ORDER_BY_DESC;

                }
                currentOrder = ORDER_ADD_TIME;
                tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

                break;
            case R.id.view_follow_time:
                if (currentOrder.equals(ORDER_FOLLOW_TIME)) {
                    if (currentOrderBy.equals(ORDER_BY_DESC)) {
                        currentOrderBy = ORDER_BY_ASC;
                    } else {
                        currentOrderBy = ORDER_BY_DESC;
                    }
                } else {
                    currentOrderBy = ORDER_BY_DESC;

                }
                currentOrder = ORDER_FOLLOW_TIME;
                tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                break;
            case R.id.tv_default:
                currentOrder = "";
                currentOrderBy = "";
                tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                break;


        }
        // The new order is loaded from page 1.
        pageIndex = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * Lets a host reload the list through the refresh listener.
     */
    public void refresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Returns null until the filter options have loaded.
     */
    public Filter getFilter() {
        return filter;
    }

    /**
     * Resets the popup only if it was ever built, then reloads the list.
     */
    public void resetFilter() {
        if (filterPopView != null) {
            filterPopView.reset();
        }
        refresh();

    }

    /**
     * Called by FilterPopView. It reloads from page 1 and bolds the filter label; currentOrder is
     * left as it is, so the last chosen sort is still sent.
     */
    @Override
    public void onFilter() {
        refreshLayout.autoRefresh();
        tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);

    }

    @Override
    public void onDestroy() {
        // Cancelled so that onFinish cannot touch load_pop after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    // Hides the load hint once the countdown ends
    class DismissCountDownTimer extends CountDownTimer {
        private boolean isStart = false;

        public DismissCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Only the end of the countdown matters, so each tick does nothing.
         */
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            isStart = false;
            load_pop.setVisibility(View.GONE);
        }
    }
}
