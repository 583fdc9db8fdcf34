/*
 * Adapts the image picker's loader interface to ImageLoaderManager, so picker previews are decoded
 * on its background pool.
 */
package com.imooc.lib_image_loader.app;

import android.widget.ImageView;

import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * 图片选择器的图片加载: 交给 ImageLoaderManager
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        ImageLoaderManager.getInstance().displayImageForView(imageView, imagePath);
    }
}
