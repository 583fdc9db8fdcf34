/*
 * Drives the chat helpers under Robolectric, logged in through ServerSupport: the quick-reply
 * panel hosted in a bare activity, the custom-reply list and add screens, and the report screen.
 * Each test clicks views directly and hands activity results back by hand. Before it asserts on
 * rows, toasts or the posted ImageEvent, it waits with ServerSupport.idleUntil for the server's
 * answers to reach the lists.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.ok.view.chat.AddReplyActivity;
import com.jallenor.ok.view.chat.CustomerReplyActivity;
import com.jallenor.ok.view.chat.ReportActivity;
import com.jallenor.ok.widget.chat.adapter.QuickReplyView;
import com.jallenor.ok.widget.chat.utils.ImageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Quick replies (the panel, the list screen, the add screen) and the report screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatHelpersTest {

    /** Receives what the quick-reply panel posts when a reply is picked. */
    public static class Picked {
        /**
         * Holds the last event delivered; it stays null unless the panel posts while this object
         * is registered.
         */
        ImageEvent event;

        @Subscribe
        public void onImageEvent(ImageEvent event) {
            this.event = event;
        }
    }

    /**
     * Takes row as a child index of the laid-out RecyclerView, not an adapter position, so the
     * caller must first wait until that many rows are attached.
     */
    private static String rowText(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void quickReplyIsAddedPinnedAndDeleted() {
        ServerSupport.login("13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QuickReplyView panel = new QuickReplyView(host, null);
        RecyclerView shown = panel.findViewById(R.id.rc_reply);
        // Switching to the tv_type_look tab loads that category; the wait for two rows comes
        // before reading row 1.
        panel.findViewById(R.id.tv_type_look).performClick();
        ServerSupport.idleUntil(() -> shown.getChildCount() == 2);
        assertEquals("看房当天我在售楼处门口等您，到了给我打电话。", rowText(shown, 1));
        // The add_customer button starts the custom-reply list from the host activity; that intent
        // is popped below and used to start the list.
        panel.findViewById(R.id.add_customer).performClick();
        Intent toList = shadowOf(host).getNextStartedActivity();

        CustomerReplyActivity list = StartTest.open(CustomerReplyActivity.class, toList);
        list.findViewById(R.id.iv_add).performClick();
        // The add screen is started for a result, so each add is followed by a matching
        // receiveResult on the list.
        Intent toAdd = shadowOf(list).getNextStartedActivityForResult().intent;
        // Each pass opens a fresh add screen from the same intent; the order of the two texts
        // matters for the ordering checked after the loop.
        for (String content : new String[]{"先加的回复", "后加的回复"}) {
            AddReplyActivity add = StartTest.open(AddReplyActivity.class, toAdd);
            ((EditText) add.findViewById(R.id.et_content)).setText(content);
            add.findViewById(R.id.tv_confirm).performClick();
            ServerSupport.idleUntil(add::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
            // Feeding RESULT_OK back with the same intent is what makes the list reload its rows.
            shadowOf(list).receiveResult(toAdd, Activity.RESULT_OK, null);
        }
        RecyclerView rows = list.findViewById(R.id.rc_reply);
        ServerSupport.idleUntil(() -> rows.getChildCount() == 2);
        // The reply added last is listed first, so the second text is at row 0 and the first at
        // row 1.
        assertEquals("后加的回复", rowText(rows, 0));

        // Pinning the older reply at row 1 moves it to row 0, and its button then shows the unpin
        // label.
        rows.getChildAt(1).findViewById(R.id.tv_up).performClick();
        ServerSupport.idleUntil(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()) && rowText(rows, 0).equals("先加的回复"));
        assertEquals("取消置顶", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_up)).getText().toString());

        // After the pin, row 1 holds the newer reply, so this deletes it and leaves only the
        // pinned one.
        rows.getChildAt(1).findViewById(R.id.tv_del).performClick();
        ServerSupport.idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("先加的回复", rowText(rows, 0));
        // The panel's custom tab reads the same server data as the list, so it now shows the one
        // remaining reply.
        panel.findViewById(R.id.tv_type_customer).performClick();
        ServerSupport.idleUntil(() -> shown.getChildCount() == 1 && rowText(shown, 0).equals("先加的回复"));
    }

    @Test
    public void emptyReplyIsRefusedAndAPickedReplyIsPosted() {
        // A second account is used so that its custom-reply list starts empty; the panel then
        // shows a single empty-state row.
        ServerSupport.login("13800000002");
        AddReplyActivity add = Robolectric.buildActivity(AddReplyActivity.class).setup().get();
        // With no content typed, confirm only shows a toast and the screen stays open.
        add.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QuickReplyView panel = new QuickReplyView(host, null);
        RecyclerView shown = panel.findViewById(R.id.rc_reply);
        ServerSupport.idleUntil(() -> shown.getChildCount() == 1);
        assertEquals("暂无自定义快捷回复", ((TextView) shown.getChildAt(0).findViewById(R.id.tv_empty)).getText().toString());
        panel.findViewById(R.id.tv_type_fee).performClick();
        ServerSupport.idleUntil(() -> shown.getChildCount() == 2);
        // Registering only around the click means the captured event can only come from this tap.
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        shown.getChildAt(0).performClick();
        EventBus.getDefault().unregister(picked);
        // The picked row posts an event with flag 9 and the row's own text as its content.
        assertEquals(9, picked.event.getFlag());
        assertEquals(rowText(shown, 0), picked.event.getContent());
    }

    @Test
    public void reportIsSentAndAnEmptyOneRefused() {
        ServerSupport.login("13800000001");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        EditText text = report.findViewById(R.id.et_report);
        // A text of only spaces counts as empty, so submitting it is refused.
        text.setText("   ");
        report.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写举报描述", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        text.setText("对方发送广告信息");
        report.findViewById(R.id.tv_submit).performClick();
        // A valid report is sent to the server, and the screen finishes once it answers.
        ServerSupport.idleUntil(report::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
