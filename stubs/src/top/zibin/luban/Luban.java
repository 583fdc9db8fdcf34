// Replaces Luban image compression (an AAR, not served here): scales a picture down and writes it as a JPEG, off the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private String path;
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate predicate = p -> true;
        private OnCompressListener listener;

        Builder(Context context) {
            targetDir = context.getCacheDir().getAbsolutePath();
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        /** Files up to this many KB are handed back as they are. */
        public Builder ignoreBy(int sizeKb) {
            ignoreKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        /** A path the predicate refuses is handed back as it is. */
        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** onStart now; onSuccess or onError later, both on the main thread. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            listener.onStart();
            new Thread(() -> {
                try {
                    File result = compress();
                    main.post(() -> listener.onSuccess(result));
                } catch (Exception e) {
                    main.post(() -> listener.onError(e));
                }
            }).start();
        }

        /** The longer side goes down by powers of two to at most 1280 px, then JPEG quality 60. */
        private File compress() throws Exception {
            File source = new File(path);
            if (!source.exists()) {
                throw new java.io.FileNotFoundException(path);
            }
            if (!predicate.apply(path) || source.length() <= ignoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + path);
            }
            File target = new File(targetDir, System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            }
            return target;
        }
    }
}
