/*
 * Inflates the profile screen's layout through view binding and returns its root as the fragment's
 * view. The binding created there is kept in a field. getUserInfo requests the current user,
 * stores the result in UserManager, binds it to the layout and loads the avatar.
 */
package com.jallenor.ok.view.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.imooc.lib_commin_ui.base.BaseFragment;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.databinding.FragmentMineV2Binding;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.UserManager;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class MineFragmentV2 extends BaseFragment {

    /**
     * Assigned in onCreateView, so it is null until the view exists; the request callback writes
     * through it.
     */
    private FragmentMineV2Binding binding;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMineV2Binding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    private void getUserInfo() {
        // The request is tagged with this fragment, which Kalle can use to cancel requests by that
        // tag.
        Kalle.get(HttpConstants.HOST + HttpConstants.USER_INFO)
                .tag(this).perform(new SimpleCallback<User>() {
            @Override
            public void onResponse(SimpleResponse<User, String> response) {
                // A failed response is ignored, so the stored and displayed user stay unchanged.
                if (response.isSucceed()) {
                    UserManager.getInstance().setUser(response.succeed());
                    binding.setUser(response.succeed());
                    // Avatar loading runs last and its exceptions are only printed, so the user is
                    // already stored and bound even if the image fails.
                    try {
                        ImageLoaderManager.getInstance().displayImageForAvatar(binding.ivAvatar,response.succeed().getHeadImg());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
