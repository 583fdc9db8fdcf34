/*
 * Shows the signed-in user's sales team as a paged list and carries out customer transfers between
 * its members. onCreate wires the views and a pull-to-refresh layout whose refresh and load-more
 * callbacks call getSaleList, while getData separately loads the team info kept in the binding,
 * which later permission checks and the store filter read. Choosing "转移全部客户" from a member's menu,
 * or opening the screen with a "customer" id list, puts the adapter into a transfer mode. A tap on
 * a row's transfer button then confirms and calls transferCustomer or transferPartCustomer, and
 * their success returns the screen to normal mode and reloads. QUERY_MODE and pageIndex are shared
 * between the click handlers and getSaleList.
 */
package com.jallenor.ok.view.mine.my_team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.constant.Constant;
import com.jallenor.ok.databinding.ActivityMyTeamBinding;
import com.jallenor.ok.model.Apartment;
import com.jallenor.ok.model.BaseList;
import com.jallenor.ok.model.user.TeamInfo;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.CallUtil;
import com.jallenor.ok.utils.StringUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.UrlUtils;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.utils.CustomerOwnershipUtil;
import com.jallenor.ok.view.mine.TeamSearchActivity;
import com.jallenor.ok.view.web.WebViewActivity;
import com.jallenor.ok.widget.AddMemberDialog;
import com.jallenor.ok.widget.CheckApartmentPopView;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.jallenor.ok.widget.ListPopView;
import com.jallenor.ok.widget.OwnershipPopupView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyTeamActivity extends BaseActivity implements View.OnClickListener, CheckApartmentPopView.CheckListener {
    /**
     * Filled only by getSaleList, which then calls notifyDataSetChanged on the adapter built from
     * it; row positions from the adapter's click callbacks index straight into this list, so it
     * must stay in step with what the adapter shows.
     */
    private List<User> members = new ArrayList<>();
    private MyTeamAdapter adapter;

    private TextView tv_right_text;
    private TextView switch_apartment;
    private TextView add_member;

    private View card;
    private View search;
    private TeamInfo teamInfo;

    private ActivityMyTeamBinding binding;
    /**
     * Taken from the team info response; the "团队分析" header action stays hidden while this is empty
     * and opens it in a web view once set.
     */
    private String TeamAnalysisUrl;

    public static final int QUERY_ALL = 0;//查看所有
    public static final int QUERY_MINE = 1;//查看我的部门人员
    public static final int QUERY_OTHER = 2;//查看其他部门人员
    private ListPopView popup;
    private View refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        translucentStatusBar = true;
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_team);
        findViewById(R.id.bottom_div).setVisibility(View.GONE);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_customer_manager).setOnClickListener(this);
        tv_right_text = findViewById(R.id.tv_right_text);
        card = findViewById(R.id.card);
        search = findViewById(R.id.search);
        search.setOnClickListener(this::onClick);
        switch_apartment = findViewById(R.id.switch_apartment);
        add_member = findViewById(R.id.add_member);
        switch_apartment.setOnClickListener(this::onClick);
        add_member.setOnClickListener(this::onClick);
        // Only ever makes the add-member button visible, when the user holds the add permission;
        // the transfer modes hide it again themselves.
        checkAddPermission();

        tv_right_text.setTextColor(getResources().getColor(R.color.white));
        tv_right_text.setText("团队分析");
        tv_right_text.setOnClickListener(this::onClick);
        // Kept hidden until getData returns a non-empty analysis URL.
        tv_right_text.setVisibility(View.GONE);
        adapter = new MyTeamAdapter(members);
        binding.rcTeam.setLayoutManager(new LinearLayoutManager(this));
        binding.rcTeam.setAdapter(adapter);

        // A pull refresh restarts at page 1, while load-more does no reset and relies on
        // getSaleList having advanced pageIndex after the previous successful page.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            getSaleList(Constant.TYPE_REFRESH, "");
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getSaleList(Constant.TYPE_LOAD_MORE, "");
        });
        // Fires the refresh listener above, so the first page loads through the same path as a
        // manual pull.
        binding.refreshLayout.autoRefresh();
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        emptyView.findViewById(R.id.refresh).setOnClickListener(this::onClick);
        // Shown while members is empty; its refresh button goes to onClick, which reloads both the
        // list and the team info.
        adapter.setEmptyView(emptyView);
        // A row tap opens a menu built from the team_option array, and the handler matches the
        // chosen text literally, so an entry whose text matches no case does nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<String> strings = Arrays.asList(getResources().getStringArray(R.array.team_option));
            popup = new ListPopView(this, strings, s -> {
                switch (s) {
                    case "转移全部客户":
                        //转移全部客户
                        if (!UserManager.getInstance().getUser().isTeamControl()) {
                            ToastUtil.show("暂无权限");
                            return;
                        }
                        // Whole-transfer mode: the tapped member becomes the source, rows show a
                        // transfer button, the store filter and search appear, add-member hides,
                        // and the list reloads limited to the user's own store.
                        this.adapter.setMode(MyTeamAdapter.MODE_TRANS);
                        transFrom = members.get(position);
                        switch_apartment.setVisibility(View.VISIBLE);
                        add_member.setVisibility(View.GONE);
                        search.setVisibility(View.VISIBLE);
                        QUERY_MODE = QUERY_MINE;
                        binding.refreshLayout.autoRefresh();
                        break;
                    case "查看客户":
                        // Needs both the team info from getData and the team-control flag; before
                        // getData succeeds the user gets the no-permission toast.
                        if (binding.getUser() == null || !UserManager.getInstance().getUser().isTeamControl()) {
                            ToastUtil.show("暂无权限");
                            return;
                        }
                        Intent intent = new Intent(this, TeamCustomerManagerActivity.class);
                        intent.putExtra("checkedUser", members.get(position).getId());
                        intent.putExtra("BrokerCompanyId", binding.getUser().getBrokerCompanyId() + "");
                        intent.putExtra("BrokerStoreId", binding.getUser().getBrokerStoreId() + "");
                        startActivity(intent);
                        break;
                    case "拨打电话":
                        // The mobile number is dialled only after the user confirms the dialog.
                        ConfirmPopupView confirmPopupView = new ConfirmPopupView(MyTeamActivity.this, "拨打电话", "是否呼叫" + members.get(position).getMobile(), () -> {
                            CallUtil.callPhone(MyTeamActivity.this, members.get(position).getMobile());
                        });
                        new XPopup.Builder(MyTeamActivity.this).asCustom(confirmPopupView).show();
                        break;
                    case "批量转移客户":
                        //批量转移客户
                        if (binding.getUser() == null || !UserManager.getInstance().getUser().isTeamControl()) {
                            ToastUtil.show("暂无权限");
                            return;
                        }
                        // Unlike "查看客户", the manager screen also gets the trans flag and the
                        // tapped member's id as the transfer source.
                        Intent intent2 = new Intent(this, TeamCustomerManagerActivity.class);
                        intent2.putExtra("trans", true);
                        intent2.putExtra("checkedUser", members.get(position).getId());
                        intent2.putExtra("BrokerCompanyId", "" + binding.getUser().getBrokerCompanyId());
                        intent2.putExtra("BrokerStoreId", "" + binding.getUser().getBrokerStoreId());
                        intent2.putExtra("transFrom", members.get(position).getId());
                        startActivity(intent2);
                        break;
                }
            });
            new XPopup.Builder(this).asCustom(popup).show();

        });
        // Child clicks come only from the row's tv_trans view, which the adapter shows only
        // outside MODE_NORMAL, so this runs in one of the two transfer modes.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            User user = members.get(position);
            // Partial mode moves the customers passed in by intent to the tapped member; the other
            // branch moves every customer of transFrom, which was set when whole transfer was
            // chosen from the menu.
            if (this.adapter.getMode() == MyTeamAdapter.MODE_TRANS_PART) {
                String content = "已勾选" + selectedCustomer.size() + "位客户操作转移至" + user.getFullName() + "手机号：" + user.getMobile();
                ConfirmPopupView popupView = new ConfirmPopupView(this, "不可逆操作", content, () -> {
                    transferPartCustomer(user.getId() + "");
                });
                new XPopup.Builder(this).asCustom(popupView).show();
            } else {
                String oldName = transFrom.getFullName();
                String oldPhone = transFrom.getMobile();
                String newName = user.getFullName();
                String newPhone = user.getMobile();
                ConfirmPopupView popupView = new ConfirmPopupView(this, "", "确定后" + oldName + oldPhone + "的所有客户将转移至" + newName + newPhone + "名下", () -> {
                    transferCustomer(user.getId(), user.getBrokerCompanyId(), user.getBrokerStoreId());
                });
                new XPopup.Builder(this).asCustom(popupView).show();
            }

        });
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_empty_footer, null);
        adapter.addFooterView(footerView);
        getData();

        // A non-null "customer" list means the screen was opened to move those customers; the
        // transFrom id (0 if absent) and IsPub come with it and are used by transferPartCustomer.
        selectedCustomer = getIntent().getStringArrayListExtra("customer");
        transFromL = getIntent().getLongExtra("transFrom", 0);
        isPub = getIntent().getBooleanExtra("IsPub", false);
        // Partial-transfer mode looks like whole-transfer mode, but with no source row chosen
        // here.
        if (selectedCustomer != null) {
            QUERY_MODE = QUERY_MINE;
            adapter.setMode(MyTeamAdapter.MODE_TRANS_PART);
            switch_apartment.setVisibility(View.VISIBLE);
            add_member.setVisibility(View.GONE);
            search.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheck(String checkedValue, String checkedText) {

    }

    /**
     * Loads the organisation list into apartmentList, by POST when the login type is 2 and by GET
     * to the newer endpoint otherwise; a failed response leaves the list unchanged.
     */
    private void getOrg() {
        if (UserManager.getInstance().getUser().getLoginType() == 2) {
            Kalle.post(HttpConstants.HOST + HttpConstants.GET_ORG_LIST)
                    .tag(this)
                    .perform(new SimpleCallback<List<Apartment>>() {
                        @Override
                        public void onResponse(SimpleResponse<List<Apartment>, String> response) {
                            if (response.isSucceed()) {
                                apartmentList = response.succeed();
                            }
                        }
                    });
        } else {
            Kalle.get(HttpConstants.HOST + HttpConstants.GET_ORG_LIST_NEW)
                    .tag(this)
                    .perform(new SimpleCallback<List<Apartment>>() {
                        @Override
                        public void onResponse(SimpleResponse<List<Apartment>, String> response) {
                            if (response.isSucceed()) {
                                apartmentList = response.succeed();
                            }
                        }
                    });
        }
    }

    /**
     * Loads the team info into the binding; permission checks, the BrokerStoreId filter and the
     * team-analysis action all depend on it, and a failure only shows the server message.
     */
    private void getData() {
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_TEAM_INFO)
                .tag(this)
                .perform(new SimpleCallback<TeamInfo>() {
                    @Override
                    public void onResponse(SimpleResponse<TeamInfo, String> response) {
                        if (response.isSucceed()) {
                            binding.setUser(response.succeed());
                            TeamAnalysisUrl = response.succeed().getTeamAnalysisUrl();
                            if (!TextUtils.isEmpty(TeamAnalysisUrl)) {
                                tv_right_text.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }
                });
    }

    /**
     * Customer ids from the launching intent; null unless the screen was opened for a partial
     * transfer.
     */
    private ArrayList<String> selectedCustomer;
    /**
     * Source member for a whole transfer, set from the row menu.
     */
    private User transFrom;
    /**
     * Source user id for a partial transfer, read from the intent.
     */
    private long transFromL;
    private boolean isPub;

    /**
     * Next page to request; reset to 1 by the refresh listener and advanced after each successful
     * response.
     */
    private int pageIndex = 1;
    private List<Apartment> apartmentList;
    private CheckApartmentPopView checkApartmentPopView;

    /**
     * Requests one page of members, sending pageIndex as both "page" and "PageIndex" along with
     * pageSize, then either replaces members (refresh) or appends to it (load more).
     */
    private void getSaleList(int type, String search) {
        SimpleBodyRequest.Api api = Kalle.post(HttpConstants.HOST + HttpConstants.GET_SALE_LIST)
                .param("page", pageIndex)
                .param("PageSize", pageSize)
                .param("PageIndex", pageIndex)
                .tag(this);

        // QUERY_ALL adds neither filter; QUERY_MINE's store filter is left out if the team info
        // has not arrived yet, so that request carries no store limit.
        if (QUERY_MODE == QUERY_OTHER) {
            api.param("OtherBrokerStore", true);
        } else if (QUERY_MODE == QUERY_MINE) {
            if (binding.getUser() != null)
                api.param("BrokerStoreId", binding.getUser().getBrokerStoreId() + "");
        }
        // The same search text is sent both as TextLike and as Phone.
        if (!TextUtils.isEmpty(search)) {
            api.param("TextLike", search);
        }
        if (!TextUtils.isEmpty(search)) {
            api.param("Phone", search);
        }
        api.perform(new SimpleCallback<BaseList<User>>() {
            @Override
            public void onResponse(SimpleResponse<BaseList<User>, String> response) {
                // Every response resets the empty view to the normal one, replacing any
                // network-error view left by an earlier exception.
                View emptyView = LayoutInflater.from(MyTeamActivity.this).inflate(R.layout.empty_view, null);
                emptyView.findViewById(R.id.refresh).setOnClickListener(MyTeamActivity.this::onClick);
                adapter.setEmptyView(emptyView);
                if (response.isSucceed()) {
                    switch (type) {
                        case Constant.TYPE_REFRESH: //初始化[下拉刷新]
                            binding.refreshLayout.finishRefresh();
                            members.clear();
                            members.addAll(response.succeed().getDataList());
                            break;
                        case Constant.TYPE_LOAD_MORE://加载更多
                            binding.refreshLayout.finishLoadMore();
                            members.addAll(response.succeed().getDataList());
                            break;
                    }
                    adapter.notifyDataSetChanged();
                    // Advances after both refresh and load-more: after a refresh it becomes 2, so
                    // the next load-more asks for page 2.
                    pageIndex++;
                    //没有更多数据
                    if (response.succeed().getDataList().size() < pageSize) {
                        // With pageSize 20, a page of 7 rows ends paging; a full page of exactly
                        // 20 leaves load-more on, and a following empty page then ends it.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A failed response only stops both spinners; members and pageIndex stay as
                    // they were.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                //添加网络异常
                View emptyView = LayoutInflater.from(MyTeamActivity.this).inflate(R.layout.view_net_error, null);
                emptyView.findViewById(R.id.refresh).setOnClickListener(MyTeamActivity.this::onClick);
                // The error view has its own refresh button wired to onClick, so a retry reloads
                // both the list and the team info.
                adapter.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Starts at QUERY_ALL; both transfer modes set QUERY_MINE, the store button toggles it, and
     * getSaleList reads it on each request.
     */
    private int QUERY_MODE = QUERY_ALL;

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.refresh:
                // The list and the team info reload independently; either can finish first.
                binding.refreshLayout.autoRefresh();
                getData();
                break;
            case R.id.tv_customer_manager:
                // Same gate as the row menu: team info must be loaded and the user must have team
                // control.
                if (binding.getUser() == null || !UserManager.getInstance().getUser().isTeamControl()) {
                    ToastUtil.show("暂无权限");
                    return;
                }
                intent = new Intent(this, TeamCustomerManagerActivity.class);
                intent.putExtra("BrokerCompanyId", binding.getUser().getBrokerCompanyId() + "");
                intent.putExtra("BrokerStoreId", binding.getUser().getBrokerStoreId() + "");
                startActivity(intent);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.add_member:
                new XPopup.Builder(MyTeamActivity.this).asCustom(new AddMemberDialog(MyTeamActivity.this, new AddMemberDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String name, String phone, int roleType) {
                        addMember(name, phone, roleType);
                    }
                })).show();
                break;
            case R.id.switch_apartment:
                // The label names the view the next tap switches to: after moving to the own store
                // it reads "其他部门", after moving to other stores "本部门". autoRefresh goes through
                // the refresh listener, so paging restarts at page 1.
                if (QUERY_MODE == QUERY_ALL || QUERY_MODE == QUERY_OTHER) {
                    QUERY_MODE = QUERY_MINE;
                    switch_apartment.setText("其他部门");
                } else {
                    switch_apartment.setText("本部门");
                    QUERY_MODE = QUERY_OTHER;
                }
                binding.refreshLayout.autoRefresh();
                break;
            case R.id.tv_right_text:
                if (!TextUtils.isEmpty(TeamAnalysisUrl)) {
                    intent = new Intent(this, WebViewActivity.class);
                    // The current token is added to the analysis URL as a query parameter before
                    // the web view opens it.
                    intent.putExtra("url", UrlUtils.setParam(TeamAnalysisUrl,"token", AppConfig.getInstance().getToken()));
                    startActivity(intent);
                }
                break;
            case R.id.search:
                startActivity(new Intent(this, TeamSearchActivity.class));
                break;
        }
    }


    /**
     * Sends the new member's name, phone and role; the server message is shown for any response,
     * and only a success reloads the list.
     */
    private void addMember(String name, String phone, int roleType) {
        Kalle.post(HttpConstants.HOST + HttpConstants.ADD_MEMBER)
                .tag(this)
                .param("RealName", name)
                .param("Phone", phone)
                .param("RoleType", roleType)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        ToastUtil.show(response.failed());
                        if (response.isSucceed()) {
                            binding.refreshLayout.autoRefresh();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    /**
     * Moves every customer of transFrom to the target with TransferType 2, passing the target's
     * own company and store ids and the IsPub flag from the intent.
     */
    private void transferCustomer(long ToSaleUserId, int BrokerCompanyId, int BrokerStoreId) {
        Kalle.post(HttpConstants.HOST + HttpConstants.TRANSFER_CUSTOMER)
                .param("FromSaleUserId", transFrom.getId())
                .param("ToSaleUserId", ToSaleUserId)
                .param("BrokerCompanyId", BrokerCompanyId)
                .param("BrokerStoreId", BrokerStoreId)
                .param("TransferType", 2)
                .param("IsPub", isPub)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        // Success drops back to MODE_NORMAL, hides the store filter and search,
                        // shows add-member again if permitted, and reloads the list.
                        if (response.isSucceed()) {
                            ToastUtil.show(response.failed());
                            adapter.setMode(MyTeamAdapter.MODE_NORMAL);
                            switch_apartment.setVisibility(View.GONE);
                            checkAddPermission();
                            search.setVisibility(View.GONE);
                            binding.refreshLayout.autoRefresh();
                        } else if (StringUtil.containsDigit(response.failed())) {
                            OwnershipPopupView ownershipPopupView = (OwnershipPopupView) new XPopup.Builder(MyTeamActivity.this).asCustom(new OwnershipPopupView(MyTeamActivity.this, () -> {
                                setResult(CustomerOwnershipUtil.RESULT_REFRESH);
                                finish();
                            }));
                            ownershipPopupView.setTime(response.failed());
                            ownershipPopupView.show();

                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    /**
     * Picks the endpoint by login type (2 uses the part-transfer URL), then sends TransferType 3
     * with the intent's source id and the selected customer ids under both IdList and
     * FromUserIdList; the result is handled the same way as in transferCustomer.
     */
    private void transferPartCustomer(String ToSaleUserId) {
        String url = AppConfig.getInstance().getUser().getLoginType() == 2 ? HttpConstants.TRANSFER_PART_CUSTOMER : HttpConstants.TRANSFER_CUSTOMER;
        Kalle.post(HttpConstants.HOST + url)
                .param("FromSaleUserId", transFromL)
                .param("ToSaleUserId", ToSaleUserId)
                .param("TransferType", 3)
                .param("IdList", selectedCustomer)
                .param("FromUserIdList", selectedCustomer)
                .param("IsPub", isPub)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()) {
                            ToastUtil.show(response.failed());
                            adapter.setMode(MyTeamAdapter.MODE_NORMAL);
                            switch_apartment.setVisibility(View.GONE);
                            checkAddPermission();
                            search.setVisibility(View.GONE);
                            binding.refreshLayout.autoRefresh();
                        } else if (StringUtil.containsDigit(response.failed())) {
                            OwnershipPopupView ownershipPopupView = (OwnershipPopupView) new XPopup.Builder(MyTeamActivity.this).asCustom(new OwnershipPopupView(MyTeamActivity.this, () -> {
                                setResult(CustomerOwnershipUtil.RESULT_REFRESH);
                                finish();
                            }));
                            ownershipPopupView.setTime(response.failed());
                            ownershipPopupView.show();

                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    /**
     * Reads the current user's button permissions; without "team:addSale" the button keeps
     * whatever visibility it already had.
     */
    private void checkAddPermission() {
        if (AppConfig.getInstance().getUser().getButtons().contains("team:addSale")) {
            add_member.setVisibility(View.VISIBLE);
        }
    }
}
