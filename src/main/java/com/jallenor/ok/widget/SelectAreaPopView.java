/*
 * Shows a bottom popup for a three-level cascading pick of province, city and area, using a region
 * tree fetched over HTTP. The lists regions, cities and areas back three adapters. Tapping a
 * province refills cities and areas, tapping a city refills areas, and tapping an area only marks
 * it. The current fields hold the chosen index for each level, and confirm passes the area at
 * currentC to the SelectListener.
 */
package com.jallenor.ok.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.Region;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaPopView extends BottomPopupView implements View.OnClickListener {

    private RecyclerView rc_province,rc_city,rc_area;

    /**
     * Backs the province adapter and is filled once by getRegion. cities and areas are cleared and
     * refilled in place, so their adapters keep pointing at the same list objects.
     */
    private List<Region> regions=new ArrayList<>();

    private List<Region> cities=new ArrayList<>();

    private List<Region> areas=new ArrayList<>();

    private AreaAdapter provinceAdapter,cityAdapter,areaAdapter;

    /**
     * Hold the selected index in regions, cities and areas. All start at 0, which matches the
     * first province and city shown after loading.
     */
    private int currentA,currentB,currentC;

    private SelectListener selectListener;

    public SelectAreaPopView(Context context, SelectListener listener) {
        super(context);
        selectListener=listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rc_area = (RecyclerView) findViewById(R.id.rc_area);
        rc_city = (RecyclerView) findViewById(R.id.rc_city);
        rc_province = findViewById(R.id.rc_province);

        rc_area.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_city.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_province.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts the region request. Its response callback fills the three lists and refreshes the
        // adapters that are assigned below.
        getRegion();

        provinceAdapter = new AreaAdapter(regions, AreaAdapter.TYPE_PROVINCE);
        rc_province.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only one province stays marked: every flag is cleared before the tapped one is set,
            // and notifyDataSetChanged redraws every row so convert applies the new state.
            for (Region provinceBean : regions) {
                provinceBean.setSelected(false);
            }
            currentA = position;
            regions.get(position).setSelected(true);
            provinceAdapter.notifyDataSetChanged();

            cities.clear();
            // The city list becomes the tapped province's children and the area list becomes its
            // first city's children. For example, tapping province 2 shows its cities and the
            // areas of its city 0.
            cities.addAll(regions.get(position).getChildren());
            rc_city.setAdapter(cityAdapter);

            areas.clear();
            areas.addAll(regions.get(position).getChildren().get(0).getChildren());
            for (Region areaBean : areas) {
                areaBean.setSelected(false);
            }
            // the area list was replaced, so the old area index no longer applies
            currentC = 0;
            rc_area.setAdapter(areaAdapter);
        });

        cityAdapter = new AreaAdapter(cities, AreaAdapter.TYPE_CITY);
        areaAdapter = new AreaAdapter(areas, AreaAdapter.TYPE_AREA);

        rc_city.setAdapter(cityAdapter);
        cityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (Region cityBean : cities) {
                cityBean.setSelected(false);
            }
            currentB=position;
            // Stores the chosen city index on the province through setCurrentChild.
            regions.get(currentA).setCurrentChild(currentB);
            cities.get(position).setSelected(true);
            cityAdapter.notifyDataSetChanged();

            areas.clear();
            areas.addAll(cities.get(position).getChildren());
            for (Region areaBean : areas) {
                areaBean.setSelected(false);
            }
            currentC = 0;
            rc_area.setAdapter(areaAdapter);
        });

        rc_area.setAdapter(areaAdapter);
        // An area tap only changes the marked area and currentC. The result is delivered when
        // confirm is pressed.
        areaAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (Region areaBean : areas) {
                areaBean.setSelected(false);
            }
            currentC = position;
            areas.get(position).setSelected(true);
            areaAdapter.notifyDataSetChanged();
        });

        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onClick);
    }

    private void getRegion(){
        Kalle.get(HttpConstants.HOST+HttpConstants.GET_REGION).tag(this)
                .perform(new SimpleCallback<List<Region>>() {
                    @Override
                    public void onResponse(SimpleResponse<List<Region>, String> response) {
                        if(response.isSucceed()){
                            // Runs only on success. Provinces take the whole list, cities take the
                            // first province's children and areas take that province's first
                            // city's children, so the popup opens on the first province and city.
                            regions.addAll(response.succeed());
                            provinceAdapter.notifyDataSetChanged();

                            cities.addAll(response.succeed().get(0).getChildren());
                            rc_city.setAdapter(cityAdapter);

                            areas.addAll(response.succeed().get(0).getChildren().get(0).getChildren());
                            rc_area.setAdapter(areaAdapter);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            // The dialog is dismissed before the listener runs. The listener runs only when areas
            // is not empty, because currentC indexes into it.
            case R.id.tv_confirm:
                dismiss();
                if (!areas.isEmpty()) {
                    selectListener.onSelect(areas.get(currentC));
                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_form_select_area;
    }

    /**
     * One adapter class serves all three columns, and type decides whether a row also shows a
     * checkbox.
     */
    public class AreaAdapter extends BaseQuickAdapter<Region, BaseViewHolder> {
        public static final int TYPE_PROVINCE = 0;
        public static final int TYPE_CITY = 1;
        public static final int TYPE_AREA = 2;

        private int type;

        public AreaAdapter(List<Region> data, int type) {
            super(R.layout.item_form_select_area, data);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, Region item) {
            TextView textView = ((TextView) helper.getView(R.id.tv_name));
            // The row's selected state sets the name view's selected flag, so state-based styling
            // can highlight the chosen row.
            textView.setSelected(item.isSelected());
            // Clicks are registered on tv_name as a child view, which is why the popup uses
            // setOnItemChildClickListener rather than item clicks.
            helper.setText(R.id.tv_name, item.getName()).addOnClickListener(R.id.tv_name);
            if (type == TYPE_AREA) {
                CheckBox checkBox = helper.getView(R.id.cb_check);
                checkBox.setVisibility(View.VISIBLE);
                // In the area column the checkbox is display only: it ignores touches and mirrors
                // isSelected.
                checkBox.setClickable(false);
                checkBox.setChecked(item.isSelected());
            }
        }
    }

    public interface SelectListener{
        void onSelect(Region region);
    }
}
