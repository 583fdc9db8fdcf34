// Replaces ImagePicker's ConfigManager (an AAR, not served here): keeps the ImageLoader given to ImagePicker.
package com.lcw.library.imagepicker.manager;

import com.lcw.library.imagepicker.utils.ImageLoader;

public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private ImageLoader imageLoader;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
