// Replaces ImagePicker by lichaowei (an AAR, not served here): opens the device's picker and returns paths under "selectItems".
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.manager.ConfigManager;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    private static final ImagePicker INSTANCE = new ImagePicker();

    private String title;
    private boolean showCamera;
    private boolean showImage = true;
    private boolean showVideo = true;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    /** The system picker allows mixing the shown types anyway, so this changes nothing. */
    public ImagePicker setSingleType(boolean singleType) {
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader loader) {
        ConfigManager.getInstance().setImageLoader(loader);
        return this;
    }

    /** The result (RESULT_OK) carries the local file paths as the string list extra "selectItems". */
    public void start(Activity activity, int requestCode) {
        List<String> types = new ArrayList<>();
        if (showImage) {
            types.add("image/*");
        }
        if (showVideo) {
            types.add("video/*");
        }
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_TITLE, title)
                .putExtra(ImagePickerActivity.EXTRA_TYPES, types.toArray(new String[0]))
                .putExtra(ImagePickerActivity.EXTRA_CAMERA, showCamera);
        activity.startActivityForResult(intent, requestCode);
    }
}
