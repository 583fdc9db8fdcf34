/*
 * Shows a drop-down filter panel for customer searches that edits a Filter object in place. Each
 * option group is a four-column grid whose taps flip the checked flag on the Filter's own
 * FilterItem lists. Budget, area and date fields are copied into the Filter only when the submit
 * view is tapped, after which FilterListener.onFilter tells the caller to read it. The sales-user
 * group is shown only when built with a checked user id. Both date fields share one
 * CustomDatePicker, whose target field is chosen by the mode field.
 */
package com.jallenor.ok.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.model.customer.Filter;
import com.jallenor.ok.model.customer.FilterItem;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.view.customer.FilterItemAdapter;
import com.jallenor.ok.widget.time_picker.CustomDatePicker;
import com.jallenor.ok.widget.time_picker.DateFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FilterPopView extends PartShadowPopupView implements View.OnClickListener {
    private RecyclerView rc_state;
    private RecyclerView rc_types;
    private RecyclerView rc_states;
    private RecyclerView rc_sales;
    private RecyclerView rc_purpose;
    private RecyclerView rc_from_type;
    private RecyclerView rc_area;
    private RecyclerView rc_house_type;
    private RecyclerView rc_intent_type;
    private RecyclerView rc_lose;
    private RecyclerView rc_others;

    /**
     * Grid entries built from the filter's sales users. Their checked flags live only here, not in
     * the Filter, so callers read them through getSalesItem.
     */
    private List<FilterItem> salesItem = new ArrayList<>();

    private FilterItemAdapter salesAdapter;
    private FilterItemAdapter stateAdapter;
    private FilterItemAdapter typesAdapter;
    private FilterItemAdapter statesAdapter;
    private FilterItemAdapter purposeAdapter;
    private FilterItemAdapter fromTypeAdapter;
    private FilterItemAdapter areaAdapter;
    private FilterItemAdapter houseTypeAdapter;
    private FilterItemAdapter intentTypeAdapter;
    private FilterItemAdapter loseAdapter;
    private FilterItemAdapter otherAdapter;

    private EditText et_min_budget;
    private EditText et_max_budget;
    private EditText et_min_measure;
    private EditText et_max_measure;
    private TextView tv_other;
    private View view_sales;

    /**
     * Id of the sales user whose entry starts checked. It stays -1 unless the first constructor
     * sets it.
     */
    private long checkedUser = -1;

    private TextView tv_start_time;
    private TextView tv_end_time;
    private CustomDatePicker mDatePicker;

    /**
     * Set to 1 when the picker is opened from the start-date view and 2 from the end-date view.
     * onTimeSelected fills the start field for 1 and the end field for anything else.
     */
    private int mode;
    /**
     * Start date picked during the current showing, formatted yyyy-MM-dd. Empty means none was
     * picked, so the picker opens at the current time and no order check is made.
     */
    private String startSelected;
    private String endSelected;

    private SimpleDateFormat dateFormat;

    private Filter filter;
    private FilterListener filterListener;
    /**
     * True for the two constructors without a user id. In that case the sales group is hidden
     * whatever the user list holds.
     */
    private boolean isHiddenSales;
    /**
     * Used only to change the title of the cycle group in onCreate.
     */
    private boolean fromPub;

    private NestedScrollView scrollView;

    private TextView tv_lose_title;

    /**
     * Variant with a visible sales-user grid. checkedUser is the id whose entry starts checked.
     */
    public FilterPopView(Context context, long checkedUser, Filter filter) {
        super(context);
        this.filter = filter;
        this.checkedUser = checkedUser;
        isHiddenSales = false;
    }

    /**
     * Variant that hides the sales grid and leaves checkedUser at -1.
     */
    public FilterPopView(Context context, Filter filter) {
        super(context);
        this.filter = filter;
        isHiddenSales = true;
    }

    /**
     * Same as the variant above, plus fromPub, which switches the cycle group's title.
     */
    public FilterPopView(Context context, boolean fromPub, Filter filter) {
        super(context);
        this.filter = filter;
        isHiddenSales = true;
        this.fromPub = fromPub;
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_min_budget = findViewById(R.id.et_min_budget);
        et_max_budget = findViewById(R.id.et_max_budget);
        et_min_measure = findViewById(R.id.et_min_measure);
        et_max_measure = findViewById(R.id.et_max_measure);
        tv_other = findViewById(R.id.tv_other);
        view_sales = findViewById(R.id.view_sales);

        // The sales group needs a non-empty user list and the first constructor. Otherwise its
        // whole section is hidden and salesAdapter stays null, which reset checks for.
        if (filter.getSaleUserList() != null && !filter.getSaleUserList().isEmpty() && !isHiddenSales) {
            rc_sales = findViewById(R.id.rc_sales);
            rc_sales.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
            User user = new User();
            user.setFullName("未领取");
            // Adds an extra User carrying only a name to the list returned by getSaleUserList, so
            // the loop below gives it the last grid position.
            filter.getSaleUserList().add(user);
            for (User sal : filter.getSaleUserList()) {
                FilterItem fi = new FilterItem();
                // The id becomes the entry's enumValue as a decimal string; for example, id 42
                // gives "42". An id equal to checkedUser pre-checks the entry.
                fi.setEnumValue(sal.getId() + "");
                fi.setName(sal.getFullName());
                salesItem.add(fi);
                if (sal.getId() == checkedUser) {
                    fi.setChecked(true);
                }
            }
            salesAdapter = new FilterItemAdapter(salesItem);
            rc_sales.setAdapter(salesAdapter);
            // A tap flips only the tapped entry, so several users can be checked at once.
            // notifyDataSetChanged then redraws the grid.
            salesAdapter.setOnItemClickListener((adapter, view, position) -> {
                FilterItem item = salesItem.get(position);
                item.setChecked(!item.isChecked());
                salesAdapter.notifyDataSetChanged();
            });
        } else {
            view_sales.setVisibility(GONE);
        }

        rc_state = findViewById(R.id.rc_state);
        rc_state.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        // Every option group from here on follows the same pattern. The adapter shows one of the
        // Filter's FilterItem lists, and a tap toggles that item's checked flag in place. The
        // selection is therefore already in the Filter when submit runs.
        stateAdapter = new FilterItemAdapter(filter.getClueAvailabilityTypeList());
        rc_state.setAdapter(stateAdapter);
        stateAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilterItem item = filter.getClueAvailabilityTypeList().get(position);
            item.setChecked(!item.isChecked());
            stateAdapter.notifyDataSetChanged();
        });
        // Only this group and the cycle group hide their section when the list is null. The other
        // group hides just its label.
        if (filter.getClueAvailabilityTypeList() == null) {
            findViewById(R.id.view_state).setVisibility(GONE);
        }

        rc_lose = findViewById(R.id.rc_lose);
        rc_lose.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        loseAdapter = new FilterItemAdapter(filter.getCustomerDateCycleTypeList());
        rc_lose.setAdapter(loseAdapter);
        loseAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilterItem item = filter.getCustomerDateCycleTypeList().get(position);
            item.setChecked(!item.isChecked());
            loseAdapter.notifyDataSetChanged();
        });
        if (filter.getCustomerDateCycleTypeList() == null) {
            findViewById(R.id.view_lose).setVisibility(GONE);
        }

        scrollView = findViewById(R.id.scroll_view);

        //客户等级
        rc_types = findViewById(R.id.rc_types);
        rc_types.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        typesAdapter = new FilterItemAdapter(filter.getCustomerStarList());
        rc_types.setAdapter(typesAdapter);
        typesAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilterItem item = filter.getCustomerStarList().get(position);
            item.setChecked(!item.isChecked());
            typesAdapter.notifyDataSetChanged();
        });

        //客户跟进速度
        rc_states = findViewById(R.id.rc_states);
        rc_states.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        statesAdapter = new FilterItemAdapter(filter.getCustomerFollowSpeedList());
        rc_states.setAdapter(statesAdapter);
        statesAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilterItem item = filter.getCustomerFollowSpeedList().get(position);
            item.setChecked(!item.isChecked());
            statesAdapter.notifyDataSetChanged();
        });

        //房产用途
        rc_purpose = findViewById(R.id.rc_purpose);
        rc_purpose.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        purposeAdapter = new FilterItemAdapter(filter.getRealestateobjectiveList());
        rc_purpose.setAdapter(purposeAdapter);
        purposeAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilterItem item = filter.getRealestateobjectiveList().get(position);
            item.setChecked(!item.isChecked());
            purposeAdapter.notifyDataSetChanged();
        });

        //来源渠道
        rc_from_type = findViewById(R.id.rc_from_type);
        rc_from_type.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        fromTypeAdapter = new FilterItemAdapter(filter.getCustomerSourceList());
        rc_from_type.setAdapter(fromTypeAdapter);
        fromTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilterItem item = filter.getCustomerSourceList().get(position);
            item.setChecked(!item.isChecked());
            fromTypeAdapter.notifyDataSetChanged();
        });

        //地区
        rc_area = findViewById(R.id.rc_area);
        rc_area.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        areaAdapter = new FilterItemAdapter(filter.getRegionList());
        rc_area.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilterItem item = filter.getRegionList().get(position);
            item.setChecked(!item.isChecked());
            areaAdapter.notifyDataSetChanged();
        });

        //意向房型
        rc_house_type = findViewById(R.id.rc_house_type);
        rc_house_type.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        houseTypeAdapter = new FilterItemAdapter(filter.getIntendedHouseTypeList());
        rc_house_type.setAdapter(houseTypeAdapter);
        houseTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilterItem item = filter.getIntendedHouseTypeList().get(position);
            item.setChecked(!item.isChecked());
            houseTypeAdapter.notifyDataSetChanged();
        });

        //意向类型
        rc_intent_type = findViewById(R.id.rc_intent_type);
        rc_intent_type.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        intentTypeAdapter = new FilterItemAdapter(filter.getIntendedHouseFormList());
        rc_intent_type.setAdapter(intentTypeAdapter);
        intentTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilterItem item = filter.getIntendedHouseFormList().get(position);
            item.setChecked(!item.isChecked());
            intentTypeAdapter.notifyDataSetChanged();
        });

        //其他
        rc_others = findViewById(R.id.rc_others);
        rc_others.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        otherAdapter = new FilterItemAdapter(filter.getOtherList());
        rc_others.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilterItem item = filter.getOtherList().get(position);
            item.setChecked(!item.isChecked());
            otherAdapter.notifyDataSetChanged();
        });
        // For a null other list, only the tv_other label is hidden, not a whole section view.
        if (filter.getOtherList() == null) {
            tv_other.setVisibility(GONE);
        }

        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        // dateFormat is assigned right after initDatePicker. That order works because the picker
        // callback uses it only once the user picks a date.
        initDatePicker();
        // The same yyyy-MM-dd pattern formats picked dates for display and parses them back for
        // the start/end order check.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        findViewById(R.id.view_reset).setOnClickListener(this::onClick);
        findViewById(R.id.view_submit).setOnClickListener(this::onClick);
        tv_start_time.setText(filter.getStartAddTime());
        tv_end_time.setText(filter.getEndAddTime());

        tv_lose_title = findViewById(R.id.tv_lose_title);
        // fromPub changes only the title text. The cycle items come from the same Filter list
        // either way.
        if (fromPub) {
            tv_lose_title.setText("流入周期(天)");
        }
    }

    /**
     * Runs on every showing, unlike onCreate. Clearing both picked dates makes the picker open at
     * the current time and skips the order check until a new pick. Reloading the labels from the
     * Filter drops dates picked but not submitted last time, and the panel scrolls back to the
     * top.
     */
    @Override
    protected void onShow() {
        super.onShow();
        startSelected = "";
        endSelected = "";
        tv_start_time.setText(filter.getStartAddTime());
        tv_end_time.setText(filter.getEndAddTime());
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_end_time:
                mode = 2;
                // With no end date picked in this showing, the picker opens at the current time;
                // otherwise it opens at the previously picked end date string.
                if (TextUtils.isEmpty(endSelected)) {
                    mDatePicker.show(System.currentTimeMillis());
                } else {
                    mDatePicker.show(endSelected);
                }
                break;
            case R.id.tv_start_time:
                mode = 1;
                if (TextUtils.isEmpty(startSelected)) {
                    mDatePicker.show(System.currentTimeMillis());
                } else {
                    mDatePicker.show(startSelected);
                }
                break;
            case R.id.view_reset:
                reset();
                break;
            // submit writes the fields into the Filter and notifies the listener before the panel
            // closes.
            case R.id.view_submit:
                submit();
                dismiss();
                break;
        }
    }

    /**
     * Copies the free-text fields, trimmed, and the date labels as shown, into the Filter, so
     * blank inputs are stored as empty strings. Checked flags need no copying because taps already
     * changed the Filter's lists. The listener is optional and is skipped when unset.
     */
    private void submit() {
        filter.setBudgetMoneyMin(et_min_budget.getText().toString().trim());
        filter.setBudgetMoneyMax(et_max_budget.getText().toString().trim());
        filter.setIntendedMeasureMin(et_min_measure.getText().toString().trim());
        filter.setIntendedMeasureMax(et_max_measure.getText().toString().trim());
        filter.setStartAddTime(tv_start_time.getText().toString());
        filter.setEndAddTime(tv_end_time.getText().toString());
        if (filterListener != null) {
            filterListener.onFilter();
        }
    }

    /**
     * Clears dates, number fields and every checked flag, in both the views and the Filter, and
     * leaves the panel open. onFilter is not called here, so the caller sees the cleared Filter
     * only after a later submit.
     */
    public void reset() {
        startSelected = "";
        endSelected = "";
        filter.setStartAddTime("");
        filter.setEndAddTime(endSelected);
        tv_start_time.setText(startSelected);
        tv_end_time.setText(endSelected);
        et_min_budget.setText("");
        et_max_budget.setText("");
        et_min_measure.setText("");
        et_max_measure.setText("");

        for (FilterItem fi : salesItem) {
            fi.setChecked(false);
        }
        if (salesAdapter != null) {
            salesAdapter.notifyDataSetChanged();
        }

        if (filter.getClueAvailabilityTypeList() != null) {
            for (FilterItem f : filter.getClueAvailabilityTypeList()) {
                f.setChecked(false);
            }
        }
        if (stateAdapter != null) {
            stateAdapter.notifyDataSetChanged();
        }

        // The star, purpose, speed, source, region, house-type and house-form lists are iterated
        // without a null check, so they must be present whenever reset runs.
        for (FilterItem f : filter.getCustomerStarList()) {
            f.setChecked(false);
        }
        typesAdapter.notifyDataSetChanged();

        for (FilterItem f : filter.getRealestateobjectiveList()) {
            f.setChecked(false);
        }
        purposeAdapter.notifyDataSetChanged();

        for (FilterItem f : filter.getCustomerFollowSpeedList()) {
            f.setChecked(false);
        }
        statesAdapter.notifyDataSetChanged();

        if (filter.getCustomerDateCycleTypeList() != null) {
            for (FilterItem f : filter.getCustomerDateCycleTypeList()) {
                f.setChecked(false);
            }
        }
        loseAdapter.notifyDataSetChanged();

        for (FilterItem f : filter.getCustomerSourceList()) {
            f.setChecked(false);
        }
        fromTypeAdapter.notifyDataSetChanged();

        for (FilterItem f : filter.getRegionList()) {
            f.setChecked(false);
        }
        areaAdapter.notifyDataSetChanged();

        for (FilterItem f : filter.getIntendedHouseTypeList()) {
            f.setChecked(false);
        }
        houseTypeAdapter.notifyDataSetChanged();

        for (FilterItem f : filter.getIntendedHouseFormList()) {
            f.setChecked(false);
        }

        if (filter.getOtherList() != null) {
            for (FilterItem f : filter.getOtherList()) {
                f.setChecked(false);
            }
        }
        // The intent-type grid is refreshed here, after the other list is cleared, together with
        // the other grid.
        intentTypeAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the single shared picker. Its range runs from a fixed start day to the same moment
     * one year from now, and that end is computed once, when the panel is created.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("2010-01-01", false);
        //获取当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        //结束时间明年的今天
        calendar.add(Calendar.YEAR, 1);
        long endTimestamp = calendar.getTimeInMillis();

        mDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                try {
                    // Start mode rejects a day after the picked end date. For example, if the end
                    // was picked as the 10th and the start picked is the 12th,
                    // endDate.before(date) is true, so the toast shows and nothing changes.
                    if (mode == 1) {
                        if (!TextUtils.isEmpty(endSelected)) {
                            Date date = new Date(timestamp);
                            Date endDate = dateFormat.parse(endSelected);
                            if (endDate.before(date)) {
                                ToastUtil.show("结束时间不能早于开始时间");
                                return;
                            }
                        }

                        startSelected = dateFormat.format(new Date(timestamp));
                        tv_start_time.setText(startSelected);
                    } else {
                        // End mode parses startSelected to midnight of its day, so an end day
                        // earlier than that day is rejected with the same toast.
                        if (!TextUtils.isEmpty(startSelected)) {
                            Date startDate = dateFormat.parse(startSelected);
                            Date date = new Date(timestamp);
                            if (date.before(startDate)) {
                                ToastUtil.show("结束时间不能早于开始时间");
                                return;
                            }
                        }

                        endSelected = dateFormat.format(new Date(timestamp));
                        tv_end_time.setText(endSelected);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, beginTimestamp, endTimestamp);

        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // Turns off wrap-around scrolling of the wheels and the show animation.
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    /**
     * Sales checks live only in these entries. Each enumValue holds a user id as a string.
     */
    public List<FilterItem> getSalesItem() {
        return salesItem;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_filter;
    }

    /**
     * Called from submit after the fields are written into the Filter, and before the panel is
     * dismissed.
     */
    public interface FilterListener {
        void onFilter();
    }
}
