/*
 * Shows a paged, sortable and filterable list of team customers, and lets the user select several
 * of them and pass their ids on to a transfer screen. Intent extras from onCreate seed the
 * company, store, preselected user, date range and modes. getFilter loads the filter options in
 * the background, and until it succeeds loadData can only send the preselected user. Every reload
 * goes through refreshLayout: its refresh and load-more listeners call loadData, which reads the
 * shared sort fields, the filter's checked items and pageIndex. The response then replaces or
 * extends the customers list that the adapter displays.
 */
package com.jallenor.ok.view.mine.my_team;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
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
import com.jallenor.ok.utils.CustomerOwnershipUtil;
import com.jallenor.ok.utils.StringUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.view.callback.NewAlarmActivity;
import com.jallenor.ok.view.customer.CustomerDetailActivity;
import com.jallenor.ok.view.customer.EditActivity;
import com.jallenor.ok.view.follow_note.WriteFollowActivity;
import com.jallenor.ok.view.search.SearchActivity;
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

/**
 * Clicks from the header, the rows' empty view and the bottom bar all go through onClick, and
 * FilterPopView reports applied choices through onFilter.
 */
public class TeamCustomerManagerActivity extends BaseActivity implements View.OnClickListener, FilterPopView.FilterListener {


    private static final String ORDER_BY_ASC = "asc";
    private static final String ORDER_BY_DESC = "desc";
    private static final int REQUEST_DETAIL = 1000;

    private RecyclerView rc_customer;

    private View        view_add_time;
    private View        view_filter;
    private View        view_follow_time;
    private SmartRefreshLayout refreshLayout;
    private TeamCustomerAdapter adapter;

    private TextView    tv_follow_time;
    private TextView    tv_add_time;
    private TextView    tv_default;
    private TextView    tv_filter;
    private View        view_div_filter;
    /**
     * Read when the activity is constructed, so UserManager must already hold a user; login type 2
     * also makes loadData use the pool endpoint, which takes this value as "field".
     */
    private String currentOrder = UserManager.getInstance().getUser().getLoginType() == 2 ? "createTime" : "addtime";
    private String currentOrderBy = ORDER_BY_DESC;


    private List<Customer> customers = new ArrayList<>();
    private Filter filter;
    private FilterPopView filterPopView;
    /**
     * Both start from the same "checkedUser" extra. checkedUser only preselects a user in
     * FilterPopView, while checkedUserFirst is added to the sales-user query until the first
     * onFilter sets it to -1.
     */
    private long     checkedUser, checkedUserFirst;
    private String BrokerCompanyId;
    private String BrokerStoreId;
    private String startTime;
    private String endTime;

