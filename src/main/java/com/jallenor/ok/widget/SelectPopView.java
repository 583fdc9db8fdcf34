/*
 * Shows a bottom popup that lists the given CityBean items by name. Tapping a row passes that item
 * to the SelectListener and closes the popup, while cancel only closes it. The list comes from the
 * constructor and is handed to the adapter in onCreate.
 */
package com.jallenor.ok.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.model.customer.CityBean;

import java.util.List;

public class SelectPopView extends BottomPopupView implements View.OnClickListener {

    private TextView tv_cancel;

    private RecyclerView rc_reason;

    private List<CityBean> cityBeans;

    private ReasonAdapter adapter;

    private SelectListener selectListener;

    public SelectPopView(Context context, List<CityBean> cityBeans,SelectListener listener) {
        super(context);
        selectListener = listener;
        this.cityBeans = cityBeans;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_cancel = findViewById(R.id.tv_cancel);
        rc_reason = findViewById(R.id.rc_reason);
        tv_cancel.setOnClickListener(this::onClick);

        adapter = new ReasonAdapter(cityBeans);
        rc_reason.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_reason.setAdapter(adapter);
        // The listener is called before dismiss, so it receives the tapped item even though the
        // popup then closes.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectListener.onSelect(cityBeans.get(position));
            dismiss();
        });
    }

    /**
     * Only tv_cancel is wired to this handler, so a click here just dismisses the popup without
     * notifying the listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_area;
    }

    /**
     * Each row shows only the item's name in tv_reason, using the item_give_up row layout.
     */
    public class ReasonAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

        public ReasonAdapter(List<CityBean> data) {
            super(R.layout.item_give_up, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CityBean item) {
            helper.setText(R.id.tv_reason,item.getName());
        }
    }

    /**
     * Receives the tapped CityBean and is not called on cancel.
     */
    public interface SelectListener{
        void onSelect(CityBean cityBean);
    }
}
