/*
 * A bottom sheet that lists plain strings under an optional title. Tapping a row passes that row's
 * string to CheckListener and closes the sheet; the cancel button closes it without a callback.
 * The same items list backs the adapter and the click lookup, so position maps straight to the
 * passed string.
 */
package com.jallenor.ok.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.jallenor.ok.R;

import java.util.List;

public class ListPopView extends BottomPopupView implements View.OnClickListener {

    private CheckListener checkListener;
    private TextView tv_cancel;
    private RecyclerView rc_reason;
    private TextView tv_title;
    private ItemAdapter adapter;
    private String title;
    private List<String> items;

    /**
     * An empty or null title hides the title view. The two-argument constructor below leaves title
     * null, so it always hides the title.
     */
    public ListPopView(Context context, String title, List<String> items, CheckListener checkListener) {
        super(context);
        this.checkListener = checkListener;
        this.items = items;
        this.title = title;
    }

    public ListPopView(Context context, List<String> items, CheckListener checkListener) {
        super(context);
        this.checkListener = checkListener;
        this.items = items;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_cancel = findViewById(R.id.tv_cancel);
        rc_reason = findViewById(R.id.rc_reason);
        tv_title = findViewById(R.id.tv_title);
        tv_cancel.setOnClickListener(this);

        if (TextUtils.isEmpty(title))
            tv_title.setVisibility(GONE);
        else {
            tv_title.setVisibility(VISIBLE);
            tv_title.setText(title);
        }

        adapter = new ItemAdapter(items);
        rc_reason.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_reason.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is called without a null check, so both constructors need a
                // non-null CheckListener.
                checkListener.onCheck(items.get(position));
                dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_give_up;
    }

    public interface CheckListener {
        void onCheck(String reason);
    }

    /**
     * Binds each string to the tv_reason text of one item_give_up row.
     */
    public class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ItemAdapter(List<String> data) {
            super(R.layout.item_give_up, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_reason, item);
        }
    }

}
