/*
 * Builds the profile screen: a header showing the signed-in user and a vertical list of cards,
 * each grouping tappable items under a section title. initView looks up the header views, shows
 * the user cached in AppConfig and creates an empty adapter over the shared cards list. initData
 * then fills that list and notifies the adapter, so it depends on initView having run first. It
 * also starts a request whose result refreshes the header. Item taps are routed by their title
 * string to an activity, a web page whose URL carries the login token, or a tab of MainActivity;
 * refreshRedDot later updates the blacklist item's count.
 */
package com.jallenor.ok.view.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.imooc.lib_commin_ui.base.BaseFragment;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.jallenor.ok.R;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.constant.Constant;
import com.jallenor.ok.model.CustomerNewCount;
import com.jallenor.ok.model.MineCard;
import com.jallenor.ok.model.MineItem;
import com.jallenor.ok.model.user.User;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.ToastUtil;
import com.jallenor.ok.utils.UrlUtils;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.utils.Utils;
import com.jallenor.ok.view.customer.PubPoolActivity;
import com.jallenor.ok.view.home.CustomerPoolActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.mine.my_team.MyTeamActivity;
import com.jallenor.ok.view.mine.personnel.PersonalListActivity;
import com.jallenor.ok.view.setting.PersonalSettingActivity;
import com.jallenor.ok.view.setting.SystemSettingActivity;
import com.jallenor.ok.view.web.WebViewActivity;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;

public class MineFragmentV3 extends BaseFragment implements View.OnClickListener {
    private ImageView iv_avatar;
    private TextView tv_name,
            tv_company,
            tv_mobile,
            tv_title,
            tv_invite_code;
    private RecyclerView rc_card;
    private MineCardsAdapter adapter;
    /**
     * Shared by initView, which hands it to the adapter while empty, initData, which appends the
     * four cards, and refreshRedDot, which edits an item inside it.
     */
    private List<MineCard> cards = new ArrayList<>();

