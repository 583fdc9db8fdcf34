/*
 * Attached popup listing VerbalTrick suggestions for one segment id in a RecyclerView. Tapping a
 * child view inside a row passes the segment id and that row's content to the AICopyListener, then
 * dismisses. setList swaps in a new list; the adapter is rebuilt only once onCreate has created
 * the views.
 */
package com.jallenor.ok.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.jallenor.ok.R;
import com.jallenor.ok.listener.AICopyListener;
import com.jallenor.ok.model.VerbalTrick;
import com.jallenor.ok.view.chat.AiVerbalTrickAdapter;

import java.util.List;

@SuppressLint("ViewConstructor")
public class AiVerbalTrickPop extends AttachPopupView {

    private RecyclerView rc_list;
    private List<VerbalTrick> list;
    private String SegmentId;
    private AiVerbalTrickAdapter adapter;
    private AICopyListener aiCopyListener;
    public AiVerbalTrickPop(Context context, String segmentId, List<VerbalTrick> list, AICopyListener aiCopyListener) {
        super(context);
        this.list = list;
        this.SegmentId = segmentId;
        this.aiCopyListener = aiCopyListener;
    }

    /**
     * Returns the full screen width from the system display metrics as the minimum width, so the
     * popup spans the screen.
     */
    @Override
    public int getMinimumWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rc_list = findViewById(R.id.rc_list);
        adapter = new AiVerbalTrickAdapter(list);
        rc_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view ,position)->{
            // position indexes the list field, so it must be the same list the adapter was built
            // from.
            aiCopyListener.onCopy(SegmentId,list.get(position).getContent());
            dismiss();
        });
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<VerbalTrick> list) {
        this.list = list;
        // Before onCreate the adapter is null, so only the field is replaced and onCreate later
        // builds from it; afterwards a fresh adapter with the same click handling is set on the
        // RecyclerView.
        if (adapter != null) {
            adapter = new AiVerbalTrickAdapter(list);
            adapter.setOnItemChildClickListener((adapter, view ,position)->{
                aiCopyListener.onCopy(SegmentId,this.list.get(position).getContent());
                dismiss();
            });
            rc_list.setAdapter(adapter);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.easy_ai_chat_recommend;
    }

    @Override
    protected boolean isShowUpToTarget() {
        return true;
    }

}
