/*
 * Formats numbers, masks contact details and maps numeric codes to Chinese display labels. Every
 * method is static and stateless, and each switch maps codes it does not list to "未知".
 */
package com.jallenor.ok.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class StringConvert {


    public static String convertDouble(double com) {
        // Zero becomes an empty string. Any other value keeps two decimals, e.g. 1.5 gives "1.50".
        if (com == 0) {
            return "";
        } else {
            DecimalFormat fnum = new DecimalFormat("0.00");
            return fnum.format(com);
        }
    }

    public static String convertMoney(double com) {
        // Unlike convertDouble, zero is shown as "0.00" rather than blank.
        if (com == 0) {
            return "0.00";
        } else {
            DecimalFormat fnum = new DecimalFormat("0.00");
            return fnum.format(com);
        }
    }

    public static String convertRate(double rate) {
        DecimalFormat fnum = new DecimalFormat("0.0");
        // The value is multiplied by 100 and kept to one decimal, so 0.25 gives "25.0".
        return fnum.format(rate * 100);
    }

    public static String convertNameGender(String name, int gender) {
        // Gender 1 appends "先生", 2 appends "女士", and any other value appends both forms.
        if (gender == 1) {
            return name + " 先生";
        } else if (gender == 2) {
            return name + " 女士";
        } else {
            return name + " 先生/女士";
        }
    }

    public static String hideMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        } else {
            // Masks the middle four digits of each run of eleven digits, e.g. "12345678901"
            // becomes "123****8901". Text with no such run comes back unchanged.
            return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
    }

    public static String hideWechat(String wechat) {
        if (TextUtils.isEmpty(wechat) || wechat.length() < 3) {
            return "***";
        } else {
            // Replaces the last three characters, e.g. "abcdef" gives "abc***". An input of
            // exactly three characters gives just "***", the same as shorter input.
            return wechat.substring(0, wechat.length()-3) + "***";
        }
    }

    public static boolean isChecked(String str, String key) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return str.contains(key);
        }
    }
    public static String convertMonth(int month) {
        // Zero-pads to two digits, e.g. 5 gives "05". The calendar screen also uses it for day
        // numbers.
        return month >= 10 ? month + "" : "0" + month;
    }

    public static String convertHouseType(int type) {
        switch (type) {
            case 1:
                return "一房";
            case 2:
                return "二房";
            case 3:
                return "三房";
            case 4:
                return "三房以上";
            default:
                return "未知";
        }
    }

    public static String convertLevel(int level) {
        switch (level) {
            case 0:
                return "A级";
            case 1:
                return "B级";
            case 2:
                return "C级";
            case 3:
                return "D级";
            default:
                return "未知";
        }
    }

    public static String convertRealestateobjective(int realestateobjective) {
        switch (realestateobjective) {
            case 1:
                return "刚需";
            case 2:
                return "投资";
            case 3:
                return "改善";
            default:
                return "未知";
        }
    }
}
