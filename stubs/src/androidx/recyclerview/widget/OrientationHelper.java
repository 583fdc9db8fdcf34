// Replaces AndroidX OrientationHelper (an AAR, not on Maven's class path): the app reads only its HORIZONTAL constant.
package androidx.recyclerview.widget;

public abstract class OrientationHelper {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
}
