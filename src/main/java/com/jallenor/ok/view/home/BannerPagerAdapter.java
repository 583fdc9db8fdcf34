/*
 * ViewPager adapter that builds one center-cropped ImageView per URL, loads it through the image
 * loader, and reports taps by page position. Pages are created on demand and removed in
 * destroyItem. The page view itself is the key object, so isViewFromObject compares identities.
 * The URL list is held by reference, and getCount reads its current size.
 */
package com.jallenor.ok.view.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.imooc.lib_image_loader.app.ImageLoaderManager;

import java.util.List;

/**
 * 首页轮播图: one image page per URL; a tap reports the page's position to the banner click listener.
 */
public class BannerPagerAdapter extends PagerAdapter {

    public interface BannerClickListener {
        void onBannerClick(int position);
    }

    private Context context;
    private List<String> imageUrls;
    private BannerClickListener bannerClickListener;

    public BannerPagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public void setBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public int getCount() {
        // The list must not be null; after changing its contents, call notifyDataSetChanged so the
        // pager picks up the new count.
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderManager.getInstance().displayImageForView(imageView, imageUrls.get(position));
        imageView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after pages exist still gets clicks;
            // with none set, taps do nothing.
            if (bannerClickListener != null) {
                // position is captured when the page is built, e.g. the third image always reports
                // 2.
                bannerClickListener.onBannerClick(position);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
