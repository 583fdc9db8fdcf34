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
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.databinding.ActivityMainBinding;
import com.jallenor.ok.model.ApiPath;
import com.jallenor.ok.model.CustomerNewCount;
import com.jallenor.ok.model.customer.Filter;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.UrlUtils;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.view.customer.CustomFragment;
import com.jallenor.ok.view.customer.CustomFragmentV3;
import com.jallenor.ok.view.dy.IntellCustomerListFragment;
import com.jallenor.ok.view.login.LoginActivity;
import com.jallenor.ok.view.message.MessageFragment;
import com.jallenor.ok.view.mine.MineFragment;
import com.jallenor.ok.view.mine.MineFragmentV3;
import com.jallenor.ok.view.home.HomeFragmentSAAS;
import com.jallenor.ok.view.home.HomeFragmentU;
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
    /**
     * The add-time range the customers tab starts with, when switchoverNavigate(1, start, end) creates it.
     */
    private String startTime, endTime;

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
        switch (index) {
            case 0:
                return AppConfig.getInstance().getUser().getLoginType() == 2 ? HomeFragmentSAAS.getInstance() : HomeFragmentU.getInstance();
            case 1:
                // Customers: the agent app's list; in the SaaS app the list for role 1, else smart acquisition.
                if (AppConfig.getInstance().getUser().getLoginType() != 2) {
                    return CustomFragment.getInstance(startTime, endTime);
                }
                if (AppConfig.getInstance().getUserRole() == 1) {
                    return CustomFragmentV3.getInstance(startTime, endTime);
                }
                Bundle times = new Bundle();
                times.putString("startTime", startTime);
                times.putString("endTime", endTime);
                Fragment intell = IntellCustomerListFragment.getInstance();
                intell.setArguments(times);
                return intell;
            case 2:
                return new MessageFragment();
            case 3:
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

    /**
     * Switches to a tab whose fragment, if made now, starts with the add-time range start..end (yyyy-MM-dd).
     */
    public void switchoverNavigate(int index, String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        switchoverNavigate(index);
    }

    private Fragment customerFragment() {
        return getSupportFragmentManager().findFragmentByTag("tag1");
    }

    /**
     * Narrows the customers tab to the add-time range start..end and reloads it.
     */
    public void customerFilter(String startTime, String endTime) {
        Fragment fragment = customerFragment();
        Filter filter = fragment instanceof CustomFragment ? ((CustomFragment) fragment).getFilter()
                : fragment instanceof CustomFragmentV3 ? ((CustomFragmentV3) fragment).getFilter() : null;
        if (filter != null) {
            filter.setStartAddTime(startTime);
            filter.setEndAddTime(endTime);
        }
        refresh();
    }

    /**
     * Clears the customer list's filter and reloads it.
     */
    public void customerResetFilter() {
        Fragment fragment = customerFragment();
        if (fragment instanceof CustomFragment) {
            ((CustomFragment) fragment).resetFilter();
        } else if (fragment instanceof CustomFragmentV3) {
            ((CustomFragmentV3) fragment).resetFilter();
        }
    }

    /**
     * Puts the cursor in the smart-acquisition list's search box.
     */
    public void customerSearch() {
        if (customerFragment() instanceof IntellCustomerListFragment) {
            ((IntellCustomerListFragment) customerFragment()).requestFocus();
        }
    }

    /**
     * Reloads the customers tab.
     */
    public void refresh() {
        Fragment fragment = customerFragment();
        if (fragment instanceof CustomFragment) {
            ((CustomFragment) fragment).refresh();
        } else if (fragment instanceof CustomFragmentV3) {
            ((CustomFragmentV3) fragment).refresh();
        } else if (fragment instanceof IntellCustomerListFragment) {
            ((IntellCustomerListFragment) fragment).refresh();
        }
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
