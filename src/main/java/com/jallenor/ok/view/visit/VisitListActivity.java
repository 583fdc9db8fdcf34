/*
 * Screen that shows a vertical list of customer rows: onCreate inflates the layout, looks up the
 * refresh container and the RecyclerView, fills the list, then binds it through a VisitAdapter.
 */
package com.jallenor.ok.view.visit;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.ok.R;
import com.jallenor.ok.model.home.Customer;

import java.util.ArrayList;
import java.util.List;

public class VisitListActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView rc_list;
    private List<Customer> list = new ArrayList<>();
    private VisitAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_list);
        refreshLayout = findViewById(R.id.refreshLayout);
        rc_list = findViewById(R.id.rc_list);

        // Adds ten default-constructed Customer objects, so the list shows ten rows.
        for (int i = 0; i < 10; i++) {
            list.add(new Customer());
        }
        adapter = new VisitAdapter(list);
        // A RecyclerView lays out no rows until a layout manager is set; LinearLayoutManager
        // stacks them vertically by default.
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        rc_list.setAdapter(adapter);
    }
}
