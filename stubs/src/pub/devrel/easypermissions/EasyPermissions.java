// Replacement of EasyPermissions (an AAR library): checks and asks for runtime permissions through the platform.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Asks through Activity.requestPermissions and ignores the rationale argument, which the library
 * can show to the user before asking.
 */
public class EasyPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        host.requestPermissions(perms, requestCode);
    }

    public static boolean somePermissionDenied(Activity host, String... perms) {
        for (String perm : perms) {
            if (host.shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }
}
