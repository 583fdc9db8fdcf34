/*
 * Exercises the public customer pool screen for two accounts: handing pool customers to a team,
 * and claiming one into the agent's own list. poolIds asks the server for the pool directly, and
 * openPool builds the activity and runs the main looper until its list shows that many rows, so no
 * assertion reads a half-loaded list. The claim test then compares the server's pool after the
 * claim with the earlier list minus its first id.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.view.customer.PubPoolActivity;
import com.jallenor.ok.view.mine.my_team.MyTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PubPoolTest {

    /** The ids in the public pool, in the screen's default order. */
    static List<Long> poolIds() {
        // Customer type 2, sorted by addtime descending, so index 0 here is the top row on screen.
        return MyCustomersTest.customers(HttpConstants.PUB_POOL, "customerType", 2, "field", "addtime", "order", "desc")
                .getDataList().stream().map(Customer::getId).collect(Collectors.toList());
    }

    static PubPoolActivity openPool(List<Long> pool) {
        PubPoolActivity activity = Robolectric.buildActivity(PubPoolActivity.class).setup().get();
        // Rows arrive from a background thread; waiting on the count avoids reading an empty
        // RecyclerView. With an empty pool the condition holds at once.
        ServerSupport.idleUntil(() -> MyCustomersTest.rows(activity.getWindow().getDecorView(), R.id.rc_customer).size() == pool.size());
        return activity;
    }

    @Test
    public void handOverPicksCustomersForTheTeamScreen() {
        ServerSupport.login("13800000001");
        List<Long> pool = poolIds();
        PubPoolActivity activity = openPool(pool);
        View root = activity.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_bottom).getVisibility());

        // The first click puts the rows into pick mode, where their check boxes show, as asserted
        // below.
        root.findViewById(R.id.tv_trans).performClick();
        // Clearing toasts makes the next check see only the toast from the second click, which
        // refuses because nothing is ticked.
        ShadowToast.reset();
        root.findViewById(R.id.tv_trans).performClick();
        assertEquals("请勾选线索客户", ShadowToast.getTextOfLatestToast());
        View first = MyCustomersTest.rows(root, R.id.rc_customer).get(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.cb_check).getVisibility());
        first.findViewById(R.id.cb_check).performClick();
        // With one row ticked, the same button now starts the team screen instead of toasting.
        root.findViewById(R.id.tv_trans).performClick();

        Intent team = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyTeamActivity.class.getName(), team.getComponent().getClassName());
        // Ids travel as strings in the customer list extra, so the expected list is built by
        // string concatenation; IsPub marks the hand-over as coming from the pool.
        assertEquals(new ArrayList<>(List.of("" + pool.get(0))), team.getStringArrayListExtra("customer"));
        assertTrue(team.getBooleanExtra("IsPub", false));
        // The pool screen finishes itself after starting the team screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void claimingMovesACustomerToMine() {
        ServerSupport.login("13800000002");
        List<Long> pool = poolIds();
        View root = openPool(pool).getWindow().getDecorView();

        // tv_acq claims the top row; the list reloads without it, hence the wait for one row
        // fewer.
        MyCustomersTest.rows(root, R.id.rc_customer).get(0).findViewById(R.id.tv_acq).performClick();
        ServerSupport.idleUntil(() -> MyCustomersTest.rows(root, R.id.rc_customer).size() == pool.size() - 1);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The claimed id now appears among this account's own customers.
        assertTrue(MyCustomersTest.myCustomers().getDataList().stream().anyMatch(c -> c.getId() == pool.get(0)));
        // The server's pool keeps its order and loses only the claimed first id.
        assertEquals(pool.subList(1, pool.size()), poolIds());
    }
}
