/*
 * Shows a full-screen pager of zoomable images. The launching Intent supplies a string list under
 * "images" and a start index under "position", which defaults to 0. An anonymous PagerAdapter
 * gives each page a PinchImageView and loads its image through the image picker's configured
 * loader. destroyItem detaches a page view and parks it in viewCache, and instantiateItem takes
 * from that cache first, so scrolling reuses views instead of creating one per image.
 */
package com.jallenor.ok.view.dy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.lcw.library.imagepicker.manager.ConfigManager;
import com.lcw.library.imagepicker.view.PinchImageView;
import com.jallenor.ok.R;

import java.util.LinkedList;
import java.util.List;

public class ImagePagerActivity extends AppCompatActivity {
    private ViewPager mPager;
    /**
     * Pool of detached page views shared by instantiateItem and destroyItem; remove() takes the
     * head and add() appends, so views are reused oldest first.
     */
    LinkedList<PinchImageView> viewCache = new LinkedList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucent(this);
        setContentView(R.layout.activity_image_pager);

        List<String> images = (List<String>) getIntent().getStringArrayListExtra("images");
        int curPosition = getIntent().getIntExtra("position", 0);
        mPager = findViewById(R.id.pager);
        // A 15 dp gap between pages converted to pixels; at density 3.0 this gives 45 px.
        int pageMargin = (int) (15 * getResources().getDisplayMetrics().density);
        mPager.setPageMargin(pageMargin);

        PagerAdapter mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // 复用
                PinchImageView pinchImageView;
                if (viewCache.size() > 0) {
                    pinchImageView = viewCache.remove();
                    // A recycled view may still hold the zoom or pan of its previous page, so it
                    // is reset before the new image loads.
                    pinchImageView.reset();
                } else {
                    pinchImageView = new PinchImageView(ImagePagerActivity.this);
                }
                // A failed load is only logged, and the page is still added, without its image.
                try {
                        ConfigManager.getInstance().getImageLoader()
                                .loadPreImage(pinchImageView, images.get(position));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                container.addView(pinchImageView);
                return pinchImageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                PinchImageView pinchImageView = (PinchImageView) object;
                container.removeView(pinchImageView);
                viewCache.add(pinchImageView);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // instantiateItem returns the view itself as the page key, so comparing identity
                // is enough.
                return view == o;
            }
        };
        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(curPosition);
    }
}
