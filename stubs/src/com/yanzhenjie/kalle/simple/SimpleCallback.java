// Replacement of Kalle's SimpleCallback (not served as a jar): the app's anonymous subclasses receive results here.
package com.yanzhenjie.kalle.simple;

import android.util.Log;

public abstract class SimpleCallback<T> {
    /** Called on the main thread with what the converter made of the reply. */
    public abstract void onResponse(SimpleResponse<T, String> response);

    /** Called on the main thread when the exchange or the conversion failed. */
    public void onException(Exception e) {
        Log.w("Kalle", "request failed", e);
    }
}
