/*
 * Tests adding, editing, viewing, validating, reassigning and searching customers by driving the
 * real screens against the server replacement, logged in through ServerSupport. The static helpers
 * are shared with other tests: addCustomer fills the add screen, search and openDetail go through
 * the search screen, and child and reload replay the detail's start-for-result round trip. child
 * only peeks at the recorded start and reload later pops it, so the two must be called in that
 * order for each child screen. findText, row, popup and tap locate views by their shown text.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.ApiPath;
import com.jallenor.ok.utils.CustomerOwnershipUtil;
import com.jallenor.ok.view.customer.CustomerDetailActivity;
import com.jallenor.ok.view.customer.EditActivity;
import com.jallenor.ok.view.mine.my_team.MyTeamActivity;
import com.jallenor.ok.view.mine.my_team.TeamCustomerManagerActivity;
import com.jallenor.ok.view.search.SearchActivity;
import com.jallenor.ok.view.visit.VisitListActivity;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Customers: add, edit, detail, validity; driven through the screens with the server replacement running.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    /**
     * Runs the full create-to-resume lifecycle, so views exist and onCreate's requests are already
     * sent when this returns.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the requests already sent have been answered (the client sends one at a time, in order). */
    static void answered() {
        // A one-element array lets the anonymous callback set a flag that the waiting lambda can
        // read.
        boolean[] done = new boolean[1];
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_API).perform(new SimpleCallback<ApiPath>() {
            @Override
            public void onResponse(SimpleResponse<ApiPath, String> response) {
                done[0] = true;
            }
        });
        ServerSupport.idleUntil(() -> done[0]);
    }

    /** Runs the main looper's clock on by the given time, for posted work and popups. */
    static void pass(long millis) {
        // Advances the main looper's clock by this much time, so timed work such as playback
        // progress and popups runs as if that time had passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first view under root (itself included) whose text contains the given text, or null. */
    static TextView findText(View root, String text) {
        return findText(root, text, false);
    }

    /**
     * Searches depth-first, checking the root before its children, and returns the first match.
     * When whole is true the text must equal the shown text; otherwise containing it is enough, so
     * a search for the first character of a name also matches the full name.
     */
    static TextView findText(View root, String text, boolean whole) {
        if (root instanceof TextView) {
            String shown = ((TextView) root).getText().toString();
            if (whole ? shown.equals(text) : shown.contains(text)) {
                return (TextView) root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row (direct child) of a list that shows this text, or null. */
    static View row(View list, String text) {
        // Only direct children count as rows, but each child's whole subtree is searched with a
        // contains match.
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (findText(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        // Searches the whole decor view, so popups added over the content are included.
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The popup shown last over the screen (XPopup adds each to the content view). */
    static View popup(Activity activity) {
        // With no popup open, this returns the screen's own last content child instead.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Clicks the list row or popup entry in the last popup that shows this text (the nearest clickable view around it). */
    static void tap(Activity activity, String text) {
        // Needs an exact text match inside the last popup, with a clickable view at or above it;
        // the loop climbs parents until one has a click listener.
        View view = findText(popup(activity), text, true);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Adds a customer through the add screen, as the "+" buttons open it. */
    static void addCustomer(String name, String mobile) {
        // Fills only name, mobile, male gender and level B, which is enough to pass the screen's
        // checks; the level later shows in the detail.
        EditActivity edit = start(EditActivity.class, new Intent());
        type(edit, R.id.et_name, name);
        type(edit, R.id.et_mobile, mobile);
        edit.findViewById(R.id.rb_male).performClick();
        edit.findViewById(R.id.rb_level_b).performClick();
        edit.findViewById(R.id.submit).performClick();
        ServerSupport.idleUntil(edit::isFinishing);
        // RESULT_OK is what the screens that open the add screen rely on to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    /** Searches my customers by name or number as the search screen does, until a result row shows the expected text. */
    static RecyclerView search(String text, String expected) {
        // The search covers only the logged-in account's customers; the wait ends when any row
        // contains the expected text.
        SearchActivity search = start(SearchActivity.class, new Intent());
        type(search, R.id.et_search, text);
        search.findViewById(R.id.iv_search).performClick();
        RecyclerView list = search.findViewById(R.id.rc_list);
        ServerSupport.idleUntil(() -> findText(list, expected) != null);
        return list;
    }

    /** Opens the detail from a search by name, as a tap on the result row does, and waits until it shows the customer. */
    static CustomerDetailActivity openDetail(String name) {
        RecyclerView found = search(name, name);
        // The result list's context is the search screen that owns it, which is where the row
        // click records its starts.
        SearchActivity search = (SearchActivity) found.getContext();
        found.getChildAt(0).performClick();
        // Drops the plain started-activity entry for this click; the detail is started from the
        // for-result record that follows.
        shadowOf(search).getNextStartedActivity();
        CustomerDetailActivity detail = start(CustomerDetailActivity.class, shadowOf(search).getNextStartedActivityForResult().intent);
        ServerSupport.idleUntil(() -> shows(detail, name));
        return detail;
    }

    /** Adds a customer and opens its detail. */
    static CustomerDetailActivity addAndOpen(String name, String mobile) {
        addCustomer(name, mobile);
        return openDetail(name);
    }

    /** Starts the screen that the detail opened for a result with this button. */
    static <T extends Activity> T child(CustomerDetailActivity detail, int button, Class<T> type) {
        // The button may need a server answer before it starts anything, so the wait is on the
        // for-result record appearing.
        detail.findViewById(button).performClick();
        ServerSupport.idleUntil(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        // Peeks rather than pops, leaving the record for reload to take later with the same
        // intent.
        Intent intent = shadowOf(detail).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Reopens the detail on the screen's own result, as onActivityResult reloads it. */
    static void reload(CustomerDetailActivity detail, Activity child, String expected) {
        // Pops the record that child left and answers it with the child's own result code, so the
        // detail's onActivityResult sees the request it made.
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(started, shadowOf(child).getResultCode(), null);
        ServerSupport.idleUntil(() -> shows(detail, expected));
    }

    @Test
    public void addedCustomerNeedsNameNumberAndGenderAndShowsInTheDetail() {
        // The checks on submit run one at a time in a fixed order: name, number, gender, WeChat
        // length, budget format, then the server's duplicate check. Each step fixes one field to
        // reach the next message.
        ServerSupport.login("13800000001");
        EditActivity edit = start(EditActivity.class, new Intent());
        edit.findViewById(R.id.submit).performClick();
        assertEquals("请输入用户姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_name, "王一");
        edit.findViewById(R.id.submit).performClick();
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_mobile, "13511110001");
        edit.findViewById(R.id.submit).performClick();
        assertEquals("请选择用户性别", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.rb_male).performClick();
        type(edit, R.id.et_wechat, "wx1");
        edit.findViewById(R.id.submit).performClick();
        assertEquals("微信号不应少于6位", ShadowToast.getTextOfLatestToast());
        // The WeChat field is cleared so that the next failure comes from the budget; a lone "."
        // is not a number.
        type(edit, R.id.et_wechat, "");
        type(edit, R.id.et_min_budget, ".");
        edit.findViewById(R.id.submit).performClick();
        assertEquals("请输入正确的数字", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_min_budget, "");
        // This number already belongs to a customer, so the server refuses it and the screen stays
        // open.
        type(edit, R.id.et_mobile, "13700000011");
        edit.findViewById(R.id.submit).performClick();
        ServerSupport.idleUntil(() -> "该手机号的客户已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());

        // The earlier attempts saved nothing, so adding the same name and number now succeeds.
        addCustomer("王一", "13511110001");
        search("13511110001", "王一");
        CustomerDetailActivity detail = openDetail("王一");
        // Level B, picked in addCustomer, appears in the detail.
        assertTrue(shows(detail, "B级"));
    }

    @Test
    public void editingACustomerChangesWhatTheDetailShows() {
        ServerSupport.login("13800000001");
        CustomerDetailActivity detail = addAndOpen("王二", "13511110002");
        // The detail's right-hand title button opens the edit screen, which shows the saved name
        // and does not let the number be changed.
        EditActivity edit = child(detail, R.id.tv_right_text, EditActivity.class);
        assertEquals("王二", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        assertFalse(edit.findViewById(R.id.et_mobile).isEnabled());
        type(edit, R.id.et_name, "王二改");
        edit.findViewById(R.id.submit).performClick();
        ServerSupport.idleUntil(edit::isFinishing);

        // Both the reloaded detail and a search by the unchanged number show the new name.
        reload(detail, edit, "王二改");
        search("13511110002", "王二改");
    }

    @Test
    public void theDetailShowsNumbersLogAndProjectsAndPlaysTheCallRecording() {
        ServerSupport.login("13800000001");
        String record = ServerSupport.server().baseUrl() + "records/3001.mp3";
        // Registers a 65000 ms clip for the recording URL, so the shadow MediaPlayer can prepare
        // and play it on the looper clock.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record), new ShadowMediaPlayer.MediaInfo(65000, 0));
        CustomerDetailActivity detail = openDetail("陈先生");
        View others = detail.findViewById(R.id.rc_others);
        assertTrue(shows(detail, "137****0012"));
        assertFalse(shows(detail, "chen_xs88"));
        detail.findViewById(R.id.iv_hide_see).performClick();
        TextView mobile = detail.findViewById(R.id.tv_mobile);
        ServerSupport.idleUntil(() -> "13700000011".equals(mobile.getText().toString()));
        assertTrue(shows(detail, "13700000012"));
        assertTrue(shows(detail, "chen_xs88"));
        assertTrue(shows(detail, "刚需"));

        // After the switch, the rows show numbers masked again, and only the row that is not the
        // main number keeps its status button visible.
        row(others, "13700000012").findViewById(R.id.tv_mobile_status).performClick();
        ServerSupport.idleUntil(() -> "更新主号成功".equals(ShadowToast.getTextOfLatestToast()));
        ServerSupport.idleUntil(() -> row(others, "137****0011") != null);
        assertEquals(View.VISIBLE, row(others, "137****0011").findViewById(R.id.tv_mobile_status).getVisibility());
        assertEquals(View.GONE, row(others, "137****0012").findViewById(R.id.tv_mobile_status).getVisibility());
        row(others, "137****0011").findViewById(R.id.tv_mobile_status).performClick();
        ServerSupport.idleUntil(() -> row(others, "137****0012") != null
                && row(others, "137****0012").findViewById(R.id.tv_mobile_status).getVisibility() == View.VISIBLE);

        // With CALL_PHONE granted, confirming the popup starts the dial intent directly; the tel
        // URI carries the chosen number with the +86 prefix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.call).performClick();
        ServerSupport.idleUntil(() -> findText(popup(detail), "13700000012", true) != null);
        ((RadioButton) findText(popup(detail), "13700000012", true)).setChecked(true);
        popup(detail).findViewById(R.id.tv_confirm).performClick();
        assertEquals("tel:+8613700000012", shadowOf(detail).getNextStartedActivity().getDataString());

        // Unticking the all box and ticking only the transaction filter hides the note; also
        // ticking the follow-up filter shows it again.
        assertTrue(shows(detail, "电话沟通，意向三房"));
        ((CheckBox) detail.findViewById(R.id.cb_follow_all)).setChecked(false);
        ((CheckBox) detail.findViewById(R.id.cb_follow_trans)).setChecked(true);
        assertFalse(shows(detail, "电话沟通，意向三房"));
        ((CheckBox) detail.findViewById(R.id.cb_follow_genjin)).setChecked(true);
        assertTrue(shows(detail, "电话沟通，意向三房"));

        detail.findViewById(R.id.tv_project).performClick();
        assertTrue(shows(detail, "45000元/㎡"));
        ImageView play = detail.findViewById(R.id.iv_play_pause);
        TextView current = detail.findViewById(R.id.time_current);
        // Playing for 2500 ms shows 00:02, and pausing holds it there through 3000 ms more.
        // Resuming for 70000 ms runs past the 65000 ms clip, so playback ends and the seek bar is
        // back at 0.
        play.performClick();
        pass(2500);
        assertEquals("00:02", current.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.view_seek).getVisibility());
        play.performClick();
        pass(3000);
        assertEquals("00:02", current.getText().toString());
        play.performClick();
        pass(70000);
        assertEquals(0, ((SeekBar) detail.findViewById(R.id.audio_seek)).getProgress());
        detail.findViewById(R.id.iv_download).performClick();
        // Download opens the recording's URL as the started intent's data.
        assertEquals(record, shadowOf(detail).getNextStartedActivity().getDataString());

        detail.findViewById(R.id.tv_history).performClick();
        assertTrue(shows(detail, "越秀公馆"));
        detail.findViewById(R.id.tv_all_visit).performClick();
        // The all-visits button starts the visit list, which shows 10 rows.
        VisitListActivity visits = start(VisitListActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals(10, ((ViewGroup) visits.findViewById(R.id.rc_list)).getChildCount());
    }

    @Test
    public void aCustomerIsMarkedInvalidWithAReasonOrValid() {
        ServerSupport.login("13800000001");
        CustomerDetailActivity detail = addAndOpen("王三", "13511110003");
        detail.findViewById(R.id.tv_negative).performClick();
        ServerSupport.idleUntil(() -> findText(popup(detail), "空号") != null);
        tap(detail, "空号");
        ServerSupport.idleUntil(detail::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        CustomerDetailActivity invalid = openDetail("王三");
        assertEquals("无效", ((TextView) invalid.findViewById(R.id.tv_give_up)).getText().toString());
        assertEquals(View.GONE, invalid.findViewById(R.id.tv_positive).getVisibility());
        assertTrue(shows(invalid, "空号"));

        CustomerDetailActivity other = addAndOpen("王五", "13511110005");
        other.findViewById(R.id.tv_positive).performClick();
        ServerSupport.idleUntil(other::isFinishing);
        assertEquals("有效", ((TextView) openDetail("王五").findViewById(R.id.tv_give_up)).getText().toString());
    }

    @Test
    public void aCustomerAssignedAwayClosesItsOpenDetailWithTheTimeItLeft() {
        ServerSupport.login("13800000002");
        CustomerDetailActivity mine = addAndOpen("王四", "13511110004");
        ServerSupport.login("13800000001");

        // The team screen needs these company and store extras to list that store's customers.
        TeamCustomerManagerActivity team = start(TeamCustomerManagerActivity.class, new Intent()
                .putExtra("BrokerCompanyId", "1").putExtra("BrokerStoreId", "11"));
        ServerSupport.idleUntil(() -> shows(team, "王四"));
        row(team.findViewById(R.id.rc_customer), "王四").performClick();
        CustomerDetailActivity fromTeam = start(CustomerDetailActivity.class, shadowOf(team).getNextStartedActivityForResult().intent);
        ServerSupport.idleUntil(() -> shows(fromTeam, "王四"));
        // When opened from the team screen, the follow-up button reads as an assign button and
        // opens the member list.
        TextView assign = fromTeam.findViewById(R.id.tv_write_track);
        assertEquals("分配客户", assign.getText().toString());
        assign.performClick();
        MyTeamActivity members = start(MyTeamActivity.class, shadowOf(fromTeam).getNextStartedActivity());
        ServerSupport.idleUntil(() -> row(members.findViewById(R.id.rc_team), "张伟") != null);
        row(members.findViewById(R.id.rc_team), "张伟").findViewById(R.id.tv_trans).performClick();
        // The transfer is confirmed in a popup over the member list.
        tap(members, "确定");
        ServerSupport.idleUntil(() -> "转移成功".equals(ShadowToast.getTextOfLatestToast()));

        ServerSupport.login("13800000002");

        mine.findViewById(R.id.tv_positive).performClick();
        ServerSupport.idleUntil(() -> findText(popup(mine), "0小时 内无有效跟进行为，线索已流失") != null);
        popup(mine).findViewById(R.id.tv_confirm).performClick();
        assertTrue(mine.isFinishing());
        assertEquals(CustomerOwnershipUtil.RESULT_REFRESH, shadowOf(mine).getResultCode());
    }

    @Test
    public void searchFindsOnlyMyCustomersByNameOrNumber() {
        ServerSupport.login("13800000002");
        addCustomer("赵一", "13544440001");
        ServerSupport.login("13800000001");
        addCustomer("赵二", "13544440002");
        RecyclerView byName = search("赵", "赵二");
        assertNull(findText(byName, "赵一"));
        search("0002", "赵二");
    }
}
