// Replaces AndroidX Core's NotificationManagerCompat (an AAR, not on Maven's class path): asks the platform NotificationManager.
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {
    private final NotificationManager mManager;

    private NotificationManagerCompat(NotificationManager manager) {
        mManager = manager;
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context.getSystemService(NotificationManager.class));
    }

    public boolean areNotificationsEnabled() {
        return mManager.areNotificationsEnabled();
    }
}
