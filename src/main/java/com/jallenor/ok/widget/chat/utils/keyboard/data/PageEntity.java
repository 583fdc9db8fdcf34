/*
 * Describes one pager page that builds its own view. instantiateItem hands the page to a delegate
 * listener when one is set, and otherwise returns the stored root view.
 */
package com.jallenor.ok.widget.chat.utils.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

import com.jallenor.ok.widget.chat.utils.keyboard.interfaces.PageViewInstantiateListener;

public class PageEntity<T extends PageEntity> implements PageViewInstantiateListener<T> {
    protected PageViewInstantiateListener mPageViewInstantiateListener;
    protected View                        mRootView;

    public void setIPageViewInstantiateItem(PageViewInstantiateListener listener) {
        mPageViewInstantiateListener = listener;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View view) {
        mRootView = view;
    }

    public PageEntity() {
    }

    public PageEntity(View view) {
        mRootView = view;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position, T pageEntity) {
        // Passes this rather than the pageEntity argument, so the delegate always receives the
        // page it was registered on.
        if (mPageViewInstantiateListener != null) {
            return mPageViewInstantiateListener.instantiateItem(container, position, this);
        }
        return getRootView();
    }
}
