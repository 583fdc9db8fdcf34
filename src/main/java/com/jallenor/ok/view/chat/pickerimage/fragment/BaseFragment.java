package com.jallenor.ok.view.chat.pickerimage.fragment;

import androidx.fragment.app.Fragment;

import android.view.View;

/**
 * Fragment base with a view lookup in its own view.
 */
public class BaseFragment extends Fragment {

    protected View findView(int id) {
        return getView().findViewById(id);
    }
}
