package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.ok.view.message.MessageActivity;
import com.jallenor.ok.view.message.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The message tab and the message screens by group. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    static MessageActivity group(int groupType) {
        Intent intent = new Intent(OKApplication.getInstance(), MessageActivity.class).putExtra("groupType", groupType);
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void systemNoticeShowsItsDetailAndIsReadAfterwards() {
        ServerSupport.login("13800000002");
        MessageActivity notices = group(1);
        assertEquals("系统通知", text(notices.getWindow().getDecorView(), R.id.tv_center_title));
        RecyclerView rows = notices.findViewById(R.id.rc_message);
        ServerSupport.idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("客户保护期规则调整", text(rows.getChildAt(0), R.id.tv_title));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.unread).getVisibility());

        rows.getChildAt(0).performClick();
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.unread).getVisibility());
        MessageDetailActivity detail = StartTest.open(MessageDetailActivity.class, shadowOf(notices).getNextStartedActivity());
        TextView content = detail.findViewById(R.id.tv_content);
        ServerSupport.idleUntil(() -> content.length() > 0);
        assertEquals("客户保护期规则调整", text(detail.getWindow().getDecorView(), R.id.tv_center_title));
        assertEquals("2026-12-10 10:30:00", text(detail.getWindow().getDecorView(), R.id.tv_time));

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
        Intent toDetail = shadowOf(notices).getNextStartedActivity();
        ServerSupport.login("13800000002");
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, toDetail).setup().get();
        ServerSupport.idleUntil(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.tv_content));
    }
}
