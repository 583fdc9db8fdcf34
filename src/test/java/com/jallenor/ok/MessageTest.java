/*
 * Covers the message tab in MainActivity and the MessageActivity screen for each message group.
 * The post helper makes the server changes that produce messages, such as a customer transfer or a
 * visit reminder, as the logged-in user. The row helper finds a list row by the text one of its
 * views shows. Tests wait with ServerSupport.idleUntil for rows to load, then check masking,
 * unread marks, which views are shown, dialogs and the intents for the detail screens. They also
 * check that a message opened by another user is refused.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.view.customer.CustomerDetailActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.message.MessageActivity;
import com.jallenor.ok.view.message.MessageDetailActivity;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The message tab and the message screens by group. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Opens MessageActivity for one group; the tests use 1 for system notices, 2 for handed
     * customers and 3 for visit reminders, as the screen titles show.
     */
    static MessageActivity group(int groupType) {
        Intent intent = new Intent(OKApplication.getInstance(), MessageActivity.class).putExtra("groupType", groupType);
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    /** What another screen would have done on the server first (a transfer, a reminder), as the signed-in user. */
    static void post(String path, String... params) {
        // Sends the request to HttpConstants.HOST, so the host set by the last login decides which
        // server gets it.
        SimpleBodyRequest.Api request = Kalle.post(HttpConstants.HOST + path);
        // params are name-value pairs: ("IdList", "3003", "ToSaleUserId", "1001") sets two
        // parameters. An odd count throws on params[i + 1].
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        String[] message = new String[1];
        request.perform(new SimpleCallback<Object>() {
            @Override
            public void onResponse(SimpleResponse<Object, String> response) {
                // The server's message is read from failed(); the assert below needs it to contain
                // 成功 and shows the message if it does not.
                message[0] = response.failed();
            }
        });
        ServerSupport.idleUntil(() -> message[0] != null);
        assertTrue(message[0], message[0].contains("成功"));
    }

    /** The row whose view id shows text that contains the given text. */
    static View row(RecyclerView rows, int id, String text) {
        // Only rows attached to the RecyclerView are searched, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView view = rows.getChildAt(i).findViewById(id);
            // An empty search text matches any row that has the view, so row(rows, id, "") == null
            // means no row has that view at all.
            if (view != null && view.getText().toString().contains(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void tabListsTheCustomersHandedToTheUserAndOpensOne() {
        ServerSupport.login("13800000001");
        // Hands customer 3003 to user 1001, which gives the tab a message to list.
        post("CustomerNew/ChangePartCustomer", "TransferType", "3", "IdList", "3003", "ToSaleUserId", "1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_message).performClick();
        // Runs the main looper so the switch to the message tab is done before its title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("消息", MyCustomersTest.text(main.getWindow().getDecorView(), R.id.tv_center_title));
        RecyclerView rows = main.findViewById(R.id.rc_message);
        // The mobile shows masked, as 137****0031, until the eye icon is tapped, which shows all
        // 11 digits.
        ServerSupport.idleUntil(() -> row(rows, R.id.tv_mobile, "137****0031") != null);
        View handed = row(rows, R.id.tv_mobile, "137****0031");
        assertEquals(View.GONE, handed.findViewById(R.id.view_project).getVisibility());
        handed.findViewById(R.id.iv_hide_see).performClick();
        assertEquals("13700000031", MyCustomersTest.text(handed, R.id.tv_mobile));

        handed.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping the row opens the customer's detail with its id as a long extra.
        assertEquals(3003L, detail.getLongExtra("id", 0));
    }

    @Test
    public void groupScreensListOnlyTheirGroup() {
        ServerSupport.login("13800000001");
        // One hour (3600000 ms) in the past, so the reminder is already due when the reminder
        // group loads.
        String due = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(System.currentTimeMillis() - 3600000));
        post("CustomerNew/AddReturnVisit", "CustomerId", "3001", "ReturnVisitTime", due, "ReturnVisitType", "1",
                "Content", "确认周六看房", "id", "0");
        post("CustomerNew/ChangePartCustomer", "TransferType", "3", "IdList", "3003", "ToSaleUserId", "1002");

        MessageActivity visits = group(3);
        assertEquals("回访通知", MyCustomersTest.text(visits.getWindow().getDecorView(), R.id.tv_center_title));
        RecyclerView rows = visits.findViewById(R.id.rc_message);
        ServerSupport.idleUntil(() -> row(rows, R.id.tv_content, "确认周六看房") != null);
        // Rows in the reminder group have no mobile view.
        assertEquals(null, row(rows, R.id.tv_mobile, ""));
        // Call asks for confirmation with customer 3001's number before dialing.
        row(rows, R.id.tv_content, "确认周六看房").findViewById(R.id.call).performClick();
        assertEquals("是否呼叫13700000011", MyCustomersTest.text(visits.getWindow().getDecorView(), R.id.tv_message));

        // 13800000002 sees the transfer to user 1002 in the handed group, and those rows have no
        // name view.
        ServerSupport.login("13800000002");
        RecyclerView handed = group(2).findViewById(R.id.rc_message);
        ServerSupport.idleUntil(() -> row(handed, R.id.tv_mobile, "137****0031") != null);
        assertEquals(null, row(handed, R.id.tv_name, ""));
    }

    @Test
    public void systemNoticeShowsItsDetailAndIsReadAfterwards() {
        ServerSupport.login("13800000002");
        MessageActivity notices = group(1);
        assertEquals("系统通知", MyCustomersTest.text(notices.getWindow().getDecorView(), R.id.tv_center_title));
        RecyclerView rows = notices.findViewById(R.id.rc_message);
        // The starting data gives this user two notices; the first is unread.
        ServerSupport.idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("客户保护期规则调整", MyCustomersTest.text(rows.getChildAt(0), R.id.tv_title));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.unread).getVisibility());

        // Clicking marks the row read right away, before the detail has loaded.
        rows.getChildAt(0).performClick();
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.unread).getVisibility());
        MessageDetailActivity detail = StartTest.open(MessageDetailActivity.class, shadowOf(notices).getNextStartedActivity());
        TextView content = detail.findViewById(R.id.tv_content);
        // Waits for the detail's content; the title and time only come with that answer.
        ServerSupport.idleUntil(() -> content.length() > 0);
        assertEquals("客户保护期规则调整", MyCustomersTest.text(detail.getWindow().getDecorView(), R.id.tv_center_title));
        assertEquals("2026-12-10 10:30:00", MyCustomersTest.text(detail.getWindow().getDecorView(), R.id.tv_time));

        // A new screen for the group reloads the list from the server. The first notice must now
        // be read and the second still unread.
        RecyclerView again = group(1).findViewById(R.id.rc_message);
        ServerSupport.idleUntil(() -> again.getChildCount() == 2);
        assertEquals(View.GONE, again.getChildAt(0).findViewById(R.id.unread).getVisibility());
        assertEquals(View.VISIBLE, again.getChildAt(1).findViewById(R.id.unread).getVisibility());
    }

    @Test
    public void anotherUsersMessageIsNotShown() {
        ServerSupport.login("13800000001");
        MessageActivity notices = group(1);
        RecyclerView rows = notices.findViewById(R.id.rc_message);
        ServerSupport.idleUntil(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        // The detail intent is made as 13800000001 but opened after logging in as 13800000002.
        Intent toDetail = shadowOf(notices).getNextStartedActivity();
        ServerSupport.login("13800000002");
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, toDetail).setup().get();
        // The server refuses the other user's message, so the screen toasts 消息不存在 and leaves the
        // content empty.
        ServerSupport.idleUntil(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", MyCustomersTest.text(detail.getWindow().getDecorView(), R.id.tv_content));
    }
}
