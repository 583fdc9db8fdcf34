/*
 * Searches customers by keyword and shows the results in a paged, pull-to-refresh list. A keyword
 * is submitted from the keyboard's search action or the search icon. Either way the same search
 * method runs: it posts to the server and then replaces or extends one shared customer list. The
 * "from" extra chooses between team mode and normal mode. That choice sets the adapter and its
 * click actions, and it can set the endpoint and customer type of the request. Opening a team
 * customer's detail page for a result lets a successful return refresh the list.
 */
package com.jallenor.ok.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.constant.Constant;
import com.jallenor.ok.model.BaseList;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.utils.CallUtil;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.view.customer.CustomerDetailActivity;
import com.jallenor.ok.view.customer.CustomerListAdapter;
import com.jallenor.ok.view.follow_note.WriteFollowActivity;
import com.jallenor.ok.view.mine.my_team.TeamCustomerAdapter;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener{
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rc_list;
    private EditText et_search;
    /**
     * The single list instance is handed to whichever adapter is created. Search results are
     * cleared and added into it in place, then the adapter is notified, so this field must not be
     * reassigned.
     */
    private List<Customer> customers = new ArrayList<>();
    private CustomerListAdapter customerListAdapter;
    private TeamCustomerAdapter teamCustomerAdapter;
    /**
     * Holds the next page to request, starting at 1. It is reset to 1 before every new search or
     * refresh and increased after each successful response, so load-more always asks for the page
     * after the last one received.
     */
    private int pageIndex = 1;
    /**
     * Holds the last submitted query. Refresh and load-more reuse it rather than the field's
     * current text, so editing the box without submitting does not change what paging fetches.
     */
    private String text;
    private static final int REQUEST_DETAIL = 1000;
    /**
     * When this equals "team", the screen uses the team adapter and sends customerType 2. It also
     * uses the team endpoint, unless the login type is 2.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        from = getIntent().getStringExtra("from");
        refreshLayout = findViewById(R.id.refreshLayout);
        rc_list = findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        et_search = findViewById(R.id.et_search);
        et_search.requestFocus();
        // Only the IME search action is consumed here. Returning false for other actions leaves
        // them to the default editor handling.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏输入法
                ((InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(et_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                text = et_search.getText().toString();
                // The page is reset before the new query so results start from page 1 and replace
                // the old list.
                pageIndex = 1;
                search(text, Constant.TYPE_REFRESH);
                return true;
            }
            return false;
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            search(text, Constant.TYPE_REFRESH);
        });
        // Load-more keeps the current pageIndex, which already points past the last page fetched.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            search(text, Constant.TYPE_LOAD_MORE);
        });
        findViewById(R.id.iv_search).setOnClickListener(this::onClick);
        // Exactly one of the two adapters is created; the other stays null, and the search
        // callbacks test for null to know which one to notify.
        if("team".equals(from)) {
            teamCustomerAdapter = new TeamCustomerAdapter(customers);
            rc_list.setAdapter(teamCustomerAdapter);
            teamCustomerAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(this, CustomerDetailActivity.class);
                intent.putExtra("id", customers.get(position).getId());
                intent.putExtra("fromTeam", true);
                // Appending to "" turns the broker ids into string extras.
                intent.putExtra("BrokerCompanyId", customers.get(position).getBrokerCompanyId() + "");
                intent.putExtra("BrokerStoreId", customers.get(position).getBrokerStoreId() + "");
                // The detail page is started for a result so that returning with RESULT_OK
                // triggers a refresh in onActivityResult; normal mode uses plain startActivity and
                // gets no refresh.
                startActivityForResult(intent, REQUEST_DETAIL);
            });
            teamCustomerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                Customer customer = customers.get(position);
                switch (view.getId()) {
                    case R.id.tv_write_track:
                        Intent intent = new Intent(this, WriteFollowActivity.class);
                        intent.putExtra("id", customer.getId());
                        intent.putExtra("addTime", customer.getAddTime());
                        intent.putExtra("star", customer.getStar());
                        startActivity(intent);
                        break;
                }
            });
        }else {
            customerListAdapter = new CustomerListAdapter(customers);
            rc_list.setAdapter(customerListAdapter);
            customerListAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(this, CustomerDetailActivity.class);
                intent.putExtra("id", customers.get(position).getId());
                startActivity(intent);
            });
            customerListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                Customer customer = customers.get(position);
                switch (view.getId()) {
                    case R.id.tv_contact_customer:
                        // The call is placed only after the user confirms in the popup; dismissing
                        // it does nothing.
                        new XPopup.Builder(this).asCustom(new ConfirmPopupView(this, "拨打电话",
                                "是否呼叫" + customer.getMobile(), () -> {
                            CallUtil.callPhone(this, customer.getMobile(), customer.getId());
                        })).show();
                        break;
                    case R.id.tv_write_track:
                        Intent intent = new Intent(this, WriteFollowActivity.class);
                        intent.putExtra("id", customer.getId());
                        intent.putExtra("addTime", customer.getAddTime());
                        intent.putExtra("star", customer.getStar());
                        startActivity(intent);
                        break;
                }
            });
        }
    }


    /**
     * The state argument decides how the response is merged: TYPE_REFRESH replaces the list, and
     * TYPE_LOAD_MORE appends to it. The pageIndex field, not an argument, gives the page number.
     */
    private void search(String text, int state) {
        String url = "";
      int loginType =  UserManager.getInstance().getUser().getLoginType();
      // Login type 2 always queries the customer pool, even when opened from the team screen.
      if(loginType == 2) {
          url = HttpConstants.HOST + HttpConstants.CUSTOMER_POOL;
      }else {
          url = HttpConstants.HOST + ("team".equals(from) ? HttpConstants.TEAM_CUSTOMER : HttpConstants.CUSTOMER_POOL);
      }
      Kalle.post(url)
                .tag(this)
                .param("PageSize", pageSize)
                .param("PageIndex", pageIndex)
                .param("page", pageIndex)
                .param("TextLike", text)
              .param("customerType", "team".equals(from) ? 2 : 1)
              .perform(new SimpleCallback<BaseList<Customer>>() {
                  @Override
                  public void onResponse(SimpleResponse<BaseList<Customer>, String> response) {
                      if(response.isSucceed()) {
                           switch (state) {
                              case Constant.TYPE_REFRESH:
                                  refreshLayout.finishRefresh();
                                  // Clearing and refilling the same list keeps the adapter's
                                  // reference valid.
                                  customers.clear();
                                  customers.addAll(response.succeed().getDataList());
                                  break;
                              case Constant.TYPE_LOAD_MORE:
                                  refreshLayout.finishLoadMore();
                                  customers.addAll(response.succeed().getDataList());
                                  break;
                          }
                          if(customerListAdapter != null) {
                              customerListAdapter.notifyDataSetChanged();
                          }
                          if(teamCustomerAdapter != null) {
                              teamCustomerAdapter.notifyDataSetChanged();
                          }
                          // This runs after every success, refresh included. For example, a
                          // refresh fetches page 1 and leaves pageIndex at 2, so the next
                          // load-more requests page 2.
                          pageIndex++;
                           // A page shorter than pageSize is taken as the last one. For example,
                           // with pageSize 10, a response of 7 items disables further load-more.
                           if(response.succeed().getDataList().size() < pageSize) {
                               refreshLayout.finishLoadMoreWithNoMoreData();
                           }
                      } else {
                          // Both indicators are stopped so that whichever one started this request
                          // stops spinning.
                          refreshLayout.finishRefresh();
                          refreshLayout.finishLoadMore();
                      }
                  }

                  @Override
                  public void onException(Exception e) {
                      super.onException(e);
                      refreshLayout.finishRefresh();
                      refreshLayout.finishLoadMore();
                      // The error view's refresh button goes to onClick. That calls autoRefresh,
                      // which fires the refresh listener and searches page 1 again with the saved
                      // text.
                      View errorView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.view_net_error, null);
                      errorView.findViewById(R.id.refresh).setOnClickListener(SearchActivity.this::onClick);
                      if(teamCustomerAdapter != null) {
                          teamCustomerAdapter.setEmptyView(errorView);
                      }else {
                          customerListAdapter.setEmptyView(errorView);
                      }
                  }
              });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the team detail page refreshes the list; other results
        // leave it unchanged.
        if(requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh:
                // Comes from the network error view. autoRefresh shows the indicator and runs the
                // refresh listener.
                refreshLayout.autoRefresh();
                break;
            case R.id.iv_search:
                //隱藏輸入法
                ((InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(et_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                text = et_search.getText().toString();
                pageIndex = 1;
                search(text, Constant.TYPE_REFRESH);
                break;
        }
    }

}
