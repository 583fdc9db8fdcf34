// Replaces AndroidX Core's ActivityCompat (an AAR, not on Maven's class path): hands a permission request on to the platform.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
