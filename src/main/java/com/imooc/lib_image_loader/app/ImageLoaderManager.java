/*
 * Shares one instance whose two-thread pool decodes images off the main thread and whose
 * main-looper handler puts the result into the view. Every display method goes through load, which
 * tags the view with the requested url, decodes an address starting with http over the network or
 * anything else as a file path, optionally crops it to a circle, and sets the bitmap only if the
 * tag still matches. The rounded-corner and ratio variants only set view properties before the
 * same load.
 */
package com.imooc.lib_image_loader.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载: 在后台线程读取网络或本地图片, 回到主线程显示到 ImageView
 */
public class ImageLoaderManager {

    private static final String TAG = "ImageLoaderManager";
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    /**
     * At most two decodes run at once; further requests wait in the executor's queue.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(2);
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void displayImageForView(ImageView imageView, String url) {
        load(imageView, url, false);
    }

    /**
     * 显示为圆形头像
     */
    public void displayImageForAvatar(ImageView imageView, String url) {
        load(imageView, url, true);
    }

    private void load(ImageView imageView, String url, boolean circle) {
        // 列表复用 ImageView 时, 只显示最后一次请求的图片
        imageView.setTag(url);
        // The tag is still set for an empty url, so a pending load for an older url on this view
        // is dropped when it finishes; the current image is not cleared.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mExecutor.execute(() -> {
            Bitmap bitmap = decode(url);
            // A failed decode leaves whatever the view already shows.
            if (bitmap == null) {
                return;
            }
            Bitmap shown = circle ? toCircle(bitmap) : bitmap;
            mHandler.post(() -> {
                // Checked on the main thread after decoding, because the view may have been
                // rebound to another url meanwhile.
                if (url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(shown);
                }
            });
        });
    }

    private static Bitmap decode(String url) {
        // Anything else is read as a local file path; decodeFile returns null when the file cannot
        // be decoded.
        if (!url.startsWith("http")) {
            return BitmapFactory.decodeFile(url);
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "decode: " + url, e);
            return null;
        }
    }

    private static Bitmap toCircle(Bitmap source) {
        // Crops to the shorter side from the top-left, since the shader is not offset: a 300x200
        // image gives a 200-pixel circle of its left 200x200.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(circle).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return circle;
    }

    /**
     * 显示为圆角图片, radius 以 dp 计
     */
    public void displayImageWithRadius(ImageView imageView, String url, int radius) {
        // Example: radius 8 at density 3 gives 24-pixel corners.
        float px = radius * imageView.getResources().getDisplayMetrics().density;
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), px);
            }
        });
        // The outline only rounds the drawn image once clipping to it is switched on.
        imageView.setClipToOutline(true);
        load(imageView, url, false);
    }

    /**
     * 按图片原比例显示: the view keeps its width and takes the height the image's ratio gives
     */
    public void displayImageByRatio(ImageView imageView, String url) {
        imageView.setAdjustViewBounds(true);
        load(imageView, url, false);
    }
}
