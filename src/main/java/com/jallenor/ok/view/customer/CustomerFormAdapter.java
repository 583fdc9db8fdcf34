/*
 * Binds a list of FormItem rows into a customer form, choosing a layout and an input style for
 * each row type: free text, multi-choice and single-choice boxes, a photo list, a region popup, an
 * estate picker, and date or date-time pickers. Each input writes the user's answer back into its
 * FormItem as text, an image list or enum check flags, so the item list itself holds the form
 * state. Photo upload and estate selection are handed off by posting EventBus events that carry
 * the row's layout position. A single region popup serves every region row through the areaItem
 * and areaView fields, which each click repoints.
 */
package com.jallenor.ok.view.customer;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.jallenor.ok.R;
import com.jallenor.ok.model.CheckItem;
import com.jallenor.ok.model.FormItem;
import com.jallenor.ok.model.Region;
import com.jallenor.ok.model.event.FormUploadEvent;
import com.jallenor.ok.model.event.SelectEstateEvent;
import com.jallenor.ok.view.dy.ImagePagerActivity;
import com.jallenor.ok.widget.SelectAreaPopView;
import com.jallenor.ok.widget.time_picker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerFormAdapter extends BaseMultiItemQuickAdapter<FormItem, BaseViewHolder> {

    /**
     * Replaced by a new picker on every date-row click, so only the latest one is kept.
     */
    private CustomDatePicker mDatePicker;
    /**
     * Created on the first region click and reused for every later click on any region row.
     */
    private SelectAreaPopView selectAreaPopView;
    /**
     * Row item that the shared region popup writes to, set on each region click before the popup
     * shows.
     */
    private FormItem areaItem;
    /**
     * Label that the shared popup updates together with areaItem.
     */
    private TextView areaView;

    public CustomerFormAdapter(List<FormItem> data) {
        super(data);

        // Each view type number maps to a layout, and convert switches on the same numbers. Types
        // 4 and 9 share the area layout, and 5, 7 and -1 share the date layout.
        addItemType(1, R.layout.item_customer_form_text);
        addItemType(2, R.layout.item_customer_form_search);
        addItemType(3, R.layout.item_customer_drop);
        addItemType(4, R.layout.item_customer_form_area);
        addItemType(9, R.layout.item_customer_form_area); // 地产项目
        addItemType(5, R.layout.item_customer_form_date); // 日期
        addItemType(7, R.layout.item_customer_form_date); // 日期时间
        addItemType(-1, R.layout.item_customer_form_date); // 日期时间

        addItemType(10, R.layout.item_customer_form_upload);
        addItemType(8, R.layout.item_customer_form_single_select);// 单选
        addItemType(6, R.layout.item_customer_form_multi_select);// 多选

    }

    @Override
    protected void convert(BaseViewHolder helper, FormItem item) {
        // Every type first gets its field label and the required marker. The marker is hidden
        // explicitly, so a recycled view that last showed a required row does not keep it.
        helper.setText(R.id.tv_filed_name, item.getValue());
        TextView tvMust = helper.getView(R.id.tv_must);
        if(item.isMust()) {
            tvMust.setVisibility(View.VISIBLE);
        }else {
            tvMust.setVisibility(View.GONE);
        }
        // Types 2 and 4 have no case below, so their rows show only the label and marker set
        // above.
        switch (helper.getItemViewType()){
            case 1: {
                EditText editText = helper.getView(R.id.et_filed_input);
                editText.setHint(item.getInputMsg());
                // Content type 2 switches to the numeric keyboard, and any other value uses plain
                // text.
                if (item.getContentType() == 2) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);

                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // The watcher of the row this view showed before is removed so it stops writing.
                Object oldWatcher = editText.getTag(R.id.et_filed_input);
                // Removal must come before the setText below, or the old watcher would copy this
                // row's text into the previous row's item.
                if(oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // An empty stored answer clears the field.
                if(!TextUtils.isEmpty(item.getText())) {
                    editText.setText(item.getText());
                } else {
                    editText.setText("");
                }
                // Only afterTextChanged does work: each edit copies the whole field text into the
                // item, so the item holds the current input.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setText(s.toString());
                    }
                };
                editText.addTextChangedListener(watcher);
                // Stored under the field's own id as a tag, so the next bind of this recycled view
                // can find it and detach it.
                editText.setTag(R.id.et_filed_input, watcher);

                break;
            }
            case 6: {
                //多选
                LinearLayout mLinearLayoutCompat = helper.getView(R.id.view_multi_select);
                // The container is emptied first, so boxes are rebuilt for the bound row each time.
                mLinearLayoutCompat.removeAllViews();
                if(mLinearLayoutCompat.getChildCount() == 0) {
                    int i = 0;
                    // Boxes are laid out in enum order, and i tracks the position so each box
                    // reads and writes the CheckItem at the same index.
                    for(CheckItem item1 : item.getEnumList()){
                        CheckBox checkBox = new CheckBox(mContext);
                        LinearLayout.LayoutParams layoutParams1
                                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams1.setMargins(20, 0, 0, 0);
                        checkBox.setPadding(12,5,12,5);
                        checkBox.setText(item1.getDesction());
                        checkBox.setScaleX((float) 0.8);
                        checkBox.setScaleY((float) 0.8);
                        checkBox.setChecked(item.getEnumList().get(i).getEnumChcek());
                        // Copied into an effectively final local so the lambda captures this box's
                        // index and not the changing counter.
                        int index = i;
                        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            item.getEnumList().get(index).setEnumChcek(isChecked);
                        });
                        mLinearLayoutCompat.addView(checkBox,layoutParams1);

                        i += 1;
                    }
                }
                break;
            }
            case 8: {
                //单选
                RadioGroup rg_single = helper.getView(R.id.rg_single);
                // The listener is detached before clearCheck and removeAllViews, so these calls
                // cannot clear the check flags of the row this group showed before.
                rg_single.setOnCheckedChangeListener(null);
                rg_single.clearCheck();
                rg_single.removeAllViews();
                // On any check, every CheckItem is unset and only the one whose id matches the
                // checked button is set, so at most one flag stays true.
                rg_single.setOnCheckedChangeListener((group, checkedId) -> {
                    for(CheckItem item1 : item.getEnumList()){
                        item1.setEnumChcek(false);
                        if(item1.getId() == checkedId){
                            item1.setEnumChcek(true);
                        }
                    }
                });
                // The group was emptied above, so buttons and ids are built for each bind.
                if(rg_single.getChildCount() == 0){

                    for(CheckItem item1 : item.getEnumList()){
                        RadioButton radioButton = new RadioButton(mContext);
                        RadioGroup.LayoutParams layoutParams= new RadioGroup.LayoutParams
                                (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(20, 0, 0, 0);
                        radioButton.setPadding(12,5,12,5);

                        // Ids fall between 1000000 and 9999999; for example, Math.random() of 0.5
                        // gives 4500000 + 1000000 = 5500000. The same id goes on the button and on
                        // the CheckItem, which is how the listener above maps a checked button
                        // back to its item.
                        int id =(int)(Math.random()*9000000)+1000000;
                        radioButton.setId(id);
                        item1.setId(id);

                        radioButton.setText(item1.getDesction());
                        radioButton.setScaleX((float) 0.8);
                        radioButton.setScaleY((float) 0.8);
                        // A stored selection is restored as each button is added.
                        if(item1.getEnumChcek()){
                            radioButton.setChecked(true);
                        }
                        rg_single.addView(radioButton,layoutParams);
                    }
                }
                break;
            }
            case 10: {
                RecyclerView carListView = helper.getView(R.id.rc_photo);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                carListView.setLayoutManager(linearLayoutManager);

                // The comma-separated stored text is split into the image list only while that
                // list is empty, so rebinding does not append duplicates; for example,
                // "a.jpg,b.jpg" becomes two entries.
                if(!TextUtils.isEmpty(item.getText()) && item.getImages().size() == 0) {
                    String[] images = item.getText().split(",");
                    for(String str : images) {
                        item.getImages().add(str);
                    }
                }
                FormImageAdapter formImageAdapter = new FormImageAdapter(item.getImages());
                carListView.setAdapter(formImageAdapter);
                formImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // A child click removes that image from the item's list and animates only
                        // that position away.
                        item.getImages().remove(position);
                        formImageAdapter.notifyItemRemoved(position);
                    }
                });
                helper.getView(R.id.tv_submit).setOnClickListener(v -> {
                    // The layout position identifies the row to the receiver of the upload event.
                    // It is read at click time, so it reflects any moves made after binding.
                    EventBus.getDefault().post(new FormUploadEvent(helper.getLayoutPosition()));
                });

                formImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    // The viewer receives the image list and the tapped index to open on.
                    intent.putStringArrayListExtra("images", item.getImages());
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                });
                break;
            }
            case 3:
                TextView textView = helper.getView(R.id.tv_select);
                // The inputMsg text is shown when present; otherwise the msg value is shown.
                if(!TextUtils.isEmpty(item.getInputMsg())) {
                    textView.setText(item.getInputMsg());
                }else {
                    textView.setText(item.getMsg());
                }
                textView.setOnClickListener(v -> {
                    // The popup is created on the first click and then reused. Its callback writes
                    // to the item and view of the row clicked last.
                    areaItem = item;
                    areaView = textView;
                    if(selectAreaPopView == null) {
                        // The callback reads the fields rather than the captured item, so a popup
                        // built for one row still writes to whichever row was clicked last. It
                        // stores the region id as the item's text and shows the region's name.
                        selectAreaPopView = (SelectAreaPopView) new XPopup.Builder(mContext).asCustom(new SelectAreaPopView(mContext, (Region region) -> {
                            areaItem.setText(region.getId() + "");
                            areaView.setText(region.getName());
                        })).show();
                    }else {
                        selectAreaPopView.show();
                    }
                });
                break;
            case 9:
                TextView estateView = helper.getView(R.id.tv_select);
                if(!TextUtils.isEmpty(item.getInputMsg())) {
                    estateView.setText(item.getInputMsg());
                }else {
                    estateView.setText(item.getMsg());
                }
                estateView.setOnClickListener(v -> {
                    // Choosing the estate is left to the receiver of the event, which identifies
                    // the row by layout position.
                    EventBus.getDefault().post(new SelectEstateEvent(helper.getLayoutPosition()));
                });
                break;
            case  5: //日期
            case  7: //日期时间
            case -1: //日期时间
                TextView timeView = helper.getView(R.id.tv_date);
                // The msg placeholder is shown first and is replaced by the stored text if there
                // is any.
                timeView.setText(item.getMsg());
                if(!TextUtils.isEmpty(item.getText())) {
                    timeView.setText(item.getText());
                }
                timeView.setOnClickListener(v -> {
                    // The selectable range runs from five years before now to five years after.
                    // The calendar moves +5 years for the maximum, then -10 years from there for
                    // the minimum.
                    Calendar nowCalendar = Calendar.getInstance();
                    nowCalendar.setTime(new Date());
                    nowCalendar.add(Calendar.YEAR, 5);
                    long maxTimeStamp = nowCalendar.getTimeInMillis();
                    nowCalendar.add(Calendar.YEAR, -10);
                    long minTimeStamp = nowCalendar.getTimeInMillis();

                    mDatePicker = new CustomDatePicker(mContext, timestamp -> {
                        SimpleDateFormat format;
                        // Type 5 stores a date only, while types 7 and -1 store the date and
                        // minutes. The same formatted string goes to both the label and the item.
                        if(helper.getItemViewType() == 5) {
                            format = new SimpleDateFormat("yyyy-MM-dd");
                        }else {
                            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        }
                        timeView.setText(format.format(new Date(timestamp)));
                        item.setText(format.format(new Date(timestamp)));
                    }, minTimeStamp, maxTimeStamp);

                    // Precise time is turned on for every type, then turned off again for type 5
                    // to match its date-only format.
                    mDatePicker.setCanShowPreciseTime(true);
                    mDatePicker.setCancelable(true);
                    mDatePicker.setScrollLoop(false);
                    mDatePicker.setCanShowAnim(false);
                    if(helper.getItemViewType() == 5) {
                        mDatePicker.setCanShowPreciseTime(false);
                    }
                    // The picker opens at the current time, not at the stored value.
                    mDatePicker.show(System.currentTimeMillis());
                });
                break;
            default:
                break;
        }
    }
}
