/*
 * Drives the settings screens end to end against the API server replacement: profile edits, avatar
 * upload, notification switches, password change by SMS code, logout, account closing, joining a
 * company, company info and enterprise verification. Screens started for a result are opened from
 * the intent the caller started, and deliver hands their result code and data back to the caller,
 * as the framework would between two real activities. Waits go through ServerSupport.idleUntil on
 * toasts or view state, since answers come from a background thread. The server is restarted after
 * each test because these tests change its records.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jallenor.ok.server.SmsGateway;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.utils.UserManager;
import com.jallenor.ok.view.login.LoginActivity;
import com.jallenor.ok.view.login.presenter.UserLoginPresenter;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.mine.VerifyActivity;
import com.jallenor.ok.view.setting.ModifyPswActivity;
import com.jallenor.ok.view.setting.NotifySettingActivity;
import com.jallenor.ok.view.setting.PersonalSettingActivity;
import com.jallenor.ok.view.setting.SystemSettingActivity;
import com.jallenor.ok.view.setting.UserDesActivity;
import com.jallenor.ok.view.setting.UserNameActivity;
import com.jallenor.ok.view.setting.UserTagActivity;
import com.jallenor.ok.view.splash.SplashActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void freshServer() {
        // Names, passwords, settings and avatars change here, so the next test starts with the
        // server's initial records.
        ServerSupport.restartServer();
    }

    /** The topmost popup over the activity's content. */
    static boolean noPopup(Activity activity) {
        // A count of 1 means the content frame holds only the layout; a loading popup added over
        // it raises the count, so waiting on this waits until the popup is gone.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() == 1;
    }

    /** Opens the screen that the activity started for a result. */
    static <T extends Activity> T openForResult(Activity from, Class<T> type) {
        // peek leaves the started intent queued, so a later deliver or backToMine can still take
        // it.
        return StartTest.open(type, shadowOf(from).peekNextStartedActivityForResult().intent);
    }

    /** Hands the finished screen's result back to the activity that started it. */
    static void deliver(Activity from, Activity finished) {
        // get removes the entry, so each deliver pairs with one start for a result; the finished
        // screen's result code and intent are passed back as its answer.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    static void awaitToast(String text) {
        // Polls the latest toast, so a stale toast with the same text satisfies the wait at once.
        ServerSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens personal settings from the avatar on the mine tab. */
    static PersonalSettingActivity settingsFromMine(MainActivity main) {
        MineTest.mine(main).findViewById(R.id.iv_avatar).performClick();
        // Clicking the avatar starts personal settings for a result from the main activity.
        return openForResult(main, PersonalSettingActivity.class);
    }

    /** Comes back from personal settings to the mine tab, which loads the profile again. */
    static void backToMine(MainActivity main, String name) {
        // Returns a cancelled result with no data, then checks that the mine tab shows the given
        // name.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        MineTest.showing(main, name);
    }

    /** A noisy 2000x1500 JPEG, well above the 100 KB that the compression leaves alone. */
    static File photo() throws Exception {
        // The fixed seed gives the same pixels every run; only every fourth pixel in each
        // direction is set, 500 x 375 = 187,500 pixels, which is enough noise to keep the JPEG
        // large.
        Bitmap bitmap = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < 1500; y += 4) {
            for (int x = 0; x < 2000; x += 4) {
                bitmap.setPixel(x, y, random.nextInt());
            }
        }
        File file = new File(OKApplication.getInstance().getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 keeps the file big, so the upload is compressed and ends up smaller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Opens the row's editor, enters the text, hands it back and waits for the server's answer. */
    static void edit(Activity settings, int row, Class<? extends Activity> editor, int field, String text, String answer) {
        // The row starts its editor for a result; the entered text comes back through deliver, and
        // the settings screen then sends it to the server.
        settings.findViewById(row).performClick();
        Activity screen = openForResult(settings, editor);
        ((EditText) screen.findViewById(field)).setText(text);
        screen.findViewById(R.id.tv_confirm).performClick();
        deliver(settings, screen);
        awaitToast(answer);
    }

    /** Picks the file as the new avatar, as the image picker returns it, and waits until it is saved. */
    static void pickAvatar(Activity settings, File file) {
        settings.findViewById(R.id.view_avatar).performClick();
        // The confirm in the choice popup starts the image picker for a result.
        CustomerTest.popup(settings).findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getPath());
        // selectItems holds the picked paths; one path is returned with RESULT_OK.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        awaitToast("头像修改成功");
    }

    @Test
    public void personalSettingsChangeAvatarNameIntroductionAndTagsAndMineShowsThem() throws Exception {
        MainActivity main = MineTest.mainOnMine("13900000001");
        PersonalSettingActivity settings = settingsFromMine(main);
        edit(settings, R.id.view_name, UserNameActivity.class, R.id.et_name, "王芳芳", "姓名修改成功");
        edit(settings, R.id.view_des, UserDesActivity.class, R.id.et_remarks, "十年新房销售经验", "简介修改成功");

        settings.findViewById(R.id.view_tag).performClick();
        UserTagActivity tags = openForResult(settings, UserTagActivity.class);
        ViewGroup labels = tags.findViewById(R.id.labels);
        // Tags load from the server; all six must be shown before clicking.
        ServerSupport.idleUntil(() -> labels.getChildCount() == 6);
        // Picks the first and third labels, so two tags are saved and shown later.
        labels.getChildAt(0).performClick();
        labels.getChildAt(2).performClick();
        tags.findViewById(R.id.tv_confirm).performClick();
        deliver(settings, tags);
        awaitToast("标签修改成功");

        File photo = photo();
        pickAvatar(settings, photo);
        backToMine(main, "王芳芳");

        // The mine tab keeps the avatar's URL in the image view's tag.
        String avatar = (String) MineTest.mine(main).findViewById(R.id.iv_avatar).getTag();
        // The server serves saved uploads under files/ at its base URL.
        assertTrue(avatar.startsWith(ServerSupport.server().baseUrl() + "files/"));
        try (InputStream in = new URL(avatar).openStream()) {
            byte[] uploaded = in.readAllBytes();
            // The uploaded bytes are fewer than the written file, so the avatar was compressed
            // before sending.
            assertTrue(uploaded.length < photo.length());
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length, bounds);
            // Only the bounds are decoded; the 2000-pixel-wide photo arrives 1000 wide, i.e.
            // halved.
            assertEquals(1000, bounds.outWidth);
        }
        PersonalSettingActivity again = settingsFromMine(main);
        assertEquals("十年新房销售经验", ((TextView) again.findViewById(R.id.tv_des)).getText().toString());
        // A fresh settings screen reloads the profile and shows the two tags saved above.
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.labels)).getChildCount());
    }

    @Test
    public void agentLoginUploadsTheAvatarThroughTheImageEndpointThatAnswersWithItsUrl() throws Exception {
        // This account uploads through the endpoint that answers with the URL, as the test name
        // says.
        MainActivity main = MineTest.mainOnMine("13800000002");
        pickAvatar(settingsFromMine(main), photo());
        backToMine(main, "李娜");
        // The tag is read as text, so it may be null until the profile reloads.
        ServerSupport.idleUntil(() -> String.valueOf(MineTest.mine(main).findViewById(R.id.iv_avatar).getTag())
                .startsWith(ServerSupport.server().baseUrl() + "files/"));
    }

    @Test
    public void notificationSwitchesPersist() {
        ServerSupport.login("13800000001");
        NotifySettingActivity first = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        // Waits until the loading popup is gone, meaning the saved switches have been applied.
        ServerSupport.idleUntil(() -> noPopup(first));
        CheckBox customer = first.findViewById(R.id.cb_customer);
        assertTrue(customer.isChecked());
        customer.setChecked(false);
        ((CheckBox) first.findViewById(R.id.cb_update)).setChecked(false);
        ((CheckBox) first.findViewById(R.id.cb_personalize)).setChecked(false);
        // The right-hand title text saves all switches at once.
        first.findViewById(R.id.tv_right_text).performClick();
        ServerSupport.idleUntil(() -> noPopup(first));

        // A new instance shows only what the server kept: the two untouched switches stay on and
        // the three turned off stay off.
        NotifySettingActivity again = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        ServerSupport.idleUntil(() -> noPopup(again));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_sys)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_customer)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_alarm)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_update)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_personalize)).isChecked());
    }

    /** Asks for a code and returns the one that reached the phone. */
    static String smsCode(ModifyPswActivity screen, String mobile) {
        screen.findViewById(R.id.tv_code).performClick();
        awaitToast("验证码发送成功");
        // After a code is sent, the code button stops taking clicks.
        assertFalse(screen.findViewById(R.id.tv_code).isClickable());
        // Takes the first run of six digits in the last SMS the gateway recorded for that number.
        Matcher code = Pattern.compile("\\d{6}").matcher(SmsGateway.lastText(mobile));
        assertTrue(code.find());
        return code.group();
    }

    static void fill(ModifyPswActivity screen, String code, String password, String again) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_re_password)).setText(again);
        screen.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void passwordChangesWithTheSmsCodeAndTheNewOneLogsIn() {
        ServerSupport.login("13800000002");
        ModifyPswActivity screen = Robolectric.buildActivity(ModifyPswActivity.class).setup().get();
        fill(screen, smsCode(screen, "13800000002"), "654321", "654321");
        awaitToast("密码修改成功");
        assertTrue(screen.isFinishing());

        LoginTest.LoginView view = new LoginTest.LoginView();
        new UserLoginPresenter(view).login("13800000002", "654321", 1);
        // Waits on either outcome, so a refused login fails the assertion instead of timing out.
        ServerSupport.idleUntil(() -> view.finished || view.failed);
        assertTrue(view.finished);
    }

    @Test
    public void passwordChangeRefusesAWrongCodeAShortPasswordAndAMismatch() {
        ServerSupport.login("13800000002");
        ModifyPswActivity screen = Robolectric.buildActivity(ModifyPswActivity.class).setup().get();
        String code = smsCode(screen, "13800000002");
        // Chooses a six-digit code sure to differ from the real one.
        fill(screen, code.equals("111111") ? "222222" : "111111", "654321", "654321");
        awaitToast("验证码错误");
        fill(screen, code, "12345", "12345");
        // Five characters is one below the six the screen demands.
        awaitToast("密码长度不能少于6位");
        fill(screen, code, "654321", "654322");
        // The mismatch is caught before any request, so the toast is present at once without
        // waiting.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void logoutClearsTheTokenAndALaterStartGoesToLogin() {
        ServerSupport.login("13800000001");
        // Agreement and guide are marked done, so the later splash routes by token alone.
        AppConfig.getInstance().setAgree(true);
        AppConfig.getInstance().saveGuide();
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.findViewById(R.id.logout).performClick();
        // The logout asks for confirmation in a popup.
        CustomerTest.popup(settings).findViewById(R.id.tv_confirm).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The saved token is emptied, which sends the splash below to login.
        assertEquals("", AppConfig.getInstance().getToken());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), StartTest.routeFromSplash(splash).getComponent().getClassName());
    }

    @Test
    public void systemSettingsClearTheCacheAndCloseTheAccountByLoggingOut() throws Exception {
        ServerSupport.login("13800000001");
        try (FileOutputStream out = new FileOutputStream(new File(OKApplication.getInstance().getCacheDir(), "page.cache"))) {
            // 2048 bytes in the cache dir shows as 2048 / 1024 = 2.00KB.
            out.write(new byte[2048]);
        }
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.tv_cache_size);
        assertEquals("2.00KB", size.getText().toString());
        settings.findViewById(R.id.view_clear_cache).performClick();
        // Clearing is immediate; the size drops to 0B without waiting on the looper.
        assertEquals("0B", size.getText().toString());

        settings.findViewById(R.id.view_close_account).performClick();
        CustomerTest.popup(settings).findViewById(R.id.tv_confirm).performClick();
        // Closing the account shows the review message and then logs out like logout.
        assertEquals("注销申请已提交，将在15个工作日内审核完成", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppConfig.getInstance().getToken());
    }

    @Test
    public void joiningACompanyShowsTheMessageAndLogsOut() {
        ServerSupport.login("13900000001");
        // The main screen is built first so that joining a company can finish it along with
        // settings.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalSettingActivity settings = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        settings.findViewById(R.id.view_join).performClick();
        ((EditText) settings.findViewById(R.id.tv_invite_number)).setText("TH0011");
        settings.findViewById(R.id.tv_confirm).performClick();

        // The join answer arrives in the background; main finishing marks the forced logout.
        ServerSupport.idleUntil(main::isFinishing);
        assertTrue(settings.isFinishing());
        assertEquals("加入公司成功， 请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppConfig.getInstance().getToken());
        assertNull(UserManager.getInstance().getUser());
    }

    @Test
    public void companyInfoNeedsANameAndAnAreaPickedFromTheRegions() {
        ServerSupport.login("13900000001");
        PersonalSettingActivity settings = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        // The company block shows only for this account.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.view_company).getVisibility());
        settings.findViewById(R.id.tv_confirm).performClick();
        // With the name empty the name is asked for first, before the area.
        assertEquals("请输入公司信息", ShadowToast.getTextOfLatestToast());
        ((EditText) settings.findViewById(R.id.tv_com_name)).setText("越秀置业有限公司");
        settings.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.view_area).performClick();
        View areas = CustomerTest.popup(settings);
        ViewGroup cities = areas.findViewById(R.id.rc_city);
        // The regions list loads from the server; two cities are expected.
        ServerSupport.idleUntil(() -> cities.getChildCount() == 2);
        // Picks city 1, ticks its second area, then leaves for city 0 and comes back.
        cities.getChildAt(1).findViewById(R.id.tv_name).performClick();
        ViewGroup areaRows = areas.findViewById(R.id.rc_area);
        // An area checked before the city was left shows no check on coming back.
        areaRows.getChildAt(1).findViewById(R.id.tv_name).performClick();
        cities.getChildAt(0).findViewById(R.id.tv_name).performClick();
        cities.getChildAt(1).findViewById(R.id.tv_name).performClick();
        // Lets the area list rebind before its check box is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((CheckBox) areaRows.getChildAt(1).findViewById(R.id.cb_check)).isChecked());
        // The first area of city 1 is chosen and confirmed, which fills the area field.
        areaRows.getChildAt(0).findViewById(R.id.tv_name).performClick();
        areas.findViewById(R.id.tv_confirm).performClick();
        assertEquals("南山区", ((TextView) settings.findViewById(R.id.tv_area)).getText().toString());

        settings.findViewById(R.id.tv_confirm).performClick();
        // With name and area set, saving reaches the server and the screen closes.
        awaitToast("保存成功");
        assertTrue(settings.isFinishing());
    }

    @Test
    public void enterpriseVerificationNeedsEveryField() {
        ServerSupport.login("13900000001");
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        int[] fields = {R.id.et_id, R.id.et_address, R.id.et_mobile, R.id.et_bank_name, R.id.et_bank_id};
        String[] values = {"91440101MA5CXXXX1X", "广州市天河区天河路1号", "020-88888888", "招商银行天河支行", "6225880212345678"};
        // Fills every field but the last, so the bank account is missing.
        for (int i = 0; i < fields.length - 1; i++) {
            ((TextView) verify.findViewById(fields[i])).setText(values[i]);
        }
        verify.findViewById(R.id.tv_submit).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        ((TextView) verify.findViewById(R.id.et_bank_id)).setText(values[4]);
        // With all five fields filled, the submission reaches the server.
        verify.findViewById(R.id.tv_submit).performClick();
        awaitToast("认证成功");
        assertTrue(verify.isFinishing());
    }
}
