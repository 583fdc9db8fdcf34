package com.imooc.lib_network.okhttp.utils;

import android.content.Context;

import java.io.File;

/**
 * describe：文件路径
 */
public class FileUtils {

    /**
     * App的根目录: external files when mounted, else internal files.
     */
    public static File getAppRootPath(Context context) {
        File external = context.getExternalFilesDir(null);
        return external != null ? external : context.getFilesDir();
    }
}
