/*
 * Robolectric tests drive the main screen's home tab, both workstation screens, the popup and
 * floating ads, the order entries, an expired token and the update prompt against a test server,
 * after logging in with ServerSupport.login as a given account. Network answers come back on
 * callbacks, so results are stored in one-element arrays and the tests wait with
 * ServerSupport.idleUntil until they are set or the screen shows what is expected. Views are found
 * from each activity's decor view through MyCustomersTest's row and text helpers. Some tests
 * restart the server to get its starting data back, and the workstation test also restarts it in a
 * finally block so later tests see the same data.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.imooc.lib_network.okhttp.control.NetConfig;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.api.RequestCenter;
import com.jallenor.ok.model.ApiPath;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.view.customer.CustomerEditActivity;
import com.jallenor.ok.view.customer.EditActivity;
import com.jallenor.ok.view.dy.IntellCustomerListFragment;
import com.jallenor.ok.view.home.HomeFragmentSAAS;
import com.jallenor.ok.view.home.HomeFragmentU;
import com.jallenor.ok.view.home.StudioActivity;
import com.jallenor.ok.view.home.StudioActivityV3;
import com.jallenor.ok.view.login.LoginActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.search.SearchActivity;
import com.jallenor.ok.view.study.LibsCenterActivity;
import com.jallenor.ok.view.web.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Builds MainActivity with the given ApiPath as its "apiPath" extra, so a test can set the
     * version flags the screen reads; the cast picks putExtra's Serializable overload.
     */
    private static MainActivity main(ApiPath apiPath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("apiPath", (Serializable) apiPath);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * The client sends one request at a time: once this list has come, so have the answers to all that the
     * screens asked before it (and none lands in a later test).
     */
    private static void settle() {
        // The returned list is ignored; only waiting for its answer matters.
        MyCustomersTest.myCustomers();
    }

    /** Logs in and opens the main screen, once its home tab has all it asked for. */
    static MainActivity home(String account) {
        ServerSupport.login(account);
        // Built without extras, unlike main(ApiPath).
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this wait, a count on the home tab could be read before its answer has arrived.
        settle();
        return main;
    }

    /**
     * Searching from the decor view also reaches views inside the activity's fragments.
     */
    private static List<View> rows(Activity activity, int listId) {
        return MyCustomersTest.rows(activity.getWindow().getDecorView(), listId);
    }

    private static String text(Activity activity, int id) {
        return MyCustomersTest.text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Each call takes the next started intent from the shadow, so calls must come in the same
     * order as the clicks. If nothing was started, the intent is null and getComponent throws.
     */
    private static Intent started(Activity activity, Class<? extends Activity> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The ad's record as the server lists it for its place, with its show and click counts. */
    private static JSONObject ad(int type) {
        // A one-element array lets the anonymous callback hand its value back to this method.
        String[] body = new String[1];
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_POP_AD).param("type", type).perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                body[0] = response.succeed();
            }
        });
        // Waits until the callback has run and left a body.
        ServerSupport.idleUntil(() -> body[0] != null);
        // Only the first item of Data.adItemList is read; the tests use its ShowCount, ClickCount
        // and LinkUrl.
        return JSON.parseObject(body[0]).getJSONObject("Data").getJSONArray("adItemList").getJSONObject(0);
    }

    @Test
    public void homeTabShowsTheUsersCountsBannerAndGoodsForEachLoginType() {
        // Account 13800000002 must get the HomeFragmentU home tab, added under the tag "tag0".
        MainActivity main = home("13800000002");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tag0") instanceof HomeFragmentU);
        // The server's own total is the expected count; a total of 5 must show as "5人".
        int total = MyCustomersTest.myCustomers().getTotalRecord();
        assertEquals(total + "人", text(main, R.id.tv_total_count));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_banner)).getAdapter().getCount());
        assertEquals("工作台", MyCustomersTest.text(rows(main, R.id.rc_tabs).get(0), R.id.tv_tab));

        Customer customer = new Customer();
        customer.setFullName("首页新客");
        // nextInt(89999999) gives 0 to 89999998, so the suffix runs from 10000000 to 99999998 and
        // the mobile always has 11 digits; 0 gives 13710000000. The random number makes a clash
        // with an existing customer unlikely.
        customer.setMobile("137" + (10000000 + new Random().nextInt(89999999)));
        String[] added = new String[1];
        // true asks editCustomer to add the customer. A failure stores the server's reason, so the
        // assert below shows it.
        RequestCenter.getInstance().editCustomer(true, customer, new DisposeDataListener<Object>() {
            @Override
            public void onSuccess(Object responseObj) {
                added[0] = "ok";
            }

            @Override
            public void onFailure(Object reasonObj) {
                added[0] = reasonObj.toString();
            }
        });
        ServerSupport.idleUntil(() -> added[0] != null);
        assertEquals("ok", added[0]);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the pull-to-refresh the count must go up by exactly one, for example from "5人" to
        // "6人".
        ServerSupport.idleUntil(() -> text(main, R.id.tv_total_count).equals((total + 1) + "人"));

        // The 139 account gets the SAAS home fragment under the same tag.
        MainActivity saas = home("13900000002");
        assertTrue(saas.getSupportFragmentManager().findFragmentByTag("tag0") instanceof HomeFragmentSAAS);
        assertEquals(MyCustomersTest.myCustomers().getTotalRecord() + "人", text(saas, R.id.tv_total_count));
        List<View> productTabs = rows(saas, R.id.rc_type);
        // The first product tab is 线索包 and lists two goods; choosing the second tab leaves one row
        // and shows that tab's indicator.
        assertEquals("线索包", MyCustomersTest.text(productTabs.get(0), R.id.tv_name));
        assertEquals(2, rows(saas, R.id.rc_goods).size());
        productTabs.get(1).performClick();
        assertEquals(1, rows(saas, R.id.rc_goods).size());
        assertEquals(View.VISIBLE, rows(saas, R.id.rc_type).get(1).findViewById(R.id.indicator).getVisibility());
    }

    @Test
    public void homeShortcutsOpenTheirScreensAndTabs() {
        MainActivity main = home("13800000002");
        // Each shortcut must start its own screen. The first row of the tab list also opens
        // StudioActivity, the same as go_studio.
        main.findViewById(R.id.iv_add).performClick();
        started(main, EditActivity.class);
        main.findViewById(R.id.search).performClick();
        started(main, SearchActivity.class);
        main.findViewById(R.id.go_studio).performClick();
        started(main, StudioActivity.class);
        rows(main, R.id.rc_tabs).get(0).performClick();
        started(main, StudioActivity.class);

        main.findViewById(R.id.view_mine_today).performClick();
        // Formatted the same way as the fragment's arguments, for example "2024-05-06", so the
        // "today" tile must pass today as both start and end.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The customer list is the fragment under "tag1", and switching to it sets
        // currentFragmentIndex to 1.
        Fragment customers = main.getSupportFragmentManager().findFragmentByTag("tag1");
        assertEquals(1, main.currentFragmentIndex);
        assertEquals(today, customers.getArguments().getString("startTime"));
        assertEquals(today, customers.getArguments().getString("endTime"));

        // "More goods" switches to tab index 4 and shows the order web view.
        main.findViewById(R.id.tv_goods_more).performClick();
        assertEquals(4, main.currentFragmentIndex);
        assertEquals(View.VISIBLE, main.findViewById(R.id.web_order).getVisibility());

        MainActivity saas = home("13900000001");
        // The head line counts the pool's customers to claim.
        assertEquals(saas.getString(R.string.un_receive, MyCustomersTest.customers(HttpConstants.PUB_POOL).getTotalRecord()),
                text(saas, R.id.tv_un_receive));
        // For this account the media tile opens LibsCenterActivity with type 2; the default of 0
        // makes a missing extra fail the check.
        saas.findViewById(R.id.view_media).performClick();
        assertEquals(2, started(saas, LibsCenterActivity.class).getIntExtra("type", 0));
        saas.findViewById(R.id.go_studio).performClick();
        started(saas, StudioActivityV3.class);

        // 13900000002's role (2, from its login) adds through the smart-acquisition form and has the Dy studio in tab 1.
        MainActivity adviser = home("13900000002");
        adviser.findViewById(R.id.iv_add).performClick();
        started(adviser, CustomerEditActivity.class);
        // For this role go_studio switches to tab 1 instead of starting an activity, so no started
        // intent is checked here.
        adviser.findViewById(R.id.go_studio).performClick();
        assertEquals(1, adviser.currentFragmentIndex);
        assertTrue(MyCustomersTest.tab1(adviser) instanceof IntellCustomerListFragment);
    }

    /**
     * Sets a reminder on the day the workstation opens on, opens it, checks counts and tasks, claims the first pool
     * row and deletes the reminder.
     */
    private static Activity workstation(String account, Class<? extends Activity> type) {
        ServerSupport.login(account);
        // The workstation opens on today's entry of the week, which starts on Sunday.
        LocalDate day = LocalDate.now();
        // The nanoTime suffix makes the content unique, so the task row found below is this run's
        // reminder and no earlier one.
        String content = "工作台回访" + System.nanoTime();
        // The reminder goes on the first of the user's customers at 10:00 today, inside the week
        // the workstation opens on.
        CallbackCalendarTest.addReminder(MyCustomersTest.firstCustomer().getId(), day + " 10:00", content);
        // Read before the claim, so the claim can be checked as total + 1.
        int total = MyCustomersTest.myCustomers().getTotalRecord();

        Activity studio = Robolectric.buildActivity(type).setup().get();
        // Waits for both pool rows, at least one task and the count; these arrive in separate
        // answers.
        ServerSupport.idleUntil(() -> rows(studio, R.id.rc_customer).size() == 2 && !rows(studio, R.id.rc_task).isEmpty()
                && text(studio, R.id.tv_total_count).equals(total + "人"));
        // Rows are matched with endsWith because the row's text only has to end with the content.
        assertTrue(rows(studio, R.id.rc_task).stream().anyMatch(row -> MyCustomersTest.text(row, R.id.tv_content).endsWith(content)));
        // The task header must count the task rows shown, for example 3 rows giving callback_task
        // with 3.
        assertEquals(studio.getString(R.string.callback_task, rows(studio, R.id.rc_task).size()), text(studio, R.id.tv_task));

        // Claiming the first pool row must leave one row, show the toast and add one customer to
        // the user's list.
        rows(studio, R.id.rc_customer).get(0).findViewById(R.id.tv_get).performClick();
        ServerSupport.idleUntil(() -> rows(studio, R.id.rc_customer).size() == 1);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(total + 1, MyCustomersTest.myCustomers().getTotalRecord());

        // Counted before the delete so the wait below can expect one row fewer.
        int tasks = rows(studio, R.id.rc_task).size();
        rows(studio, R.id.rc_task).stream().filter(row -> MyCustomersTest.text(row, R.id.tv_content).endsWith(content))
                .findFirst().get().findViewById(R.id.iv_delete).performClick();
        // The delete icon asks for confirmation first; the task is only removed once tv_confirm is
        // clicked.
        studio.findViewById(R.id.tv_confirm).performClick();
        ServerSupport.idleUntil(() -> rows(studio, R.id.rc_task).size() == tasks - 1);
        assertTrue(rows(studio, R.id.rc_task).stream().noneMatch(row -> MyCustomersTest.text(row, R.id.tv_content).endsWith(content)));
        return studio;
    }

    /** Claims the pool's last row; once the pool holds data.json's two again (a new server), the retry lists them. */
    private static void retryAfterThePoolEmptied(Activity studio, String account) {
        // Claims the one row left in the pool, so the list becomes empty.
        rows(studio, R.id.rc_customer).get(0).findViewById(R.id.tv_get).performClick();
        // Also waits for the refresh button, which the empty list shows.
        ServerSupport.idleUntil(() -> rows(studio, R.id.rc_customer).isEmpty() && studio.findViewById(R.id.refresh) != null);
        // The restarted server has the two pool customers again, and the login is repeated on it
        // before the refresh.
        ServerSupport.restartServer();
        ServerSupport.login(account);
        studio.findViewById(R.id.refresh).performClick();
        // The retry must list both pool customers again.
        ServerSupport.idleUntil(() -> rows(studio, R.id.rc_customer).size() == 2);
    }

    @Test
    public void workstationsShowCountsAndWeeklyTasksAndClaimFromThePool() {
        // Each version claims one of the two customers data.json puts in the public pool.
        ServerSupport.restartServer();
        // Each step below reads its counts from the server, which changed when the customer was
        // claimed.
        try {
            Activity studio = workstation("13800000002", StudioActivity.class);
            // The claimed customer came to the user today but was added before: the tiles count what they open.
            MainActivity main = home("13800000002");
            LocalDate today = LocalDate.now();
            // The today tile must match the server's count of customers added today, so the
            // customer claimed today but added earlier is not counted.
            assertEquals(MyCustomersTest.customers(HttpConstants.MY_CUSTOMER, "StartAddTime", "" + today, "EndAddTime", "" + today)
                    .getTotalRecord() + "人", text(main, R.id.tv_today_count));
            // The week tile's window starts seven days before today and ends today.
            assertEquals(MyCustomersTest.customers(HttpConstants.MY_CUSTOMER, "StartAddTime", "" + today.minusDays(7), "EndAddTime",
                    "" + today).getTotalRecord() + "人", text(main, R.id.tv_week_count));
            // Uses the StudioActivity still open from the first workstation call.
            retryAfterThePoolEmptied(studio, "13800000002");
            // Brings back both pool customers for the second workstation, which claims one and
            // then empties the pool in the same way.
            ServerSupport.restartServer();
            retryAfterThePoolEmptied(workstation("13900000002", StudioActivityV3.class), "13900000002");
        } finally {
            // Runs even after a failure, so later tests start on the server's starting data.
            ServerSupport.restartServer();
        }
    }

    @Test
    public void popupAdShowsUntilNotWantedTodayAndCountsItsShowAndClick() {
        ServerSupport.login("13900000002");
        // Baselines for ad types 6 (popup) and 7 (floating ad), read before the main screen shows
        // them.
        JSONObject before = ad(6);
        JSONObject floatBefore = ad(7);
        MainActivity main = home("13900000002");
        // The popup must appear and its show count must go up by exactly one, for example from 4
        // to 5.
        ServerSupport.idleUntil(() -> main.findViewById(R.id.tv_no_tip) != null && ad(6).getIntValue("ShowCount") == before.getIntValue("ShowCount") + 1);
        // The popup's view is found as the parent of its "no tip today" view.
        View popup = (View) main.findViewById(R.id.tv_no_tip).getParent();
        popup.findViewById(R.id.iv_ad).performClick();
        // Tapping the ad opens WebViewActivity on the ad's LinkUrl, and the server then counts one
        // more click.
        assertEquals(before.getString("LinkUrl"), started(main, WebViewActivity.class).getStringExtra("url"));
        ServerSupport.idleUntil(() -> ad(6).getIntValue("ClickCount") == before.getIntValue("ClickCount") + 1);

        // After "no tip today" the popup is closed, and a new main screen the same day does not
        // show it.
        main.findViewById(R.id.tv_no_tip).performClick();
        assertNull(main.findViewById(R.id.tv_no_tip));
        MainActivity again = home("13900000002");
        assertNull(again.findViewById(R.id.tv_no_tip));

        // The floating ad: shown (and counted), its tap opens its page and counts; closing it hides it for today.
        View floatAd = again.findViewById(R.id.view_float_ad);
        ServerSupport.idleUntil(() -> floatAd.getVisibility() == View.VISIBLE);
        floatAd.findViewById(R.id.iv_ad).performClick();
        assertEquals(floatBefore.getString("LinkUrl"), started(again, WebViewActivity.class).getStringExtra("url"));
        // For the floating ad both counts only have to have gone up, not by an exact amount.
        ServerSupport.idleUntil(() -> ad(7).getIntValue("ClickCount") > floatBefore.getIntValue("ClickCount")
                && ad(7).getIntValue("ShowCount") > floatBefore.getIntValue("ShowCount"));
        // Closing hides the floating ad, and a new main screen the same day keeps it hidden.
        again.findViewById(R.id.iv_ad_close).performClick();
        assertEquals(View.GONE, floatAd.getVisibility());
        assertEquals(View.GONE, home("13900000002").findViewById(R.id.view_float_ad).getVisibility());
    }

    @Test
    public void theOrderTabAndBlocksShowOnlyForUsersWhoMayLookAtOrders() {
        // 13800000002 may not see orders, so the customer button, its holder, the taoke block and
        // the order lock are all gone.
        MainActivity agent = home("13800000002");
        assertEquals(View.GONE, agent.getCustomerButton().getVisibility());
        assertEquals(View.GONE, agent.getCustomerViewHolder().getVisibility());
        assertEquals(View.GONE, agent.findViewById(R.id.ll_taoke).getVisibility());
        assertEquals(View.GONE, agent.findViewById(R.id.view_order_lock).getVisibility());

        // 13800000001 may see orders and gets the customer button and the order lock.
        MainActivity manager = home("13800000001");
        assertEquals(View.VISIBLE, manager.getCustomerButton().getVisibility());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.view_order_lock).getVisibility());
    }

    @Test
    public void saasHomeLogsOutWhenTheServerNoLongerKnowsTheUser() {
        ServerSupport.login("13900000002");
        // The stored token and the in-memory accessToken are both replaced, so every request the
        // screen sends carries a token the server does not know.
        NetConfig.getInstance().saveToken("expired");
        NetConfig.accessToken = "expired";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen must finish itself, open LoginActivity and clear the saved token to "".
        ServerSupport.idleUntil(main::isFinishing);
        started(main, LoginActivity.class);
        assertEquals("", AppConfig.getInstance().getToken());
    }

    @Test
    public void updatePromptShowsOnlyWhenTheVersionConfigSaysAnUpdateIsOut() {
        ServerSupport.login("13800000001");
        ApiPath apiPath = AppConfig.getInstance().getApiPath();
        // Without the update flags no update prompt is added.
        assertNull(main(apiPath).findViewById(R.id.tv_update));

        apiPath.setVersionUpdate(true);
        // A forced update hides the cancel button, so the prompt can only be left through the
        // update.
        apiPath.setForcedUpdate(true);
        MainActivity main = main(apiPath);
        assertEquals(View.GONE, main.findViewById(R.id.tv_cancel).getVisibility());
        // Update opens an ACTION_VIEW intent on the Android download URL and removes the prompt.
        main.findViewById(R.id.tv_update).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(apiPath.getAndroidDownloadUrl(), download.getDataString());
        assertNull(main.findViewById(R.id.tv_update));
        // Waits for the screen's pending answers so that none arrives during a later test.
        settle();
    }
}
