/*
 * Runs the home screen of the main activity: it wires every clickable view to one click handler,
 * fills the layout from several independent HTTP requests, and routes taps either to
 * WebViewActivity (mostly with the token appended) or to other tabs of MainActivity. initData
 * shows a loading popup and then fires four requests in parallel; the home-data callback dismisses
 * that popup. The home-data callback also refills the product tabs, and tapping a tab swaps the
 * contents of the goods list shared with goodsAdapter. Pop-up and floating ads are requested only
 * when AppConfig holds no flag for today's date. A failed or unsuccessful user-info reply ends in
 * logout.
 */
package com.jallenor.ok.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.imooc.lib_commin_ui.base.BaseFragment;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.imooc.lib_network.okhttp.control.NetConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.jallenor.ok.OKApplication;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.databinding.FragmentHomeV3Binding;
import com.jallenor.ok.model.Banner;
import com.jallenor.ok.model.BannerData;
import com.jallenor.ok.model.Goods;
import com.jallenor.ok.model.HomeAd;
import com.jallenor.ok.model.IntellData;
import com.jallenor.ok.model.ProductTab;
import com.jallenor.ok.model.home.HomeDataV3;
import com.jallenor.ok.model.user.HomeAdWrapper;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.UrlUtils;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.view.customer.CustomerEditActivity;
import com.jallenor.ok.view.customer.EditActivity;
import com.jallenor.ok.view.customer.ProductTabAdapter;
import com.jallenor.ok.view.login.LoginActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.search.SearchActivity;
import com.jallenor.ok.view.splash.SplashActivity;
import com.jallenor.ok.view.study.LibsCenterActivity;
import com.jallenor.ok.view.web.WebViewActivity;
import com.jallenor.ok.widget.ADPop;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements View.OnClickListener so that each listener registered in initView is a method
 * reference to onClick, which dispatches on the view id. The user role from AppConfig (1 or any
 * other value) decides both which sections are visible and where several clicks lead.
 */
