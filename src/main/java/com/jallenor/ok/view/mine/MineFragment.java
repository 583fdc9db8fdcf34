/*
 * Builds the profile screen through data binding and routes each of its entries. initView shows or
 * hides entries based on the user's button list and flags, the login type and the role saved in
 * AppConfig, and initData then fetches fresh user info. onClick opens a native activity or a
 * WebViewActivity, usually with the session token added to the URL. The avatar opens personal
 * settings with request code 100, and its result fetches user info again. Logout and role
 * switching each ask for confirmation first and then finish the host activity.
 */
package com.jallenor.ok.view.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.imooc.lib_commin_ui.base.BaseFragment;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.imooc.lib_network.okhttp.control.NetConfig;
import com.lxj.xpopup.XPopup;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.constant.Constant;
import com.jallenor.ok.databinding.FragmentMineBinding;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.ImageUtil;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.UrlUtils;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.utils.Utils;
import com.jallenor.ok.view.customer.PubPoolActivity;
import com.jallenor.ok.view.login.LoginActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.mine.my_team.MyTeamActivity;
import com.jallenor.ok.view.mine.my_team.TeamCustomerManagerActivity;
import com.jallenor.ok.view.setting.NotifySettingActivity;
import com.jallenor.ok.view.setting.PersonalSettingActivity;
import com.jallenor.ok.view.setting.SystemSettingActivity;
import com.jallenor.ok.view.web.WebViewActivity;
import com.jallenor.ok.widget.ConfirmPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in onCreateView; initView and the user-info callback read it, so it must exist
     * before either runs.
     */
    private FragmentMineBinding binding;
    private CardView cardView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root, not this
        // call.
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // Every entry shares this listener, and onClick tells them apart by view id.
        binding.aboutUs.setOnClickListener(this);
        binding.logout.setOnClickListener(this);
        binding.myTeam.setOnClickListener(this);
        binding.myWallet.setOnClickListener(this);
        binding.notifySetting.setOnClickListener(this);
        binding.setting.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        binding.myOrder.setOnClickListener(this);
        binding.companyBill.setOnClickListener(this);
        binding.myShare.setOnClickListener(this);
        binding.viewPool.setOnClickListener(this);
        binding.viewSwitch.setOnClickListener(this);
        binding.viewIntell.setOnClickListener(this);
        binding.tvInviteCode.setOnClickListener(this);
        binding.verify.setOnClickListener(this);
        binding.viewBlacklist.setOnClickListener(this);
        binding.viewPubPool.setOnClickListener(this);

        // The public pool entry is shown only when the button list holds "pubcustomer"; otherwise
        // it keeps its layout visibility.
        if (AppConfig.getInstance().getUser().getButtons().contains("pubcustomer")) {
            binding.viewPubPool.setVisibility(View.VISIBLE);
        }

        // The binding's user comes from UserManager, while the checks below read the user held by
        // AppConfig.
        binding.setUser(UserManager.getInstance().getUser());
        // The line break puts the code above the label text in the same view.
        binding.tvInviteCode.setText(AppConfig.getInstance().getUser().getOrgCode() + "\r\n邀请码");
        //我的团队控制
        if (AppConfig.getInstance().getUser().isTeamControl()) {
            binding.viewMyTeam.setVisibility(View.VISIBLE);
        } else {
            binding.viewMyTeam.setVisibility(View.GONE);
        }
        //企业控制台控制
        if (AppConfig.getInstance().getUser().isCompanyControl()) {
            binding.companyBill.setVisibility(View.VISIBLE);
        } else {
            binding.companyBill.setVisibility(View.GONE);
        }
        // This check reads the user set on the binding just above.
        binding.myOrder.setVisibility(binding.getUser().isOrderLook() ? View.VISIBLE : View.GONE);

        // Login type 1 hides the wallet, request and invite code entries whatever the role.
        if (UserManager.getInstance().getUser().getLoginType() == 1){
            binding.viewWallet.setVisibility(View.GONE);
            binding.viewRequest.setVisibility(View.GONE);
            binding.tvInviteCode.setVisibility(View.GONE);
        }

        // Runs after the team check, so role 2 hides my team even when team control is on. Role 1
        // hides only the wallet, and other roles change nothing here.
        if (AppConfig.getInstance().getUserRole()==1) {
            binding.viewWallet.setVisibility(View.GONE);

        }else if(AppConfig.getInstance().getUserRole()==2) {
            binding.viewVerify.setVisibility(View.VISIBLE);
            binding.viewMyTeam.setVisibility(View.GONE);
        }

        //资料不完善提示
        if (AppConfig.getInstance().getUser().isPerfect()) {
            binding.tvNotDone.setVisibility(View.GONE);
        } else {
            binding.tvNotDone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    /**
     * On success the user goes into UserManager and the binding, and then the avatar is loaded.
     * Failed responses are ignored, so the screen keeps its current data. Any exception from the
     * image loader is caught and printed so it does not leave the callback.
     */
    private void getUserInfo() {
        Kalle.get(HttpConstants.HOST + HttpConstants.USER_INFO)
                .tag(this)
                .perform(new SimpleCallback<User>() {
                    @Override
                    public void onResponse(SimpleResponse<User, String> response) {
                        if (response.isSucceed()) {
                            UserManager.getInstance().setUser(response.succeed());

                            binding.setUser(response.succeed());
                            try {
                                ImageLoaderManager.getInstance().displayImageForAvatar(binding.ivAvatar, response.succeed().getHeadImg());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }


    private void shareToWx(Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);

        //img
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = Utils.buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_us:
                Intent aboutUs = new Intent(getContext(), WebViewActivity.class);
                aboutUs.putExtra("url", Constant.ABOUT_US);
                startActivity(aboutUs);
                break;
            case R.id.company_bill:
                Intent companyBill = new Intent(getContext(), WebViewActivity.class);
                // setParam adds the token under the "token" key, the same way as for the order,
                // share and wallet pages.
                companyBill.putExtra("url", UrlUtils.setParam(AppConfig.getInstance().getApiPath().getConsumptionIndex(), "token", AppConfig.getInstance().getToken()));
                // hideToolbar is passed as true here and for order and share, but not for about
                // us, wallet or the register page.
                companyBill.putExtra("hideToolbar", true);
                startActivity(companyBill);
                break;
            case R.id.iv_avatar:
                // Request code 100 is matched in onActivityResult to reload the user and avatar.
                startActivityForResult(new Intent(getContext(), PersonalSettingActivity.class), 100);
                break;
            case R.id.logout:
                // logout runs only from the popup's confirm callback.
                ConfirmPopupView confirmPopupView = new ConfirmPopupView(getContext(), "", "退出当前账号", () -> {
                    logout();
                });
                new XPopup.Builder(getContext())
                        .asCustom(confirmPopupView)
                        .show();
                break;
            case R.id.my_order:
                Intent order = new Intent(getContext(), WebViewActivity.class);
                // Login type 1 picks getOrderMyCenter; any other type picks getSaasOrderMyCenter.
                order.putExtra("url", UrlUtils.setParam(AppConfig.getInstance().getUser().getLoginType() == 1 ? AppConfig.getInstance().getApiPath().getOrderMyCenter() : AppConfig.getInstance().getApiPath().getSaasOrderMyCenter(), "token", AppConfig.getInstance().getToken()));
                order.putExtra("hideToolbar", true);
                startActivity(order);
                break;
            case R.id.my_share:
                Intent share = new Intent(getContext(), WebViewActivity.class);
                share.putExtra("url", UrlUtils.setParam(AppConfig.getInstance().getApiPath().getShareIndex(), "token", AppConfig.getInstance().getToken()));
                share.putExtra("hideToolbar", true);
                startActivity(share);
                break;
            case R.id.my_team:
                startActivity(new Intent(getContext(), MyTeamActivity.class));
                break;
            case R.id.my_wallet:
                Intent wallet = new Intent(getContext(), WebViewActivity.class);
                wallet.putExtra("url", UrlUtils.setParam(AppConfig.getInstance().getApiPath().getSaasMyWalletApiUrl(), "token", AppConfig.getInstance().getToken()));
                startActivity(wallet);
                break;
            case R.id.notify_setting:
                startActivity(new Intent(getContext(), NotifySettingActivity.class));
                break;
            case R.id.setting:
                startActivity(new Intent(getContext(), SystemSettingActivity.class));
                break;
            case R.id.tv_invite_code:
                // Passes the org code shown on the invite label to setCopyText before the toast.
                Utils.setCopyText(getContext(), AppConfig.getInstance().getUser().getOrgCode());
                ToastUtil.show("已复制邀请码");
                break;
            case R.id.verify:
                startActivity(new Intent(getContext(), VerifyActivity.class));
                break;
            case R.id.view_blacklist:
                startActivity(new Intent(getContext(), BlackListActivity.class));
                break;
            case R.id.view_intell:
                Intent intell = new Intent(getContext(), WebViewActivity.class);
                // The mobile number and the full name are appended to the register path, separated
                // by a slash.
                intell.putExtra("url",
                        AppConfig.getInstance().getApiPath().getSaasregisterApiUrl() + AppConfig.getInstance().getUser().getMobile() + "/" + AppConfig.getInstance().getUser().getFullName());
                startActivity(intell);
                break;
            case R.id.view_pool:
                //客户池
                Intent pool = new Intent(getContext(), TeamCustomerManagerActivity.class);
                pool.putExtra("hideSort", true);
                startActivity(pool);
                break;
            case R.id.view_pub_pool:
                //公海
                startActivity(new Intent(getContext(), PubPoolActivity.class));
                break;
            case R.id.view_switch:
                //切换版本
                ConfirmPopupView confirmPopupView2 = new ConfirmPopupView(getContext(), "", "是否切换到商家端", () -> {
                    switchClient();
                });
                new XPopup.Builder(getContext())
                        .asCustom(confirmPopupView2)
                        .show();
                break;
        }
    }

    /**
     * Flips the saved role between 1 and 2, and any role other than 1 becomes 1. The new
     * MainActivity is started before the host finishes, so the screens are built again under the
     * saved role.
     */
    private void switchClient() {
        if (AppConfig.getInstance().getUserRole()==1){
            AppConfig.getInstance().saveUserRole(2);
        }else{
            AppConfig.getInstance().saveUserRole(1);
        }

        startActivity(new Intent(getContext(),MainActivity.class));
        getActivity().finish();


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches for request code 100 whatever the result code, so a cancelled settings screen
        // still triggers a reload.
        if (requestCode == 100) {
            //头像
            getUserInfo();
        }
    }


    /**
     * Removes the push alias keyed by the user's id as a string, and its callbacks only log.
     * Without waiting for that callback, the token is then cleared in AppConfig, NetConfig and the
     * MMKV "acctoken" entry. After that the login screen is started, the user is cleared and the
     * host activity finishes.
     */
    private void logout() {
        final String deviceId = "" + AppConfig.getInstance().getUser().getId();
        PushServiceFactory.getCloudPushService().removeAlias(deviceId, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("removeAlias", "删除别名成功");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.e("onFailed", s1);
            }
        });
        AppConfig.getInstance().saveToken("");
        NetConfig.accessToken = "";

        MMKV.defaultMMKV().putString("acctoken", "");
        startActivity(new Intent(getContext(), LoginActivity.class));
        UserManager.getInstance().setUser(null);
        getActivity().finish();
    }
}
