/*
 * Robolectric tests of the main screen's mine tab for two kinds of logged-in account, checking the
 * profile fields shown, which entries are visible and which screen each entry starts. The static
 * helpers chain together: mainOnMine logs in, builds MainActivity and clicks the mine tab, mine
 * finds the fragment tagged "tag3", showing waits for the user's name, and opens clicks a view and
 * reads the intent it started from the activity's shadow. Further tests cover the role switch,
 * which finishes MainActivity and starts it again, and the order tab, which loads a web page in
 * the activity rather than adding a fragment.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jallenor.ok.model.ApiPath;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.view.customer.PubPoolActivity;
import com.jallenor.ok.view.home.CustomerPoolActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.mine.BlackListActivity;
import com.jallenor.ok.view.mine.VerifyActivity;
import com.jallenor.ok.view.mine.my_team.MyTeamActivity;
import com.jallenor.ok.view.mine.my_team.TeamCustomerManagerActivity;
import com.jallenor.ok.view.mine.personnel.PersonalListActivity;
import com.jallenor.ok.view.setting.NotifySettingActivity;
import com.jallenor.ok.view.setting.PersonalSettingActivity;
import com.jallenor.ok.view.setting.SystemSettingActivity;
import com.jallenor.ok.view.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** The main screen of the logged-in account, switched to the mine tab. */
    static MainActivity mainOnMine(String account) {
        ServerSupport.login(account);
        // setup() takes the activity through create, start and resume, so its tab views exist
        // before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        // The tab's fragment is added after the click, so this idles until the tag lookup yields a
        // view rather than handing callers null.
        ServerSupport.idleUntil(() -> mine(main) != null);
        return main;
    }

    /** The mine tab's view. */
    static View mine(MainActivity main) {
        // A missing fragment and a fragment whose view is not yet created both give null, which
        // the idle loop in mainOnMine keeps polling on.
        return main.getSupportFragmentManager().findFragmentByTag("tag3") == null
                ? null : main.getSupportFragmentManager().findFragmentByTag("tag3").getView();
    }

    /** The mine tab's view, once it shows the user's name. */
    static View showing(MainActivity main, String name) {
        // Waiting for the name means the profile reply has arrived, so the callers' later reads of
        // other profile fields see loaded values.
        ServerSupport.idleUntil(() -> MyCustomersTest.text(mine(main), R.id.tv_name).equals(name));
        return mine(main);
    }

    /** Clicks the view and returns the name of the screen that it started. */
    static String opens(MainActivity main, View view) {
        view.performClick();
        // getNextStartedActivity takes the oldest unread intent off the shadow's queue, so each
        // call reads the one this click started; if the click starts nothing it returns null and
        // getComponent throws.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void agentMineTabShowsTheProfileAndItsEntriesOpenTheirScreens() {
        // This account's tab shows the team and public-pool entries but hides the wallet view.
        MainActivity main = mainOnMine("13800000001");
        View mine = showing(main, "张伟");
        assertEquals("店长", MyCustomersTest.text(mine, R.id.tv_type_name));
        assertEquals("天河店", MyCustomersTest.text(mine, R.id.tv_company));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.view_my_team).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.view_pub_pool).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.view_wallet).getVisibility());

        // entries and screens are parallel arrays, so entries[i] must start screens[i]; six
        // entries open WebViewActivity, and for those only the class is checked, not the page.
        int[] entries = {R.id.iv_avatar, R.id.my_team, R.id.view_pool, R.id.view_pub_pool, R.id.view_blacklist,
                R.id.notify_setting, R.id.setting, R.id.verify, R.id.about_us, R.id.my_order, R.id.my_share, R.id.my_wallet,
                R.id.company_bill, R.id.view_intell};
        Class<?>[] screens = {PersonalSettingActivity.class, MyTeamActivity.class, TeamCustomerManagerActivity.class,
                PubPoolActivity.class, BlackListActivity.class, NotifySettingActivity.class, SystemSettingActivity.class,
                VerifyActivity.class, WebViewActivity.class, WebViewActivity.class, WebViewActivity.class, WebViewActivity.class,
                WebViewActivity.class, WebViewActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Each click's intent is read straight after the click, which keeps the queue of
            // started intents in step with the index.
            assertEquals(screens[i].getName(), opens(main, mine.findViewById(entries[i])));
        }
    }

    @Test
    public void saasMineTabShowsTheProfileCardsAndItemsThatOpenTheirScreens() {
        // This account's tab is built from cards in the rc_cards list rather than from fixed
        // entries.
        MainActivity main = mainOnMine("13900000001");
        View mine = showing(main, "王芳");
        assertEquals("越秀店", MyCustomersTest.text(mine, R.id.tv_company));
        assertEquals("管理员", MyCustomersTest.text(mine, R.id.tv_title));
        assertEquals("YX0012", MyCustomersTest.text(mine, R.id.tv_invite_code));

        ViewGroup cards = mine.findViewById(R.id.rc_cards);
        // screens has one row per card, each listing the screen that every item in that card
        // starts in order; for example card 1 has a single item that opens PersonalListActivity.
        assertEquals(4, cards.getChildCount());
        assertEquals("客户管理", MyCustomersTest.text(cards.getChildAt(0), R.id.tv_title));
        Class<?>[][] screens = {
                {CustomerPoolActivity.class, PubPoolActivity.class, MyTeamActivity.class, BlackListActivity.class, WebViewActivity.class},
                {PersonalListActivity.class},
                {WebViewActivity.class, WebViewActivity.class, WebViewActivity.class},
                {WebViewActivity.class, WebViewActivity.class}};
        for (int c = 0; c < screens.length; c++) {
            ViewGroup items = cards.getChildAt(c).findViewById(R.id.rc_item);
            for (int i = 0; i < screens[c].length; i++) {
                assertEquals(screens[c][i].getName(), opens(main, items.getChildAt(i)));
            }
        }
        // The third item of the fourth card is not listed in screens: clicking it switches
        // MainActivity to fragment index 4 and shows web_order instead of starting an activity.
        ViewGroup others = cards.getChildAt(3).findViewById(R.id.rc_item);
        assertEquals("圈客商城", MyCustomersTest.text(others.getChildAt(2), R.id.tv_item));
        others.getChildAt(2).performClick();
        assertEquals(4, main.currentFragmentIndex);
        assertEquals(View.VISIBLE, main.findViewById(R.id.web_order).getVisibility());

        assertEquals(SystemSettingActivity.class.getName(), opens(main, mine.findViewById(R.id.iv_setting)));
        // Only the toast is checked for the copy action.
        mine.findViewById(R.id.tv_copy).performClick();
        assertEquals("已复制邀请码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blacklistItemShowsTheCountOfPendingInterceptedCalls() {
        MainActivity main = mainOnMine("13900000001");
        // The count on the dot arrives later than the tab, so the test waits for the dot to become
        // visible before reading it.
        ServerSupport.idleUntil(() -> blacklistItem(main).findViewById(R.id.tv_dot).getVisibility() == View.VISIBLE);
        assertEquals("黑名单", MyCustomersTest.text(blacklistItem(main), R.id.tv_item));
        assertEquals("1", MyCustomersTest.text(blacklistItem(main), R.id.tv_dot));
    }

    static View blacklistItem(MainActivity main) {
        ViewGroup cards = mine(main).findViewById(R.id.rc_cards);
        // The blacklist item is the fourth child of the first card's rc_item list, the same index
        // where BlackListActivity sits in the card test above.
        return ((ViewGroup) cards.getChildAt(0).findViewById(R.id.rc_item)).getChildAt(3);
    }

    @Test
    public void switchingToTheMerchantRoleRebuildsTheMainScreen() {
        MainActivity main = mainOnMine("13800000001");
        // The switch asks for confirmation in a popup, and its confirm button applies the new
        // role.
        mine(main).findViewById(R.id.view_switch).performClick();
        CustomerTest.popup(main).findViewById(R.id.tv_confirm).performClick();
        // Role 2 is stored in AppConfig and the screen finishes; the restart intent is then opened
        // as a new MainActivity.
        assertEquals(2, AppConfig.getInstance().getUserRole());
        assertTrue(main.isFinishing());

        Intent restart = shadowOf(main).getNextStartedActivity();
        MainActivity rebuilt = StartTest.open(MainActivity.class, restart);
        rebuilt.findViewById(R.id.tv_tab_mine).performClick();
        ServerSupport.idleUntil(() -> mine(rebuilt) != null);
        // After the switch, the rebuilt tab shows view_verify and hides view_my_team, the reverse
        // of view_my_team's visibility in the first test.
        assertEquals(View.VISIBLE, mine(rebuilt).findViewById(R.id.view_verify).getVisibility());
        assertEquals(View.GONE, mine(rebuilt).findViewById(R.id.view_my_team).getVisibility());
    }

    @Test
    public void orderTabOpensTheConfiguredPageWithTheToken() {
        // The login comes before reading ApiPath and the token, so both belong to this account.
        ServerSupport.login("13900000002");
        ApiPath paths = AppConfig.getInstance().getApiPath();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_order).performClick();
        WebView page = main.findViewById(R.id.web_order);
        // The loaded URL is the configured order index with the token as its only query parameter,
        // that is index + "?token=" + token.
        assertEquals(paths.getSaasOrderIndex() + "?token=" + AppConfig.getInstance().getToken(),
                shadowOf(page).getLastLoadedUrl());
        // The order tab loads its page into the activity's own WebView, and no fragment with tag
        // "tag4" is added.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("tag4"));
    }
}
