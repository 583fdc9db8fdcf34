/*
 * Shows a second home layout whose only wired control is the power station "more" link, which
 * onClick turns into a launch of PowerStationActivity. initData sends a GET request for the home
 * medium data, tagged with this fragment, and the callback ignores the reply, so nothing on screen
 * depends on it.
 */
package com.jallenor.ok.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.imooc.lib_commin_ui.base.BaseFragment;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.databinding.FragmentHomeV4Binding;
import com.jallenor.ok.view.study.PowerStationActivity;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class HomeFragmentV4 extends BaseFragment implements View.OnClickListener {

    private FragmentHomeV4Binding homeBinding;

    public static HomeFragmentV4 getInstance() {
        return new HomeFragmentV4();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; initView reads views through this binding.
        homeBinding = FragmentHomeV4Binding.inflate(inflater, container, false);

        return homeBinding.getRoot();
    }

    @Override
    protected void initView() {
        homeBinding.tvStationMore.setOnClickListener(this::onClick);
    }

    @Override
    protected void initData() {
        // The reply from this request changes no view.
        getMedium();
    }

    private void getMedium(){
        Kalle.get(HttpConstants.HOST + HttpConstants.HOME_MEDIUM)
                .tag(this)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {

                    }
                });
    }

    @Override
    public void onClick(View v) {

        // Only the station link id is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_station_more:
                startActivity(new Intent(getContext(), PowerStationActivity.class));
                break;
            default:
                break;
        }
    }
}
