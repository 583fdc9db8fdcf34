/*
 * Robolectric tests for the app's start path: the splash's agreement dialog and its links,
 * fetching the host, the guide, routing to login or main, login checks, the network error screen
 * and its retry, and tab switching in MainActivity. routeFromSplash moves the main looper on in
 * 500 ms steps until the splash finishes and returns the intent it started. open checks that an
 * intent targets the expected activity before building it, so each test can follow one screen into
 * the next. Server and session state come from ServerSupport: server or connect before a splash,
 * login before main.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.server.ApiServer;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.view.guide.GuideActivity;
import com.jallenor.ok.view.login.LoginActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.net_error.NetErrorActivity;
import com.jallenor.ok.view.splash.SplashActivity;
import com.jallenor.ok.view.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Runs the splash until it routes, and returns the screen it started. */
    static Intent routeFromSplash(SplashActivity splash) {
        // The answer comes on a background thread; the pause after it runs on the looper's clock.
        ServerSupport.idleUntil(() -> {
            // Each check moves the looper clock on by 500 ms, so a delay posted after the answer
            // also runs out while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return splash.isFinishing();
        });
        // getNextStartedActivity gives null if the splash finished without starting anything.
        return shadowOf(splash).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent started) {
        // A route to another screen fails here, naming both classes, before any activity is built.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void firstStartAgreesFetchesTheHostAndPassesTheGuideToLogin() {
        ApiServer server = ServerSupport.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a first start the agreement dialog shows before any routing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(AppConfig.getInstance().getAgree());
        // Agreeing saves the flag and lets the splash fetch the host and route; on a first start
        // it goes to the guide.
        Intent toGuide = routeFromSplash(splash);
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class, toGuide).setup();
        GuideActivity guide = controller.get();
        // After the splash's request, HttpConstants.HOST equals the test server's base URL.
        assertEquals(server.baseUrl(), HttpConstants.HOST);

        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // The go button is hidden on the first page and shown once the pager is on its third page,
        // index 2.
        assertEquals(View.GONE, guide.findViewById(R.id.tv_go).getVisibility());
        pager.setCurrentItem(2);
        View go = guide.findViewById(R.id.tv_go);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The guide flag is checked only after destroy, so the test covers it being saved by the
        // time the guide is torn down.
        controller.destroy();
        assertTrue(AppConfig.getInstance().getGuide());
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Cancelling the dialog finishes the splash and leaves the agree flag false.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(AppConfig.getInstance().getAgree());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The dialog text holds exactly two clickable spans; the second opens WebViewActivity with
        // a url ending in privacy.html.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("privacy.html"));
    }

    @Test
    public void laterStartsGoToLoginWithoutTokenAndToMainWithOne() {
        ServerSupport.connect();
        // With the agree and guide flags set, the splash skips the dialog and the guide and routes
        // on the stored token alone; with none stored it goes to login.
        AppConfig.getInstance().setAgree(true);
        AppConfig.getInstance().saveGuide();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = open(LoginActivity.class, routeFromSplash(splash));

        ((EditText) login.findViewById(R.id.et_account)).setText("13900000002");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        ServerSupport.idleUntil(login::isFinishing);
        open(MainActivity.class, shadowOf(login).getNextStartedActivity());

        // A second splash after the login finds the saved token and routes straight to main.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        open(MainActivity.class, routeFromSplash(again));
    }

    @Test
    public void loginRefusesEmptyFieldsAndStaysOnAWrongPassword() {
        ServerSupport.connect();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login).performClick();
        // An empty account is refused before any request; with an account but no password the
        // toast changes.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_account)).setText("13800000001");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_password)).setText("bad");
        login.findViewById(R.id.tv_login).performClick();
        // The wait ends when the login button is enabled again after the wrong-password answer;
        // the screen stays open with the error toast.
        ServerSupport.idleUntil(() -> login.findViewById(R.id.tv_login).isEnabled());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void unreachableServerOpensTheErrorScreenAndRetryGoesOn() {
        // Starting and then stopping a server gives a base URL nothing answers on, which becomes
        // the login host.
        ApiServer down = ApiServer.start();
        down.stop();
        OKApplication.getInstance().setLogin_host(down.baseUrl());
        AppConfig.getInstance().setAgree(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash opens the error screen for a result, so the wait polls for that pending
        // request.
        ServerSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        Intent error = shadowOf(splash).getNextStartedActivityForResult().intent;
        NetErrorActivity errorScreen = open(NetErrorActivity.class, error);

        // ServerSupport.server() is called before the retry so the next attempt can reach a
        // server.
        ServerSupport.server();
        errorScreen.findViewById(R.id.refresh).performClick();
        assertTrue(errorScreen.isFinishing());
        // The error screen's result is handed back as cancelled with no data, after which the
        // splash routes on.
        shadowOf(splash).receiveResult(error, Activity.RESULT_CANCELED, null);
        assertNotNull(routeFromSplash(splash));
    }

    @Test
    public void mainSwitchesTabsAndKeepsTheIndex() {
        ServerSupport.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());

        // currentFragmentIndex is set before switchoverNavigate(4); index 4 selects the customer
        // button and shows web_order in place of the fragment container.
        main.currentFragmentIndex = 4;
        main.switchoverNavigate(4);
        assertEquals(4, main.currentFragmentIndex);
        assertTrue(main.getCustomerButton().isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.web_order).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fl_container).getVisibility());

        main.findViewById(R.id.tv_tab_mine).performClick();
        // The mine tab sets the index to 3 and shows the fragment container again.
        assertEquals(3, main.currentFragmentIndex);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_container).getVisibility());
    }
}
