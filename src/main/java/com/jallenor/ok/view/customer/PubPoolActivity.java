/*
 * Shows a paged, sortable and filterable list of customers fetched by POST from the pool endpoint,
 * and lets the user claim, follow up, set a reminder, call, or select several customers for
 * transfer. Paging, search key, sort field, sort direction, the server-supplied filter and the
 * initial sales user are all held in fields, and each one is re-read by loadData on every request.
 * Any change to them is followed by a page reset and a refresh, usually through autoRefresh, whose
 * listener calls loadData. initView must run before anything touches the adapter, the refresh
 * layout or the tab labels. Selecting customers switches the adapter to mode 1 and ends by handing
 * the checked ids to the team screen.
 */
package com.jallenor.ok.view.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.jallenor.ok.view.follow_note.WriteFollowActivity;
import com.jallenor.ok.view.mine.my_team.MyTeamActivity;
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
 * 功能：公海池客户
 */
public class PubPoolActivity extends BaseActivity implements View.OnClickListener, FilterPopView.FilterListener {
    private RecyclerView rc_customer;
    private View view_filter, view_add_time, view_follow_time, view_bottom, view_div_filter;
    private TextView tv_add_time, tv_follow_time, tv_default, tv_filter, tv_time, tv_count;
    private EditText et_search;
    /**
     * Found in onCreate after initView. Its listener copies its state onto every loaded customer,
     * so it only affects rows already in the list.
     */
    private CheckBox cb_check_all;
    private SmartRefreshLayout refreshLayout;
    //初始选中的用户，筛选后置为-1
    private long checkedUserFirst;
    /**
     * Read only in onCreate, to decide whether the filter tab starts bold; unlike
     * checkedUserFirst, it is never reset.
     */
    private long checkedUser;
    /**
     * startTime and endTime come from the intent. They are copied into the filter's add-time range
     * once the filter arrives, and only when startTime is non-empty.
     */
    private String startTime;
    private String endTime;
    /**
     * Runs the permission check for contacting a customer and reports back through the callback
     * set up in onCreate.
     */
    private CustomerOwnershipUtil ownershipUtil;
    /**
     * The customer whose contact button was last tapped, stored before checkAuth so the ownership
     * callback knows which row it is about.
     */
    private Customer authCustomer;
    /**
     * False is plain browsing. The first tv_trans tap sets it and turns on checkbox mode; a tap
     * while it is true collects the checked customers instead.
     */
    private boolean trans;
    private static final String ORDER_BY_DESC = "desc";
    private static final String ORDER_BY_ASC = "asc";
    //排序字段
    private String currentOrder = UserManager.getInstance().getUser().getLoginType() == 2 ? "createTime" : "addtime";
    /**
     * Always one of the two constants above; sent as the "order" parameter.
     */
    private String currentOrderBy = ORDER_BY_DESC;

