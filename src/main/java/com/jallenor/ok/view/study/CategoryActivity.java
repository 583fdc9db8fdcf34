/*
 * Category picker over a three-level CategoryItem tree fetched from the medium-type endpoint. The
 * left list shows the top level with one checked entry, and tapping an entry puts its children in
 * the right list. CategoryL2Adapter renders each child with a grid of leaves that toggle. Checks
 * live on the leaf objects, so reset and confirm walk the whole tree, not just the visible list.
 * Confirm splits checked leaves by type into basicClassId (type 1) and basicTagId (any other
 * type). It returns both on the launching intent with RESULT_OK.
 */
package com.jallenor.ok.view.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.CategoryItem;
import com.jallenor.ok.model.MediumType;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView tabs_l1;
    private RecyclerView tabs_l2;
    /**
     * The adapters hold these same list objects, so the code only clears and refills them and
     * never reassigns them.
     */
    private List<CategoryItem> categoryItemList1 = new ArrayList<>();
    private List<CategoryItem> categoryItemList2 = new ArrayList<>();

    private CategoryL1Adapter categoryL1Adapter;
    private CategoryL2Adapter categoryL2Adapter;
    /**
     * Output lists filled by setResult and sent back as string-array extras.
     */
    private ArrayList<String> basicClassId = new ArrayList<>();
    private ArrayList<String> basicTagId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ((TextView) findViewById(R.id.tv_center_title)).setText("分类");
        TextView right_text = findViewById(R.id.tv_right_text);
        right_text.setVisibility(View.VISIBLE);
        right_text.setText("重置");
        right_text.setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        tabs_l1 = findViewById(R.id.tabs_l1);
        tabs_l1.setLayoutManager(new LinearLayoutManager(this));
        categoryL1Adapter = new CategoryL1Adapter(categoryItemList1);
        tabs_l1.setAdapter(categoryL1Adapter);
        categoryL1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection on the left: every flag is cleared, the tapped entry is
                // checked, and the list redraws.
                for (CategoryItem item : categoryItemList1) {
                    item.setChecked(false);
                }
                categoryItemList1.get(position).setChecked(true);
                categoryL1Adapter.notifyDataSetChanged();
                // Leaf checks live on the CategoryItem objects, so they survive switching
                // categories here. A null child list leaves the right list empty.
                categoryItemList2.clear();
                List<CategoryItem> children = categoryItemList1.get(position).getMediumBasicClassList();
                if (children != null) {
                    categoryItemList2.addAll(children);
                }
                categoryL2Adapter.notifyDataSetChanged();
            }
        });

        tabs_l2 = findViewById(R.id.tabs_l2);
        tabs_l2.setLayoutManager(new LinearLayoutManager(this));
        categoryL2Adapter = new CategoryL2Adapter(categoryItemList2);
        tabs_l2.setAdapter(categoryL2Adapter);
        getTypeItem();
    }

    /**
     * Loads the tree once on create; a failed response leaves both lists as they were, empty at
     * first.
     */
    private void getTypeItem(){
        Kalle.get(HttpConstants.HOST + HttpConstants.MEDIUM_TYPE)
                .tag(this)
                .perform(new SimpleCallback<MediumType>() {
                    @Override
                    public void onResponse(SimpleResponse<MediumType, String> response) {
                        if (response.isSucceed()) {
                            categoryItemList1.clear();
                            categoryItemList1.addAll(response.succeed().getMediumBasicClassList());
                            categoryL1Adapter.notifyDataSetChanged();
                            // The first category, if any, is preselected and its children are
                            // shown.
                            categoryItemList2.clear();
                            if (!categoryItemList1.isEmpty()) {
                                categoryItemList1.get(0).setChecked(true);
                                List<CategoryItem> children = categoryItemList1.get(0).getMediumBasicClassList();
                                if (children != null) {
                                    categoryItemList2.addAll(children);
                                }
                            }
                            categoryL2Adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.tv_confirm:
                setResult();
                break;
            case R.id.tv_right_text:
                reset();
                break;
            default:
                break;
        }
    }


    /**
     * Unchecks every third-level leaf in all categories, skipping null child lists. Notifying the
     * right list rebinds its grids so visible leaves lose their highlight. The left selection
     * stays.
     */
    private void reset(){
        for (CategoryItem item : categoryItemList1) {
            if(item.getMediumBasicClassList() == null){
                continue;
            }
            for ( CategoryItem item2 : item.getMediumBasicClassList()){
                if (item2.getMediumBasicClassList() == null)
                    continue;
                for ( CategoryItem item3 : item2.getMediumBasicClassList()){
                    item3.setChecked(false);
                }
            }
        }
        categoryL2Adapter.notifyDataSetChanged();
    }
    /**
     * Gathers checked leaves from every category, not only the one on screen. E.g. leaf A (type 1)
     * checked under one category and leaf B (type 2) under another give basicClassId [A's id] and
     * basicTagId [B's id].
     */
    private void setResult() {
        for ( CategoryItem item : categoryItemList1){
            if(item.getMediumBasicClassList() == null){
                continue;
            }
            for ( CategoryItem item2 : item.getMediumBasicClassList()){
                if (item2.getMediumBasicClassList() == null)
                    continue;
                    for ( CategoryItem item3 : item2.getMediumBasicClassList()){
                        if(item3.isChecked()){
                            // Any type other than 1, including 0, is treated as a tag.
                            if(item3.getType() == 1){
                                basicClassId.add(item3.getId());
                            }else {
                                basicTagId.add(item3.getId());
                            }
                        }

                    }
            }
        }

        // The launching intent carries the result, so its original extras return too.
        Intent intent = getIntent();
        intent.putStringArrayListExtra("basicClassId", basicClassId);
        intent.putStringArrayListExtra("basicTagId", basicTagId);
        setResult(RESULT_OK, intent);
        finish();
    }
}
