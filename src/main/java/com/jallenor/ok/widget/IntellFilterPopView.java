/*
 * Lets the user narrow a customer list by editing a shared Filter object in place, then reports
 * back through FilterListener. The two chip grids toggle the checked flags of the Filter's own
 * FilterItem lists, so those choices change the Filter at once. Budget, area and date values are
 * written into the Filter only on submit, which then notifies the listener and dismisses the
 * popup. One CustomDatePicker serves both date fields; the mode field records which field opened
 * it, and the picker callback checks the chosen date against the other field's date before
 * accepting it.
 */
package com.jallenor.ok.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.model.customer.Filter;
import com.jallenor.ok.model.customer.FilterItem;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.view.customer.FilterItemAdapter;
import com.jallenor.ok.widget.time_picker.CustomDatePicker;
import com.jallenor.ok.widget.time_picker.DateFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 客户筛选
 */
public class IntellFilterPopView extends PartShadowPopupView implements View.OnClickListener {

    private RecyclerView rc_house_type;
    private RecyclerView rc_intent_type;
    private FilterItemAdapter houseTypeAdapter;
    private FilterItemAdapter intentTypeAdapter;
    private EditText et_min_budget;
    private EditText et_max_budget;
    private EditText et_min_measure;
    private EditText et_max_measure;
    private CustomDatePicker mDatePicker;
    private TextView tv_start_time;
    private TextView tv_end_time;
    /**
     * Which date field the shared picker is editing: onClick sets 1 for the start field and 2 for
     * the end field. The callback treats any value other than 1 as the end field.
     */
    private int mode;
    /**
     * Start and end dates picked since the popup was last shown, as yyyy-MM-dd text. Empty means
     * none yet: the picker then opens at the current time and no order check is made against it.
     */
    private String startSelected;
    private String endSelected;
    /**
     * Built in onCreate after initDatePicker, but the picker callback only reads it when a date is
     * chosen, which is after onCreate has finished.
     */
    private SimpleDateFormat dateFormat;
    private Filter filter;
    private FilterListener filterListener;
    private NestedScrollView scrollView;

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * The filter must not be null. Its two item lists become adapter data directly and are changed
     * in place by the chip clicks and by reset.
     */
    public IntellFilterPopView(Context context, Filter filter) {
        super(context);
        this.filter = filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_min_budget = findViewById(R.id.et_min_budget);
        et_max_budget = findViewById(R.id.et_max_budget);
        et_min_measure = findViewById(R.id.et_min_measure);
        et_max_measure = findViewById(R.id.et_max_measure);
        scrollView = findViewById(R.id.scroll_view);
        rc_house_type = findViewById(R.id.rc_house_type);

        rc_house_type.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        houseTypeAdapter = new FilterItemAdapter(filter.getIntendedHouseTypeList());
        rc_house_type.setAdapter(houseTypeAdapter);
        houseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag on the Filter's own item, so the selection takes effect without
                // submit. notifyDataSetChanged then redraws the grid with the new state.
                FilterItem filterItem = filter.getIntendedHouseTypeList().get(position);
                filterItem.setChecked(!filterItem.isChecked());
                houseTypeAdapter.notifyDataSetChanged();
            }
        });

        rc_intent_type = findViewById(R.id.rc_intent_type);
        rc_intent_type.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        intentTypeAdapter = new FilterItemAdapter(filter.getIntendedHouseFormList());
        rc_intent_type.setAdapter(intentTypeAdapter);
        intentTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterItem filterItem = filter.getIntendedHouseFormList().get(position);
                filterItem.setChecked(!filterItem.isChecked());
                intentTypeAdapter.notifyDataSetChanged();
            }
        });
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        initDatePicker();
        // Formatting and parsing use this one pattern, so a date stored by the callback parses
        // back to midnight of the same day.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        findViewById(R.id.view_reset).setOnClickListener(this::onClick);
        findViewById(R.id.view_submit).setOnClickListener(this::onClick);
        tv_start_time.setText(filter.getStartAddTime());
        tv_end_time.setText(filter.getEndAddTime());
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Selections from the previous showing are dropped on every show. The text views still
        // show the Filter's saved dates, but later order checks compare only against dates picked
        // in this showing.
        startSelected = "";
        endSelected = "";
        tv_start_time.setText(filter.getStartAddTime());
        tv_end_time.setText(filter.getEndAddTime());
        // Each showing starts scrolled to the top.
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_end_time:
                mode = 2;
                // For example, if an end date was picked earlier, the picker reopens on that day;
                // otherwise it opens on today.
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
            case R.id.view_submit:
                // submit runs before dismiss, so the Filter already holds the new values when the
                // listener is called.
                submit();
                dismiss();
                break;
        }

    }

    private void submit() {
        // Values are stored as trimmed text; a blank field stores an empty string.
        filter.setBudgetMoneyMin(et_min_budget.getText().toString().trim());
        filter.setBudgetMoneyMax(et_max_budget.getText().toString().trim());
        filter.setIntendedMeasureMin(et_min_measure.getText().toString().trim());
        filter.setIntendedMeasureMax(et_max_measure.getText().toString().trim());
        // Dates are read from the text views, so an unchanged field keeps the Filter's earlier
        // value that onShow put there.
        filter.setStartAddTime(tv_start_time.getText().toString());
        filter.setEndAddTime(tv_end_time.getText().toString());
        if (filterListener != null)
            filterListener.onFilter();
    }

    /**
     * Clears the dates in both the Filter and the views, and unchecks every chip in the Filter's
     * lists. Budget and area are cleared only in the fields and reach the Filter on the next
     * submit. Neither the listener nor dismiss is called here.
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
        for (FilterItem filterItem : filter.getIntendedHouseTypeList()) {
            filterItem.setChecked(false);
        }
        houseTypeAdapter.notifyDataSetChanged();
        for (FilterItem filterItem : filter.getIntendedHouseFormList()) {
            filterItem.setChecked(false);
        }
        intentTypeAdapter.notifyDataSetChanged();


    }

    private void initDatePicker() {
        // Dates can be picked from 2010-01-01 up to one year after the moment the picker is built.
        long beginTimestamp = DateFormatUtils.str2Long("2010-01-01", false);
        Calendar calendar = Calendar.getInstance();
        Date today = new Date();
        calendar.setTime(today);
        calendar.add(Calendar.YEAR, 1);
        long endTimestamp = calendar.getTimeInMillis();

        mDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                Date date;
                try {
                    // Start mode: suppose the end was picked as day 10 (parsed to midnight).
                    // Choosing day 11 gives a time after that midnight, so a toast is shown and
                    // the start stays unchanged.
                    if (mode == 1) {
                        if (!TextUtils.isEmpty(endSelected)) {
                            date = new Date(timestamp);
                            Date rentEnd = dateFormat.parse(endSelected);
                            if (rentEnd.before(date)) {
                                ToastUtil.show("结束时间不能早于开始时间");
                                return;
                            }
                        }
                        startSelected = dateFormat.format(new Date(timestamp));
                        tv_start_time.setText(startSelected);
                    } else {
                        // End mode: the start date is parsed to midnight of its day, and an end
                        // timestamp before that moment is rejected with the same toast.
                        if (!TextUtils.isEmpty(startSelected)) {
                            Date rentStart = dateFormat.parse(startSelected);
                            date = new Date(timestamp);
                            if (date.before(rentStart)) {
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
        // Cancelable, date only with no time of day, and columns that neither wrap around nor
        // animate.
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_intell_filter;
    }

    /**
     * Called from submit after the form values have been written into the shared Filter.
     */
    public interface FilterListener {
        void onFilter();
    }
}
