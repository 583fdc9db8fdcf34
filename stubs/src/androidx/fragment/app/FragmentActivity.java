// Replaces AndroidX FragmentActivity (an AAR, not on Maven's class path): an Activity that moves its fragments through the lifecycle with its own.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FragmentActivity extends Activity {
    private final FragmentManager mFragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.dispatch(Fragment.VIEW_CREATED);
    }

    /** Fragments resume once the activity's own onResume has run. */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.dispatch(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatch(Fragment.INITIALIZING);
    }

    /** A result asked for by a fragment goes to that fragment; subclasses see its request code with the fragment's mark in the high bits. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mFragments.dispatchActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
