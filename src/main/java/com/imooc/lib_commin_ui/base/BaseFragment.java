/*
 * Gives subclasses a fixed order: the context is saved on attach, the layout from getLayoutId is
 * inflated without attaching it to the container, and initView then initData run right after the
 * view is created, even when a subclass returns its own view.
 */
package com.imooc.lib_commin_ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * describe：Fragment的基类. Inflates getLayoutId() unless a subclass makes its own view; initView and
 * initData run once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;

    /**
     * Paging defaults for subclasses: pages start at 1 with twenty items each.
     */
    public int pageSize = 20;
    public int pageIndex = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected <T extends View> T findViewById(int id) {
        // Searches the fragment's root view, so it works from initView on, after onCreateView has
        // returned.
        return getView().findViewById(id);
    }
}
