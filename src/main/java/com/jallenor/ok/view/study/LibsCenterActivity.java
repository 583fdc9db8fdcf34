/*
 * Hosts one library chosen by the "type" intent extra. The screen has a horizontal row of
 * recommend tags, a search box, a category button, and four GalleryPageFragment pages that differ
 * only in their sort field. getTypeItem loads the tags from the medium-type endpoint. A tag tap is
 * pushed to all four pages through setTag, while search, search cancel and category results go
 * only to the page currently shown. initView runs after type is read in onCreate, because it sets
 * the title and builds the fragments from type.
 */
package com.jallenor.ok.view.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.MediumType;
import com.jallenor.ok.view.home.HomePagerAdapter;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class LibsCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These values are also given to the fragments, which send them as MainType, and
     * PowerStationActivity puts them in the "type" extra.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_MEDIA = 2;
    public static final int TYPE_CALIBER = 3;
    private int type;
    private TextView title;
    private TextView tv_search_cancel;
    private RecyclerView rc_tag;
    private ScrollIndicatorView indicatorView;
    private HomePagerAdapter pagerAdapter;
    private IndicatorViewPager indicatorViewPager;
    private ViewPager vp_gallery;
    private EditText et_search;
    private TagAdapter tagAdapter;
    private List<Tag> tagList = new ArrayList<>();
    /**
     * Kept in the same order as the page titles so that an index here matches a ViewPager
     * position; callers cast the entry at the current position to GalleryPageFragment.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * The tag now selected, or null when no tag is selected.
     */
    private Tag currentTag;
    /**
     * Filled from the category screen's result and passed by reference to the current page's
     * refresh.
     */
    private ArrayList<String> basicClassId = new ArrayList<>();
    private ArrayList<String> basicTagId = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_libs_center);
        // The default 0 matches no TYPE_ constant, which leaves the title unset and the fragments
        // without an adapter.
        type = getIntent().getIntExtra("type",0);
        title = findViewById(R.id.tv_center_title);
        et_search = findViewById(R.id.et_search);
        tv_search_cancel = findViewById(R.id.tv_search_cancel);
        tv_search_cancel.setOnClickListener(this::onClick);

        // On the keyboard's search action, this shows the cancel button, hides the keyboard, and
        // refreshes only the visible page with the typed text; the other pages keep their earlier
        // search text.
        et_search.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                tv_search_cancel.setVisibility(View.VISIBLE);
                //搜索功能在这里实现
                InputMethodManager imm = (InputMethodManager)textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow( et_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                String searchText = et_search.getText().toString();
                pageIndex = 1;
                GalleryPageFragment galleryPageFragment = ((GalleryPageFragment) fragments.get(indicatorViewPager.getCurrentItem()));
                galleryPageFragment.refresh(searchText);
                return true;
            }
            return false;
        });

        initView();
        initData();
    }

    private void initView() {
        switch (type) {
            case TYPE_VIDEO:
                title.setText("视频库");
                break;
            case TYPE_MEDIA:
                title.setText("音频库");
                break;
            case TYPE_CALIBER:
                title.setText("口径库");
                break;
        }

        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.iv_category).setOnClickListener(this::onClick);
        rc_tag = findViewById(R.id.rc_tags);
        tagAdapter = new TagAdapter(tagList);
        rc_tag.setAdapter(tagAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_tag.setLayoutManager(layoutManager);

        List<String> pageItem = new ArrayList<>();
        pageItem.add("热度最高");
        pageItem.add("最新发布");
        pageItem.add("点赞最多");
        pageItem.add("收藏最多");
        // Each page sorts by a different server field, and the order of these adds must match the
        // pageItem titles so each title sits over its own page.
        fragments.add(GalleryPageFragment.getInstance(type,"JoinNum"));
        fragments.add(GalleryPageFragment.getInstance(type,"CreateTime"));
        fragments.add(GalleryPageFragment.getInstance(type,"LikeNum"));
        fragments.add(GalleryPageFragment.getInstance(type,"CollectNum"));
        indicatorView = findViewById(R.id.indicator);
        vp_gallery = findViewById(R.id.vp_gallery);
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.BLACK, Color.GRAY).setSize(14,14));
        indicatorView.setScrollBar(new ColorBar(this, 0xfffc4635,6));
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), this, pageItem, fragments);
        indicatorViewPager = new IndicatorViewPager(indicatorView,vp_gallery);
        indicatorViewPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps all four pages alive, which matters because tag taps call into every
        // fragment, not just the visible one.
        vp_gallery.setOffscreenPageLimit(4);
        // Taps are ignored while the visible page is loading. Tapping an unselected tag deselects
        // the others, selects it, and sends its enum value as text to all pages. Tapping the
        // selected tag clears the selection and sends an empty string. For example, with tags A
        // and B and A selected, tapping B selects only B, and tapping B again leaves none
        // selected.
        tagAdapter.setOnItemClickListener(((baseQuickAdapter, view, i) -> {
            boolean intercept = (((GalleryPageFragment)fragments.get(vp_gallery.getCurrentItem()))).isLoading();
            if (intercept) {
                return;
            }
            if(!tagList.get(i).isSelected()) {
                for (Tag tag : tagList) {
                    tag.setSelected(false);
                }
                tagList.get(i).setSelected(true);
                currentTag = tagList.get(i);
                baseQuickAdapter.notifyDataSetChanged();

                for (Fragment fragment : fragments) {
                    ((GalleryPageFragment)fragment).setTag(tagList.get(i).getEnumValue()+"");
                }
            } else {
                tagList.get(i).setSelected(false);
                currentTag = null;
                baseQuickAdapter.notifyDataSetChanged();

                for (Fragment fragment : fragments) {
                    ((GalleryPageFragment)fragment).setTag("");
                }
            }

        }));
    }

    private void initData() {
        getTypeItem();
    }

    private void getTypeItem() {
        // On success the contents of tagList are replaced in place, since the adapter holds the
        // same list; on failure the tag row is left as it was.
        Kalle.get(HttpConstants.HOST + HttpConstants.MEDIUM_TYPE).tag(this).perform(new SimpleCallback<MediumType>() {
            @Override
            public void onResponse(SimpleResponse<MediumType, String> succeedResponse) {
                if (succeedResponse.isSucceed()) {
                   tagList.clear();
                   tagList.addAll(succeedResponse.succeed().getRecommendList());
                   tagAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Back finishes the screen. The category button opens CategoryActivity with request code
        // 100, which onActivityResult checks. Cancel clears the box, hides itself, and reruns the
        // visible page with an empty search.
        if (view.getId() == R.id.tv_back) {
            finish();
        } else if (view.getId() == R.id.iv_category) {
             Intent intent = new Intent(this,CategoryActivity.class);
             startActivityForResult(intent,100);
        } else if (view.getId() == R.id.tv_search_cancel) {
            et_search.setText("");
            tv_search_cancel.setVisibility(View.GONE);
            GalleryPageFragment galleryPageFragment = ((GalleryPageFragment) fragments.get(indicatorViewPager.getCurrentItem()));
            galleryPageFragment.refresh("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an RESULT_OK reply to request 100 is handled. Both lists are cleared first, so a
        // new result replaces the earlier filters instead of adding to them, and then the visible
        // page is refreshed with them.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                basicClassId.clear();
                basicTagId.clear();
                if (data != null) {
                    basicClassId.addAll(data.getStringArrayListExtra("basicClassId"));
                    basicTagId.addAll(data.getStringArrayListExtra("basicTagId"));
                    ((GalleryPageFragment)fragments.get(indicatorViewPager.getCurrentItem())).refresh(basicClassId,basicTagId);
                }
            }
        }
    }
}