public class HomeFragmentSAAS extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and read by every network callback, so those callbacks expect the view
     * to have been created first.
     */
    private FragmentHomeV3Binding homeBinding;
    private List<String> tabs = new ArrayList<>();
    private BannerPagerAdapter mAdapter;
    private HomeTabAdapter tabAdapter;
    private GoodsAdapter goodsAdapter;
    /**
     * Backing list owned by goodsAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps the same reference and notifyDataSetChanged is enough to
     * refresh it.
     */
    private List<Goods> goods = new ArrayList<>();
    /**
     * Cached host from onCreateView. It is used directly by the "mine" cases in onClick, while
     * other cases cast getActivity() each time.
     */
    private MainActivity activity;
    /**
     * Date strings handed to the customer filters in onClick. "today" is captured again on every
     * click in onClick.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private Date today = new Date();
    private ProductTabAdapter productTabAdapter;
    /**
     * Tabs from the last home-data reply. Exactly the tab at currentProductIndex has its selected
     * flag set once a non-empty list is loaded.
     */
    private List<ProductTab> productTabs = new ArrayList<>();
    /**
     * Index of the selected product tab. It is reset to 0 on every home-data reload and is used to
     * clear the old selection before marking a new one.
     */
    private int currentProductIndex = 0;

    /**
     * First item of the type 6 ad list. It is handed to ADPop when that popup is shown.
     */
    private HomeAd popAd;
    /**
     * First item of the type 7 ad list. onClick (ad tap) and floatAdShow both read its id or link,
     * so it must be set before either runs.
     */
    private HomeAd floatAd;

    /**
     * A new popup is built on every initData call, including pull-to-refresh. Only getHomeData's
     * callbacks dismiss it.
     */
    private LoadingPopupView loadingPopup;

    /**
     * Returns a new, unconfigured fragment on every call, with no arguments bundle.
     */
    public static HomeFragmentSAAS getInstance() {
        return new HomeFragmentSAAS();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) getActivity();
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        homeBinding = FragmentHomeV3Binding.inflate(inflater, container, false);
        return homeBinding.getRoot();
    }

    @Override
    protected void initView() {
        homeBinding.tvStudioMore.setOnClickListener(this::onClick);
        homeBinding.goStudio.setOnClickListener(this::onClick);
        homeBinding.search.setOnClickListener(this::onClick);
        homeBinding.ivAdd.setOnClickListener(this::onClick);
        homeBinding.viewMedia.setOnClickListener(this::onClick);
        homeBinding.viewVideo.setOnClickListener(this::onClick);
        homeBinding.tvSettlementMore.setOnClickListener(this::onClick);
        homeBinding.ivAd.setOnClickListener(this::onClick);
        homeBinding.ivAdClose.setOnClickListener(this::onClick);
        // Pull-to-refresh reruns the whole initData: a fresh loading popup and all four requests
        // again.
        homeBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        homeBinding.viewStudio.setOnClickListener(this::onClick);
        homeBinding.viewMineToday.setOnClickListener(this::onClick);
        homeBinding.viewMineWeek.setOnClickListener(this::onClick);
        homeBinding.viewMineTotal.setOnClickListener(this::onClick);
        homeBinding.tvGoodsMore.setOnClickListener(this::onClick);
        // Role 1 hides the Dy studio and Dy settlement sections, and every other role hides the
        // SaaS studio and power-station sections. So exactly one pair stays visible.
        if(AppConfig.getInstance().getUserRole() == 1){
            homeBinding.viewStudioDy.setVisibility(View.GONE);
            homeBinding.viewDySettlement.setVisibility(View.GONE);
        }else {
            homeBinding.viewStudioSaas.setVisibility(View.GONE);
            homeBinding.viewPowerStation.setVisibility(View.GONE);
        }

        // Despite the variable name, this is a horizontal linear list of goods cards.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeBinding.rcGoods.setLayoutManager(gridLayoutManager);
        goodsAdapter = new GoodsAdapter(goods);
        homeBinding.rcGoods.setAdapter(goodsAdapter);
        // Position indexes the shared goods list, which always holds the products of the currently
        // selected tab. The product URL gets a token query parameter before it is opened.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            String u = goods.get(position).getProductUrl();
            u = UrlUtils.setParam(u, "token", AppConfig.getInstance().getToken());
            intent.putExtra("url", u);
            intent.putExtra("controlNavBar", true);
            intent.putExtra("extUA", "&isHomePage");
            startActivity(intent);
        });

        productTabAdapter = new ProductTabAdapter(productTabs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeBinding.rcType.setLayoutManager(layoutManager);
        homeBinding.rcType.setAdapter(productTabAdapter);
        // Example: tab 0 is selected and tab 2 is tapped. Tab 0 is unflagged, tab 2 is flagged,
        // the index becomes 2, and goods is replaced with tab 2's products. Tapping the
        // already-selected tab just reloads the same products.
        productTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            productTabs.get(currentProductIndex).setSelected(false);
            productTabs.get(position).setSelected(true);
            currentProductIndex = position;
            productTabAdapter.notifyDataSetChanged();
            goods.clear();
            goods.addAll(productTabs.get(position).getProductList());
            goodsAdapter.notifyDataSetChanged();
        });

        // The "yyyy-MM-dd" string of the current date is the key for the once-a-day ad flags
        // below.
        Date d = new Date();
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");


        // The pop ad is requested only when no flag is stored for today's string. The float ad
        // flag is written in onClick when its close button is tapped, so after closing it the
        // float ad stays hidden on later initView calls the same day.
        if(!AppConfig.getInstance().getADToday(s.format(d))){
            getPopAD();
        }

        if(!AppConfig.getInstance().getFloatADToday(s.format(d))){
            getFloatAD();
        }

    }

    @Override
    protected void initData() {
        loadingPopup = new XPopup.Builder(getContext()).asLoading("正在加载");
        loadingPopup.show();
        // These four requests run concurrently and finish in any order. The loading popup closes
        // when the home-data reply arrives, whatever the other three do.
        getHomeData();
        getBanner();
        getUserInfo();
        getIntellData();
    }

    /**
     * Tagged with the fragment and bound to the layout through its data-binding variable. An
     * unsuccessful reply leaves the previous value in place.
     */
    private void getIntellData() {
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_INTELL_HOME_DATA)
                .tag(this)
                .perform(new SimpleCallback<IntellData>() {
                    @Override
                    public void onResponse(SimpleResponse<IntellData, String> response) {
                        if (response.isSucceed()) {
                            homeBinding.setIntellData(response.succeed());
                        }
                    }
                });
    }

    private void getHomeData() {
        // Always asks with RegionId 0. Its reply drives the visitor counts, the unreceived banner
        // and the product tabs.
        Kalle.get(HttpConstants.HOST + HttpConstants.HOME_V2)
                .param("RegionId", 0)
                .perform(new SimpleCallback<HomeDataV3>() {
                    @Override
                    public void onResponse(SimpleResponse<HomeDataV3, String> response) {
                        // The popup is dismissed and the refresh indicator is stopped before the
                        // success check, so neither stays stuck on a failed reply. onException
                        // does the same for transport errors.
                        loadingPopup.dismiss();
                        homeBinding.refreshLayout.finishRefresh();
                        if (response.isSucceed()) {
                            homeBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            // Each count gets a fixed suffix appended. The three values cover
                            // today, the week and the total.
                            homeBinding.tvTodayCount.setText(response.succeed().getTodayCount() + "人");
                            homeBinding.tvWeekCount.setText(response.succeed().getWeekCount() + "人");
                            homeBinding.tvTotalCount.setText(response.succeed().getTotalCount() + "人");
                            // The string resource is formatted with the unreceived count, and the
                            // regex then finds the first run of digits in the result. Example:
                            // with a count of 15, the first digit run is 15, so two characters get
                            // the accent color and 22dp size. If the text holds no digits,
                            // tvUnReceive is not updated at all.
                            String szHead = OKApplication.getInstance().getString(R.string.un_receive, response.succeed().getUnReceivedCount());
                            ForegroundColorSpan span = new ForegroundColorSpan(OKApplication.getInstance().getResources().getColor(R.color.colorAccent));
                            SpannableStringBuilder ssb = new SpannableStringBuilder(szHead);
                            // Highlight the count inside the text: accent color and larger size
                            Pattern pattern = Pattern.compile("\\d+");
                            Matcher matcher = pattern.matcher(szHead);
                            if (matcher.find()) {
                                ssb.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // AbsoluteSizeSpan takes pixels here, so the 22dp is converted
                                // with dp2px first.
                                ssb.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(22f)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                homeBinding.tvUnReceive.setText(ssb);
                            }
                            homeBinding.refreshLayout.finishRefresh();
                            // Tabs are rebuilt from the reply and the selection is reset to the
                            // first tab. Selection flags from before a refresh are not carried
                            // over.
                            productTabs.clear();
                            currentProductIndex = 0;
                            productTabs.addAll(response.succeed().getOrderMainTypeList());
                            if (productTabs.size() > 0) {
                                productTabs.get(0).setSelected(true);
                            }
                            productTabAdapter.notifyDataSetChanged();
                            // Goods is replaced only when at least one tab arrived. With an empty
                            // tab list, the goods list keeps the products from the previous load.
                            if (productTabs.size() > 0) {
                                goods.clear();
                                goods.addAll(response.succeed().getOrderMainTypeList().get(0).getProductList());
                                goodsAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        homeBinding.refreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * Loads the banner carousel. Each successful reply builds a new adapter and rebinds the
     * indicator.
     */
    private void getBanner() {
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_BANNER)
                .perform(new SimpleCallback<BannerData>() {
                    @Override
                    public void onResponse(SimpleResponse<BannerData, String> response) {
                        if (response.isSucceed()) {
                            ArrayList<String> imgUrlList = new ArrayList<>();
                            // The pager is hidden when the reply has no items, but an adapter is
                            // still set, with an empty URL list.
                            if (response.succeed().getItem().size() > 0) {
                                homeBinding.vpBanner.setVisibility(View.VISIBLE);
                            } else {
                                homeBinding.vpBanner.setVisibility(View.GONE);
                            }
                            for (Banner item : response.succeed().getItem()) {
                                imgUrlList.add(item.getImageUrl());
                            }
                            mAdapter = new BannerPagerAdapter(mContext, imgUrlList);
                            homeBinding.vpBanner.setAdapter(mAdapter);
                            // Pages change every 3000 ms. The interval is set both as the
                            // auto-scroll argument and through setInterval.
                            homeBinding.vpBanner.startAutoScroll(3000);
                            homeBinding.vpBanner.setInterval(3000L);
                            // The listener captures this reply, so a position maps to the banner
                            // item of the same load. It opens the link with the token appended and
                            // then reports the click with that item's id.
                            mAdapter.setBannerClickListener(position -> {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                intent.putExtra("url", UrlUtils.setParam(response.succeed().getItem().get(position).getLinkUrl(), "token", AppConfig.getInstance().getToken()));
                                intent.putExtra("controlNavBar", true);
                                startActivity(intent);
                                adClick(response.succeed().getItem().get(position).getId());
                            });
                            homeBinding.indicator.setViewPager(homeBinding.vpBanner);
                        } else {
                            Log.e("banner", "fail");
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        Log.e("onException", "--");
                        // On a transport error the banner area is hidden and a pending
                        // pull-to-refresh is ended.
                        homeBinding.vpBanner.setVisibility(View.GONE);
                        homeBinding.refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Reports an ad click with Equipment 2, the ad item id and the current user's id. This
     * requires AppConfig to hold a user.
     */
    private void adClick(String id){
        Kalle.post(HttpConstants.HOST + HttpConstants.AD_CLICK)
                .param("Equipment", 2)
                .param("AdItemId",id)
                .param("UserId",AppConfig.getInstance().getUser().getId())
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {

                    }
                });
    }

    /**
     * Uses the same endpoint as getPopAD, with type 7 instead of 6. Only the first item of a
     * non-empty list is used.
     */
    private void getFloatAD() {
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_POP_AD)
                .param("type", 7)
                .perform(new SimpleCallback<HomeAdWrapper>() {
                    @Override
                    public void onResponse(SimpleResponse<HomeAdWrapper, String> response) {
                        if(response.isSucceed()){
                            if(response.succeed().getAdItemList().size()>0){
                                // floatAd is assigned before floatAdShow is called because that
                                // request reads its id.
                                floatAd = response.succeed().getAdItemList().get(0);
                                ImageLoaderManager.getInstance().displayImageForView(homeBinding.ivAd,floatAd.getImageUrl());
                                homeBinding.viewFloatAd.setVisibility(View.VISIBLE);
                                floatAdShow();
                            }
                        }
                    }
                });
    }

    private void getPopAD() {
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_POP_AD)
                .param("type", 6)
                .perform(new SimpleCallback<HomeAdWrapper>() {
                    @Override
                    public void onResponse(SimpleResponse<HomeAdWrapper, String> response) {
                        // Any exception while reading the reply or building the popup is caught
                        // here, and then no popup is shown.
                        try {
                            if (response.isSucceed()) {
                                if (response.succeed().getAdItemList().size() > 0) {
                                    popAd = response.succeed().getAdItemList().get(0);
                                    // The popup cannot be closed by touching outside it or by
                                    // pressing back.
                                    new XPopup.Builder(getContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                                            .asCustom(new ADPop(getContext(), popAd))
                                            .show();
                                }
                            }
                        }catch (Exception e){

                        }
                    }
                });
    }

    /**
     * Posts the float ad's id to the ad-show endpoint once the float ad has been made visible.
     */
    private void floatAdShow() {
        Kalle.post(HttpConstants.HOST + HttpConstants.AD_SHOW)
                .param("AdItemId", floatAd.getId())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Refreshed on every click so the date filters below follow the current day even if the
        // fragment stays alive across midnight.
        today = new Date();
        switch (v.getId()) {
            case R.id.taoke_more:
            case R.id.buy_now:
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                String url = AppConfig.getInstance().getApiPath().getTaokePond();
                url = UrlUtils.setParam(url, "token", AppConfig.getInstance().getToken());
                intent.putExtra("url", url);
                intent.putExtra("controlNavBar", true);
                startActivity(intent);
                break;

            // Role 1 opens the studio screen. Other roles switch MainActivity to tab 1, setting
            // currentFragmentIndex before navigating.
            case R.id.tv_studio_more:
            case R.id.go_studio:
            case R.id.view_studio:
                if (AppConfig.getInstance().getUserRole() == 1) {
                    startActivity(new Intent(getContext(), StudioActivityV3.class));
                } else {
                    ((MainActivity) getActivity()).currentFragmentIndex = 1;
                    ((MainActivity) getActivity()).switchoverNavigate(1);
                }
                break;
            // The float ad link is opened as is, without a token parameter, and the click is
            // reported with the ad's id.
            case R.id.iv_ad:
                intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", floatAd.getLinkUrl());
                getContext().startActivity(intent);
                adClick(floatAd.getId());
                break;
            // Besides hiding the float ad, stores today's date so initView skips getFloatAD for
            // the rest of the day.
            case R.id.iv_ad_close:
                homeBinding.viewFloatAd.setVisibility(View.GONE);
                Date d = new Date();
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                AppConfig.getInstance().setFloatADToday(s.format(d));
                break;
            case R.id.iv_add:
                if (AppConfig.getInstance().getUserRole() == 1) {
                    startActivity(new Intent(getContext(), EditActivity.class));
                } else {
                    startActivity(new Intent(getContext(), CustomerEditActivity.class));
                }
                break;
            // Role 1 opens a separate search screen. Other roles jump to tab 1 and ask
            // MainActivity to start its customer search there.
            case R.id.search:
                if (AppConfig.getInstance().getUserRole() == 1) {
                    startActivity(new Intent(getContext(), SearchActivity.class));
                } else {
                    ((MainActivity) getActivity()).currentFragmentIndex = 1;
                    ((MainActivity) getActivity()).switchoverNavigate(1);
                    ((MainActivity) getActivity()).customerSearch();
                }
                break;
            case R.id.tv_goods_more:
                ((MainActivity) getActivity()).currentFragmentIndex = 4;
                ((MainActivity) getActivity()).switchoverNavigate(4);
                break;
            // Wallet URL with the token appended. Unlike the other web links here, it passes no
            // controlNavBar extra.
            case R.id.tv_settlement_more:
                intent = new Intent(getContext(), WebViewActivity.class);
                String profileUrl = AppConfig.getInstance().getApiPath().getSaasMyWalletApiUrl();
                profileUrl = UrlUtils.setParam(profileUrl, "token", AppConfig.getInstance().getToken());
                intent.putExtra("url", profileUrl);
                startActivity(intent);
                break;
            case R.id.view_media:
                intent = new Intent(getContext(), LibsCenterActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            // When the tag1 fragment does not exist yet, the date range goes into
            // switchoverNavigate so the new fragment can start with it. Otherwise the existing
            // fragment is shown and filtered. Both ends are today, which gives a one-day range.
            case R.id.view_mine_today:
                if (activity.getSupportFragmentManager().findFragmentByTag("tag1") == null) {
                    activity.currentFragmentIndex = 1;
                    activity.switchoverNavigate(1, dateFormat.format(today), dateFormat.format(today));
                } else {
                    activity.currentFragmentIndex = 1;
                    activity.switchoverNavigate(1);
                    activity.customerFilter(dateFormat.format(today), dateFormat.format(today));
                }
                break;
            case R.id.view_mine_week:
                // Calendar is lenient by default, so a day-of-year below 1 rolls back into the
                // previous year. Example: on day 3, setting -4 gives a date late in the prior
                // year. The range is then from seven days ago to today.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
                if (activity.getSupportFragmentManager().findFragmentByTag("tag1") == null) {
                    activity.currentFragmentIndex = 1;
                    activity.switchoverNavigate(1, dateFormat.format(calendar.getTime()), dateFormat.format(today));
                } else {
                    activity.currentFragmentIndex = 1;
                    activity.switchoverNavigate(1);
                    activity.customerFilter(dateFormat.format(calendar.getTime()), dateFormat.format(today));
                }
                break;
            // Shows tab 1 and clears any date filter, but only when the customer fragment already
            // exists.
            case R.id.view_mine_total:
                activity.currentFragmentIndex = 1;
                activity.switchoverNavigate(1);
                if (activity.getSupportFragmentManager().findFragmentByTag("tag1") != null) {
                    activity.customerResetFilter();
                }
                break;
            case R.id.view_video:
                intent = new Intent(getContext(), WebViewActivity.class);
                url = AppConfig.getInstance().getApiPath().getH5videourl();
                url = UrlUtils.setParam(url, "token", AppConfig.getInstance().getToken());
                intent.putExtra("url", url);
                intent.putExtra("controlNavBar", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * Stores the fetched user and shows or hides the customer button, its holder and the
     * order-lock view from isOrderLook. If the fragment has lost its activity, the app restarts at
     * SplashActivity in a fresh task. An exception in this handling, or an unsuccessful reply,
     * leads to logout.
     */
    private void getUserInfo() {
        Kalle.get(HttpConstants.HOST + HttpConstants.USER_INFO)
                .tag(this)
                .perform(new SimpleCallback<User>() {
                    @Override
                    public void onResponse(SimpleResponse<User, String> response) {
                        if (response.isSucceed()) {
                            try {
                                UserManager.getInstance().setUser(response.succeed());
                                if (getActivity() != null) {
                                    ((MainActivity) getActivity()).getCustomerButton().setVisibility(response.succeed().isOrderLook() ? View.VISIBLE : View.GONE);
                                    ((MainActivity) getActivity()).getCustomerViewHolder().setVisibility(response.succeed().isOrderLook() ? View.VISIBLE : View.GONE);
                                    homeBinding.viewOrderLock.setVisibility(response.succeed().isOrderLook() ? View.VISIBLE : View.GONE);
                                } else {
                                    Intent intent = new Intent(OKApplication.getInstance(), SplashActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    OKApplication.getInstance().startActivity(intent);
                                }
                            } catch (Exception e) {
                                logout();
                            }
                        } else {
                            logout();
                        }
                    }
                });
    }

    /**
     * Unbinds the push alias for the user's id, which is read before the user is cleared. It then
     * wipes the session in UserManager, AppConfig, NetConfig and the MMKV "acctoken" key, and
     * opens LoginActivity. When attached, the host activity is finished; when detached, login
     * starts from the application context in a new, cleared task.
     */
    private void logout() {
        String user_id = AppConfig.getInstance().getUser().getId() + "";
        PushServiceFactory.getCloudPushService().removeAlias(user_id, new CommonCallback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
        UserManager.getInstance().setUser(null);
        AppConfig.getInstance().saveToken("");
        NetConfig.accessToken = "";
        MMKV.defaultMMKV().putString("acctoken", "");
        if (getActivity() != null) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            getActivity().finish();
        } else {
            Intent intent = new Intent(OKApplication.getInstance(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            OKApplication.getInstance().startActivity(intent);
        }
    }
}
