/*
 * Shows the user's team members, lets them be filtered by keyword, and offers per-member actions:
 * phone call, viewing their customers, or moving their customers to another member. onCreate
 * starts two async requests. getTeamList fills salesList and getTeamInfo fills teamInfo. search
 * rebuilds searchResult from salesList, and searchResult is the list the adapter displays. A
 * whole-customer transfer takes two taps: an item option stores the source in transFrom and
 * switches the adapter to MODE_TRANS, then a child click on a target row confirms and calls
 * transferCustomer. Searches run before getTeamList answers find nothing, because salesList is
 * still empty.
 */
package com.jallenor.ok.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.user.TeamInfo;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.CallUtil;
import com.jallenor.ok.utils.SearchHistory;
import com.jallenor.ok.utils.StringUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.utils.CustomerOwnershipUtil;
import com.jallenor.ok.view.mine.my_team.MyTeamAdapter;
import com.jallenor.ok.view.mine.my_team.TeamCustomerManagerActivity;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.jallenor.ok.widget.ListPopView;
import com.jallenor.ok.widget.OwnershipPopupView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class TeamSearchActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rc_sales;
    private EditText et_search;
    /**
     * Full member list from the server; search only reads it, so it is the source every filter
     * starts from.
     */
    private List<User> salesList = new ArrayList<>();
    /**
     * Backing list handed to the adapter; search clears and refills this same instance so the
     * adapter sees the change after notifyDataSetChanged.
     */
    private List<User> searchResult = new ArrayList<>();
    private MyTeamAdapter adapter;
    private TagContainerLayout tag_view;
    private SearchHistory searchHistory;
    private ListPopView popup;

    /**
     * Null until getTeamInfo succeeds; the "view customers" and "batch transfer" options return
     * silently while it is null.
     */
    private TeamInfo teamInfo;
    /**
     * Source member of a whole-customer transfer, set by option 2 and read by the child-click
     * confirm and by transferCustomer.
     */
    private User transFrom;
    /**
     * Forwarded unchanged as the "IsPub" request parameter of transferCustomer.
     */
    private boolean isPub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_search);
        // Missing extra defaults to false.
        isPub = getIntent().getBooleanExtra("IsPub",false);

        // Both requests are asynchronous, so initView runs before either response arrives.
        getTeamList();
        getTeamInfo();
        initView();
        // Created after initView, which is enough because it is only used inside the option
        // callback, after a user tap.
        searchHistory = new SearchHistory();
    }

    private void initView() {
        rc_sales = findViewById(R.id.rc_sales);
        et_search = findViewById(R.id.et_search);

        // The adapter holds searchResult itself, so every row position below indexes the same
        // list.
        adapter = new MyTeamAdapter(searchResult);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.iv_delete_history).setOnClickListener(this);
        adapter.setOnItemClickListener((a, v, position) -> {
            List<String> tags = Arrays.asList(getResources().getStringArray(R.array.team_option));
            // A fresh ListPopView is built on each item tap, with the labels from
            // R.array.team_option.
            popup = new ListPopView(this,tags,option -> {

                // Any chosen option first records the member's real name and reloads the tag view
                // from AppConfig's stored list.
                searchHistory.addSearchRecord(searchResult.get(position).getRealName());
                tag_view.setTags(AppConfig.getInstance().getSearchList());

                // Maps the option label to an index 0 to 3; a label that matches none leaves -1,
                // and the second switch then does nothing.
                int i = -1;
                switch (option){
                    case "拨打电话":
                        i = 0;
                        break;
                    case "查看客户":
                        i = 1;
                        break;
                    case "转移全部客户":
                        i = 2;
                        break;
                    case "批量转移客户":
                        i = 3;
                        break;
                }
                switch (i){
                    case 0:
                        // Index 0: asks for confirmation, then places a call to the member's
                        // mobile.
                        ConfirmPopupView popupView = (ConfirmPopupView) new XPopup.Builder(this)
                                .asCustom(new ConfirmPopupView(this, "拨打电话", "是否呼叫" + searchResult.get(position).getMobile(), () -> {
                                    CallUtil.callPhone(this, searchResult.get(position).getMobile());
                                }));
                        popupView.show();
                        break;
                    case 1:
                        // Index 1 needs both teamInfo and the current user's team-control right;
                        // company and store ids are sent as strings by appending "".
                        if (teamInfo == null)
                            return;
                        if (!UserManager.getInstance().getUser().isTeamControl()) {
                            ToastUtil.show("暂无权限");
                            return;
                        }
                        Intent intent = new Intent(this,TeamCustomerManagerActivity.class);
                        intent.putExtra("checkedUser", searchResult.get(position).getId());
                        intent.putExtra("BrokerCompanyId", teamInfo.getBrokerCompanyId()+"");
                        intent.putExtra("BrokerStoreId", teamInfo.getBrokerStoreId()+"");
                        startActivity(intent);
                        break;
                    case 2:
                        if (!UserManager.getInstance().getUser().isTeamControl()) {
                            ToastUtil.show("暂无权限");
                            return;
                        }
                        // Index 2 needs no teamInfo. It only enters transfer mode and remembers
                        // the source; nothing is sent until a target row's child view is clicked.
                        adapter.setMode(MyTeamAdapter.MODE_TRANS);
                        transFrom = searchResult.get(position);
                        break;
                    case 3:
                        if (teamInfo == null)
                            return;
                        if (!UserManager.getInstance().getUser().isTeamControl()) {
                            ToastUtil.show("暂无权限");
                            return;
                        }
                        Intent intent2 = new Intent(this,TeamCustomerManagerActivity.class);
                        // Index 3 opens the same screen as index 1, adding the "trans" flag and
                        // the source id as "transFrom".
                        intent2.putExtra("trans", true);
                        intent2.putExtra("checkedUser", searchResult.get(position).getId());
                        intent2.putExtra("BrokerCompanyId", teamInfo.getBrokerCompanyId()+"");
                        intent2.putExtra("BrokerStoreId", teamInfo.getBrokerStoreId()+"");
                        intent2.putExtra("transFrom", searchResult.get(position).getId());
                        startActivity(intent2);
                        break;
                }
            });
            new XPopup.Builder(this).asCustom(popup).show();
        });
        // Child clicks do nothing in MODE_TRANS_PART. Otherwise the tapped row is the target: the
        // confirm text names source and target with their mobiles, and confirming posts the
        // transfer using the target's company and store ids.
        adapter.setOnItemChildClickListener(((adapter, view, position) -> {
            User to = searchResult.get(position);
            if (this.adapter.getMode() == MyTeamAdapter.MODE_TRANS_PART)
                return;
            String name = transFrom.getFullName();
            String mobile = transFrom.getMobile();
            String toName = to.getFullName();
            String toMobile = to.getMobile();
            ConfirmPopupView popupView = (ConfirmPopupView) new XPopup.Builder(this)
                    .asCustom(new ConfirmPopupView(this, "", "确定后" + name + mobile + "的所有客户将转移至" + toName + toMobile + "名下", () -> {
                        transferCustomer(to.getId(), to.getBrokerCompanyId(), to.getBrokerStoreId());
                    }));
            popupView.show();
        }));
        // A footer view is attached below the list rows.
        View footer = LayoutInflater.from(this).inflate(R.layout.view_empty_footer, null);
        adapter.addFooterView(footer);

        rc_sales.setLayoutManager(new LinearLayoutManager(this));
        rc_sales.setAdapter(adapter);


        // Every edit re-filters the full list; clearing the box searches "", which String.contains
        // matches for every member.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                search(keyword);
            }
        });

        tag_view = findViewById(R.id.tag_view);
        // The tag view is filled from saved history only when that history has entries.
        if(AppConfig.getInstance().getSearchList().size()>0){
            tag_view.setTags(AppConfig.getInstance().getSearchList());
        }
        tag_view.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // A tapped history tag is searched directly; the edit box text is left unchanged.
                search(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });


    }

    /**
     * Rebuilds the results with a case-sensitive substring match on real name, org name or mobile.
     * For example, keyword "138" keeps a member whose mobile is "13812345678" even when neither
     * name contains it.
     */
    private void search(String keyword) {
        searchResult.clear();
        for (User u : salesList) {
            if (u.getRealName().contains(keyword) || u.getOrgName().contains(keyword) || u.getMobile().contains(keyword)) {
                searchResult.add(u);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void getTeamList() {
        Kalle.post(HttpConstants.HOST + HttpConstants.GET_TEAM_SALE_LIST_3)
                .tag(this)
                .perform(new SimpleCallback<List<User>>() {
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        ToastUtil.show(getString(R.string.net_err));
                    }

                    @Override
                    public void onResponse(SimpleResponse<List<User>, String> response) {
                        if (response.isSucceed()){
                            // Appends without refreshing the view; the members appear only after
                            // the next search call.
                            salesList.addAll(response.succeed());
                        }else{
                            ToastUtil.show(response.failed());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_delete_history:
                // Clears history by saving an empty list and then emptying the tag view, so stored
                // and shown history stay in step.
                AppConfig.getInstance().saveSearchList(new LinkedList<>());
                tag_view.removeAllTags();
                break;
        }
    }

    /**
     * Only a successful response sets teamInfo; on failure it stays null and the server message is
     * shown.
     */
    private void getTeamInfo() {
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_TEAM_INFO)
                .tag(this)
                .perform(new SimpleCallback<TeamInfo>() {

                    @Override
                    public void onResponse(SimpleResponse<TeamInfo, String> response) {
                        if (response.isSucceed()) {
                            teamInfo = response.succeed();
                        } else {
                            ToastUtil.show(response.failed());
                        }
                    }
                });
    }

    /**
     * 转移客户
     *
     * @param toSaleUserId
     * @param brokerCompanyId
     * @param brokerStoreId
     */
    private void transferCustomer(long toSaleUserId, int brokerCompanyId, int brokerStoreId) {
        // Sends the transfer with TransferType 2, from transFrom to the given target and store.
        Kalle.post(HttpConstants.HOST + HttpConstants.TRANSFER_CUSTOMER)
                .param("FromSaleUserId", transFrom.getId())
                .param("ToSaleUserId", toSaleUserId)
                .param("BrokerCompanyId", brokerCompanyId)
                .param("BrokerStoreId", brokerStoreId)
                .param("TransferType", 2)
                .param("IsPub", isPub)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        ToastUtil.show(getString(R.string.net_err));
                    }

                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        if (response.isSucceed()) {
                            ToastUtil.show(response.failed());
                            // After a successful transfer the adapter goes back to MODE_NORMAL,
                            // which ends the two-tap transfer.
                            adapter.setMode(MyTeamAdapter.MODE_NORMAL);
                        } else {
                            // A failure message that contains any digit opens OwnershipPopupView
                            // with that message passed to setTime. Confirming it returns
                            // RESULT_REFRESH to the caller and closes this screen. Messages
                            // without digits are only toasted.
                            if (StringUtil.containsDigit(response.failed())) {
                                OwnershipPopupView ownershipPopupView = (OwnershipPopupView) new XPopup.Builder(TeamSearchActivity.this)
                                        .asCustom(new OwnershipPopupView(TeamSearchActivity.this, () -> {
                                            setResult(CustomerOwnershipUtil.RESULT_REFRESH);
                                            finish();
                                        }));
                                ownershipPopupView.setTime(response.failed());
                                ownershipPopupView.show();
                            } else {
                                ToastUtil.show(response.failed());
                            }
                        }

                    }
                });
    }
}
