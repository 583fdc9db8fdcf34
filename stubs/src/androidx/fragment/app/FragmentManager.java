// Replaces AndroidX FragmentManager (an AAR, not on Maven's class path): keeps an activity's fragments, puts their views in containers and drives their lifecycle.
package androidx.fragment.app;

import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity mHost;
    private final List<Fragment> mAdded = new ArrayList<>();
    private final SparseArray<Fragment> mRequests = new SparseArray<>();
    private int mNextRequest;
    private int mState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    /** Its commit runs the operations at once, in order. */
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        // Scans from the first added fragment and throws NullPointerException on a null tag;
        // AndroidX returns null for a null tag and searches from the most recently added.
        for (Fragment fragment : mAdded) {
            if (tag.equals(fragment.mTag)) {
                return fragment;
            }
        }
        return null;
    }

    /** The fragment added last to the given container. */
    public Fragment findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (mAdded.get(i).mContainerId == id) {
                return mAdded.get(i);
            }
        }
        return null;
    }

    void add(Fragment fragment, int containerId, String tag) {
        fragment.mContainerId = containerId;
        fragment.mTag = tag;
        // No duplicate check: AndroidX throws IllegalStateException when a fragment is already
        // added, while this stub adds it again.
        mAdded.add(fragment);
        moveToState(fragment);
    }

    void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.mHidden == hidden) {
            return;
        }
        fragment.mHidden = hidden;
        if (fragment.mView != null) {
            fragment.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }

    /** A detached fragment stays created but loses its view. */
    void setDetached(Fragment fragment, boolean detached) {
        fragment.mDetached = detached;
        moveToState(fragment);
    }

    void dispatch(int state) {
        mState = state;
        for (Fragment fragment : new ArrayList<>(mAdded)) {
            moveToState(fragment);
        }
    }

    private void moveToState(Fragment f) {
        int target = f.mDetached ? Math.min(mState, Fragment.CREATED) : mState;
        while (f.mState < target) {
            if (f.mState == Fragment.INITIALIZING) {
                f.mHost = mHost;
                f.onAttach(mHost);
                f.onCreate(null);
            } else if (f.mState == Fragment.CREATED) {
                createView(f);
            } else {
                f.onResume();
            }
            f.mState++;
        }
        while (f.mState > target) {
            if (f.mState == Fragment.RESUMED) {
                f.onPause();
            } else if (f.mState == Fragment.VIEW_CREATED) {
                // Removes the view with no onDestroyView call, which AndroidX makes at this step.
                if (f.mView != null && f.mView.getParent() != null) {
                    ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                }
                f.mView = null;
            } else {
                f.onDestroy();
                f.mHost = null;
            }
            f.mState--;
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = f.mContainerId != 0 ? (ViewGroup) mHost.findViewById(f.mContainerId) : null;
        f.mView = f.onCreateView(LayoutInflater.from(mHost), container, null);
        if (f.mView == null) {
            return;
        }
        if (container != null) {
            container.addView(f.mView);
        }
        if (f.mHidden) {
            f.mView.setVisibility(View.GONE);
        }
        f.onViewCreated(f.mView, null);
    }

    void startActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        mNextRequest = mNextRequest % 0x7fff + 1;
        int code = (mNextRequest << 16) + requestCode;
        mRequests.put(code, fragment);
        mHost.startActivityForResult(intent, code);
    }

    boolean dispatchActivityResult(int code, int resultCode, Intent data) {
        Fragment fragment = mRequests.get(code);
        if (fragment == null) {
            return false;
        }
        mRequests.remove(code);
        fragment.onActivityResult(code & 0xffff, resultCode, data);
        return true;
    }
}
