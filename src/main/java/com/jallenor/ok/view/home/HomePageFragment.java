/*
 * Fragment that only supplies the gallery page layout through getLayoutId and sets up no views or
 * data.
 */
package com.jallenor.ok.view.home;

import com.imooc.lib_commin_ui.base.BaseFragment;
import com.jallenor.ok.R;

public class HomePageFragment extends BaseFragment {

    public static HomePageFragment getInstance() {
        return new HomePageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page_gallery;

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
