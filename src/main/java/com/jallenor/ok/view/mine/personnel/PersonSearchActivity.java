/*
 * Searches people and departments in an organisation by keyword and shows them in a paged,
 * pull-to-refresh list. Nothing loads on open; a request runs only when the keyboard's search
 * action fires, or when the user pulls to refresh or scrolls to load more. search sends orgId, the
 * typed key and the current page, and its callback either replaces or appends to personList, which
 * the adapter shows directly. pageIndex is reset to 1 before each fresh search and moves on after
 * each successful page.
 */
package com.jallenor.ok.view.mine.personnel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.constant.Constant;
import com.jallenor.ok.model.BaseList;
import com.jallenor.ok.model.Person;
import com.jallenor.ok.utils.ToastUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.util.ArrayList;
import java.util.List;

public class PersonSearchActivity extends BaseActivity {

    private EditText et_search;
    private RecyclerView rc_person;
    private PersonalAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Shared by reference with the adapter, so rows added here appear after a notify call.
     */
    private List<Person> personList = new ArrayList<>();
    private String title;
    /**
     * Sent as textLike. It is captured only when the search action fires, so later paging reuses
     * it even if the field's text has since changed.
     */
    private String key;
    private String orgId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_search);

        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.refreshLayout);
        et_search = findViewById(R.id.et_search);
        et_search.requestFocus();
        // Returning true only for the search action consumes that action; other actions return
        // false, so their default handling still runs.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索的时候隐藏软键盘
                InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                key = et_search.getText().toString();
                // A new keyword must start again from the first page, or the counter left by
                // earlier paging would skip results.
                pageIndex = 1;
                search(Constant.TYPE_REFRESH);
                return true;
            }
            return false;
        });
        rc_person = findViewById(R.id.rc_person);
        adapter = new PersonalAdapter(personList);
        rc_person.setLayoutManager(new LinearLayoutManager(this));
        rc_person.setAdapter(adapter);

        orgId = getIntent().getStringExtra("orgId");
        title = getIntent().getStringExtra("title");

        // Rows of type 2 open a nested list for that department, passing its id and name; any
        // other type opens the person's detail by userId.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            Person person = personList.get(position);
            Intent intent;
            if (person.getType() == 2) {
                intent = new Intent(this, PersonalListActivity.class);
                intent.putExtra("orgId", person.getOrgId());
                intent.putExtra("title", person.getOrgName());
            } else {
                intent = new Intent(this, PersonnelDetailActivity.class);
                intent.putExtra("userId", person.getUserId());
            }
            startActivity(intent);
        });

        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pageIndex = 1;
            search(Constant.TYPE_REFRESH);
        });
        // Load more leaves pageIndex unchanged, so it requests the page after the last successful
        // one.
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> search(Constant.TYPE_LOAD_MORE));
    }
    private void search(final int refreshType) {
        SimpleUrlRequest.Api api = Kalle.get(HttpConstants.HOST + HttpConstants.GET_Personal_list)
                .tag(this)
                .param("orgId", orgId)
                .param("textLike", key)
                .param("pageIndex", pageIndex)
                .param("pageSize", pageSize);
        api.perform(new SimpleCallback<BaseList<Person>>() {
            @Override
            public void onResponse(SimpleResponse<BaseList<Person>, String> response) {
                if(response.isSucceed()){
                    // A refresh discards the old rows and load more appends, so a refresh after
                    // paging keeps no stale entries.
                    switch (refreshType) {
                        case Constant.TYPE_REFRESH:
                            refreshLayout.finishRefresh();
                            personList.clear();
                            personList.addAll(response.succeed().getItems());
                            adapter.notifyDataSetChanged();
                            break;
                        case Constant.TYPE_LOAD_MORE:
                            refreshLayout.finishLoadMore();
                            personList.addAll(response.succeed().getItems());
                            break;
                    }
                    adapter.notifyDataSetChanged();
                    // This runs only on success, so a failed page is requested again on the next
                    // load more.
                    pageIndex++;
                    // A short page marks the end: with pageSize 10 and 7 items returned, load more
                    // is disabled until the next refresh.
                    if (response.succeed().getItems().size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    // The indicator that was started must be stopped, or the header or footer
                    // keeps spinning.
                    if (refreshType == Constant.TYPE_REFRESH) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    ToastUtil.show(response.failed());
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // The request type is not known here, so both indicators are stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

}
