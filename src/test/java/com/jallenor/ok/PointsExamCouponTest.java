/*
 * Checks, under Robolectric, what the points, exam and coupon screens draw for a logged-in
 * account: row counts, the orange-highlighted part of texts, dot and badge colours, and tab
 * selection. Login runs before any activity is built, so each screen loads that account's data.
 * The helpers build an activity through its full lifecycle, pull the single foreground span out of
 * a TextView's text, and read the solid colour of a view's GradientDrawable background. The tests
 * compare these against fixed expected values.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenor.ok.view.exam.ExamActivity;
import com.jallenor.ok.view.exam.ExamResultActivity;
import com.jallenor.ok.view.mine.coupon.CouponDetailActivity;
import com.jallenor.ok.view.mine.coupon.ExchangeResultActivity;
import com.jallenor.ok.view.mine.coupon.MyCouponActivity;
import com.jallenor.ok.view.mine.my_property.MyOKCoinActivity;
import com.jallenor.ok.view.points.PointsMainActivity;
import com.jallenor.ok.view.points.PunchDialog;
import com.jallenor.ok.view.study.AudioDetailActivity;
import com.jallenor.ok.view.study.DocDetailActivity;
import com.jallenor.ok.view.study.ExampleCasesActivity;
import com.jallenor.ok.view.visit.CreateVisitActivity;
import com.jallenor.ok.view.visit.VisitDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsExamCouponTest {

    @Before
    public void logIn() {
        // Runs before every test so each screen built afterwards carries this account's token;
        // login first clears any earlier token and fetches the API paths again.
        ServerSupport.login("13800000001");
    }

    static <T extends Activity> T open(Class<T> type) {
        // setup() drives create, start, resume and visible, so views are laid out and list rows
        // exist before the test reads them.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The part of the text that carries the orange highlight. */
    static String highlighted(TextView view) {
        // The cast requires spanned text; a view set with plain text would throw
        // ClassCastException here.
        Spanned text = (Spanned) view.getText();
        // Only the first foreground-colour span is used; a text with none makes this index throw.
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        // Every call also asserts that the span is this orange, so callers need no separate colour
        // check.
        assertEquals(Color.parseColor("#EF8134"), span.getForegroundColor());
        // Returns just the covered characters, e.g. for 已连续打卡3天 with the span over the digit this
        // yields "3".
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    static int color(View view) {
        // Needs a GradientDrawable background with a solid colour; its colour state list's default
        // colour is returned.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void pointsShowStepsTasksGoodsAndThePunchDialog() {
        PointsMainActivity points = open(PointsMainActivity.class);
        TextView days = points.findViewById(R.id.tv_continuous_punch);
        // The digit 3 is both part of the full text and the only highlighted run, as the next
        // assertion shows.
        assertEquals("已连续打卡3天", days.getText().toString());
        assertEquals("3", highlighted(days));
        RecyclerView steps = points.findViewById(R.id.rc_step);
        // Four step dots; the first hides its left connector and the last its right one, so the
        // line starts and ends at a dot.
        assertEquals(4, steps.getChildCount());
        assertEquals(View.INVISIBLE, steps.getChildAt(0).findViewById(R.id.view_step_left).getVisibility());
        assertEquals(View.INVISIBLE, steps.getChildAt(3).findViewById(R.id.view_step_right).getVisibility());
        // Steps before the current one keep the layout's orange dot; the later ones turn grey.
        assertEquals(Color.parseColor("#FC7D4B"), color(steps.getChildAt(0).findViewById(R.id.view_step)));
        assertEquals(Color.parseColor("#F3F3F3"), color(steps.getChildAt(3).findViewById(R.id.view_step)));
        // Five task rows and two goods rows are expected for this account.
        assertEquals(5, ((RecyclerView) points.findViewById(R.id.rc_task)).getChildCount());
        assertEquals(2, ((RecyclerView) points.findViewById(R.id.rc_goods)).getChildCount());

        ViewGroup content = points.findViewById(android.R.id.content);
        // The punch dialog is added as the last child of the content frame, above the layout, so
        // it is taken from that position.
        PunchDialog dialog = (PunchDialog) content.getChildAt(content.getChildCount() - 1);
        TextView got = dialog.findViewById(R.id.tv_get_points);
        assertEquals("获得10积分", got.getText().toString());
        assertEquals("10", highlighted(got));
        // The current total 5200 is checked only through its highlighted span.
        assertEquals("5200", highlighted(dialog.findViewById(R.id.tv_current_points)));
    }

    @Test
    public void examRowsAreColouredByPosition() {
        ExamActivity exam = open(ExamActivity.class);
        RecyclerView rows = exam.findViewById(R.id.rc_exam);
        // Four exam rows; the number badge colour depends on the row's position.
        assertEquals(4, rows.getChildCount());
        assertEquals(Color.parseColor("#FF2E5E"), color(rows.getChildAt(0).findViewById(R.id.tv_no)));
        assertEquals(Color.parseColor("#3571F5"), color(rows.getChildAt(2).findViewById(R.id.tv_no)));
        // Row 2 also gets a pale blue background on the whole row, not just the badge.
        assertEquals(Color.parseColor("#E8F0FE"), color(rows.getChildAt(2)));
    }

    @Test
    public void couponTabsMoveTheSelectionAndTheThirdCouponIsGrey() {
        MyCouponActivity coupons = open(MyCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rc_coupon);
        assertEquals(5, list.getChildCount());
        // The third coupon's background is a different drawable class from the second's, which
        // tells the grey coupon apart without reading colours.
        assertNotEquals(list.getChildAt(2).findViewById(R.id.view_coupon).getBackground().getClass(),
                list.getChildAt(1).findViewById(R.id.view_coupon).getBackground().getClass());
        // The not-used tab starts selected, with its underline view_1 shown.
        assertTrue(coupons.findViewById(R.id.tv_not_use).isSelected());
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.view_1).getVisibility());

        // Clicking the expired tab moves both selection and underline: view_1 becomes INVISIBLE,
        // keeping its space, and view_3 becomes visible.
        coupons.findViewById(R.id.tv_expire).performClick();
        assertTrue(coupons.findViewById(R.id.tv_expire).isSelected());
        assertFalse(coupons.findViewById(R.id.tv_not_use).isSelected());
        assertEquals(View.INVISIBLE, coupons.findViewById(R.id.view_1).getVisibility());
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.view_3).getVisibility());
    }

    @Test
    public void detailVisitAndCoinScreensOpenWithTheirLayouts() {
        // Each screen must build without throwing and put exactly one view, its layout, under the
        // content frame; the simple class name labels a failing assertion.
        for (Class<? extends Activity> type : java.util.List.of(CouponDetailActivity.class, MyOKCoinActivity.class,
                ExamResultActivity.class, CreateVisitActivity.class, VisitDetailActivity.class,
                AudioDetailActivity.class, DocDetailActivity.class, ExampleCasesActivity.class)) {
            Activity screen = open(type);
            assertEquals(type.getSimpleName(), 1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
        }
        ExchangeResultActivity exchange = open(ExchangeResultActivity.class);
        // The exchange result screen sets no content view, so its content frame stays empty.
        assertEquals(0, ((ViewGroup) exchange.findViewById(android.R.id.content)).getChildCount());
    }
}