    /**
     * Formats the time of the last successful refresh shown in tv_time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private TextView tv_time;
    private TextView tv_count;
    private View                load_pop;
    /**
     * Created on the first successful refresh and restarted on each later one, so load_pop hides 5
     * seconds after the latest refresh.
     */
    private DismissCountDownTimer countDownTimer;
    private View view_bottom;
    private long projectId;
    private long transFrom;
    private CheckBox cb_check_all;
    private boolean trans;
    private CustomerOwnershipUtil ownershipUtil;
    private Customer authCustomer;
    private boolean hideSort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_customer_manager);
        BrokerCompanyId = getIntent().getStringExtra("BrokerCompanyId");
        BrokerStoreId = getIntent().getStringExtra("BrokerStoreId");
        checkedUser = getIntent().getLongExtra("checkedUser", -1);
        // Same key as the line above; -1 means no user was passed.
        checkedUserFirst = getIntent().getLongExtra("checkedUser", -1);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        projectId = getIntent().getLongExtra("projectId", 0);
        transFrom = getIntent().getLongExtra("transFrom", 0);
        hideSort = getIntent().getBooleanExtra("hideSort", false);
        initView();
        // A preselected user (not 0 or the -1 default used when the extra is absent) or a passed-in
        // date range marks the filter tab as active.
        if ((checkedUser != 0 && checkedUser != -1) || !TextUtils.isEmpty(startTime)){
            tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
        // Starts the first load; the refresh listener set in initView resets pageIndex and calls
        // loadData.
        refreshLayout.autoRefresh();

        cb_check_all = findViewById(R.id.cb_check_all);
        // Checking or unchecking the box sets every loaded row to the same state, including rows
        // added later by load-more only if they are loaded before the tap.
        cb_check_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (Customer customer : customers) {
                customer.setChecked(isChecked);
            }
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_trans).setOnClickListener(this::onClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        // Stores the extra in trans and, when it is true, opens straight into selection mode, so
        // the first tv_trans tap already collects ids.
        if (trans = getIntent().getBooleanExtra("trans", false)) {
            adapter.setMode(1);
            findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
            findViewById(R.id.cb_check_all).setVisibility(View.VISIBLE);
        }

        // The listener gets the customer from authCustomer, set just before checkAuth at the
        // contact button, not from the reported position.
        ownershipUtil = new CustomerOwnershipUtil(this, false, (type, status, position) -> {
            Customer customer = authCustomer;
            if (status == CustomerOwnershipUtil.OwnershipListener.ALLOW) {
                if (type == CustomerOwnershipUtil.TYPE_CONTACT) {

                    // The phone number is shown for confirmation, and CallUtil dials only when the
                    // user accepts.
                    ConfirmPopupView confirmPopupView = (ConfirmPopupView) new XPopup.Builder(this)
                            .asCustom(new ConfirmPopupView(this, "拨打电话",
                                    "是否呼叫" + customer.getMobile(),
                                    () -> CallUtil.callPhone(this, customer.getMobile(), customer.getId())
                            ));
                    confirmPopupView.show();
                }
            } else {
                // The row is looked up again, since the list may have been reloaded between
                // checkAuth and this callback.
                int index = customers.indexOf(customer);
                if (index >= 0) {
                    customers.remove(index);
                    adapter.notifyItemRemoved(index);
                }
            }
        });
    }


    private void initView() {
        rc_customer = findViewById(R.id.rc_customer);
        view_add_time = findViewById(R.id.view_add_time);
        view_filter = findViewById(R.id.view_filter);
        view_follow_time = findViewById(R.id.view_follow_time);
        tv_follow_time = findViewById(R.id.tv_follow_time);
        tv_add_time = findViewById(R.id.tv_add_time);
        tv_default = findViewById(R.id.tv_default);
        tv_filter = findViewById(R.id.tv_filter);
        view_div_filter = findViewById(R.id.view_div_filter);
        findViewById(R.id.tv_back).setOnClickListener(this::onClick);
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
        // The adapter gets the same list instance that loadData clears and refills, so only notify
        // calls are needed after changes.
        adapter = new TeamCustomerAdapter(customers);
        rc_customer.setLayoutManager(new LinearLayoutManager(this));
        rc_customer.setAdapter(adapter);
        view_bottom = findViewById(R.id.view_bottom);
        // The bottom transfer bar appears only for users with allocation rights.
        if (!AppConfig.getInstance().getUser().isAllocation()){
            view_bottom.setVisibility(View.GONE);
        }
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Customer customer = customers.get(position);
            switch (view.getId()) {
                case R.id.tv_add_alarm:
                    Intent intent = new Intent(this, NewAlarmActivity.class);
                    intent.putExtra("customer", customer);
                    startActivity(intent);
                    break;
                case R.id.tv_write_track:
                    Intent intent1 = new Intent(this, WriteFollowActivity.class);
                    intent1.putExtra("id", customer.getId());
                    intent1.putExtra("addTime",customer.getAddTime());
                    intent1.putExtra("star",customer.getStar());

                    startActivity(intent1);
                    break;
                case R.id.tv_contact_customer:
                    // Remembered for the ownership callback in onCreate, which needs the whole
                    // customer for the number and for removing the row.
                    authCustomer = customer;
                    ownershipUtil.checkAuth(CustomerOwnershipUtil.TYPE_CONTACT, position, customer.getId());
                    break;
            }
        });
        // Detail is opened for a result, so an OK return reloads the list through
        // onActivityResult.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, CustomerDetailActivity.class);
            intent.putExtra("id", customers.get(position).getId());
            intent.putExtra("fromTeam", true);
            intent.putExtra("BrokerCompanyId",BrokerCompanyId);
            intent.putExtra("BrokerStoreId",BrokerStoreId);
            intent.putExtra("hideSort",hideSort);
            startActivityForResult(intent, REQUEST_DETAIL);
        });

        // 1 = refresh, 2 = load more
        refreshLayout.setOnRefreshListener((refreshLayout1) -> {
            // Refresh always restarts from the first page; load-more keeps the pageIndex left by
            // the previous success.
            pageIndex = 1;
            loadData(Constant.TYPE_REFRESH);
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout1) -> loadData(Constant.TYPE_LOAD_MORE));

        // The empty view's refresh button is handled by the R.id.refresh case in onClick.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        emptyView.findViewById(R.id.refresh).setOnClickListener(this);
        adapter.setEmptyView(emptyView);
        getFilter();
        if (hideSort){
            hideSort();
        }
    }

    /**
     * Runs asynchronously. filter stays null until a successful response, so the filter tab does
     * nothing and loadData takes the fallback branch until then.
     */
    private void getFilter() {
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_FILTER)
                .tag(this)
                .param("bl", true)
                .param("BrokerCompanyId", BrokerCompanyId)
                .param("BrokerStoreId", BrokerStoreId)
                .perform(new SimpleCallback<Filter>() {
            @Override
            public void onResponse(SimpleResponse<Filter, String> response) {
                if (response.isSucceed()) {
                    filter = response.succeed();
                    // A date range passed in the intent is copied into the loaded filter, so
                    // filtered queries keep sending it as StartAddTime/EndAddTime.
                    if (!TextUtils.isEmpty(startTime)) {
                        filter.setStartAddTime(startTime);
                        filter.setEndAddTime(endTime);
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_add:
                Intent intent = new Intent(this, EditActivity.class);
                // An OK result from the edit screen reloads the list, as one from the detail does.
                startActivityForResult(intent, REQUEST_DETAIL);
                break;
            case R.id.search:
                Intent intent1 = new Intent(this, SearchActivity.class);
                intent1.putExtra("from", "team");
                startActivity(intent1);
                break;
            case R.id.view_follow_time:
            case R.id.view_add_time:
            case R.id.tv_default:
                sort(view.getId());
                break;
            case R.id.view_filter:
                // The popup is built once and reused, and loadData reads the checked flags it
                // leaves in filter and in its sales items.
                if (filter == null)return;
                if (filterPopView == null) {
                    filterPopView = (FilterPopView) new XPopup.Builder(this)
                            .atView(view_div_filter)
                            .autoOpenSoftInput(false)
                            .asCustom(new FilterPopView(this, checkedUser, filter));
                    filterPopView.setFilterListener(this::onFilter);
                }
                filterPopView.show();
                break;
            case R.id.refresh:
                refreshLayout.autoRefresh();
                // Retries the options load as well if the first attempt failed.
                if (filter == null)
                    getFilter();
                break;
            case R.id.tv_trans:
                //转移客户
                if (!trans) {
                    trans = true;
                    adapter.setMode(1);
                    adapter.notifyDataSetChanged();
                    cb_check_all.setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
                } else {
                    // Ids are sent as strings; for example, checked customers 5 and 9 give ["5",
                    // "9"].
                    ArrayList<String> ids = new ArrayList<>();
                    for (Customer customer : customers) {
                        if (customer.isChecked())
                            ids.add(customer.getId() + "");
                    }
                    // With no checked rows, the user is told to select some and the screen stays
                    // open.
                    if (ids.size() < 1) {
                        ToastUtil.show("请勾选线索客户");
                        return;
                    }
                    Intent intent2 = new Intent(this, MyTeamActivity.class);
                    intent2.putStringArrayListExtra("customer", ids);
                    intent2.putExtra("transFrom", transFrom);
                    startActivityForResult(intent2, 100);
                    finish();

                }


                break;
        }
    }

    private void loadData(int refreshType) {
        SimpleBodyRequest.Api api;
          // Login type 2 posts to the customer pool with customerType 2 and lowercase
          // "field"/"order" keys; other users post to the team endpoint with "Order"/"OrderBy".
          // Both send the page number as PageIndex and page.
          if (UserManager.getInstance().getUser().getLoginType() == 2) {
            api = Kalle.post(HttpConstants.HOST + HttpConstants.CUSTOMER_POOL)
                    .param("customerType", 2)
                    .param("field", currentOrder)//排序字段
                    .param("order", currentOrderBy)//排序方式
                    .param("PageSize", pageSize)     //分页size
                    .param("PageIndex", pageIndex)
                    .param("page", pageIndex);
        }else {
              api = Kalle.post(HttpConstants.HOST + HttpConstants.TEAM_CUSTOMER)
                      .param("Order", currentOrder)
                      .param("OrderBy", currentOrderBy)
                      .param("PageSize", pageSize)     //分页size
                      .param("PageIndex", pageIndex)
                      .param("page", pageIndex);
          }

        // With options loaded, each checked item becomes a comma-joined value; for example, two
        // checked star items with enum values x and y are sent as StarQuery "x,y".
        if (filter != null) {
            List<String> salesItem = new ArrayList<>();
            if (filterPopView != null)
                for (FilterItem itemX : filterPopView.getSalesItem()) {
                    if (itemX.isChecked())
                        salesItem.add(itemX.getEnumValue());
                }
            // The intent's preselected user joins the popup's choices; for example, checked sales
            // values a and b with checkedUserFirst 42 give "a,b,42", sent as both SaleUserIdStr
            // and SaleUserQuery.
            if (checkedUserFirst != -1)
                salesItem.add(checkedUserFirst + "");
            List<String> starQuery = new ArrayList<>();
            for (FilterItem itemX : filter.getCustomerStarList()) {
                if (itemX.isChecked())
                    starQuery.add(itemX.getEnumValue());
            }
            List<String> objectiveQuery = new ArrayList<>();
            for (FilterItem itemX : filter.getRealestateobjectiveList()) {
                if (itemX.isChecked())
                    objectiveQuery.add(itemX.getEnumValue());
            }
            List<String> sourceQuery = new ArrayList<>();
            for (FilterItem itemX : filter.getCustomerSourceList()) {
                if (itemX.isChecked())
                    sourceQuery.add(itemX.getEnumValue());
            }
            List<String> customerFollowSpeedQuery = new ArrayList<>();
            for (FilterItem itemX : filter.getCustomerFollowSpeedList()) {
                if (itemX.isChecked())
                    customerFollowSpeedQuery.add(itemX.getEnumValue());
            }
            List<String> flowTimeQuery = new ArrayList<>();
            // Only this list, the cycle list and the other list are null-checked; the other option
            // lists are iterated directly.
            if (filter.getClueAvailabilityTypeList() != null){
                for (FilterItem itemX : filter.getClueAvailabilityTypeList()) {
                    if (itemX.isChecked())
                        flowTimeQuery.add(itemX.getEnumValue());
                }
            }
            List<String> followUpCycleTypeList = new ArrayList<>();
            if (filter.getCustomerDateCycleTypeList() != null) {
                for (FilterItem itemX : filter.getCustomerDateCycleTypeList()) {
                    if (itemX.isChecked())
                        followUpCycleTypeList.add(itemX.getEnumValue());
                }
            }
            List<String> houseTypeQuery = new ArrayList<>();
            for (FilterItem itemX : filter.getIntendedHouseTypeList()) {
                if (itemX.isChecked())
                    houseTypeQuery.add(itemX.getEnumValue());
            }
            List<String> houseFormQuery = new ArrayList<>();
            for (FilterItem itemX : filter.getIntendedHouseFormList()) {
                if (itemX.isChecked())
                    houseFormQuery.add(itemX.getEnumValue());
            }
            // Collects region ids rather than enum values, so the list is left untyped.
            List regionQuery = new ArrayList<>();
            for (FilterItem itemX : filter.getRegionList()) {
                if (itemX.isChecked())
                    regionQuery.add(itemX.getRegionId());
            }
            List<String> other = new ArrayList<>();
            if (filter.getOtherList() != null){
                for (FilterItem itemX : filter.getOtherList()) {
                    if (itemX.isChecked())
                    {
                        other.add(itemX.getEnumValue());
                    }
                }
            }

            // 0 is the default when no projectId extra was passed, and then no project restriction
            // is sent.
            if (projectId != 0)
                api.param("ProjectId", projectId);
            // Sent only when something is checked, unlike the parameters below, which are always
            // sent and may be empty strings.
            if (flowTimeQuery.size() > 0)
                api.param("ClueAvailabilityTypeList", StringUtil.join(",", flowTimeQuery));

            api
                .param("IntendedMeasureMin", filter.getIntendedMeasureMin())
                .param("IntendedMeasureMax", filter.getIntendedMeasureMax())
                .param("BudgetMoneyMin", filter.getBudgetMoneyMin())
                .param("BudgetMoneyMax", filter.getBudgetMoneyMax())
                .param("StartAddTime", filter.getStartAddTime()) 
                .param("EndAddTime", filter.getEndAddTime())
                .param("StarQuery", StringUtil.join(",", starQuery))
                .param("RealestateobjectiveQuery", StringUtil.join(",", objectiveQuery))
                .param("CustomerSourceQuery", StringUtil.join(",", sourceQuery))
                .param("CustomerFollowSpeedQuery", StringUtil.join(",", customerFollowSpeedQuery))
                .param("CycleDay", StringUtil.join(",", followUpCycleTypeList))
                .param("RegionIdQuery", StringUtil.join(",", regionQuery)) 
                .param("IntendedHouseTypeQuery", StringUtil.join(",", houseTypeQuery)) 
                .param("IntendedHouseFormQuery", StringUtil.join(",", houseFormQuery)) 
                .param("SaleUserIdStr", StringUtil.join(",", salesItem))
                .param("SaleUserQuery", StringUtil.join(",", salesItem))
                .param("other", StringUtil.join(",", other));
        } else {
            // Before options load, only the preselected user narrows the query.
            if (checkedUserFirst != -1) {
                api.param("SaleUserQuery", checkedUserFirst);
                api.param("SaleUserIdStr", checkedUserFirst);
            }
        }
        api.tag(this)
                .perform(new SimpleCallback<BaseList<Customer>>() {
                    @Override
                    public void onResponse(SimpleResponse<BaseList<Customer>, String> response) {
                        if (response.isSucceed()) {
                            // A refresh replaces the list and shows the count banner; load-more
                            // appends to it.
                            switch (refreshType) {
                                case Constant.TYPE_REFRESH:
                                    refreshLayout.finishRefresh();
                                    customers.clear();
                                    customers.addAll(response.succeed().getDataList());
                                    tv_time.setText(dateFormat.format(new Date()));
                                    tv_count.setText(getString(R.string.customer_count, response.succeed().getTotalRecord()));
                                    load_pop.setVisibility(View.VISIBLE);

                                    if (countDownTimer == null)
                                        countDownTimer = new DismissCountDownTimer(1000 * 5, 1000);
                                    countDownTimer.start();
                                    break;
                                case Constant.TYPE_LOAD_MORE:
                                    refreshLayout.finishLoadMore();
                                    customers.addAll(response.succeed().getDataList());
                                    break;
                            }
                            adapter.notifyDataSetChanged();
                            // Advanced after either kind of success. For example, a refresh with
                            // pageIndex 1 leaves 2, so the next load-more asks for page 2.
                            pageIndex++;
                            // A short page ends paging. For example, with pageSize 20, a reply
                            // with 13 rows disables further load-more.
                            if (response.succeed().getDataList().size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Both are finished because the same callback serves refreshes and
                            // load-mores.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }


                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The empty view is switched to the network-error layout, whose refresh
                        // button also goes to onClick.
                        View emptyView = LayoutInflater.from(TeamCustomerManagerActivity.this)
                                .inflate(R.layout.view_net_error, null);
                        emptyView.findViewById(R.id.refresh).setOnClickListener(TeamCustomerManagerActivity.this);
                        adapter.setEmptyView(emptyView);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void sort(int viewId) {
        switch (viewId) {
            case R.id.view_follow_time:
                // A repeat tap on the active key flips the direction; switching from another key
                // starts at descending. For example, follow, follow, add gives desc, asc, then
                // desc.
                if (currentOrder.equals("followspeedtime")) {
                    if (currentOrderBy.equals(ORDER_BY_DESC))
                        currentOrderBy = ORDER_BY_ASC;
                    else
                        currentOrderBy = ORDER_BY_DESC;
                } else {
                    currentOrderBy = ORDER_BY_DESC;
                }
                currentOrder = "followspeedtime";
                tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

                break;
            case R.id.view_add_time:
                if (currentOrder.equals("FlowTime")) {
                    if (currentOrderBy.equals(ORDER_BY_DESC))
                        currentOrderBy = ORDER_BY_ASC;
                    else
                        currentOrderBy = ORDER_BY_DESC;
                } else {
                    currentOrderBy = ORDER_BY_DESC;
                }
                currentOrder = "FlowTime";
                tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                break;
            case R.id.tv_default:
                // Default sort sends empty order and direction values.
                currentOrder = "";
                currentOrderBy = "";
                tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                break;
        }
        // Reset here as well as in the refresh listener, so the new order always starts from page
        // one.
        pageIndex = 1;
        refreshLayout.autoRefresh();
    }


    public void refresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_DETAIL covers both the detail and the add screens; RESULT_REFRESH reloads
        // whatever request it came from.
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        } else if (resultCode == CustomerOwnershipUtil.RESULT_REFRESH) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onFilter() {
        refreshLayout.autoRefresh();
        // After the user applies the popup, only its sales choices are used, and the intent's
        // preselected user is no longer added.
        checkedUserFirst = -1;
        tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from touching load_pop after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    class DismissCountDownTimer extends CountDownTimer {

        private boolean isStart = false;


        public DismissCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            isStart = false;
            load_pop.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * INVISIBLE keeps the sort tabs' space in the layout, so the filter tab stays in place.
     */
    public void hideSort(){
        tv_default.setVisibility(View.INVISIBLE);
        view_follow_time.setVisibility(View.INVISIBLE);
        view_add_time.setVisibility(View.INVISIBLE);
    }
}
