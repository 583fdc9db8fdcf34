/*
 * String helpers for joining a list, plain number formatting and a digit check; all are static.
 */
package com.jallenor.ok.utils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtil {

    public static String join(String delemiter, List<String> params) {
        if (params.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String param : params) {
                // Each element is followed by the delimiter, and the trailing one is cut off
                // afterwards: ["a","b"] with "," builds "a,b," and returns "a,b".
                sb.append(param);
                sb.append(delemiter);
            }
            String str = sb.toString();
            return str.substring(0, str.length() - delemiter.length());
        } else {
            return "";
        }
    }

    public static String double2String(double d) {
        // Uses no grouping, keeps up to eleven fraction digits and drops trailing zeros: 3.0 gives
        // "3" and 2.5 gives "2.5".
        return new DecimalFormat("###################.###########").format(d);
    }

    public static boolean containsDigit(String s) {
        boolean containsDigit = Pattern.compile("\\d").matcher(s).find();
        if (containsDigit){
            // True only when a digit is present and the string has fewer than 30 characters.
            return s.length() < 30;
        } else
            return false;
    }
}
