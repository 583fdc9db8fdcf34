/*
 * Shows the members and sub-departments of one organisation, given by the orgId and title extras,
 * in a single list without paging. getData fetches the list once in onCreate and replaces
 * personList, which the adapter shares. Tapping a department opens another instance of this
 * activity for it, so users drill down through a stack of screens. Tapping a person opens the
 * detail screen, and the search icon opens the search screen.
 */
package com.jallenor.ok.view.mine.personnel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.BaseList;
import com.jallenor.ok.model.Person;
import com.jallenor.ok.utils.ToastUtil;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.util.ArrayList;
import java.util.List;

public class PersonalListActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rc_person;
    private PersonalAdapter adapter;
    private ImageView iv_right;
    private List<Person> personList = new ArrayList<>();
    private String title;
    private String orgId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_list);

        iv_right = findViewById(R.id.iv_right);
        iv_right.setImageResource(R.mipmap.icon_search);
        findViewById(R.id.iv_right).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
        rc_person = findViewById(R.id.rc_person);
        rc_person.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonalAdapter(personList);
        rc_person.setAdapter(adapter);

        // getData sends this id, so it must be read before the request starts.
        orgId = getIntent().getStringExtra("orgId");
        title = getIntent().getStringExtra("title");

        TextView tv_center_title = findViewById(R.id.tv_center_title);
        tv_center_title.setText(title);

        // The request is asynchronous, so the click listener set below is in place before any rows
        // arrive.
        getData();

        adapter.setOnItemClickListener((adapter1, view, position) -> {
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
    }

    private void getData() {
        // Only orgId is sent, with no page parameters, so the list holds whatever one response
        // returns.
        SimpleUrlRequest.Api api = Kalle.get(HttpConstants.HOST + HttpConstants.GET_Personal_list)
                .tag(this)
                .param("orgId", orgId);

        api.perform(new SimpleCallback<BaseList<Person>>() {
            @Override
            public void onResponse(SimpleResponse<BaseList<Person>, String> response) {
                if(response.isSucceed()){
                    // Clearing before adding stops a repeated call from duplicating rows.
                    personList.clear();
                    personList.addAll(response.succeed().getItems());
                    adapter.notifyDataSetChanged();
                }else {
                    // On failure the previous rows stay and only a message is shown.
                    ToastUtil.show(response.failed());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                Intent intent = new Intent(this, PersonSearchActivity.class);
                // The search screen gets a fixed orgId of "0", not the id shown here, and no
                // title.
                intent.putExtra("orgId","0");
                startActivity(intent);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
