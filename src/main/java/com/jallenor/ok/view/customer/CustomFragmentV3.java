/*
 * Shows a paged customer list that the user can sort, filter, refresh and act on. A filter
 * definition is fetched from the server first. Its answer triggers a pull-to-refresh, whose
 * listener resets pageIndex and calls loadData. loadData turns currentOrder, currentOrderBy,
 * projectId, isTaoke and the checked filter items into request params. Row taps and row buttons
 * either open other screens or go through CustomerOwnershipUtil, whose callback acts on
 * authCustomer, the row stored just before checkAuth. Screens started for REQUEST_DETAIL trigger
 * another refresh when they return RESULT_OK.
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
import com.jallenor.ok.utils.CustomerOwnershipUtil;
import com.jallenor.ok.utils.StringUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.view.callback.NewAlarmActivity;
import com.jallenor.ok.view.follow_note.WriteFollowActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.search.SearchActivity;
import com.jallenor.ok.view.web.WebViewActivity;
import com.jallenor.ok.widget.CallPop;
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

/**
 * 客户列表Fragment
 */
public class CustomFragmentV3 extends BaseFragment implements View.OnClickListener, FilterPopView.FilterListener {


    private static final String ORDER_ADD_TIME = "addtime";
    /**
     * Sort field sent for the follow-time column. sort() compares currentOrder against it to
     * decide whether a tap flips the direction or starts over at desc.
     */
    private static final String ORDER_FOLLOW_TIME = "followspeedtime";
    /**
     * Direction values sent as the order param. A column starts at desc, and each further tap on
     * the same column flips between the two.
     */
    private static final String ORDER_BY_DESC = "desc";
    private static final String ORDER_BY_ASC = "asc";

    /**
     * One request code shared by the detail, write-follow, alarm and add screens, so
     * onActivityResult reloads the list when any of them returns RESULT_OK.
     */
    private static final int REQUEST_DETAIL = 1000;

    private RecyclerView rc_customer;

    // 顺序参数
    private String currentOrder = "";
    /**
     * Empty currentOrder and currentOrderBy mean the default order. loadData sends both as the
     * field and order params, empty or not.
     */
    private String currentOrderBy = "";
    private TextView tv_follow_time;
    private TextView tv_default;
    private TextView tv_add_time;
    private TextView tv_filter;
    private View view_div_filter;
    private View view_add_time;
    private View view_filter;

    /**
     * Backing list shared with the adapter. It is changed in place and followed by notify calls,
     * so replacing it with a new list would leave the adapter on the old one.
     */
    private List<Customer> customers = new ArrayList<>();
    private CustomerListAdapter adapter;

    private SmartRefreshLayout refreshLayout;
    private FilterPopView filterPopView;
    /**
     * Formats the time of the last successful refresh, which is shown in tv_time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private TextView tv_time;
    private TextView tv_count;
    /**
     * Banner holding the refresh time and total count. Each successful refresh shows it, and
     * countDownTimer hides it about five seconds later.
     */
    private View load_pop;
    /**
     * Created on the first successful refresh and reused for later ones; its onFinish hides
     * load_pop.
     */
    private DismissCountDownTimer countDownTimer;
    private View view_follow_time;
    // 筛选数据
    private Filter filter;

    /**
     * 客户权限工具类
     */
    private CustomerOwnershipUtil ownershipUtil;
    /**
     * Row chosen for the pending ownership check. Set just before checkAuth and read back in the
     * CustomerOwnershipUtil callback.
     */
    private Customer authCustomer;
    /**
     * Zero, which is also what getLong returns when the arguments lack projectId, means no
     * projectId param is sent.
     */
    private long projectId;

