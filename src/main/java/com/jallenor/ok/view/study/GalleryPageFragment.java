/*
 * Shows one sorted page of medium items for a single library type, loaded page by page from the
 * medium list endpoint into a RecyclerView with pull-to-refresh and load-more. getInstance stores
 * the type and sort field as arguments. initData reads them back, builds the adapter for that type
 * and requests page 1. Every request goes through getMediumList, whose callback passes the results
 * to refreshList and then advances pageIndex. setTag and the two refresh overloads change a
 * filter, reset pageIndex to 1 and start a new refresh, while the loading flag lets the host
 * activity ignore tag taps during a request.
 */
package com.jallenor.ok.view.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.constant.Constant;
import com.jallenor.ok.model.BaseList;
import com.jallenor.ok.model.MediumItem;
import com.jallenor.ok.model.QAItem;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.widget.FullyGridLayoutManager;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class GalleryPageFragment extends BaseFragment {
    /**
     * One of the LibsCenterActivity TYPE_ constants; it picks the layout manager, adapter and
     * backing list, and is sent as MainType.
     */
    private int type;
    /**
     * Server field name sent as Field; results are ordered by it in descending order.
     */
    private String tab;
    private RecyclerView rc_gallery;
    private CaliberAdapter caliberAdapter;
    private MediaAdapter mediaAdapter;
    private VideoAdapter videoAdapter;
    /**
     * These lists are handed to the adapters by reference, so refreshList changes them in place
     * and then notifies the adapter instead of swapping data.
     */
    private List<QAItem> qaItemList = new ArrayList<>();
    private List<MediumItem> mediaItemList = new ArrayList<>();
    private List<MediumItem> mediumItemList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    /**
     * Next page to request, counted from 1; set back to 1 before each refresh and incremented
     * after each successful response.
     */
    private int pageIndex = 1;
    /**
     * Category filters stay null until refresh(ArrayList, ArrayList) sets them, and are only added
     * to the request when non-null.
     */
    private ArrayList<String> basicClassId;
    private ArrayList<String> basicTagId;
    private String searchText;
    /**
     * Selected recommend tag's enum value as text, or an empty string once the tag is deselected;
     * sent as Recommend.
     */
    private String recommendValue;
    /**
     * True from the moment a request is sent until its response or exception arrives.
     */
    private boolean loading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page_gallery;
    }

    /**
     * Values go into the arguments Bundle rather than fields, so they are read back in initData
     * and the framework can restore them when it re-creates the fragment.
     */
    public static GalleryPageFragment getInstance(int type, String tab) {
        GalleryPageFragment sf = new GalleryPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("tab", tab);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        rc_gallery = findViewById(R.id.rc_gallery);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Resetting pageIndex makes a pull-down fetch page 1, which refreshList then uses to
        // replace the list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            getMediumList(Constant.TYPE_REFRESH);
        });
        // pageIndex is left alone here because the previous successful response already advanced
        // it to the next page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getMediumList(Constant.TYPE_LOAD_MORE);
        });
    }

    @Override
    protected void initData() {
        // type must be read before initAdapter runs, because the adapter choice switches on it.
        type = getArguments().getInt("type");
        tab = getArguments().getString("tab");
        initAdapter();
        pageIndex = 1;
        getMediumList(Constant.TYPE_REFRESH);
    }

    /**
     * Inflates one empty view and hides its refresh button; the video and media adapters show it
     * when their list is empty. Caliber gets a three-column grid with no empty view or click
     * handler, and a type that matches no case leaves the RecyclerView without an adapter.
     */
    private void initAdapter() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view,null);
        View refreshView = emptyView.findViewById(R.id.refresh);
        refreshView.setVisibility(View.GONE);
        switch (type) {
            case LibsCenterActivity.TYPE_VIDEO:
                rc_gallery.setLayoutManager(new LinearLayoutManager(getContext()));
                videoAdapter = new VideoAdapter(mediumItemList,1);
                rc_gallery.setAdapter(videoAdapter);
                videoAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {});
                videoAdapter.setEmptyView(emptyView);
                break;
            case LibsCenterActivity.TYPE_MEDIA:
                rc_gallery.setLayoutManager(new LinearLayoutManager(getContext()));
                mediaAdapter = new MediaAdapter(mediaItemList,1);
                rc_gallery.setAdapter(mediaAdapter);
                mediaAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {});
                mediaAdapter.setEmptyView(emptyView);
                break;
            case LibsCenterActivity.TYPE_CALIBER:
                rc_gallery.setLayoutManager(new FullyGridLayoutManager(getContext(),3));
                caliberAdapter = new CaliberAdapter(qaItemList);
                rc_gallery.setAdapter(caliberAdapter);
                break;
        }
    }

    public void setTag(String tagValue) {
        this.recommendValue = tagValue;
        pageIndex = 1;
        getMediumList(Constant.TYPE_REFRESH);
    }

    /**
     * Builds a POST that carries the class and tag lists when set, followed by MainType, Page,
     * PageSize, Field, Order desc, Name and Recommend; tag(this) ties the request to this
     * fragment. refreshType is passed through to refreshList to choose replace or append.
     */
    public void getMediumList(int refreshType) {
        loading = true;
        SimpleBodyRequest.Api api = Kalle.post(HttpConstants.HOST + HttpConstants.MEDIUM_LIST).tag(this);
        if (basicClassId != null) {
            api.param("BasicClassIdList", basicClassId);
        }
        if (basicTagId != null) {
            api.param("BasicTagIdList", basicTagId);
        }
        api.param("MainType",type).param("Page",pageIndex).param("PageSize",pageSize).param("Field",tab).param("Order","desc").param("Name",searchText)
                .param("Recommend",recommendValue).perform(new SimpleCallback<BaseList<MediumItem>>() {
            @Override
            public void onResponse(SimpleResponse<BaseList<MediumItem>, String> succeedResponse) {
                loading = false;
                // The list is updated before pageIndex advances. For example, a refresh sends Page
                // 1 and leaves pageIndex at 2, so the next load-more asks for page 2. A page
                // shorter than pageSize tells the layout there is no more data, which stops
                // further load-more.
                if(succeedResponse.isSucceed()){
                    refreshList(refreshType,succeedResponse.succeed().getDataList());
                    pageIndex++;
                    if (succeedResponse.succeed().getDataList().size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else{
                    // refreshList is not reached on failure, so both indicators are stopped here
                    // before the failure message is shown.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    ToastUtil.show(succeedResponse.failed());
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                loading = false;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The parameter type is the refresh type and shadows the field, so this.type selects the
     * library. REFRESH clears the list and refills it, and LOAD_MORE appends. Caliber only stops
     * both indicators and leaves its list untouched.
     */
    private void refreshList(int type, List<MediumItem> data) {
        switch (this.type) {
            case LibsCenterActivity.TYPE_VIDEO:
                switch (type) {
                    case Constant.TYPE_REFRESH:
                        refreshLayout.finishRefresh();
                        mediumItemList.clear();
                        mediumItemList.addAll(data);
                        break;
                    case Constant.TYPE_LOAD_MORE:
                        refreshLayout.finishLoadMore();
                        mediumItemList.addAll(data);
                        break;
                }
                videoAdapter.notifyDataSetChanged();
                break;
            case LibsCenterActivity.TYPE_MEDIA:
                switch (type) {
                    case Constant.TYPE_REFRESH:
                        refreshLayout.finishRefresh();
                        mediaItemList.clear();
                        mediaItemList.addAll(data);
                        break;
                    case Constant.TYPE_LOAD_MORE:
                        refreshLayout.finishLoadMore();
                        mediaItemList.addAll(data);
                        break;
                }
                mediaAdapter.notifyDataSetChanged();
                break;
            case LibsCenterActivity.TYPE_CALIBER:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                break;
        }
    }

    /**
     * Stores the filters, then autoRefresh fires the refresh listener, which resets pageIndex and
     * calls getMediumList with TYPE_REFRESH. The lists are the activity's own ArrayLists, passed
     * by reference.
     */
    public void refresh(ArrayList<String> basicClassId,ArrayList<String> basicTagId) {
        this.basicClassId = basicClassId;
        this.basicTagId = basicTagId;
        pageIndex = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * An empty string, as sent by the search cancel button, still goes out as the Name parameter
     * on the new refresh.
     */
    public void refresh(String searchText) {
        pageIndex = 1;
        this.searchText = searchText;
        refreshLayout.autoRefresh();
    }
}
