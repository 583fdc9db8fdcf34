/*
 * Shows messages through one shared Toast built lazily from the application context. Each call
 * replaces the text of that same toast instead of queuing another one. Every method sets the text
 * and calls show. singleCenter also centres the message when the toast has a view.
 */
package com.jallenor.ok.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.jallenor.ok.OKApplication;

public class ToastUtil {

    /**
     * Created by whichever method runs first, and its duration is fixed then. A LENGTH_LONG toast
     * results only if singleLong makes the first call, and all later calls keep that first
     * duration.
     */
    private static Toast toast;

    public static void show(String str) {
        // Null or empty text is ignored only in this overload; the other String methods pass it
        // through to setText.
        if (TextUtils.isEmpty(str)) return;
        if (toast == null) {
            toast = Toast.makeText(OKApplication.getInstance(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(str);
        toast.show();
    }



    /**
     * The int overloads take a string resource id for setText, not a number to display.
     */
    public static void show(int value) {
        if (toast == null) {
            toast = Toast.makeText(OKApplication.getInstance(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(value);
        toast.show();
    }

    public static void single(String value) {
        if (toast == null) {
            toast = Toast.makeText(OKApplication.getInstance(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(value);
        toast.show();
    }

    public static void singleLong(String value) {
        if (toast == null) {
            toast = Toast.makeText(OKApplication.getInstance(), "", Toast.LENGTH_LONG);
        }
        toast.setText(value);
        toast.show();
    }

    public static void singleCenter(int value) {
        if (toast == null) {
            toast = Toast.makeText(OKApplication.getInstance(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(value);
        // getView can return null, for example for text toasts on recent Android releases, and
        // then the centring step is skipped.
        if (toast.getView() != null) {
            TextView tv = toast.getView().findViewById(android.R.id.message);
            tv.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    public static void singleCenter(String str) {
        if (toast == null) {
            toast = Toast.makeText(OKApplication.getInstance(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(str);
        if (toast.getView() != null) {
            TextView tv = toast.getView().findViewById(android.R.id.message);
            tv.setGravity(Gravity.CENTER);
        }
        toast.show();
    }


    public static void single(int value) {
        if (toast == null) {
            toast = Toast.makeText(OKApplication.getInstance(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(value);
        toast.show();
    }
}
