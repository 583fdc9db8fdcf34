// Replaces AndroidX AppCompat's AppCompatActivity (an AAR, not on Maven's class path): its one user needs only a fragment-hosting activity.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
