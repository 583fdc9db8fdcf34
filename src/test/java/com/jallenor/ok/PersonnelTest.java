/*
 * Robolectric tests of the personnel screens: going from the company list into a store and then a
 * person, switching that person's acquisition and account status, searching people by name, adding
 * a member, and hiding the switches from a user without the right. rows waits for the rc_person
 * list to hold a given number of children, and detail opens a person's screen by userId and waits
 * for the name to load. StartTest.open turns each started intent into the next screen, so every
 * level runs with the extras that the click set.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.view.mine.personnel.PersonSearchActivity;
import com.jallenor.ok.view.mine.personnel.PersonalListActivity;
import com.jallenor.ok.view.login.presenter.UserLoginPresenter;
import com.jallenor.ok.view.mine.personnel.PersonnelDetailActivity;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonnelTest {

    @After
    public void freshServer() {
        // These tests change server data, such as switches and a new member, so a restart after
        // each one lets the next test see the starting data.
        ServerSupport.restartServer();
    }

    /** Waits for the screen's list to hold that many rows. */
    static RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.rc_person);
        // getChildCount counts the list's laid-out children, so count must be exactly what the
        // screen shows; at any other count the wait does not end.
        ServerSupport.idleUntil(() -> list.getChildCount() == count);
        return list;
    }

    static PersonnelDetailActivity detail(String userId) {
        PersonnelDetailActivity detail = Robolectric.buildActivity(PersonnelDetailActivity.class,
                new Intent().putExtra("userId", userId)).setup().get();
        // A non-empty name means the detail reply has arrived.
        ServerSupport.idleUntil(() -> MyCustomersTest.text(detail.getWindow().getDecorView(), R.id.tv_name).length() > 0);
        return detail;
    }

    @Test
    public void listOpenAStoreAPersonAndSwitchTheirAcquisitionOnAndAccountOff() {
        ServerSupport.login("13900000001");
        PersonalListActivity company = Robolectric.buildActivity(PersonalListActivity.class,
                new Intent().putExtra("orgId", "0").putExtra("title", "人员管理")).setup().get();
        RecyclerView stores = rows(company, 2);
        assertEquals("越秀店(YX0012)", MyCustomersTest.text(stores.getChildAt(1), R.id.tv_apartment_name));
        stores.getChildAt(1).performClick();

        PersonalListActivity store = StartTest.open(PersonalListActivity.class, shadowOf(company).getNextStartedActivity());
        assertEquals("越秀店", MyCustomersTest.text(store.getWindow().getDecorView(), R.id.tv_center_title));
        RecyclerView people = rows(store, 2);
        assertEquals("越秀店 | 本人数据 | 开启", MyCustomersTest.text(people.getChildAt(1), R.id.tv_title));
        people.getChildAt(1).performClick();

        PersonnelDetailActivity person = StartTest.open(PersonnelDetailActivity.class, shadowOf(store).getNextStartedActivity());
        ServerSupport.idleUntil(() -> MyCustomersTest.text(person.getWindow().getDecorView(), R.id.tv_name).equals("赵磊"));
        assertEquals("YX002", MyCustomersTest.text(person.getWindow().getDecorView(), R.id.tv_job_number));
        RadioButton on = person.findViewById(R.id.rb_huoke_on);
        // Acquisition starts off for this person.
        assertTrue(((RadioButton) person.findViewById(R.id.rb_huoke_off)).isChecked());
        on.performClick();
        // The switch shows as checked once the change has gone through.
        ServerSupport.idleUntil(on::isChecked);

        // A new detail screen for the same user reads acquisition back as on, so the change was
        // saved on the server.
        assertTrue(((RadioButton) detail("2002").findViewById(R.id.rb_huoke_on)).isChecked());

        // 账号状态 off: the account is refused at login.
        person.findViewById(R.id.rb_account_off).performClick();
        // LoginView records whether the login failed or finished, and the presenter logs in as the
        // account just switched off.
        LoginTest.LoginView login = new LoginTest.LoginView();
        new UserLoginPresenter(login).login("13900000002", "123456", 2);
        ServerSupport.idleUntil(() -> login.failed || login.finished);
        assertTrue(login.failed);
        // The refusal message reaches the user as a toast.
        assertEquals("账号已停用，请联系管理员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFindsPeopleByNameAcrossStores() {
        ServerSupport.login("13900000001");
        PersonalListActivity company = Robolectric.buildActivity(PersonalListActivity.class,
                new Intent().putExtra("orgId", "0").putExtra("title", "人员管理")).setup().get();
        company.findViewById(R.id.iv_right).performClick();
        PersonSearchActivity search = StartTest.open(PersonSearchActivity.class, shadowOf(company).getNextStartedActivity());
        EditText key = search.findViewById(R.id.et_search);
        key.setText("李");
        // Sending IME_ACTION_SEARCH to the field starts the search as the keyboard's search key
        // would.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("李娜", MyCustomersTest.text(rows(search, 1).getChildAt(0), R.id.tv_name));
    }

    @Test
    public void aMemberAddedToTheTeamIsListedUnderTheStore() {
        ServerSupport.login("13900000001");
        boolean[] added = new boolean[1];
        Kalle.post(HttpConstants.HOST + HttpConstants.ADD_MEMBER).param("RealName", "钱多多").param("Phone", "13900000003")
                .param("RoleType", 1).perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        added[0] = response.isSucceed();
                    }
                });
        // Waits until the add has succeeded; if the add fails, the flag stays false and the wait
        // does not end.
        ServerSupport.idleUntil(() -> added[0]);
        PersonalListActivity store = Robolectric.buildActivity(PersonalListActivity.class,
                new Intent().putExtra("orgId", "12").putExtra("title", "越秀店")).setup().get();
        // The store opened by orgId "12" now has three rows, the new member being the third.
        assertEquals("越秀店 | 本人数据 | 开启", MyCustomersTest.text(rows(store, 3).getChildAt(2), R.id.tv_title));
    }

    @Test
    public void onlyUsersAllowedToUpdateSeeTheSwitches() {
        ServerSupport.login("13900000002");
        // This account, viewing user 2001, has view_update hidden.
        assertEquals(View.GONE, detail("2001").findViewById(R.id.view_update).getVisibility());
    }
}
