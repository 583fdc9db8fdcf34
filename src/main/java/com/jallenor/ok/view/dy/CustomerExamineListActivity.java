/*
 * Shows a screen with four status tabs above a vertical list of customer cards rendered by
 * IntellCustomerAdapter. onCreate inflates the layout and then calls initView. initView looks up
 * the views, routes each tab label to onClick, and binds ten freshly constructed customers to the
 * list, so every card shows whatever defaults a new IntellCustomer carries.
 */
package com.jallenor.ok.view.dy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.model.IntellCustomer;

import java.util.ArrayList;
import java.util.List;

public class CustomerExamineListActivity extends BaseActivity implements View.OnClickListener{

    private View view_tab_1;
    private View view_tab_2;
    private View view_tab_3;
    private View view_tab_4;
    private TextView tv_examine;
    private TextView tv_reject;
    private TextView tv_pass;
    private TextView tv_no_pass;
    private RecyclerView rc_customer;
    private IntellCustomerAdapter adapter;

    /**
     * Filled before the adapter is built, so the list already holds ten rows when it is attached.
     */
    private List<IntellCustomer> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_examine_list);

        // Must come after setContentView, because every findViewById in initView searches the
        // inflated layout.
        initView();
    }

    private void initView() {
        view_tab_1 = findViewById(R.id.view_tab_1);
        view_tab_2 = findViewById(R.id.view_tab_2);
        view_tab_3 = findViewById(R.id.view_tab_3);
        view_tab_4 = findViewById(R.id.view_tab_4);
        tv_no_pass = findViewById(R.id.tv_no_pass);
        tv_pass = findViewById(R.id.tv_pass);
        tv_reject = findViewById(R.id.tv_reject);
        tv_examine = findViewById(R.id.tv_examine);
        tv_examine.setOnClickListener(this::onClick);
        tv_reject.setOnClickListener(this ::onClick);
        tv_pass.setOnClickListener(this::onClick);
        tv_no_pass.setOnClickListener(this::onClick);
        rc_customer = findViewById(R.id.rc_customer);
        rc_customer.setLayoutManager(new LinearLayoutManager(this));

        // Ten placeholder rows with no fields set; how each one renders, including which status
        // branch it takes in the adapter, depends on IntellCustomer's defaults.
        for (int i = 0 ;i < 10;i++){
            IntellCustomer customer = new IntellCustomer();
            list.add(customer);
        }
        adapter = new IntellCustomerAdapter(list);
        rc_customer.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {

    }
}