    @Override
    protected void initView() {
        // Colours the status bar for this screen; onHiddenChanged sets it again each time the
        // fragment is shown or hidden.
        ImmersionBar.with(this).statusBarColor(R.color.mine_top).init();
        // Uses the user already held by AppConfig so the header is filled before the network
        // request returns; setUser dereferences it, so a null user would throw.
        User user = AppConfig.getInstance().getUser();
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_name = findViewById(R.id.tv_name);
        tv_company = findViewById(R.id.tv_company);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_title = findViewById(R.id.tv_title);
        tv_invite_code = findViewById(R.id.tv_invite_code);
        // Must follow the lookups above, since setUser writes into those view fields.
        setUser(user);

        findViewById(R.id.tv_copy).setOnClickListener(this::onClick);
        findViewById(R.id.iv_avatar).setOnClickListener(this::onClick);
        findViewById(R.id.iv_customer_service).setOnClickListener(this::onClick);
        rc_card = findViewById(R.id.rc_cards);
        rc_card.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no cards; nothing is listed until initData adds them and calls
        // notifyDataSetChanged.
        adapter = new MineCardsAdapter(cards);
        rc_card.setAdapter(adapter);
        findViewById(R.id.iv_setting).setOnClickListener(this::onClick);
        // Dispatch matches the exact titles used in initData; a title with no case does nothing.
        adapter.setOnItemClickListener(item -> {
            switch (item.getTitle()){
                case "我的客户":
                    startActivity(new Intent(getContext(),CustomerPoolActivity.class));
                    break;
                case "公客池":
                    startActivity(new Intent(getContext(),PubPoolActivity.class));
                    break;
                case "团队客户":
                    startActivity(new Intent(getContext(),MyTeamActivity.class));
                    break;
                case "黑名单":
                    startActivity(new Intent(getContext(),BlackListActivity.class));
                    break;
                case "淘客宝":
                    Intent taokeIntent = new Intent(getContext(), WebViewActivity.class);
                    // UrlUtils.setParam adds the current token under the "token" key, which every
                    // web page opened here receives the same way.
                    taokeIntent.putExtra("url", UrlUtils.setParam(AppConfig.getInstance().getApiPath().getTaokePond(), "token", AppConfig.getInstance().getToken()));
                    taokeIntent.putExtra("controlNavBar", true);
                    startActivity(taokeIntent);
                    break;
                case "人员管理":
                    Intent intent = new Intent(getContext(),PersonalListActivity.class);
                    intent.putExtra("orgId","0");
                    intent.putExtra("title","人员管理");
                    startActivity(intent);
                    break;
                case "我的订单":
                    Intent intent1 = new Intent(getContext(), WebViewActivity.class);
                    //我的订单地址
                    intent1.putExtra("url", UrlUtils.setParam(AppConfig.getInstance().getUser().getLoginType() == 1 ? AppConfig.getInstance().getApiPath().getOrderMyCenter() : AppConfig.getInstance().getApiPath().getSaasOrderMyCenter(), "token", AppConfig.getInstance().getToken()));
                    intent1.putExtra("hideToolbar", true);
                    startActivity(intent1);
                    break;
                case "我的分享":
                    Intent i = new Intent(getContext(), WebViewActivity.class);
                    i.putExtra("url", UrlUtils.setParam(AppConfig.getInstance().getApiPath().getShareIndex(), "token", AppConfig.getInstance().getToken()));
                    i.putExtra("hideToolbar", true);
                    startActivity(i);
                    break;
                case "我的圈宝":
                    Intent intent2 = new Intent(getContext(), WebViewActivity.class);
                    intent2.putExtra("url", UrlUtils.setParam(AppConfig.getInstance().getApiPath().getSaasMyWalletApiUrl(), "token", AppConfig.getInstance().getToken()));
                    startActivity(intent2);
                    break;
                case "进客报表":
                    Intent intent3 = new Intent(getContext(), WebViewActivity.class);
                    //进客报表地址
                    intent3.putExtra("url", UrlUtils.setParam(AppConfig.getInstance().getApiPath().getSaasApiDataPanlUrl(), "token", AppConfig.getInstance().getToken()));
                    intent3.putExtra("controlNavBar", true);
                    startActivity(intent3);
                    break;
                case "学习中心":
                    Intent i1 = new Intent(getContext(), WebViewActivity.class);
                    i1.putExtra("url", UrlUtils.setParam(AppConfig.getInstance().getApiPath().getH5videourl(), "token", AppConfig.getInstance().getToken()));
                    i1.putExtra("controlNavBar", true);
                    startActivity(i1);
                    break;
                case "圈客商城":
                    ((MainActivity)getActivity()).currentFragmentIndex = 4;
                    ((MainActivity)getActivity()).switchoverNavigate(4);
                    break;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_v3;
    }

    @Override
    protected void initData() {
        // The request is asynchronous; the cards below are built from the cached AppConfig user,
        // so their optional items follow the cached flags, not the fetched ones.
        getUserInfo();
        User user = AppConfig.getInstance().getUser();
        List<MineItem> list = new ArrayList<>();
        list.add(new MineItem(R.mipmap.ic_mine_customer,"我的客户"));
        list.add(new MineItem(R.mipmap.ic_customer_pool,"公客池"));
        list.add(new MineItem(R.mipmap.ic_mine_team_customer,"团队客户"));
        list.add(new MineItem(R.mipmap.ic_mine_black_list,"黑名单"));
        // Optional items are added only when the user's flags allow, e.g. with isShowTaoke false
        // the customer card has four items instead of five.
        if(user.isShowTaoke()){
            list.add(new MineItem(R.mipmap.ic_mine_taoke,"淘客宝"));
        }
        MineCard mineCard = new MineCard("客户管理",list);
        cards.add(mineCard);

        List<MineItem> list2 = new ArrayList<>();
        list2.add(new MineItem(R.mipmap.ic_people_manager,"人员管理"));
        MineCard mineCard2 = new MineCard("团队管理",list2);
        cards.add(mineCard2);

        List<MineItem> list3 = new ArrayList<>();
        list3.add(new MineItem(R.mipmap.ic_my_order,"我的订单"));
        if(user.isShowFx()){
            list3.add(new MineItem(R.mipmap.ic_my_share, "我的分享"));
        }
        // The flag name is used as it is declared on User.
        if(user.isShwoQb()){
            list3.add(new MineItem(R.mipmap.ic_quanbao, "我的圈宝"));
        }
        MineCard mineCard3 = new MineCard("投放相关",list3);
        cards.add(mineCard3);

        List<MineItem> list4 = new ArrayList<>();
        list4.add(new MineItem(R.mipmap.ic_chart,"进客报表"));
        list4.add(new MineItem(R.mipmap.ic_mine_pool,"学习中心"));
        list4.add(new MineItem(R.mipmap.ic_my_shop,"圈客商城"));
        MineCard mineCard4 = new MineCard("其他相关",list4);
        cards.add(mineCard4);
        // One notification after all four cards are added refreshes the whole list at once.
        adapter.notifyDataSetChanged();
    }



    /**
     * On success the fetched user is stored in UserManager and redrawn in the header; a failed
     * response changes nothing.
     */
    private void getUserInfo() {
        Kalle.get(HttpConstants.HOST + HttpConstants.USER_INFO)
                .tag(this).perform(new SimpleCallback<User>() {
            @Override
            public void onResponse(SimpleResponse<User, String> response) {
                if (response.isSucceed()) {
                    UserManager.getInstance().setUser(response.succeed());
                    setUser(response.succeed());
                }
            }
        });
    }

    /**
     * Copies the user's fields into the header views; the org code is shown as the invite code
     * that tv_copy copies.
     */
    private void setUser(User user) {
        ImageLoaderManager.getInstance().displayImageForAvatar(iv_avatar, user.getAvatar());
        tv_name.setText(user.getFullName());
        tv_company.setText(user.getOrgName());
        tv_mobile.setText(user.getMobile());
        tv_title.setText(user.getRoleName());
        tv_invite_code.setText(user.getOrgCode());
    }

    /**
     * When shown, restores the screen's own colour; when hidden, sets a white bar with dark icons
     * for whatever is displayed instead.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this).statusBarColor(R.color.mine_top).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(getContext(), SystemSettingActivity.class));
                break;
            case R.id.tv_copy:
                // Copies the org code of the AppConfig user, the same value shown in
                // tv_invite_code.
                Utils.setCopyText(getContext(), AppConfig.getInstance().getUser().getOrgCode());
                ToastUtil.show("已复制邀请码");
                break;
            case R.id.iv_avatar:
                // Request code 100 is what onActivityResult checks to reload the profile after the
                // settings screen closes.
                startActivityForResult(new Intent(getContext(), PersonalSettingActivity.class), 100);
                break;
            case R.id.iv_customer_service:
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", Constant.ABOUT_US);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the user is refetched whenever that screen returns,
        // even if cancelled.
        if(requestCode == 100){
            getUserInfo();
        }
    }

    /**
     * Writes the blacklist count from dot into the 黑名单 item of the 客户管理 card and redraws the list.
     * If initData has not yet filled cards, nothing is found and nothing changes. MineItemAdapter
     * shows the number only when it is above 0, e.g. a count of 3 shows "3" and 0 hides the dot.
     */
    public void refreshRedDot(CustomerNewCount dot) {
        String title;
        int count = dot.getCustomerBlockCount();
        for(MineCard item : cards){
            title = item.getTitle();
            if(title.equals("客户管理")){
                for(MineItem item1 : item.getItems()){
                    if(item1.getTitle().equals("黑名单")){
                        item1.setRedCount(count);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
