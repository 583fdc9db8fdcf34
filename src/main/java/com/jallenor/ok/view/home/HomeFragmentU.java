/*
 * Builds a home screen whose initData shows a loading popup and starts three Kalle GET requests
 * without waiting on each other. The home-data reply fills the tab and goods rows, the workstation
 * counts and the VIP purchase area. The banner reply fills an auto-scrolling pager. The user-info
 * reply stores the user and toggles order-related views on the host MainActivity. The adapters
 * share the tabs and goods lists with this fragment. Clicks open other activities, or switch
 * MainActivity to page 1 with a date range for its customer filter.
 */
package com.jallenor.ok.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.imooc.lib_commin_ui.base.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.jallenor.ok.OKApplication;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.databinding.FragmentHomeV2Binding;
import com.jallenor.ok.model.Banner;
import com.jallenor.ok.model.BannerData;
import com.jallenor.ok.model.Goods;
import com.jallenor.ok.model.home.HomeDataV2;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.StringUtil;
import com.jallenor.ok.utils.UrlUtils;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.view.customer.EditActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.search.SearchActivity;
import com.jallenor.ok.view.splash.SplashActivity;
import com.jallenor.ok.view.web.WebViewActivity;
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

public class HomeFragmentU extends BaseFragment implements View.OnClickListener {

    private FragmentHomeV2Binding homeBinding;
    private HomeTabAdapter tabAdapter;
    /**
     * Backing list shared with tabAdapter; getHomeData clears and refills it, and the tab click
     * handler reads labels from it by position, so both must stay in the same order.
     */
    private List<String> tabs = new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    /**
     * Backing list shared with goodsAdapter and indexed by click position to find the product URL,
     * so it is changed in place (clear then addAll) rather than reassigned.
     */
    private List<Goods> goods = new ArrayList<>();
    /**
     * Formats both ends of every date range passed to MainActivity's customer filter; a click on
     * the today view sends the same string twice.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Refreshed at the start of onClick, so the today and week filters below end on the click
     * day.
     */
    private Date today = new Date();
    /**
     * Rebuilt and shown on each initData call; only the home-data callback dismisses it, on a
     * succeeded, failed or exceptional response.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Captured in onCreateView and used by onClick for the tag lookup and page switching; the cast
     * requires the fragment to be hosted by MainActivity.
     */
    private MainActivity activity;
    /**
     * Last value passed to onHiddenChanged, so onResume does not restart banner auto-scroll while
     * the fragment is hidden.
     */
    private boolean hidden;
    /**
     * Replaced with a new adapter on each succeeded banner response.
     */
    private BannerPagerAdapter mAdapter;

    public static HomeFragmentU getInstance() {
        return new HomeFragmentU();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        // Inflated without attaching to container; every later view access goes through this
        // binding.
        homeBinding = FragmentHomeV2Binding.inflate(inflater, container, false);
        return homeBinding.getRoot();
    }

