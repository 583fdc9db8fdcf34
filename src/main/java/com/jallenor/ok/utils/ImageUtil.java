/*
 * Turns images into bytes or text: a file read whole into memory and encoded as single-line
 * Base64, or a Bitmap compressed to PNG bytes.
 */
package com.jallenor.ok.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片转换
 */
public class ImageUtil {

    /**
     * 图片文件转 Base64; null when the file can't be read.
     */
    public static String imageToBase64(String path) {
        try (InputStream in = new FileInputStream(new File(path))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1; the whole file is held in memory, and
            // Base64 then grows it by about a third.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect; the bitmap must still be unrecycled
        // at this point.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        // After recycling, the caller must not draw or read bmp again; the returned bytes stay
        // valid.
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
