// Replacement of AndroidX data binding's CompoundButtonBindingAdapter (an AAR, not on Maven's class path): checked state.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** Checks or unchecks only on a change, so the screen's OnCheckedChange listeners don't fire for nothing. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
