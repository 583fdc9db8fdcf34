/*
 * Robolectric tests of the customers tab and the customer pool, plus helpers that other test
 * classes share. customers posts to a list endpoint with Kalle and idles until the callback fills
 * a one-slot array, so tests can compare what the screens show with what the server returns.
 * customersTab logs in, opens MainActivity, clicks the customers tab and waits for the first
 * page's count; rows, text, pullUp and tick then read and drive the views. The tests check which
 * fragment the tab uses per account, paging, filtering by star and by date, clearing a customer's
 * new mark and the pool's row count.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.imooc.lib_commin_ui.base.BaseFragment;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.BaseList;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.view.customer.CustomFragment;
import com.jallenor.ok.view.customer.CustomFragmentV3;
import com.jallenor.ok.view.customer.CustomerDetailActivity;
import com.jallenor.ok.view.dy.IntellCustomerListFragment;
import com.jallenor.ok.view.home.CustomerPoolActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCustomersTest {

    /** The first 20 customers a list endpoint gives the logged-in user, with the given params (name, value, ...). */
    static BaseList<Customer> customers(String path, Object... params) {
        // Each request asks for page 1 of 20, setting both PageIndex and page; the varargs pairs
        // are added after these.
        SimpleBodyRequest.Api api = Kalle.post(HttpConstants.HOST + path).param("PageSize", 20).param("PageIndex", 1).param("page", 1);
        // params is read in pairs, name at the even index and value after it; an odd count throws
        // ArrayIndexOutOfBoundsException and a non-String name throws ClassCastException.
        for (int i = 0; i < params.length; i += 2) {
            api.param((String) params[i], params[i + 1]);
        }
        // A one-slot array lets the anonymous callback hand its result back, since it cannot
        // assign a local variable.
        Object[] result = new Object[1];
        api.perform(new SimpleCallback<BaseList<Customer>>() {
            @Override
            public void onResponse(SimpleResponse<BaseList<Customer>, String> response) {
                // succeed() gives null for a failed response, so result[0] stays null and the wait
                // below does not count a failure as done.
                result[0] = response.succeed();
            }
        });
        ServerSupport.idleUntil(() -> result[0] != null);
        @SuppressWarnings("unchecked")
        BaseList<Customer> list = (BaseList<Customer>) result[0];
        return list;
    }

    static BaseList<Customer> myCustomers() {
        return customers(HttpConstants.MY_CUSTOMER);
    }

    static Customer firstCustomer() {
        return myCustomers().getDataList().get(0);
    }

    /** Logs in, opens the main screen and its customers tab. */
    static MainActivity customersTab(String account) {
        ServerSupport.login(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_customer).performClick();
        // A customer list's first page has come (its rows read the saved user, which the next test clears).
        View root = tab1(main).getView();
        // Only some tab fragments have tv_count; for the others the helper returns without
        // waiting.
        if (root.findViewById(R.id.tv_count) != null) {
            ServerSupport.idleUntil(() -> !text(root, R.id.tv_count).isEmpty());
        }
        return main;
    }

    static Fragment tab1(MainActivity main) {
        // The fragment tagged "tag1" is the one the customers tab shows.
        return main.getSupportFragmentManager().findFragmentByTag("tag1");
    }

    /** The rows a list shows: its children, less an empty view (one with a refresh or input button). */
    static List<View> rows(View root, int listId) {
        ViewGroup list = root.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A child holding a refresh or view_input view is the empty view and is skipped, so an
            // empty list gives zero rows.
            if (child.findViewById(R.id.refresh) == null && child.findViewById(R.id.view_input) == null) {
                rows.add(child);
            }
        }
        return rows;
    }

    static String text(View view, int id) {
        // The id must name a TextView inside view; another view type throws ClassCastException and
        // a missing id throws NullPointerException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Two swipes up over the list: the first scrolls it to its end, the second pulls for the next page. */
    static void pullUp(View refreshLayout) {
        // The screen is laid out on the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int swipe = 0; swipe < 2; swipe++) {
            // All events of a swipe share one timestamp; the moves run from y=90 down in steps of
            // 30, which is 37 moves ending at y=-990, before the up at -1000.
            long t = SystemClock.uptimeMillis();
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
            for (int y = 90; y > -1000; y -= 30) {
                refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
            }
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, -1000, 0));
        }
    }

    /** Ticks the option of the given name in one of a filter popup's option grids. */
    static void tick(View popup, int gridId, String name) {
        ViewGroup grid = popup.findViewById(gridId);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View option = grid.getChildAt(i);
            // Options are matched by the text of their filter view; the first match is clicked and
            // the search stops.
            if (name.equals(((TextView) option.findViewById(R.id.filter)).getText().toString())) {
                option.performClick();
                return;
            }
        }
        // A name with no option fails the test rather than leaving the filter as it was.
        throw new AssertionError("no option " + name);
    }

    @Test
    public void customersTabFollowsLoginTypeAndRole() {
        // The first account gets CustomFragment, 13900000002 gets IntellCustomerListFragment and
        // 13900000001 gets CustomFragmentV3.
        assertTrue(tab1(customersTab("13800000001")) instanceof CustomFragment);
        // A SaaS account's role comes with its login (UserRoleMainType).
        MainActivity main = customersTab("13900000002");
        assertTrue(tab1(main) instanceof IntellCustomerListFragment);
        // customerSearch gives focus to the search field of the tab's fragment.
        main.customerSearch();
        assertTrue(tab1(main).getView().findViewById(R.id.et_search).isFocused());
        assertTrue(tab1(customersTab("13900000001")) instanceof CustomFragmentV3);
    }

    @Test
    public void myCustomersArePagedFilteredAndReset() {
        MainActivity main = customersTab("13800000001");
        BaseFragment fragment = (BaseFragment) tab1(main);
        View root = fragment.getView();
        // The total comes straight from the endpoint, so the wait ends only when the list shows as
        // many rows as the server reports.
        int total = myCustomers().getTotalRecord();
        ServerSupport.idleUntil(() -> rows(root, R.id.rc_customer).size() == total);
        // tv_count is the customer_count string resource formatted with that total.
        assertEquals(main.getString(R.string.customer_count, total), text(root, R.id.tv_count));

        // One customer a page: the first page, then the next one pulled up.
        fragment.pageSize = 1;
        // pageSize is set before the refresh so the first page holds one row; it is put back to 20
        // below so the later loads in this test are full pages.
        main.refresh();
        ServerSupport.idleUntil(() -> rows(root, R.id.rc_customer).size() == 1);
        pullUp(root.findViewById(R.id.refreshLayout));
        ServerSupport.idleUntil(() -> rows(root, R.id.rc_customer).size() == 2);
        List<View> rows = rows(root, R.id.rc_customer);
        // Different name and mobile text shows the pulled page held another customer, not the
        // first one again.
        assertFalse(text(rows.get(0), R.id.tv_name_mobile).equals(text(rows.get(1), R.id.tv_name_mobile)));
        fragment.pageSize = 20;

        // Star A (陈先生 is A, 刘女士 B), from the filter popup.
        root.findViewById(R.id.view_filter).performClick();
        // The filter popup lives in its own window, so its root is reached from one of its own
        // views.
        View popup = main.findViewById(R.id.rc_types).getRootView();
        tick(popup, R.id.rc_types, "A");
        popup.findViewById(R.id.view_submit).performClick();
        ServerSupport.idleUntil(() -> rows(root, R.id.rc_customer).size() == 1);
        assertEquals("A", text(rows(root, R.id.rc_customer).get(0), R.id.tv_level));

        // A date range from the home tab narrows further, and a reset brings all back.
        main.customerFilter("2030-01-01", "2030-01-31");
        // No customer falls in this range, so the list empties and rows returns none.
        ServerSupport.idleUntil(() -> rows(root, R.id.rc_customer).isEmpty());
        main.customerResetFilter();
        // The reset clears both the star and the date filters, so every row returns.
        ServerSupport.idleUntil(() -> rows(root, R.id.rc_customer).size() == total);
    }

    @Test
    public void aDateRangeFromTheHomeTabOpensTheCustomersTabNarrowed() {
        ServerSupport.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // switchoverNavigate(1, start, end) moves to tab 1 carrying a date range before that tab's
        // fragment has loaded.
        main.switchoverNavigate(1, "2030-01-01", "2030-01-31");
        CustomFragment fragment = (CustomFragment) tab1(main);
        assertTrue(fragment.getView().isShown());
        // The first page waits for the filter, so it already carries the range.
        View root = fragment.getView();
        ServerSupport.idleUntil(() -> !text(root, R.id.tv_count).isEmpty());
        // The range is held on the fragment's filter object.
        assertEquals("2030-01-01", fragment.getFilter().getStartAddTime());
        // The count shows zero customers and the list has no rows.
        assertEquals(main.getString(R.string.customer_count, 0), text(root, R.id.tv_count));
        assertTrue(rows(root, R.id.rc_customer).isEmpty());
    }

    @Test
    public void openingANewCustomerClearsItsMark() {
        MainActivity main = customersTab("13800000001");
        View root = tab1(main).getView();
        List<Customer> mine = myCustomers().getDataList();
        ServerSupport.idleUntil(() -> rows(root, R.id.rc_customer).size() == mine.size());
        // The loop does not break, so position ends at the last customer flagged new; -1 means
        // none, which the assert below rejects.
        int position = -1;
        for (int i = 0; i < mine.size(); i++) {
            if (mine.get(i).getIsNew()) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        long id = mine.get(position).getId();
        // The test relies on the screen's rows being in the same order as the server's list.
        View row = rows(root, R.id.rc_customer).get(position);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_tag_new).getVisibility());
        row.performClick();

        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the customer's id as the long extra "id".
        assertEquals(id, detail.getLongExtra("id", 0));
        // The mark is hidden on the row straight after the click, with no wait.
        assertEquals(View.GONE, rows(root, R.id.rc_customer).get(position).findViewById(R.id.tv_tag_new).getVisibility());
        // The server must clear the mark as well: the list is fetched again until no customer with
        // that id is new.
        ServerSupport.idleUntil(() -> myCustomers().getDataList().stream().noneMatch(c -> c.getId() == id && c.getIsNew()));
    }

    @Test
    public void customerPoolShowsTheListOfTheLoginType() {
        ServerSupport.login("13900000001");
        CustomerPoolActivity pool = Robolectric.buildActivity(CustomerPoolActivity.class,
                new Intent().putExtra("IsTaoKe", false)).setup().get();
        assertEquals("客户池", text(pool.getWindow().getDecorView(), R.id.tv_center_title));
        // The pool for this account should show as many rows as the my-customers endpoint's total.
        int total = myCustomers().getTotal();
        ServerSupport.idleUntil(() -> rows(pool.getWindow().getDecorView(), R.id.rc_customer).size() == total);
        pool.findViewById(R.id.tv_back).performClick();
        // The back button finishes the pool screen.
        assertTrue(pool.isFinishing());
    }
}
