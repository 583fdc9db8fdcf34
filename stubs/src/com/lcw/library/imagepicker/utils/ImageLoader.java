// Replaces ImagePicker's ImageLoader (an AAR, not served here): the image loading the app supplies (GlideLoader) for full-size previews.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {

    /** Shows the image at a file path or URL in imageView. */
    void loadPreImage(ImageView imageView, String imagePath);
}