    @Override
    protected void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Tabs lay out in a single horizontal row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        homeBinding.rcTabs.setLayoutManager(linearLayoutManager);
        // The adapter holds the same list object as tabs, so the refill in getHomeData shows after
        // notifyDataSetChanged.
        tabAdapter = new HomeTabAdapter(tabs);
        homeBinding.rcTabs.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Chooses the action by the tab's label text, not by its position; only two labels
            // open a screen and any other label does nothing.
            switch (tabs.get(position)) {
                case "工作台":
                    startActivity(new Intent(getContext(), StudioActivity.class));
                    break;
                case "淘客宝":
                    Intent intent2 = new Intent(getContext(), WebViewActivity.class);
                    // The taoke-pond path from AppConfig goes through UrlUtils.setParam with the
                    // current token under the key "token"; onClick builds the same launch for the
                    // buy and more views.
                    intent2.putExtra("url", UrlUtils.setParam(AppConfig.getInstance().getApiPath().getTaokePond(), "token", AppConfig.getInstance().getToken()));
                    intent2.putExtra("controlNavBar", true);
                    startActivity(intent2);
                    break;
                default:
                    break;
            }
        });

        LinearLayoutManager goodsManager = new LinearLayoutManager(getContext());
        // Goods also lay out in one horizontal row.
        goodsManager.setOrientation(RecyclerView.HORIZONTAL);
        homeBinding.rcGoods.setLayoutManager(goodsManager);
        goodsAdapter = new GoodsAdapter(goods);
        homeBinding.rcGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent(getContext(), WebViewActivity.class);
            // The clicked position indexes goods directly, so goods must match what the adapter
            // shows.
            intent.putExtra("url", UrlUtils.setParam(goods.get(position).getProductUrl(), "token", AppConfig.getInstance().getToken()));
            intent.putExtra("controlNavBar", true);
            // Only the goods launch sends the extUA extra; the other web launches in this fragment
            // do not.
            intent.putExtra("extUA", "&isHomePage");
            startActivity(intent);
        });

        // Each of these views routes to onClick, which dispatches on the view id.
        homeBinding.tvStudioMore.setOnClickListener(this::onClick);
        homeBinding.goStudio.setOnClickListener(this::onClick);
        homeBinding.buyNow.setOnClickListener(this::onClick);
        homeBinding.taokeMore.setOnClickListener(this::onClick);
        homeBinding.search.setOnClickListener(this::onClick);
        homeBinding.tvGoodsMore.setOnClickListener(this::onClick);
        homeBinding.ivAdd.setOnClickListener(this::onClick);
        // Pull-to-refresh reruns initData, which builds a new loading popup and repeats all three
        // requests.
        homeBinding.refreshLayout.setOnRefreshListener(refreshLayout -> initData());
        homeBinding.viewStudio.setOnClickListener(this::onClick);
        homeBinding.viewMineToday.setOnClickListener(this::onClick);
        homeBinding.viewMineWeek.setOnClickListener(this::onClick);
        homeBinding.viewMineTotal.setOnClickListener(this::onClick);
    }

    @Override
    protected void initData() {

        loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                .asLoading("正在加载");
        loadingPopup.show();

        // The three calls only start requests; their callbacks can arrive in any order.
        getHomeData();
        getBanner();
        getUserInfo();
    }

    private void getHomeData() {

        // RegionId is always sent as 0.
        Kalle.get(HttpConstants.HOST + HttpConstants.HOME_V2)
                .param("RegionId", 0)
                .perform(new SimpleCallback<HomeDataV2>() {
                    @Override
                    public void onResponse(SimpleResponse<HomeDataV2, String> response) {

                        // Dismisses the popup and ends the refresh before checking success, so a
                        // failed response still clears the loading state.
                        loadingPopup.dismiss();
                        homeBinding.refreshLayout.finishRefresh();
                        if (response.isSucceed()) {
                            // Cleared before refilling so repeated refreshes do not stack
                            // duplicate tabs.
                            tabs.clear();
                            for (HomeDataV2.ListModuleMenuBean moduleMenuBean : response.succeed().getListModuleMenu()) {
                                tabs.add(moduleMenuBean.getName());
                            }
                            tabAdapter.notifyDataSetChanged();

                            goods.clear();
                            goods.addAll(response.succeed().getHotCluePackage().getListData());
                            goodsAdapter.notifyDataSetChanged();

                            // Counts and the unreceived text change only when workstation data is
                            // present; otherwise they keep their earlier text.
                            if (response.succeed().getWorkStation().getData() != null) {
                                homeBinding.tvTodayCount.setText(response.succeed().getWorkStation().getData().getTodayCount() + "人");
                                homeBinding.tvWeekCount.setText(response.succeed().getWorkStation().getData().getWeekCount() + "人");
                                homeBinding.tvTotalCount.setText(response.succeed().getWorkStation().getData().getTotalCount() + "人");

                                // Formats the unreceived message from a string resource with the
                                // unreceived count substituted in.
                                String s = OKApplication.getInstance().getString(R.string.un_receive, response.succeed().getWorkStation().getData().getUnReceivedCount());
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(OKApplication.getInstance().getResources().getColor(R.color.colorAccent));
                                SpannableStringBuilder builder = new SpannableStringBuilder(s);
                                // Styles the first run of digits in the formatted text; for a
                                // count of 12 and resource text with no earlier digits, the match
                                // covers just "12".
                                Pattern p = Pattern.compile("\\d+");
                                Matcher m = p.matcher(s);
                                // With no digits in the text, tvUnReceive is left unchanged.
                                if (m.find()) {

                                    builder.setSpan(foregroundColorSpan,
                                            m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // The same range also gets a 22 dp size converted to pixels,
                                    // so the digits are both colored and enlarged.
                                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.dp2px(22f));
                                    builder.setSpan(absoluteSizeSpan,
                                            m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                                    homeBinding.tvUnReceive.setText(builder);
                                }
                            }

                            // Appends two spaces after every banner entry's content, so contents A
                            // and B give "A  B  ".
                            StringBuilder bannerText = new StringBuilder();
                            for (HomeDataV2.TaokePoolBean.ListCustomoerBannerBean customoerBannerBean : response.succeed().getTaokePool().getListCustomoerBanner()) {
                                bannerText.append(customoerBannerBean.getContent() + "  ");
                            }
                            homeBinding.tvBanner.setText(bannerText.toString());

                            homeBinding.refreshLayout.finishRefresh();

                            // VIP members see the taoke text instead of the buy view; non-members
                            // see the price and the buy view.
                            HomeDataV2.TaokePoolBean.VIPInfoBean vipInfo = response.succeed().getTaokePool().getVIPInfo();
                            if (vipInfo.isIsVip()) {
                                homeBinding.buyView.setVisibility(View.GONE);
                                homeBinding.tvTaoke.setVisibility(View.VISIBLE);
                            } else {
                                // For non-members a price of exactly 0 hides the whole taoke
                                // block, though the price text is still set.
                                if (vipInfo.getPrice() == 0) {
                                    homeBinding.llTaoke.setVisibility(View.GONE);
                                }
                                homeBinding.tvVipPrice.setText(StringUtil.double2String(vipInfo.getPrice()));
                                homeBinding.buyView.setVisibility(View.VISIBLE);
                                homeBinding.tvTaoke.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // On an exception the popup and refresh end the same way as in onResponse.
                        loadingPopup.dismiss();
                        homeBinding.refreshLayout.finishRefresh();
                    }
                });
    }

    private void getBanner() {

        Kalle.get(HttpConstants.HOST + HttpConstants.GET_BANNER)
                .perform(new SimpleCallback<BannerData>() {
                    @Override
                    public void onResponse(SimpleResponse<BannerData, String> response) {
                        // A failed banner response changes nothing, so the pager keeps its
                        // previous adapter and visibility.
                        if (response.isSucceed()) {

                            ArrayList<String> bannerImgList = new ArrayList<>();

                            // The pager is visible only when there is at least one banner item.
                            if (response.succeed().getItem().size() > 0) {
                                homeBinding.vpBanner.setVisibility(View.VISIBLE);
                            } else {
                                homeBinding.vpBanner.setVisibility(View.GONE);
                            }

                            for (Banner banner : response.succeed().getItem()) {
                                bannerImgList.add(banner.getImageUrl());
                            }
                            mAdapter = new BannerPagerAdapter(mContext, bannerImgList);
                            homeBinding.vpBanner.setAdapter(mAdapter);
                            // 3000 ms between automatic page changes, the same interval used when
                            // auto-scroll restarts.
                            homeBinding.vpBanner.setInterval(3000);

                            homeBinding.vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {

                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                            // Looks the link up by position in the same response's item list the
                            // image URLs came from, so positions line up.
                            mAdapter.setBannerClickListener(bannerPosition -> {

                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                intent.putExtra("url", UrlUtils.setParam(response.succeed().getItem().get(bannerPosition).getLinkUrl(), "token", AppConfig.getInstance().getToken()));
                                intent.putExtra("controlNavBar", true);
                                startActivity(intent);
                            });
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        // Hides the banner and ends the refresh; the loading popup is left to the
                        // home-data callback.
                        homeBinding.vpBanner.setVisibility(View.GONE);
                        homeBinding.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onClick(View v) {

        today = new Date();
        switch (v.getId()) {
            case R.id.iv_add:
                startActivity(new Intent(getContext(), EditActivity.class));
                break;
            case R.id.tv_goods_more:
                ((MainActivity) getActivity()).currentFragmentIndex = 4;
                ((MainActivity) getActivity()).switchoverNavigate(4);
                break;
            case R.id.go_studio:
            // Three different views open the same studio screen.
            case R.id.view_studio:
            case R.id.tv_studio_more:
                startActivity(new Intent(getContext(), StudioActivity.class));
                break;
            case R.id.view_mine_today:

                // When no fragment is tagged "tag1", the range goes straight into
                // switchoverNavigate; otherwise the page is switched and the range applied through
                // customerFilter.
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

                Calendar c1 = Calendar.getInstance();
                // Relies on the lenient Calendar to cross year boundaries: day 3 minus 7 gives day
                // -4, which normalizes to a late-December date of the previous year. Start and end
                // both come from the click time (today is refreshed at the top of onClick).
                c1.set(Calendar.DAY_OF_YEAR, c1.get(Calendar.DAY_OF_YEAR) - 7);
                // Same two paths as the today case, with the range running from seven days before
                // the click to the click day.
                if (activity.getSupportFragmentManager().findFragmentByTag("tag1") == null) {

                    activity.currentFragmentIndex = 1;
                    activity.switchoverNavigate(1, dateFormat.format(c1.getTime()), dateFormat.format(today));
                } else {

                    activity.currentFragmentIndex = 1;
                    activity.switchoverNavigate(1);
                    activity.customerFilter(dateFormat.format(c1.getTime()), dateFormat.format(today));
                }
                break;
            case R.id.view_mine_total:

                // Switches to page 1 with no date range; the filter is reset only when the tagged
                // fragment already exists.
                activity.currentFragmentIndex = 1;
                activity.switchoverNavigate(1);
                if (activity.getSupportFragmentManager().findFragmentByTag("tag1") != null) {
                    activity.customerResetFilter();
                }
                break;
            case R.id.buy_now:
            case R.id.taoke_more:

                Intent intent2 = new Intent(getContext(), WebViewActivity.class);
                intent2.putExtra("url", UrlUtils.setParam(AppConfig.getInstance().getApiPath().getTaokePond(), "token", AppConfig.getInstance().getToken()));
                intent2.putExtra("controlNavBar", true);
                startActivity(intent2);
                break;
            case R.id.search:

                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            default:
                break;
        }
    }

    private void getUserInfo() {

        Kalle.get(HttpConstants.HOST + HttpConstants.USER_INFO)
                .tag(this)
                .perform(new SimpleCallback<User>() {
                    @Override
                    public void onResponse(SimpleResponse<User, String> response) {
                        // A failed user-info response is ignored.
                        if (response.isSucceed()) {

                            // The user is stored before the activity check, so it is saved even
                            // when the fragment is no longer attached.
                            UserManager.getInstance().setUser(response.succeed());

                            // With an attached activity, the order-look flag sets visibility of
                            // MainActivity's customer button and view holder; when false it also
                            // hides the taoke block and the order-lock view.
                            if (getActivity() != null) {

                                ((MainActivity) getActivity()).getCustomerButton().setVisibility(response.succeed().isOrderLook() ? View.VISIBLE : View.GONE);
                                ((MainActivity) getActivity()).getCustomerViewHolder().setVisibility(response.succeed().isOrderLook() ? View.VISIBLE : View.GONE);
                                if (!response.succeed().isOrderLook()) {
                                    homeBinding.llTaoke.setVisibility(View.GONE);
                                    homeBinding.viewOrderLock.setVisibility(View.GONE);
                                }
                            } else {

                                // With no attached activity, the app restarts at SplashActivity in
                                // a new cleared task, launched from the application context.
                                Intent intent = new Intent(OKApplication.getInstance(), SplashActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                OKApplication.getInstance().startActivity(intent);
                            }
                        }
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Saved for onResume.
        this.hidden = hidden;
        // Hiding stops auto-scroll; showing restarts it at 3000 ms.
        if (hidden) {
            homeBinding.vpBanner.stopAutoScroll();
        } else {
            homeBinding.vpBanner.startAutoScroll(3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll always stops on pause.
        homeBinding.vpBanner.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when not hidden, so a fragment resumed while hidden stays still.
        if (!hidden) {
            homeBinding.vpBanner.startAutoScroll(3000);
        }
    }
}
