/*
 * Formats a byte count as a short size string, using 1024 as the step between units.
 */
package com.jallenor.ok.view.chat.pickerimage.utils;

import java.math.BigDecimal;

public class PickerUtil {

    /**
     * 获取文件大小字符串
     */
    public static String getFileSizeString(long size) {
        if (size <= 0) {
            return "0B";
        }
        if (size < 1024) {
            return size + "B";
        } else if (size >= 1024 && size < 1024 * 1024) {
            // Rounds half up to a whole number, so 1536 bytes gives 1.5, which becomes "2K".
            return ((int) new BigDecimal((size * 1.0) / 1024).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue()) + "K";
        } else if (size >= 1024 * 1024 && size < 1024 * 1024 * 1024) {
            // One decimal place is kept: 1572864 bytes gives "1.5M".
            return new BigDecimal((size * 1.0) / 1024 / 1024).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "M";
        } else {
            return new BigDecimal((size * 1.0) / 1024 / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "GB";
        }
    }


}
