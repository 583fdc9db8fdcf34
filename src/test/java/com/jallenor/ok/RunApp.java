/*
 * Walks the app's real start path, from splash through the agreement dialog, three guide pages and
 * login to each of the five main tabs, printing the visible texts of every screen. Each step opens
 * the next activity from the intent the previous screen started, so the routing between screens is
 * exercised rather than skipped. print walks the view tree depth first, and collect drops any view
 * that is not VISIBLE together with its whole subtree.
 */
package com.jallenor.ok;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jallenor.ok.view.guide.GuideActivity;
import com.jallenor.ok.view.login.LoginActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * The start command: runs the app from SplashActivity under Robolectric against the API server replacement
 * and prints what each screen shows. Surefire's default includes skip it; run it with `mvn -q test -Dtest=RunApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    /**
     * Signs in with password 123456.
     */
    static final String ACCOUNT = "13800000001";

    @Test
    public void launch() {
        // server() starts the replacement and sets the login host before the splash runs, so the
        // splash fetches its API paths from it.
        System.out.println("RunApp: API server replacement at " + ServerSupport.server().baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("splash", splash.getWindow().getDecorView());
        // The splash shows the agreement as a dialog; accepting it lets the splash route onward.
        Dialog agreement = ShadowDialog.getLatestDialog();
        print("agreement dialog", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.tv_agree).performClick();

        GuideActivity guide = StartTest.open(GuideActivity.class, StartTest.routeFromSplash(splash));
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Pages 0 to 2 are printed as pages 1 to 3.
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            print("guide page " + (page + 1), guide.getWindow().getDecorView());
        }
        guide.findViewById(R.id.tv_go).performClick();

        LoginActivity login = StartTest.open(LoginActivity.class, shadowOf(guide).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.et_account)).setText(ACCOUNT);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        print("login", login.getWindow().getDecorView());
        login.findViewById(R.id.tv_login).performClick();
        // Login answers on a background thread; once the login screen finishes, it has started the
        // main screen.
        ServerSupport.idleUntil(login::isFinishing);

        MainActivity main = StartTest.open(MainActivity.class, shadowOf(login).getNextStartedActivity());
        for (int tab = 0; tab < 5; tab++) {
            // The index field is set to the same tab before switching.
            main.currentFragmentIndex = tab;
            main.switchoverNavigate(tab);
            // No signal tells when a tab's data has arrived, so the looper is idled for a fixed
            // 1.5 seconds before printing.
            long answered = System.currentTimeMillis() + 1500;
            ServerSupport.idleUntil(() -> System.currentTimeMillis() > answered);
            print("main tab " + tab, main.getWindow().getDecorView());
        }
    }

    /** Prints the text of every shown TextView of the screen. */
    private static void print(String screen, View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        System.out.println("RunApp: [" + screen + "]" + sb);
    }

    private static void collect(View view, StringBuilder sb) {
        // Invisible and gone views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so the output lists only what shows.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