    /**
     * The dates are copied into the filter when the filter arrives from the server, before the
     * first load, and only when startTime is non-null.
     */
    public static CustomFragmentV3 getInstance(String startTime, String endTime) {
        CustomFragmentV3 fragment = new CustomFragmentV3();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * projectId is read in initView, and loadData sends it only when it is not zero.
     */
    public static CustomFragmentV3 getInstance(long projectId) {
        CustomFragmentV3 fragment = new CustomFragmentV3();
        Bundle bundle = new Bundle();
        bundle.putLong("projectId", projectId);
        fragment.setArguments(bundle);
        return fragment;
    }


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

        view_add_time.setOnClickListener(this::onClick);
        view_filter.setOnClickListener(this::onClick);
        view_follow_time.setOnClickListener(this::onClick);
        findViewById(R.id.tv_default).setOnClickListener(this::onClick);
        findViewById(R.id.search).setOnClickListener(this::onClick);
        findViewById(R.id.iv_add).setOnClickListener(this::onClick);
        tv_time = findViewById(R.id.tv_time);
        tv_count = findViewById(R.id.tv_count);
        load_pop = findViewById(R.id.view_load);
        // 初始化适配器
        adapter = new CustomerListAdapter(customers);
        rc_customer.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_customer.setAdapter(adapter);
        // Read here, before any load, because the first loadData only runs after getFilterItem
        // answers.
        if (getArguments() != null) {
            projectId = getArguments().getLong("projectId");
        }
        // item 点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // 跳转客户详情
            Intent intent = new Intent(getContext(), CustomerDetailActivity.class);
            // Detail is started for result, so a RESULT_OK return reloads the list.
            intent.putExtra("id", customers.get(position).getId());
            intent.putExtra("isRole", isRole);
            startActivityForResult(intent, REQUEST_DETAIL);

            // 更新接收时间
            updateReceiveTime(customers.get(position).getId());

            // The new flag is cleared locally as soon as the row is opened. When the host is
            // MainActivity, its setNewCusCount is then called.
            if (customers.get(position).getIsNew()) {
                customers.get(position).setIsNew(false);
                adapter.notifyItemChanged(position);
                if (getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).setNewCusCount();
                }
            }
        });

        // 权限工具类
        ownershipUtil = new CustomerOwnershipUtil(getContext(), isRole, (action, result, position) -> {
            // action is the first argument passed to checkAuth: 1 shows the mobile number, 3
            // contacts the customer. A result of 1 grants the action. Any other value removes the
            // row from the list. The customer is the one captured at the click, looked up again
            // since the list may have been reloaded meanwhile.
            Customer customer = authCustomer;
            // indexOf gives -1 when the row is no longer in the list. The toggle and the call
            // popup still use the captured object, but the list updates are skipped.
            int index = customers.indexOf(customer);
            if (result == CustomerOwnershipUtil.OwnershipListener.ALLOW) {
                switch (action) {
                    case CustomerOwnershipUtil.TYPE_LOOK:
                        // Each granted look flips visibility, so a second granted tap hides the
                        // number again.
                        if (customer.isShowMobile()) {
                            customer.setShowMobile(false);
                        } else {
                            customer.setShowMobile(true);
                        }
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        }
                        break;
                    case CustomerOwnershipUtil.TYPE_CONTACT:

                        // The main number goes first, followed by every list entry not flagged
                        // isIsMain. For example, mobile A with the list [A flagged main, B] gives
                        // [A, B].
                        List<String> mobiles = new ArrayList<>();
                        mobiles.add(customer.getMobile());
                        // 处理副号码
                        for (Customer.Mobile mobile : customer.getMobileList()) {
                            if (!mobile.isIsMain()) {
                                mobiles.add(mobile.getMobile());
                            }
                        }
                        new XPopup.Builder(getContext()).asCustom(new CallPop(getContext(), mobiles, customer.getId())).show();
                        break;
                }
            } else if (index >= 0) {
                // A denied check only removes the row locally. The list is not reloaded from the
                // server.
                customers.remove(index);
                adapter.notifyItemRemoved(index);
            }
        });

        // Handles clicks on buttons inside a row. position is the adapter position at click time,
        // so customers.get(position) is the clicked row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Customer customer = customers.get(position);
            switch (view.getId()) {
                // 查看手机号
                case R.id.iv_hide_see:
                    // 调用查看手机号权限
                    authCustomer = customer;
                    // Visibility changes only after the callback grants TYPE_LOOK, never directly
                    // here.
                    ownershipUtil.checkAuth(CustomerOwnershipUtil.TYPE_LOOK, position, customer.getId());
                    break;

                // 写跟进
                case R.id.tv_write_track:
                    // 跳转写跟进
                    Intent writeTrackIntent = new Intent(getContext(), WriteFollowActivity.class);
                    writeTrackIntent.putExtra("id", customer.getId());
                    writeTrackIntent.putExtra("addTime", customer.getAddTime());
                    writeTrackIntent.putExtra("star", customer.getStar());
                    writeTrackIntent.putExtra("isRole", isRole);
                    startActivityForResult(writeTrackIntent, REQUEST_DETAIL);

                    break;
                case R.id.tv_add_alarm:
                    Intent alarmIntent = new Intent(getContext(), NewAlarmActivity.class);
                    alarmIntent.putExtra("customer", customer);
                    alarmIntent.putExtra("isRole", isRole);
                    startActivityForResult(alarmIntent, REQUEST_DETAIL);
                    break;
                // 联系客户
                case R.id.tv_contact_customer:
                    authCustomer = customer;
                    ownershipUtil.checkAuth(CustomerOwnershipUtil.TYPE_CONTACT, position, customer.getId());
                    break;
                case R.id.call_back:
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    // Opens the row's return-call URL in the web view. It is not started for
                    // result, so coming back does not refresh the list.
                    intent.putExtra("url", customers.get(position).getBaiduReturnCallUrl());
                    startActivity(intent);
                    break;


            }
            // 更新接收时间
            updateReceiveTime(customer.getId());

            // This, together with the receive-time update before it, runs after every child click,
            // including ids that match no case above.
            if (customer.getIsNew()) {
                customer.setIsNew(false);
                adapter.notifyItemChanged(position);
                if (getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).setNewCusCount();
                }
            }
        });


        // 下拉刷新控件
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Every refresh starts from page 1. loadData increments pageIndex after each
            // successful answer, so the next load-more asks for page 2.
            pageIndex = 1;
            loadData(Constant.TYPE_REFRESH);
        });
        // 上拉加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadData(Constant.TYPE_LOAD_MORE));

        // 空页面
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        // The empty view's refresh button goes through onClick's R.id.refresh case, which also
        // refetches the filter while it is still null.
        emptyView.findViewById(R.id.refresh).setOnClickListener(this::onClick);
        adapter.setEmptyView(emptyView);

        // 请求筛选列表数据
        getFilterItem();




    }


    /**
     * Reports that this customer was opened. The answer is ignored and the list is not changed.
     */
    private void updateReceiveTime(long customerId){
        Kalle.get(HttpConstants.HOST + HttpConstants.UPDATE_RECEIVE_TIME).param("id", customerId).tag(this).perform(new SimpleCallback<Object>() {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {
            }
        });
    }

    private void getFilterItem() {
        // Until this succeeds, filter stays null. loadData then sends only sort, paging and
        // projectId params, not even IsTaoke, and the filter button does nothing.
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_FILTER).tag(this).param("bl", false).perform(new SimpleCallback<Filter>() {
            @Override
            public void onResponse(SimpleResponse<Filter, String> response) {
                if (response.isSucceed()) {
                    filter = response.succeed();
                    // The dates are copied only when startTime is present; endTime is copied along
                    // with it even when it is null.
                    if (getArguments() != null && getArguments().getString("startTime") != null) {
                        filter.setStartAddTime(getArguments().getString("startTime"));
                        filter.setEndAddTime(getArguments().getString("endTime"));
                    }
                }
                // initData leaves the first load to this answer, so that it carries the filter.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Starts the list load even though the filter failed, and before the context
                // check, so the page still fills. loadData then sends no filter params.
                refreshLayout.autoRefresh();
                if (getContext() == null)
                    return;
                ToastUtil.show(getString(R.string.net_err));
            }
        });
    }

    @Override
    protected void initData() {
        // The first load waits for getFilterItem's answer, which starts it through the refresh
        // listener (refreshType 1, pageIndex reset to 1) so that it carries the filter.
    }

    /**
     * refreshType decides how the answer is merged: TYPE_REFRESH replaces the rows and
     * TYPE_LOAD_MORE appends to them. Page, sort and isTaoke are read from the fields at call
     * time.
     */
    private void loadData(int refreshType) {

        SimpleBodyRequest.Api request = Kalle.post(HttpConstants.HOST + HttpConstants.MY_CUSTOMER)
                .param("field", currentOrder).param("order", currentOrderBy)
                .param("pageSize", pageSize).param("page", pageIndex);
        // 项目id
        if (projectId != 0) {
            request.param("projectId", projectId);
        }
        // Each filter group becomes one param holding the enum values of its checked items, joined
        // with commas. For example, checked items x and y give x,y. A null group counts as nothing
        // checked.
        if (filter != null) {
            // 客户星级
            List<String> customerStar = new ArrayList<>();
            if (filter.getCustomerStarList() != null) {
                for (FilterItem item : filter.getCustomerStarList()) {
                    if (item.isChecked()) {
                        customerStar.add(item.getEnumValue());
                    }
                }
            }

            // 购房目的
            List<String> realEstateOBjective = new ArrayList<>();
            if (filter.getRealestateobjectiveList() != null) {
                for (FilterItem item : filter.getRealestateobjectiveList()) {
                    if (item.isChecked()) {
                        realEstateOBjective.add(item.getEnumValue());
                    }
                }
            }
            // 客户来源
            List<String> customerSource = new ArrayList<>();
            if (filter.getCustomerSourceList() != null) {
                for (FilterItem item : filter.getCustomerSourceList()) {
                    if (item.isChecked()) {
                        customerSource.add(item.getEnumValue());
                    }
                }
            }

            // 跟进速度
            List<String> customerFollowSpeed = new ArrayList<>();
            if (filter.getCustomerFollowSpeedList() != null) {
                for (FilterItem item : filter.getCustomerFollowSpeedList()) {
                    if (item.isChecked()) {
                        customerFollowSpeed.add(item.getEnumValue());
                    }
                }
            }


            // 号码可用性状态类型
            List<String> clueAvailabilityType = new ArrayList<>();
            if (filter.getClueAvailabilityTypeList() != null) {
                for (FilterItem item : filter.getClueAvailabilityTypeList()) {
                    if (item.isChecked()) {
                        clueAvailabilityType.add(item.getEnumValue());
                    }
                }
            }

            // 日期周期筛选
            List<String> intendedCycleDay = new ArrayList<>();
            if (filter.getCustomerDateCycleTypeList() != null) {
                for (FilterItem item : filter.getCustomerDateCycleTypeList()) {
                    if (item.isChecked()) {
                        intendedCycleDay.add(item.getEnumValue());
                    }
                }
            }

            // 意向房型
            List<String> intendedHouseType = new ArrayList<>();
            if (filter.getIntendedHouseTypeList() != null) {
                for (FilterItem item : filter.getIntendedHouseTypeList()) {
                    if (item.isChecked()) {
                        intendedHouseType.add(item.getEnumValue());
                    }
                }
            }

            // 意向户形
            List<String> intendedHouseForm = new ArrayList<>();
            if (filter.getIntendedHouseFormList() != null) {
                for (FilterItem item : filter.getIntendedHouseFormList()) {
                    if (item.isChecked()) {
                        intendedHouseForm.add(item.getEnumValue());
                    }
                }
            }

            // 存放regionid
            List regionIds = new ArrayList<>();
            // Regions send getRegionId rather than getEnumValue.
            if (filter.getRegionList() != null) {
                for (FilterItem item : filter.getRegionList()) {
                    if (item.isChecked()) {
                        regionIds.add(item.getRegionId());
                    }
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
            // 号码可用性状态类型
            if (clueAvailabilityType.size() > 0) {
                // Only this group is left out when nothing in it is checked. The joined groups
                // below are sent even when empty.
                request.param("ClueAvailabilityTypeList", StringUtil.join(",", clueAvailabilityType));
            }

            // IsTaoke is sent only when it is true, and only when a filter was loaded, since it
            // sits inside this block.
            if (isTaoke) {
                request.param("IsTaoke", isTaoke);
            }


            // Ranges and add-time dates are passed on as the filter holds them, including dates
            // copied from the startTime and endTime arguments.
            request.param("intendedMeasureMin", filter.getIntendedMeasureMin())
                    .param("intendedMeasureMax", filter.getIntendedMeasureMax())
                    .param("budgetMoneyMin", filter.getBudgetMoneyMin())
                    .param("budgetMoneyMax", filter.getBudgetMoneyMax())
                    .param("startAddTime", filter.getStartAddTime())
                    .param("endAddTime", filter.getEndAddTime())
                    .param("starQuery", StringUtil.join(",", customerStar))
                    .param("realestateobjectiveQuery", StringUtil.join(",", realEstateOBjective))
                    .param("customerSourceQuery", StringUtil.join(",", customerSource))
                    .param("customerFollowSpeedQuery", StringUtil.join(",", customerFollowSpeed))
                    .param("CycleDay", StringUtil.join(",", intendedCycleDay))
                    .param("regionIdQuery", StringUtil.join(",", regionIds))
                    .param("intendedHouseTypeQuery", StringUtil.join(",", intendedHouseType))
                    .param("intendedHouseFormQuery", StringUtil.join(",", intendedHouseForm))
                    .param("other", StringUtil.join(",", otherList));
        }


        request.tag(this).perform(new SimpleCallback<BaseList<Customer>>() {
            @Override
            public void onResponse(SimpleResponse<BaseList<Customer>, String> response) {
                if (response.isSucceed()) {
                    switch (refreshType) {
                        // 下拉刷新
                        case Constant.TYPE_REFRESH:
                            // If the fragment is detached, this returns before finishing the
                            // refresh, clearing the list, notifying the adapter or moving
                            // pageIndex.
                            if (getContext() == null)
                                return;

                            refreshLayout.finishRefresh();

                            // The list is cleared only on success, so a failed refresh keeps the
                            // rows already shown.
                            customers.clear();
                            if (response.succeed() != null && response.succeed().getDataList() != null) {
                                customers.addAll(response.succeed().getDataList());
                            }
                            tv_time.setText(dateFormat.format(new Date()));
                            // Shows the server's total, not the number of rows loaded so far.
                            tv_count.setText(getContext().getString(R.string.customer_count, response.succeed().getTotal()));
                            load_pop.setVisibility(View.VISIBLE);
                            // A single timer serves every refresh, and start() is called on it for
                            // each one.
                            if (countDownTimer == null) {
                                countDownTimer = new DismissCountDownTimer(5 * 1000, 1000);
                            }
                            countDownTimer.start();
                            break;
                        // 加载更多
                        case Constant.TYPE_LOAD_MORE:
                            // Load-more appends the next page to the rows already shown.
                            refreshLayout.finishLoadMore();
                            if (response.succeed().getDataList() != null) {
                                customers.addAll(response.succeed().getDataList());
                            }
                            break;
                    }
                    adapter.notifyDataSetChanged();
                    // pageIndex holds the next page to request. It moves only on success, so a
                    // failed load-more asks for the same page again.
                    pageIndex++;
                    // A short page ends paging. For example, with pageSize 20, a page of 12 rows
                    // disables further load-more.
                    if (response.succeed().getDataList() == null || response.succeed().getDataList().size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Both indicators are finished because the call may have come from either
                    // gesture.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                refreshLayout.finishRefresh();
                // After a network error, load-more is also marked as having no more data. The
                // adapter's empty view is swapped for the network-error layout, whose refresh
                // button also routes to onClick.
                refreshLayout.finishLoadMoreWithNoMoreData();
                if (getContext() == null)
                    return;
                ToastUtil.show(getString(R.string.net_err));
                // 空页面
                View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_net_error, null);
                emptyView.findViewById(R.id.refresh).setOnClickListener(CustomFragmentV3.this::onClick);
                adapter.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_default:
            case R.id.view_add_time:
            case R.id.view_follow_time:
                sort(view.getId());
                break;
            case R.id.view_filter:
                if (filter == null) {
                    return;
                }
                // The popup is built once, around the filter object held at that moment, anchored
                // at view_div_filter, and reused on later taps.
                if (filterPopView == null) {
                    filterPopView = (FilterPopView) new XPopup.Builder(getContext())
                            .atView(view_div_filter)
                            .autoOpenSoftInput(false)
                            .asCustom(new FilterPopView(getContext(), filter));
                    filterPopView.setFilterListener(this::onFilter);
                }
                filterPopView.show();
                break;
            case R.id.refresh:
                // autoRefresh runs before the filter retry. With a null filter, this load goes out
                // without filter params, and the retry's answer starts a second load.
                refreshLayout.autoRefresh();
                if (filter == null) {
                    getFilterItem();
                }
                break;
            case R.id.search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.iv_add:
                // The add screen shares REQUEST_DETAIL, so a RESULT_OK return from it reloads the
                // list.
                startActivityForResult(new Intent(getContext(), EditActivity.class), REQUEST_DETAIL);
                break;
        }
    }

    /**
     * A tap on the active time column flips its direction, and a tap on another column starts it
     * at desc. For example, three taps on follow time send followspeedtime with desc, then asc,
     * then desc. The add-time column sends FlowTime as its field. Only the chosen label is set
     * bold.
     */
    private void sort(int viewId) {
        switch (viewId) {
            case R.id.tv_default:
                currentOrder = "";
                currentOrderBy = "";
                tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                break;
            case R.id.view_add_time:
                if (currentOrder.equals("FlowTime")) {
                    if (currentOrderBy.equals(ORDER_BY_DESC)) {
                        currentOrderBy = ORDER_BY_ASC;
                    } else {
                        currentOrderBy = ORDER_BY_DESC;
                    }
                } else {
                    currentOrderBy = ORDER_BY_DESC;
                }
                currentOrder = "FlowTime";
                tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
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
        }
        // The refresh listener sets pageIndex to 1 again before loading, so the reload always
        // starts from page 1.
        pageIndex = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * (public)刷新客户列表
     */
    public void refresh() {
        // Goes through the refresh listener, so it reloads page 1 with the current sort and
        // filter.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so RESULT_REFRESH reloads for any request code, while
        // RESULT_OK reloads only for REQUEST_DETAIL.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK || resultCode == CustomerOwnershipUtil.RESULT_REFRESH) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Returns the shared filter object, which is null until getFilterItem succeeds.
     */
    public Filter getFilter() {
        return filter;
    }

    /**
     * Without a popup, nothing is reset and only the reload runs.
     */
    public void resetFilter() {
        if (filterPopView != null) {
            filterPopView.reset();
        }
        refresh();
    }

    // 筛选确定后刷新列表
    @Override
    public void onFilter() {
        // The sort fields keep their values; only the labels change, so the filter label is the
        // one shown bold.
        refreshLayout.autoRefresh();
        tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from touching load_pop after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Hides the refresh banner when the countdown ends; the ticks do nothing.
     */
    class DismissCountDownTimer extends CountDownTimer {

        private boolean isStart = false;

        public DismissCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            isStart = false;
            load_pop.setVisibility(View.GONE);
        }

    }

    /**
     * Passed to the detail, write-follow and alarm screens, and to CustomerOwnershipUtil, which
     * receives the value held when initView runs.
     */
    boolean isRole = true;
    private boolean isTaoke = false;

    /**
     * Takes effect on the next load, since loadData reads isTaoke when it builds the request.
     */
    public void setTaoke(boolean taoke) {
        isTaoke = taoke;
    }
}
