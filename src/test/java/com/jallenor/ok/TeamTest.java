/*
 * Robolectric tests that drive the team screens against the in-memory API server. They log in as
 * the manager account, add a store member, search members and move all of one member's customers,
 * and transfer checked customers from the team's customer list. The shared helpers come from
 * CustomerTest, and ServerSupport.idleUntil polls until the asynchronous loads show their result.
 * Each test logs in before it starts a screen, because the server refuses other paths without a
 * session token.
 */
package com.jallenor.ok;

import static com.jallenor.ok.CustomerTest.addCustomer;
import static com.jallenor.ok.CustomerTest.findText;
import static com.jallenor.ok.CustomerTest.search;
import static com.jallenor.ok.CustomerTest.shows;
import static com.jallenor.ok.CustomerTest.popup;
import static com.jallenor.ok.CustomerTest.row;
import static com.jallenor.ok.CustomerTest.start;
import static com.jallenor.ok.CustomerTest.tap;
import static com.jallenor.ok.CustomerTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.ok.view.customer.EditActivity;
import com.jallenor.ok.view.mine.TeamSearchActivity;
import com.jallenor.ok.view.mine.my_team.MyTeamActivity;
import com.jallenor.ok.view.mine.my_team.TeamCustomerManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * My team: members, adding one, moving customers between members; the team's customers and batch transfer.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    /**
     * Finds the row of the RecyclerView with id list that shows name; the callers treat null as
     * not yet shown.
     */
    static View memberRow(Activity activity, int list, String name) {
        return row(activity.findViewById(list), name);
    }

    static MyTeamActivity openTeam(Intent intent) {
        MyTeamActivity team = start(MyTeamActivity.class, intent);
        // Waits for the seeded member 李娜 so that the list has loaded before a caller taps any row.
        ServerSupport.idleUntil(() -> memberRow(team, R.id.rc_team, "李娜") != null);
        return team;
    }

    /** Adds a member of the manager's store through my team's add dialog, and returns the team screen showing it. */
    static MyTeamActivity addMember(String name, String mobile) {
        MyTeamActivity team = openTeam(new Intent());
        team.findViewById(R.id.add_member).performClick();
        View dialog = popup(team);
        ((EditText) dialog.findViewById(R.id.tv_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.tv_mobile)).setText(mobile);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The new member's row appears only after the add succeeded and the list reloaded.
        ServerSupport.idleUntil(() -> memberRow(team, R.id.rc_team, name) != null);
        return team;
    }

    @Test
    public void myTeamListsTheStoreMembersAndAddsOne() {
        ServerSupport.login("13800000001");
        // Adds 赵六 through the dialog; the add-success toast is then checked.
        MyTeamActivity team = addMember("赵六", "13800000009");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(team, "天河店"));
        assertTrue(shows(team, "李娜"));
    }

    @Test
    public void teamSearchFindsAMemberKeepsTheHistoryAndMovesAllTheirCustomers() {
        ServerSupport.login("13800000001");
        // The new member logs in and adds one customer, so there is something to move; the manager
        // then logs back in.
        addMember("钱七", "13800000008");
        ServerSupport.login("13800000008");
        addCustomer("孙一", "13533330001");
        ServerSupport.login("13800000001");
        TeamSearchActivity teamSearch = start(TeamSearchActivity.class, new Intent());
        // Typing again on each poll reruns the search until its answer lists 钱七.
        ServerSupport.idleUntil(() -> {
            type(teamSearch, R.id.et_search, "钱");
            return memberRow(teamSearch, R.id.rc_sales, "钱七") != null;
        });
        CustomerTest.answered();
        memberRow(teamSearch, R.id.rc_sales, "钱七").performClick();
        tap(teamSearch, "查看客户");
        // Tapping 查看客户 starts TeamCustomerManagerActivity, which is read from the next started
        // activity.
        Intent toCustomers = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeamCustomerManagerActivity.class.getName(), toCustomers.getComponent().getClassName());
        // The search history now holds the opened member's name.
        View history = teamSearch.findViewById(R.id.tag_view);
        assertTrue(findText(history, "钱七") != null);

        // The mobile prefix 1380000000 also matches 钱七's 13800000008.
        type(teamSearch, R.id.et_search, "1380000000");
        memberRow(teamSearch, R.id.rc_sales, "钱七").performClick();
        tap(teamSearch, "转移全部客户");
        // tv_trans on 张伟's row picks the member who receives the customers.
        memberRow(teamSearch, R.id.rc_sales, "张伟").findViewById(R.id.tv_trans).performClick();
        tap(teamSearch, "确定");
        ServerSupport.idleUntil(() -> "转移成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the move the manager's customer search still finds 孙一.
        search("孙一", "孙一");

        // Clearing the history empties the tag view.
        teamSearch.findViewById(R.id.iv_delete_history).performClick();
        assertNull(findText(history, "钱七"));
    }

    @Test
    public void checkedTeamCustomersMoveToTheChosenMember() {
        ServerSupport.login("13800000001");
        addCustomer("孙二", "13533330002");
        // These extras open the list in transfer mode, with 1001 as both checkedUser and
        // transFrom.
        TeamCustomerManagerActivity customers = start(TeamCustomerManagerActivity.class, new Intent()
                .putExtra("trans", true).putExtra("checkedUser", 1001L).putExtra("transFrom", 1001L)
                .putExtra("BrokerCompanyId", "1").putExtra("BrokerStoreId", "11"));
        RecyclerView rows = customers.findViewById(R.id.rc_customer);
        ServerSupport.idleUntil(() -> findText(rows, "孙二") != null);
        customers.findViewById(R.id.iv_add).performClick();
        assertEquals(EditActivity.class.getName(), shadowOf(customers).getNextStartedActivityForResult().intent.getComponent().getClassName());
        customers.findViewById(R.id.tv_trans).performClick();
        // Transferring with nothing checked shows this toast and starts nothing.
        assertEquals("请勾选线索客户", ShadowToast.getTextOfLatestToast());
        View row = findText(rows, "孙二");
        // findText returns the text view, so the loop climbs to the direct child of the
        // RecyclerView, which is the row that holds the checkbox.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        ((CheckBox) row.findViewById(R.id.cb_check)).setChecked(true);
        customers.findViewById(R.id.tv_trans).performClick();

        Intent toTeam = shadowOf(customers).getNextStartedActivityForResult().intent;
        // One checked customer gives one id in the customer list extra.
        assertEquals(1, toTeam.getStringArrayListExtra("customer").size());
        // Opening the team screen with that intent hands it the customers to transfer.
        MyTeamActivity team = openTeam(toTeam);
        memberRow(team, R.id.rc_team, "李娜").findViewById(R.id.tv_trans).performClick();
        tap(team, "确定");
        ServerSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("成功"));

        // Account 13800000002 must now find 孙二.
        ServerSupport.login("13800000002");
        search("孙二", "孙二");
    }
}
