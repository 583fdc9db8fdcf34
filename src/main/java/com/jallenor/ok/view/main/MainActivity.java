package com.jallenor.ok.view.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_network.okhttp.control.EventOption;
import com.imooc.lib_network.okhttp.control.NetConfig;
import com.jallenor.ok.R;
import com.jallenor.ok.databinding.ActivityMainBinding;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.ApiPath;
import com.jallenor.ok.model.CustomerNewCount;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.UrlUtils;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.view.login.LoginActivity;
import com.jallenor.ok.view.message.MessageFragment;
import com.jallenor.ok.view.mine.MineFragment;
import com.jallenor.ok.view.mine.MineFragmentV3;
import com.jallenor.ok.widget.UpdatePop;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主页: five tabs (0 首页, 1 客户, 2 消息, 3 我的, 4 商城). Tab fragments are made on first use under
 * the tag "tag" + index and switched by show/hide; the mall tab is a web page.
 */
public class MainActivity extends BaseActivity {
    public int currentFragmentIndex;
    private ActivityMainBinding binding;
    private View[] tabs;
    private boolean orderLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        tabs = new View[]{binding.tvTabHome, binding.tvTabCustomer, binding.tvTabMessage, binding.tvTabMine, binding.tvTabOrder};
        for (int i = 0; i < tabs.length; i++) {
            int index = i;
            tabs[i].setOnClickListener(v -> {
                currentFragmentIndex = index;
                switchoverNavigate(index);
            });
        }
        binding.webOrder.getSettings().setJavaScriptEnabled(true);
        switchoverNavigate(currentFragmentIndex);
        EventBus.getDefault().register(this);

        //版本更新
        ApiPath apiPath = (ApiPath) getIntent().getSerializableExtra("apiPath");
        if (apiPath != null && apiPath.isVersionUpdate()) {
            new XPopup.Builder(this).asCustom(new UpdatePop(this, apiPath, path ->
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path.getAndroidDownloadUrl()))))).show();
        }
    }

    /**
     * 切换tab
     */
    public void switchoverNavigate(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < 4; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("tag" + i);
            if (fragment == null && i == index) {
                fragment = createFragment(i);
                if (fragment != null) {
                    transaction.add(R.id.fl_container, fragment, "tag" + i);
                }
            }
            if (fragment != null) {
                if (i == index) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        binding.flContainer.setVisibility(index == 4 ? View.GONE : View.VISIBLE);
        binding.webOrder.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
        if (index == 4 && !orderLoaded) {
            orderLoaded = true;
            ApiPath apiPath = AppConfig.getInstance().getApiPath();
            String url = AppConfig.getInstance().getUser().getLoginType() == 2 ? apiPath.getSaasOrderIndex() : apiPath.getOrderIndex();
            binding.webOrder.loadUrl(UrlUtils.setParam(url, "token", AppConfig.getInstance().getToken()));
        }
    }

    /**
     * The tab's fragment; null while that tab has none in the app.
     */
    private Fragment createFragment(int index) {
        if (index == 2) {
            return new MessageFragment();
        }
        if (index == 3) {
            // The mine tab shows the counts from its first showing on.
            setNewCusCount();
            return AppConfig.getInstance().getUser().getLoginType() == 2 ? new MineFragmentV3() : new MineFragment();
        }
        return null;
    }

    public View getCustomerButton() {
        return binding.tvTabOrder;
    }

    public View getCustomerViewHolder() {
        return binding.viewTabOrder;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Code 1 asks for a new login (PersonalSettingActivity after joining a company): shows the
     * message, clears the token and opens the login screen.
     */
    @Subscribe
    public void onEvent(EventOption option) {
        if (option.getCode() == 1) {
            ToastUtil.show(option.getMessage());
            AppConfig.getInstance().saveToken("");
            NetConfig.accessToken = "";
            MMKV.defaultMMKV().putString("acctoken", "");
            UserManager.getInstance().setUser(null);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * 新客户数量 (after a new customer is opened, and when the mine tab is made): the counts go to the
     * mine tab of login type 2, whose blacklist item shows the blocked-call count.
     */
    public void setNewCusCount() {
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_NEW_CUSTOMER_COUNT)
                .tag(this)
                .perform(new SimpleCallback<CustomerNewCount>() {
                    @Override
                    public void onResponse(SimpleResponse<CustomerNewCount, String> response) {
                        Fragment mine = getSupportFragmentManager().findFragmentByTag("tag3");
                        if (response.isSucceed() && mine instanceof MineFragmentV3) {
                            ((MineFragmentV3) mine).refreshRedDot(response.succeed());
                        }
                    }
                });
    }
}