    /**
     * The list handed to the adapter at construction; each change to it here is followed by a
     * notify call so the RecyclerView stays in step.
     */
    private List<Customer> customers = new ArrayList<>();
    private PubCustomerAdapter adapter;
    /**
     * Null until getFilter succeeds. While null, the filter tab does nothing and loadData sends
     * only the initial sales user.
     */
    private Filter filter;
    /**
     * Search text sent as TextLike; null until the first search, so the initial load carries no
     * keyword.
     */
    private String key;
    /**
     * Built on the first filter-tab tap and then reused, so the checked items persist between
     * openings and loadData can read the sales selections from it.
     */
    private FilterPopView filterPopView;
    /**
     * Used for both the detail and edit screens; an OK result from either reloads the list.
     */
    private static final int REQUEST_DETAIL = 1000;
    /**
     * Formats the time of the last successful refresh shown in tv_time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Banner with the refresh time and total count, shown after each refresh and hidden by
     * DismissCountDownTimer.
     */
    private View load_pop;
    private DismissCountDownTimer countDownTimer;
    /*客户所属项目*/
    private long projectId;
    /**
     * BrokerCompanyId and BrokerStoreId are not used by this screen; they are only forwarded to
     * the customer detail screen.
     */
    private String BrokerCompanyId;
    private String BrokerStoreId;
    //隐藏排序标识
    private boolean hideSort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_pool);
        // Hidden by default; initView makes it visible again only when the user's buttons include
        // the transfer permission.
        findViewById(R.id.view_bottom).setVisibility(View.GONE);

        BrokerCompanyId = getIntent().getStringExtra("BrokerCompanyId");
        BrokerStoreId = getIntent().getStringExtra("BrokerStoreId");

        // Both fields read the same extra. checkedUser keeps it for the tab styling, while
        // checkedUserFirst feeds the sales filter and is cleared to -1 by onFilter.
        checkedUser = getIntent().getLongExtra("checkedUser", -1);
        checkedUserFirst = getIntent().getLongExtra("checkedUser", -1);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        projectId = getIntent().getLongExtra("projectId", 0);
        // Not used here except to be passed on unchanged to the team screen when transferring.
        transFrom = getIntent().getLongExtra("transFrom", 0);
        hideSort = getIntent().getBooleanExtra("hideSort", false);
        initView();

        // Any value other than 0 and the -1 default used when no "checkedUser" extra is passed
        // bolds the filter tab.
        if (checkedUser != 0 && checkedUser != -1) {
            tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }

        // The refresh listener set in initView runs loadData(TYPE_REFRESH), which is the first
        // load of the list.
        refreshLayout.autoRefresh();
        cb_check_all = findViewById(R.id.cb_check_all);
        // Changes the flag on each customer object, so the transfer step in onClick sees the same
        // selection the checkboxes show.
        cb_check_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (Customer customer : customers) {
                customer.setChecked(isChecked);
            }
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_trans).setOnClickListener(this::onClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.iv_search).setOnClickListener(this::onClick);


        // Opening with "trans" true starts directly in selection mode, the same state a first
        // tv_trans tap would produce.
        trans = getIntent().getBooleanExtra("trans", false);
        if (trans) {
            adapter.setMode(1);
            findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
            findViewById(R.id.cb_check_all).setVisibility(View.VISIBLE);
        }
        // The customer is the one captured at the item-child click. A result other than 1 drops
        // its current row from the list and the adapter together, so the indexes stay in step.
        ownershipUtil = new CustomerOwnershipUtil(this, false, (action, result, position) -> {
            Customer customer = authCustomer;
            // On ALLOW, only the contact action does anything, and only after the user confirms in
            // the popup.
            if (result == CustomerOwnershipUtil.OwnershipListener.ALLOW) {
                //拨打电话
                if (action == CustomerOwnershipUtil.TYPE_CONTACT) {
                    // The confirmed call passes both the mobile number and the customer id to
                    // CallUtil.
                    new XPopup.Builder(PubPoolActivity.this).asCustom(new ConfirmPopupView(PubPoolActivity.this, "拨打电话", "是否呼叫" + customer.getMobile(),
                            () -> CallUtil.callPhone(PubPoolActivity.this, customer.getMobile(), customer.getId()))).show();
                }
            } else {
                //移除当前项
                int index = customers.indexOf(customer);
                if (index >= 0) {
                    customers.remove(index);
                    adapter.notifyItemRemoved(index);
                }
            }
        });

    }

    /**
     * Defaults to 0 when the extra is missing.
     */
    private long transFrom;

    /**
     * Binds the views, builds the adapter over the shared customers list, and wires search, row
     * clicks, pull-to-refresh and load-more. It also starts the asynchronous filter request; its
     * result may arrive after the first list load.
     */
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

        view_add_time.setOnClickListener(this);
        view_filter.setOnClickListener(this);
        view_follow_time.setOnClickListener(this);
        findViewById(R.id.view_in_time).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        tv_time = findViewById(R.id.tv_time);
        tv_count = findViewById(R.id.tv_count);
        load_pop = findViewById(R.id.view_load);


        adapter = new PubCustomerAdapter(customers);
        rc_customer.setLayoutManager(new LinearLayoutManager(this));
        rc_customer.setAdapter(adapter);
        view_bottom = findViewById(R.id.view_bottom);
        // Reverses the GONE set in onCreate for users holding the transfer button permission.
        if (AppConfig.getInstance().getUser().getButtons().contains("pubcustomer:transfer")) {
            view_bottom.setVisibility(View.VISIBLE);
        }

        et_search = findViewById(R.id.et_search);
        // The keyboard search action repeats the iv_search path in onClick: store the key, go back
        // to page 1, reload, and hide the keyboard.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                key = et_search.getText().toString();
                // Reset before loading so the refresh asks for the first page of results for the
                // new key.
                pageIndex = 1;
                loadData(Constant.TYPE_REFRESH);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                return true;
            }

            return false;
        });

        // The position indexes the customers list directly, because the adapter shows that same
        // list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Customer customer = customers.get(position);
            switch (view.getId()) {
                //领取
                case R.id.tv_acq: {
                    // Claims the customer on the server; a successful claim reloads the list from
                    // page 1.
                    acq(customer.getId());
                    break;
                }
                //跟进
                case R.id.tv_write_track: {
                    Intent intent = new Intent(PubPoolActivity.this, WriteFollowActivity.class);
                    intent.putExtra("id", customer.getId());
                    intent.putExtra("addTime", customer.getAddTime());
                    intent.putExtra("star", customer.getStar());
                    startActivity(intent);
                    break;
                }
                //提醒
                case R.id.tv_add_alarm: {
                    Intent intent = new Intent(PubPoolActivity.this, NewAlarmActivity.class);
                    intent.putExtra("customer", customer);
                    startActivity(intent);
                    break;
                }
                // Contacting needs a permission check first; the result arrives in the
                // ownershipUtil callback set up in onCreate.
                case R.id.tv_contact_customer:
                    authCustomer = customer;
                    ownershipUtil.checkAuth(CustomerOwnershipUtil.TYPE_CONTACT, position, customer.getId());
                    break;
                default: {
                    break;
                }
            }
        });

        // Opens the detail screen for a result; RESULT_OK, or
        // CustomerOwnershipUtil.RESULT_REFRESH, triggers a reload in onActivityResult.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(PubPoolActivity.this, CustomerDetailActivity.class);
            intent.putExtra("id", customers.get(position).getId());
            intent.putExtra("fromPub", true);
            //跳转到客户详情页面需要传入
            intent.putExtra("BrokerCompanyId", BrokerCompanyId);
            intent.putExtra("BrokerStoreId", BrokerStoreId);
            intent.putExtra("hideSort", hideSort);
            startActivityForResult(intent, REQUEST_DETAIL);
        });
        // A refresh always restarts at page 1. Load-more keeps the current pageIndex, which
        // loadData advances after each successful response.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadData(Constant.TYPE_REFRESH);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadData(Constant.TYPE_LOAD_MORE);
        });
        // Shown when the list is empty; onException replaces it with a network-error view whose
        // refresh button also routes to onClick.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        emptyView.findViewById(R.id.refresh).setOnClickListener(this::onClick);
        adapter.setEmptyView(emptyView);
        // Runs in parallel with the first list load. Until it returns, loadData falls into its
        // no-filter branch.
        getFilter();
        //需要时隐藏排序
        if (hideSort) {
            hideSort();
        }
    }

    /**
     * Posts the customer id to the claim endpoint. On success it refreshes from page 1; otherwise
     * it shows the server's failure text.
     */
    private void acq(long customerId) {
        Kalle.post(HttpConstants.HOST + HttpConstants.PUB_POOL_ACQ)
                .tag(this)
                .param("id", customerId).perform(new SimpleCallback<Object>() {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {
                if (response.isSucceed()) {
                    ToastUtil.show("领取成功");
                    pageIndex = 1;
                    loadData(Constant.TYPE_REFRESH);
                } else {
                    ToastUtil.show(response.failed());
                }
            }
        });
    }

    /**
     * Fetches the filter options with bl=false. A failure leaves filter null, and the refresh
     * button on the empty view retries the request.
     */
    private void getFilter() {
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_FILTER).tag(this).param("bl", false).perform(new SimpleCallback<Filter>() {
            @Override
            public void onResponse(SimpleResponse<Filter, String> response) {
                if (response.isSucceed()) {
                    filter = response.succeed();
                    // Only the add-time range passed in by the caller overrides what the server
                    // returned; the end time is copied even when it is null.
                    if (!TextUtils.isEmpty(startTime)) {
                        filter.setStartAddTime(startTime);
                        filter.setEndAddTime(endTime);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One handler serves the buttons, the sort and filter tabs, the empty-view refresh and the
        // search icon; each branch is chosen by view id.
        switch (v.getId()) {
            case R.id.tv_trans: {
                // First tap: enter selection mode and redraw the rows so the adapter's mode 1
                // layout takes effect.
                if (!trans) {
                    trans = true;
                    adapter.setMode(1);
                    adapter.notifyDataSetChanged();
                    cb_check_all.setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
                } else {
                    // Ids are sent as strings, one for each checked customer currently loaded;
                    // customers on pages not yet loaded cannot be included.
                    ArrayList<String> ids = new ArrayList<>();
                    for (Customer customer : customers) {
                        if (customer.isChecked()) {
                            ids.add(customer.getId() + "");
                        }
                    }
                    // With nothing checked, it only shows a toast and stays in selection mode.
                    if (ids.size() < 1) {
                        ToastUtil.show("请勾选线索客户");
                        return;
                    }
                    Intent intent = new Intent(this, MyTeamActivity.class);
                    intent.putStringArrayListExtra("customer", ids);
                    intent.putExtra("transFrom", transFrom);
                    intent.putExtra("IsPub", true);
                    // Hands the ids, transFrom and the IsPub flag to the team screen; this screen
                    // closes right after.
                    startActivityForResult(intent, 100);
                    finish();
                }
                break;
            }
            case R.id.tv_cancel:
            case R.id.tv_back: {
                finish();
                break;
            }
            // Reloads the list and, if the filter never arrived, asks for it again.
            case R.id.refresh: {
                refreshLayout.autoRefresh();
                if (filter == null) {
                    getFilter();
                }
                break;
            }
            case R.id.iv_search: {
                key = et_search.getText().toString();
                pageIndex = 1;
                loadData(Constant.TYPE_REFRESH);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                break;
            }
            // Uses REQUEST_DETAIL as well, so an OK result from the edit screen also reloads the
            // list.
            case R.id.iv_add: {
                Intent intent = new Intent(this, EditActivity.class);
                startActivityForResult(intent, REQUEST_DETAIL);
                break;
            }
            // All three sort tabs share sort(), which picks the field from the view id.
            case R.id.view_in_time:
            case R.id.view_follow_time:
            case R.id.view_add_time: {
                sort(v.getId());
                break;
            }
            case R.id.view_filter: {
                // Until the filter options have loaded there is nothing to show, so the tap is
                // ignored.
                if (filter == null) {
                    return;
                }
                // Anchored under view_div_filter; applying the popup calls onFilter, which reloads
                // with the new selections.
                if (filterPopView == null) {
                    filterPopView = (FilterPopView) new XPopup.Builder(this).atView(view_div_filter)
                            .autoOpenSoftInput(false)
                            .asCustom(new FilterPopView(this, true, filter));
                    filterPopView.setFilterListener(this::onFilter);
                }
                filterPopView.show();
                break;
            }
        }
    }


    /**
     * Builds one request from the shared state: sort field and direction, keyword, page size and
     * page. The page number goes out under both PageIndex and page. type decides whether the
     * response replaces or extends the list.
     */
    private void loadData(int type) {
        SimpleBodyRequest.Api api = Kalle.post(HttpConstants.HOST + HttpConstants.PUB_POOL)
                .param("customerType", 2)
                .param("field", currentOrder)
                .param("order", currentOrderBy)
                .param("TextLike", key)
                .param("PageSize", pageSize)
                .param("PageIndex", pageIndex)
                .param("page", pageIndex);


        // With a filter, each option list contributes the enum values of its checked items, joined
        // with a comma separator. Unchecked lists yield empty strings, not omitted parameters.
        if (filter != null) {
            List<String> sales = new ArrayList<>();
            // Sales choices live only in the popup, so none are sent before it has been opened
            // once.
            if (filterPopView != null) {
                List<FilterItem> salesItem = filterPopView.getSalesItem();
                for (FilterItem item : salesItem) {
                    if (item.isChecked()) {
                        sales.add(item.getEnumValue());
                    }
                }
            }
            // Until a filter is applied, the user passed in by the caller stays in the sales
            // selection. The same sales list is sent as both SaleUserIdStr and SaleUserQuery.
            if (checkedUserFirst != -1) {
                sales.add("" + checkedUserFirst);
            }
            List<String> follow = new ArrayList<>();
            for (FilterItem item : filter.getCustomerStarList()) {
                if (item.isChecked()) {
                    follow.add(item.getEnumValue());
                }
            }
            List<String> purpose = new ArrayList<>();
            for (FilterItem item : filter.getRealestateobjectiveList()) {
                if (item.isChecked()) {
                    purpose.add(item.getEnumValue());
                }
            }
            List<String> source = new ArrayList<>();
            for (FilterItem item : filter.getCustomerSourceList()) {
                if (item.isChecked()) {
                    source.add(item.getEnumValue());
                }
            }
            List<String> status = new ArrayList<>();
            for (FilterItem item : filter.getCustomerFollowSpeedList()) {
                if (item.isChecked()) {
                    status.add(item.getEnumValue());
                }
            }

            List<String> clueAvailabilityTypeList = new ArrayList<>();
            // The clue-availability, date-cycle and "other" lists are null-checked; the remaining
            // option lists are iterated directly.
            if (filter.getClueAvailabilityTypeList() != null) {
                int size = filter.getClueAvailabilityTypeList().size();
                for (int i = 0; i < size; i++) {
                    FilterItem filterItem = filter.getClueAvailabilityTypeList().get(i);
                    if (filterItem.isChecked()) {
                        clueAvailabilityTypeList.add(filterItem.getEnumValue());
                    }
                }

            }
            List<String> cycleDayList = new ArrayList<>();
            if (filter.getCustomerDateCycleTypeList() != null) {
                int size = filter.getCustomerDateCycleTypeList().size();
                for (int i = 0; i < size; i++) {
                    FilterItem filterItem = filter.getCustomerDateCycleTypeList().get(i);
                    if (filterItem.isChecked()) {
                        cycleDayList.add(filterItem.getEnumValue());
                    }
                }
            }

            List<String> type1 = new ArrayList<>();
            for (FilterItem item : filter.getIntendedHouseTypeList()) {
                if (item.isChecked()) {
                    type1.add(item.getEnumValue());
                }
            }
            List<String> type2 = new ArrayList<>();
            for (FilterItem item : filter.getIntendedHouseFormList()) {
                if (item.isChecked()) {
                    type2.add(item.getEnumValue());
                }
            }
            List<String> address = new ArrayList<>();
            // Regions contribute their region id instead of an enum value.
            for (FilterItem item : filter.getRegionList()) {
                if (item.isChecked()) {
                    address.add(item.getRegionId());
                }
            }

            List<String> otherList = new ArrayList<>();
            if (filter.getOtherList() != null) {
                int size = filter.getOtherList().size();
                for (int i = 0; i < size; i++) {
                    FilterItem item = filter.getOtherList().get(i);
                    if (item.isChecked()) {
                        otherList.add(item.getEnumValue());
                    }
                }

            }

            if (projectId != 0) {
                api.param("ProjectId", projectId);
            }
            if (clueAvailabilityTypeList.size() > 0) {
                api.param("ClueAvailabilityTypeList", StringUtil.join(",", clueAvailabilityTypeList));
            }
            // Area, budget and add-time bounds are passed exactly as the filter holds them,
            // including any range copied from the intent in getFilter.
            api.param("IntendedMeasureMin", filter.getIntendedMeasureMin())
                    .param("IntendedMeasureMax", filter.getIntendedMeasureMax())
                    .param("BudgetMoneyMin", filter.getBudgetMoneyMin())
                    .param("BudgetMoneyMax", filter.getBudgetMoneyMax())
                    .param("StartAddTime", filter.getStartAddTime())
                    .param("EndAddTime", filter.getEndAddTime())
                    .param("StarQuery", StringUtil.join(",", follow))
                    .param("RealestateobjectiveQuery", StringUtil.join(",", purpose))
                    .param("CustomerSourceQuery", StringUtil.join(",", source))
                    .param("CustomerFollowSpeedQuery", StringUtil.join(",", status))
                    .param("CycleDay", StringUtil.join(",", cycleDayList))
                    .param("RegionIdQuery", StringUtil.join(",", address))
                    .param("IntendedHouseTypeQuery", StringUtil.join(",", type1))
                    .param("IntendedHouseFormQuery", StringUtil.join(",", type2))
                    .param("SaleUserIdStr", StringUtil.join(",", sales))
                    .param("SaleUserQuery", StringUtil.join(",", sales))
                    .param("other", StringUtil.join(",", otherList));
        } else {
            // Without a filter, the initial sales user is the only condition sent, under the same
            // two names.
            if (checkedUserFirst != -1) {
                api.param("SaleUserQuery", checkedUserFirst);
                api.param("SaleUserIdStr", checkedUserFirst);
            }
        }
        api.tag(this).perform(new SimpleCallback<BaseList<Customer>>() {
            @Override
            public void onResponse(SimpleResponse<BaseList<Customer>, String> response) {
                if (response.isSucceed()) {
                    switch (type) {
                        // A refresh replaces the list, stamps the current time, shows the server's
                        // total record count and displays the banner for 5 seconds.
                        case Constant.TYPE_REFRESH:
                            refreshLayout.finishRefresh();
                            customers.clear();
                            customers.addAll(response.succeed().getDataList());
                            tv_time.setText(dateFormat.format(new Date()));
                            tv_count.setText(getString(R.string.customer_count, response.succeed().getTotalRecord()));
                            load_pop.setVisibility(View.VISIBLE);
                            // One timer is created on the first refresh and reused by every later
                            // refresh.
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
                    // Advanced only on success. After page 1 is refreshed it becomes 2, so the
                    // next load-more asks for page 2.
                    pageIndex++;
                    // A page shorter than pageSize means the end of the data; with a page size of
                    // 20, a page of 12 rows disables further load-more.
                    if (response.succeed().getDataList().size() < pageSize) {
                        //判断已经是最后一页,停止滑动
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // On a failed response both spinners stop, and the list and pageIndex stay as
                    // they were.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                View netErrorView = LayoutInflater.from(PubPoolActivity.this).inflate(R.layout.view_net_error, null);
                netErrorView.findViewById(R.id.refresh).setOnClickListener(PubPoolActivity.this::onClick);
                adapter.setEmptyView(netErrorView);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Tapping the active tab flips the direction; tapping another tab switches the field and
     * starts at desc. Example: from the default field, tapping add time gives FlowTime desc, a
     * second tap gives asc, and a third gives desc again. Each branch bolds only its own tab
     * label.
     */
    private void sort(int id) {
        switch (id) {
            case R.id.view_add_time: {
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
            }
            case R.id.view_follow_time: {
                if (currentOrder.equals("followspeedtime")) {
                    if (currentOrderBy.equals(ORDER_BY_DESC)) {
                        currentOrderBy = ORDER_BY_ASC;
                    } else {
                        currentOrderBy = ORDER_BY_DESC;
                    }
                } else {
                    currentOrderBy = ORDER_BY_DESC;
                }
                currentOrder = "followspeedtime";
                tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                break;
            }
            case R.id.view_in_time: {
                if (currentOrder.equals("JoinDate")) {
                    if (currentOrderBy.equals(ORDER_BY_DESC)) {
                        currentOrderBy = ORDER_BY_ASC;
                    } else {
                        currentOrderBy = ORDER_BY_DESC;
                    }
                } else {
                    currentOrderBy = ORDER_BY_DESC;
                }
                currentOrder = "JoinDate";
                tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                break;
            }
        }
        // Any sort change restarts from page 1, since earlier pages were ordered by the old field.
        pageIndex = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * Public entry for a reload; the refresh listener resets the page to 1.
     */
    public void refresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        } else if (resultCode == CustomerOwnershipUtil.RESULT_REFRESH) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from reaching load_pop after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onFilter() {
        refreshLayout.autoRefresh();
        checkedUserFirst = -1;
        tv_follow_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tv_add_time.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tv_default.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tv_filter.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }


    /*隐藏排序*/
    public void hideSort() {
        tv_default.setVisibility(View.INVISIBLE);
        view_follow_time.setVisibility(View.INVISIBLE);
        view_add_time.setVisibility(View.INVISIBLE);
    }

    /**
     * Used only to hide the refresh banner: loadData builds it with 5000 ms and a 1000 ms
     * interval, ticks do nothing, and onFinish hides load_pop.
     */
    class DismissCountDownTimer extends CountDownTimer {

        private boolean isStart = false;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public DismissCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Runs on the main thread when the 5 seconds run out, so the view can be hidden
            // directly.
            isStart = false;
            load_pop.setVisibility(View.GONE);
        }
    }
}
