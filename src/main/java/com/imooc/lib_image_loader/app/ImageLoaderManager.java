package com.imooc.lib_image_loader.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * describe：图片加载. A local path or an http(s) URL is read off the main thread and shown in the
 * ImageView; avatars are cut round, other images get the given corner radius. An empty url leaves
 * the view as it is; a view that asked again meanwhile shows only its latest image.
 */
public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ImageView, String> latest = new WeakHashMap<>();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void displayImageForView(ImageView imageView, String url) {
        display(imageView, url, 0);
    }

    public void displayImageWithRadius(ImageView imageView, String url, int radius) {
        display(imageView, url, radius);
    }

    /**
     * 圆形头像
     */
    public void displayImageForAvatar(ImageView imageView, String url) {
        display(imageView, url, -1);
    }

    private void display(ImageView imageView, String url, int radius) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        latest.put(imageView, url);
        executor.execute(() -> {
            Bitmap bitmap = load(url);
            if (bitmap == null) {
                return;
            }
            Bitmap shown = radius == 0 ? bitmap : round(bitmap, radius < 0 ? Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f : radius);
            mainHandler.post(() -> {
                if (url.equals(latest.get(imageView))) {
                    imageView.setImageBitmap(shown);
                }
            });
        });
    }

    private static Bitmap load(String url) {
        if (!url.startsWith("http")) {
            return BitmapFactory.decodeFile(url);
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap round(Bitmap source, float radius) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return out;
    }
}
