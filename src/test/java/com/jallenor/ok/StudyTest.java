/*
 * Robolectric tests for the study library screens. A column opened from a PowerStationActivity
 * tile lists media on pager pages; tags and the category screen filter them, pages sort
 * differently, a search narrows the shown page, and load-more appends pages. Every test logs in
 * first through the @Before method. titles, page and leaf read state straight from the views, and
 * each assertion follows a ServerSupport.idleUntil wait for the expected row count.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jallenor.ok.view.study.CategoryActivity;
import com.jallenor.ok.view.study.GalleryPageFragment;
import com.jallenor.ok.view.study.LibsCenterActivity;
import com.jallenor.ok.view.study.PowerStationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    @Before
    public void logIn() {
        ServerSupport.login("13800000001");
    }

    /** The titles of the rows the list shows (a row without tv_title is the empty view). */
    static List<String> titles(RecyclerView list) {
        // Only the rows the RecyclerView holds as children are read; a row without tv_title, the
        // empty view, is skipped, so an empty list gives an empty result.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    static RecyclerView page(LibsCenterActivity libs) {
        // Uses the pager's current item, the page the search and tag tests read after filtering.
        return page(libs, ((ViewPager) libs.findViewById(R.id.vp_gallery)).getCurrentItem());
    }

    static RecyclerView page(LibsCenterActivity libs, int position) {
        // Takes the pager's child at that index as the page at that position, so it depends on the
        // children being in page order.
        return ((ViewPager) libs.findViewById(R.id.vp_gallery)).getChildAt(position).findViewById(R.id.rc_gallery);
    }

    static LibsCenterActivity openColumn(int tile) {
        // Builds the station, taps the tile with the given view id, and opens the
        // LibsCenterActivity it starts; open fails if the tap started anything else.
        PowerStationActivity station = Robolectric.buildActivity(PowerStationActivity.class).setup().get();
        station.findViewById(tile).performClick();
        Intent started = shadowOf(station).getNextStartedActivity();
        return StartTest.open(LibsCenterActivity.class, started);
    }

    @Test
    public void aColumnListsItsMediaMostJoinedFirstAndATagFiltersThem() {
        LibsCenterActivity libs = openColumn(R.id.view_media);
        assertEquals("音频库", ((TextView) libs.findViewById(R.id.tv_center_title)).getText().toString());
        ServerSupport.idleUntil(() -> titles(page(libs)).size() == 2);
        // The two items arrive in a fixed order, checked as a whole list.
        assertEquals(List.of("客户说太贵了怎么办", "新人第一周"), titles(page(libs)));
        // The first row's tag chips: two of them, the first with its text and a colour parsed from
        // #F24848.
        RecyclerView chips = page(libs).getChildAt(0).findViewById(R.id.rc_tag);
        assertEquals(2, chips.getChildCount());
        TextView chip = chips.getChildAt(0).findViewById(R.id.tag);
        assertEquals("异议处理", chip.getText().toString());
        assertEquals(Color.parseColor("#F24848"), chip.getCurrentTextColor());

        RecyclerView tags = libs.findViewById(R.id.rc_tags);
        // The tag bar loads apart from the list, so it gets its own wait for two tags.
        ServerSupport.idleUntil(() -> tags.getChildCount() == 2);
        assertEquals("热门", ((TextView) tags.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString());
        // Selecting the first tag reloads the list with its one match and marks the tag selected.
        tags.getChildAt(0).performClick();
        ServerSupport.idleUntil(() -> titles(page(libs)).size() == 1);
        assertEquals(List.of("客户说太贵了怎么办"), titles(page(libs)));
        assertTrue(tags.getChildAt(0).findViewById(R.id.tv_tag).isSelected());

        // Tapping the selected tag again clears the filter.
        tags.getChildAt(0).performClick();
        ServerSupport.idleUntil(() -> titles(page(libs)).size() == 2);
        assertFalse(tags.getChildAt(0).findViewById(R.id.tv_tag).isSelected());
    }

    /** The leaf named text in the category screen's right-hand list. */
    static View leaf(CategoryActivity category, String text) {
        RecyclerView groups = category.findViewById(R.id.tabs_l2);
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView leaves = groups.getChildAt(g).findViewById(R.id.rc_category_l3);
            for (int i = 0; i < leaves.getChildCount(); i++) {
                TextView name = leaves.getChildAt(i).findViewById(R.id.tv_name);
                if (name.getText().toString().equals(text)) {
                    return leaves.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no leaf " + text);
    }

    @Test
    public void theCategoryScreenReturnsClassesAndTagsThatFilterTheList() {
        LibsCenterActivity libs = openColumn(R.id.view_media);
        ServerSupport.idleUntil(() -> titles(page(libs)).size() == 2);
        libs.findViewById(R.id.iv_category).performClick();
        // The category screen is started for a result, and the request is kept so the result can
        // be fed back through it.
        ShadowActivity.IntentForResult request = shadowOf(libs).getNextStartedActivityForResult();
        CategoryActivity category = StartTest.open(CategoryActivity.class, request.intent);
        RecyclerView top = category.findViewById(R.id.tabs_l1);
        ServerSupport.idleUntil(() -> top.getChildCount() == 2);

        // A leaf is picked in the first top-level tab, then another after switching to the second
        // tab.
        leaf(category, "首次电话").performClick();
        assertTrue(leaf(category, "首次电话").isSelected());
        top.getChildAt(1).performClick();
        assertTrue(top.getChildAt(1).isSelected());
        leaf(category, "价格政策").performClick();
        category.findViewById(R.id.tv_confirm).performClick();

        assertTrue(category.isFinishing());
        Intent result = shadowOf(category).getResultIntent();
        // The two picks come back as one class id and one tag id, so the first pick survives
        // switching top-level tabs.
        assertEquals(List.of("111"), result.getStringArrayListExtra("basicClassId"));
        assertEquals(List.of("212"), result.getStringArrayListExtra("basicTagId"));
        // Handing the result back to the libs screen reloads the list with both filters, leaving
        // one item.
        shadowOf(libs).receiveResult(request.intent, Activity.RESULT_OK, result);
        ServerSupport.idleUntil(() -> titles(page(libs)).size() == 1);
        assertEquals(List.of("客户说太贵了怎么办"), titles(page(libs)));
    }

    @Test
    public void resetClearsEveryCheckedLeaf() {
        // Built directly, without a request from the libs screen.
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView top = category.findViewById(R.id.tabs_l1);
        ServerSupport.idleUntil(() -> top.getChildCount() == 2);
        leaf(category, "异议处理").performClick();
        top.getChildAt(1).performClick();
        leaf(category, "户型解读").performClick();
        // tv_right_text resets; confirming after it returns empty class and tag lists although
        // leaves in both tabs were checked.
        category.findViewById(R.id.tv_right_text).performClick();
        category.findViewById(R.id.tv_confirm).performClick();
        Intent result = shadowOf(category).getResultIntent();
        assertEquals(List.of(), result.getStringArrayListExtra("basicClassId"));
        assertEquals(List.of(), result.getStringArrayListExtra("basicTagId"));
    }

    @Test
    public void pagesSortByTheirFieldAndASearchNarrowsTheShownPage() {
        LibsCenterActivity libs = openColumn(R.id.view_video);
        assertEquals("视频库", ((TextView) libs.findViewById(R.id.tv_center_title)).getText().toString());
        // Pages 0 and 2 each load on their own, so the wait covers both.
        ServerSupport.idleUntil(() -> titles(page(libs, 0)).size() == 2 && titles(page(libs, 2)).size() == 2);
        assertEquals(List.of("首次电话怎么开场", "户型图讲解示范"), titles(page(libs, 0)));
        // Pages 0 and 2 hold the same two videos in opposite orders, each page sorted by its own
        // field.
        assertEquals(List.of("户型图讲解示范", "首次电话怎么开场"), titles(page(libs, 2)));

        EditText search = libs.findViewById(R.id.et_search);
        search.setText("户型");
        // The search acts on the current page, leaving the one title that contains the keyword.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerSupport.idleUntil(() -> titles(page(libs)).size() == 1);
        assertEquals(List.of("户型图讲解示范"), titles(page(libs)));
        View cancel = libs.findViewById(R.id.tv_search_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // Cancel hides itself, clears the search text and reloads the full page.
        cancel.performClick();
        ServerSupport.idleUntil(() -> titles(page(libs)).size() == 2);
        assertEquals(View.GONE, cancel.getVisibility());
        assertEquals("", search.getText().toString());
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilAShortPage() {
        LibsCenterActivity libs = openColumn(R.id.view_media);
        ServerSupport.idleUntil(() -> titles(page(libs)).size() == 2);
        // Takes the first page's fragment from the adapter and shrinks its page size to 1, so the
        // two items span two pages.
        GalleryPageFragment gallery = (GalleryPageFragment) ((FragmentPagerAdapter) ((ViewPager) libs.findViewById(R.id.vp_gallery)).getAdapter()).getItem(0);
        gallery.pageSize = 1;
        // refresh with an empty keyword reloads from the start at the new size, leaving one row.
        gallery.refresh("");
        ServerSupport.idleUntil(() -> titles(page(libs)).size() == 1);
        // Asking for page 2 appends the second item after the first instead of replacing it.
        gallery.getMediumList(2);
        ServerSupport.idleUntil(() -> titles(page(libs)).size() == 2);
        assertEquals(List.of("客户说太贵了怎么办", "新人第一周"), titles(page(libs)));
        // Page 2 is asked for again; once loading stops the list still holds two rows.
        gallery.getMediumList(2);
        ServerSupport.idleUntil(() -> !gallery.isLoading());
        assertEquals(2, titles(page(libs)).size());
    }
}
