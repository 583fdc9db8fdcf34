/*
 * Lists smart-reported customers one page at a time, with four examine-status tabs, a name search,
 * a filter popup, and pull-to-refresh with load-more. All list requests go through
 * getCustomerList, which posts the current examineStatus, the page size, pageIndex, the optional
 * name and, once loaded, the filter fields. On success a refresh replaces customerList, a
 * load-more appends to it, and pageIndex moves on. Tab clicks, filter confirmation and
 * UpdateSuccessEvent all call autoRefresh, whose listener resets pageIndex to 1 and reuses
 * searchKey. The status, search and filter in force therefore carry into every reload.
 */
package com.jallenor.ok.view.dy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.jallenor.ok.model.IntellCustomer;
import com.jallenor.ok.model.UpdateSuccessEvent;
import com.jallenor.ok.model.customer.Filter;
import com.jallenor.ok.model.customer.FilterItem;
import com.jallenor.ok.utils.StringUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.view.customer.CustomerEditActivity;
import com.jallenor.ok.view.search.SearchActivity;
import com.jallenor.ok.widget.IntellFilterPopView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntellCustomerListFragment extends BaseFragment implements View.OnClickListener, IntellFilterPopView.FilterListener {
    private EditText et_search;
    private TextView tv_search_cancel;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rc_customer;
    private View view_tab_1;
    private View view_tab_2;
    private View view_tab_3;
    private View view_tab_4;
    private TextView tv_examine;//审核中
    private TextView tv_reject;//驳回
    private TextView tv_pass;//通过
    private TextView tv_no_pass;//未通过
    //筛选
    private Filter filter;
    /**
     * Built on the first filter click after the filter has loaded, then reused on later clicks; it
     * is given the filter object held at that moment.
     */
    private IntellFilterPopView filterPopView;
    /**
     * Anchor under which the filter popup opens.
     */
    private View view_div_filter;

    /**
     * Backing rows for the adapter: cleared on a successful refresh, appended to on load-more, and
     * read by position when a row's button is clicked.
     */
    private List<IntellCustomer> customerList = new ArrayList<>();
    private IntellCustomerAdapter adapter;

    //审核状态   审核状态 1审核中 2驳回 3通过 4不通过
    private int examineStatus = 1;//默认为审核中
    /**
     * Name sent by pull-to-refresh and load-more; when it is empty, no Name parameter is sent.
     */
    private String searchKey = "";

    /**
     * Passes no arguments, so a fragment made here has no add-time range and refreshes as soon as
     * initData runs.
     */
    public static IntellCustomerListFragment getInstance(){
        return new IntellCustomerListFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intell_customer_fragment;
    }

    @Override
    protected void initView() {

        view_tab_1 = findViewById(R.id.view_tab_1);
        view_tab_2 = findViewById(R.id.view_tab_2);
        view_tab_3 = findViewById(R.id.view_tab_3);
        view_tab_4 = findViewById(R.id.view_tab_4);
        tv_pass = findViewById(R.id.tv_pass);
        tv_no_pass = findViewById(R.id.tv_no_pass);
        tv_reject = findViewById(R.id.tv_reject);
        tv_examine = findViewById(R.id.tv_examine);
        // tv_pass gets its listener further down; all four tabs end up in onClick.
        tv_examine.setOnClickListener(this::onClick);
        tv_reject.setOnClickListener(this::onClick);
        tv_no_pass.setOnClickListener(this::onClick);
        view_div_filter = findViewById(R.id.view_div_filter);
        findViewById(R.id.view_filter).setOnClickListener(this::onClick);
        findViewById(R.id.iv_add).setOnClickListener(this::onClick);
        findViewById(R.id.iv_search).setOnClickListener(this::onClick);
        et_search = findViewById(R.id.et_search);
        tv_search_cancel = findViewById(R.id.tv_search_cancel);
        tv_search_cancel.setOnClickListener(this::onClick);
        // The keyboard's search action does the same as tapping the search icon: it shows cancel,
        // hides the keyboard, stores the name and loads page 1 as a refresh. Other editor actions
        // return false, so the default handling still runs.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                tv_search_cancel.setVisibility(View.VISIBLE);
                InputMethodManager manager = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(et_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                String name = et_search.getText().toString();
                searchKey = name;
                pageIndex = 1;
               //请求接口
                getCustomerList(name,Constant.TYPE_REFRESH);
                return true;
            }
            return false;
        });
        refreshLayout =  findViewById(R.id.refreshLayout);
        tv_pass.setOnClickListener(this::onClick);
        rc_customer = findViewById(R.id.rc_customer);
        rc_customer.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new IntellCustomerAdapter(customerList);
        rc_customer.setAdapter(adapter);
        //重新提交
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), CustomerEditActivity.class);
            intent.putExtra("id",customerList.get(position).getId());
            startActivity(intent);
        });

        // Pull-to-refresh, and every autoRefresh call, restarts paging at 1 with the current
        // search name.
        refreshLayout.setOnRefreshListener(refreshLayout1 ->{
            pageIndex = 1;
            getCustomerList(searchName(),Constant.TYPE_REFRESH);
        });
        // Load-more leaves pageIndex as the last success advanced it, so it asks for the next
        // page.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> getCustomerList(searchName(),Constant.TYPE_LOAD_MORE));
    }

    @Override
    protected void initData() {
        // Without an add-time range the filter request and the first refresh run side by side with
        // no ordering, and the list request sends filter parameters only if the filter has already
        // arrived. With a range the first refresh waits for the filter, so that it carries the range.
        getFilterItem();
        if (!hasAddTimeRange()) {
            refreshLayout.autoRefresh();
        }

        EventBus.getDefault().register(this);
    }

    /**
     * 智能报备客户列表数据
     * @param name 搜索的客户姓名
     * @param type 1刷新 2加载更多
     */
    private void getCustomerList(String name, int type) {
        // pageIndex is sent as it stands: callers set it to 1 before a refresh, and each success
        // increments it.
        SimpleBodyRequest.Api api = Kalle.post(HttpConstants.HOST + HttpConstants.GET_INTELL_CUSTOMER_LIST)
                .param("ExamineStatus",examineStatus)
                .param("PageSize",pageSize)
                .param("page",pageIndex);


        //搜索
        if (!TextUtils.isEmpty(name)){//根据客户姓名搜索
            // Only a non-empty name is sent; an empty or null name leaves the search unrestricted
            // by name.
            api.param("Name",name);
        }

        // filter stays null until getFilterItem succeeds. Until then only status, paging and the
        // name are sent.
        if (null != filter) {//筛选
            // Only checked items contribute, sent as their enum values joined by commas; for
            // example, checked items with values A and C give "A,C".
            List<String> houseTypeList = new ArrayList<>();
            for (FilterItem item : filter.getIntendedHouseTypeList()) {
                if (item.isChecked()) {
                    houseTypeList.add(item.getEnumValue());
                }
            }

            List<String> showShapeList = new ArrayList<>();
            for (FilterItem item : filter.getIntendedHouseFormList()) {
                if (item.isChecked()) {
                    showShapeList.add(item.getEnumValue());
                }
            }


            // Range fields are sent as the filter holds them, including the add-time bounds copied
            // in from the arguments by getFilterItem.
            api.param("IntendedMeasureMin", filter.getIntendedMeasureMin())//意向面积
                    .param("IntendedMeasureMax", filter.getIntendedMeasureMax())//意向面积
                    .param("BudgetMoneyMin", filter.getBudgetMoneyMin())//预算
                    .param("BudgetMoneyMax", filter.getBudgetMoneyMax())//预算
                    .param("AskTimeStart", filter.getStartAddTime())//报备时间
                    .param("AskTimeEnd", filter.getEndAddTime())//报备时间
                    .param("IntendedHouseType", StringUtil.join(",", houseTypeList))//意向户型
                    .param("IntendedHouseForm", StringUtil.join(",", showShapeList))//意向型态
            ;
        }

        api.perform(new SimpleCallback<BaseList<IntellCustomer>>() {
            @Override
            public void onResponse(SimpleResponse<BaseList<IntellCustomer>, String> response) {

                if (response.isSucceed()){

                    // type decides whether the page replaces or extends customerList.
                    switch (type){
                        case Constant.TYPE_REFRESH://刷新
                            // The context check applies only to a refresh and runs before anything
                            // changes, so a refresh reply that arrives after the fragment is
                            // detached leaves the list and the indicator untouched.
                            if (getContext() == null)return;
                            refreshLayout.finishRefresh();
                            customerList.clear();
                            customerList.addAll(response.succeed().getDataList());
                            break;
                        case Constant.TYPE_LOAD_MORE://加载更多
                            refreshLayout.finishLoadMore();
                            customerList.addAll(response.succeed().getDataList());
                            break;
                    }

                    adapter.notifyDataSetChanged();
                    // Advances after both refresh and load-more, so after a refresh of page 1 the
                    // next load-more asks for page 2.
                    pageIndex++;
                    // A short page ends paging: with a pageSize of 10, a reply of 7 rows marks no
                    // more data, while 10 rows leaves load-more enabled.
                    if (response.succeed().getDataList().size() < pageSize)
                        refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    // Both indicators are stopped because the call may have come from either
                    // gesture. pageIndex and the list are unchanged, so a retry asks for the same
                    // page.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // Same handling as a failed reply: neither the page nor the list moves.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /** True when the fragment was made with an add-time range, as the home tab's counts make it. */
    private boolean hasAddTimeRange() {
        // A startTime string in the arguments is enough to count as a range; endTime is not
        // checked here.
        return getArguments() != null && getArguments().getString("startTime") != null;
    }

    private void getFilterItem() {
        Kalle.post(HttpConstants.HOST + HttpConstants.GET_INTELL_CUSTOMER_FILTER)
                .tag(this)
                .perform(new SimpleCallback<Filter>() {
                    @Override
                    public void onResponse(SimpleResponse<Filter, String> response) {
                        if (response.isSucceed()) {
                            // From this point, list requests carry filter parameters and the
                            // filter button opens its popup.
                            filter = response.succeed();
                            //把传入的开始时间和结束时间作为筛选加载进去
                            if (hasAddTimeRange()) {
                                filter.setStartAddTime(getArguments().getString("startTime"));
                                filter.setEndAddTime(getArguments().getString("endTime"));
                            }
                        }
                        // With a range, the first refresh starts here whether or not the filter
                        // arrived, so a failed filter reply still loads the list, just without the
                        // range.
                        if (hasAddTimeRange()) {
                            refreshLayout.autoRefresh();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // The refresh also starts on an exception; the toast is skipped once the
                        // fragment has no context.
                        if (hasAddTimeRange()) {
                            refreshLayout.autoRefresh();
                        }
                        if (getContext() == null)
                            return;
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.view_filter:/*更多筛选*/
                // Nothing opens until getFilterItem has succeeded.
                if (filter==null)return;
                if (null == filterPopView){
                    filterPopView = (IntellFilterPopView) new XPopup.Builder(getContext())
                            .atView(view_div_filter)
                            .autoOpenSoftInput(false)
                            .asCustom(new IntellFilterPopView(getContext(), filter));
                    filterPopView.setFilterListener(IntellCustomerListFragment.this::onFilter);
                }

                filterPopView.show();
                break;
            case R.id.search:
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("from", "intell");
                startActivity(intent);
                break;
            // Each tab case shows only its own underline, bolds only its own label, sets the
            // matching status code, and reloads through autoRefresh, whose listener restarts at
            // page 1.
            case R.id.tv_reject://驳回
                view_tab_1.setVisibility(View.INVISIBLE);
                view_tab_2.setVisibility(View.VISIBLE);
                view_tab_3.setVisibility(View.INVISIBLE);
                view_tab_4.setVisibility(View.INVISIBLE);
                tv_examine.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_reject.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
                tv_pass.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
                tv_no_pass.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
                examineStatus = 2;
                refresh();
                break;
            case R.id.tv_examine://审核中
                view_tab_1.setVisibility(View.VISIBLE);
                view_tab_2.setVisibility(View.INVISIBLE);
                view_tab_3.setVisibility(View.INVISIBLE);
                view_tab_4.setVisibility(View.INVISIBLE);
                tv_examine.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                tv_reject.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
                tv_pass.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
                tv_no_pass.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
                examineStatus = 1;
                refresh();
                break;
            case R.id.tv_pass://通过
                view_tab_1.setVisibility(View.INVISIBLE);
                view_tab_2.setVisibility(View.INVISIBLE);
                view_tab_3.setVisibility(View.VISIBLE);
                view_tab_4.setVisibility(View.INVISIBLE);
                tv_examine.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_reject.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
                tv_pass.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
                tv_no_pass.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
                examineStatus = 3;
                refresh();
                break;
            case R.id.tv_no_pass://不通过
                view_tab_1.setVisibility(View.INVISIBLE);
                view_tab_2.setVisibility(View.INVISIBLE);
                view_tab_3.setVisibility(View.INVISIBLE);
                view_tab_4.setVisibility(View.VISIBLE);
                tv_examine.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv_reject.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
                tv_pass.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
                tv_no_pass.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
                examineStatus = 4;
                refresh();
                break;
            case  R.id.iv_add://新增智能报备客户
                Intent intent1 =  new Intent(getContext(),CustomerEditActivity.class);
                startActivity(intent1);
                break;
            // Same steps as the keyboard search action in initView; the request starts directly,
            // without showing the refresh indicator.
            case R.id.iv_search://搜索
                tv_search_cancel.setVisibility(View.VISIBLE);
                InputMethodManager manager = ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(et_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                String name = et_search.getText().toString();
                searchKey = name;
                pageIndex = 1;
                //请求接口
                getCustomerList(name,Constant.TYPE_REFRESH);

                break;
            // Also clears searchKey, so later pulls and load-mores stop sending the name.
            case R.id.tv_search_cancel://取消搜索
                pageIndex = 1;
                searchKey = "";
                getCustomerList("",Constant.TYPE_REFRESH);
                tv_search_cancel.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Goes through the refresh layout rather than calling getCustomerList directly, so the
     * indicator shows and the page resets in the refresh listener.
     */
    public void refresh() {
        refreshLayout.autoRefresh();
    }

    /** The name of the search in force: set when a search is submitted, cleared when it is cancelled. */
    private String searchName() {
        return searchKey;
    }

    @Override
    public void onFilter() {
        refreshLayout.autoRefresh();
    }

    //修改成功刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateSuccessEvent event) {
       // Reloads page 1 of the current tab; the event is delivered on the main thread.
       refresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initData, so the destroyed fragment receives no more events.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Only moves focus to the search box.
     */
    public void requestFocus() {
        et_search.requestFocus();
    }
}
