/*
 * Robolectric tests that drive the smart-acquisition flow end to end through the screens. They
 * cover filling and submitting the customer form, editing an existing entry, a save refused for
 * lack of a session, the estate page, and the list's filter, search and date checks. The helpers
 * read the screens through MyCustomersTest's row and text lookups. Each wait for an asynchronous
 * answer goes through ServerSupport.idleUntil, with a condition on the views or on a one-element
 * array that a Kalle callback fills. addEntry and entries call the API directly with Kalle, so a
 * test can create entries and find their ids without the UI; the tests that call them log in
 * first.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.imooc.lib_network.okhttp.control.NetConfig;
import com.jallenor.ok.api.HttpConstants;
import com.jallenor.ok.model.BaseList;
import com.jallenor.ok.model.FieldType;
import com.jallenor.ok.model.FormItem;
import com.jallenor.ok.model.IntellAddBody;
import com.jallenor.ok.model.IntellCustomer;
import com.jallenor.ok.model.IntellCustomerDetail;
import com.jallenor.ok.view.customer.CustomerEditActivity;
import com.jallenor.ok.view.dy.ImagePagerActivity;
import com.jallenor.ok.view.main.MainActivity;
import com.jallenor.ok.view.web.WebViewActivity;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmartAcquisitionTest {

    /** The form row whose label is the given field name. */
    static View field(View form, String name) {
        // Walks the form's rc_form rows and compares each row's tv_filed_name text exactly, so the
        // first row whose label equals name is returned.
        for (View row : MyCustomersTest.rows(form, R.id.rc_form)) {
            if (name.equals(MyCustomersTest.text(row, R.id.tv_filed_name))) {
                return row;
            }
        }
        // An unknown label fails the test at once instead of returning null, so callers can chain
        // findViewById on the result.
        throw new AssertionError("no field " + name);
    }

    /** The texts of the smart-acquisition list's rows (their names). */
    static List<String> names(View list) {
        // Collects each row's full shown name text, label prefix included, which is why the tests
        // compare against the whole prefixed string; no rows gives an empty list.
        List<String> out = new ArrayList<>();
        for (View row : MyCustomersTest.rows(list, R.id.rc_customer)) {
            out.add(MyCustomersTest.text(row, R.id.tv_customer_name));
        }
        return out;
    }

    /** Picks the day in the date picker dialog that is showing, and confirms it. */
    static void pickDate(int year, int month, int day) {
        // Takes the latest dialog to be the date picker; the content's first child is used as the
        // DatePicker and its third child as the confirm button, so this helper depends on that
        // child order.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((DatePicker) content.getChildAt(0)).updateDate(year, month, day);
        content.getChildAt(2).performClick();
    }

    /**
     * Writes an 8x8 PNG named house.png into the app's cache dir and returns it, giving the image
     * picker result a real file; each call overwrites the same file.
     */
    static File photo() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "house.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Covers one whole add: validation, text, single-choice, multi-choice, area, date and image
     * fields, a preview of the upload, the submit, and then the entry's place in the list tabs and
     * under the area filter.
     */
    @Test
    public void aFilledFormIsListedUnderReviewAndTheFilterNarrowsIt() throws IOException {
        MainActivity main = MyCustomersTest.customersTab("13900000002");
        View list = MyCustomersTest.tab1(main).getView();
        list.findViewById(R.id.iv_add).performClick();
        // The add button only starts CustomerEditActivity; the test builds that activity itself
        // from the intent it captured.
        Intent started = shadowOf(main).getNextStartedActivity();
        CustomerEditActivity edit = Robolectric.buildActivity(CustomerEditActivity.class, started).setup().get();
        View form = edit.getWindow().getDecorView();
        // The form's rows come from the server, so nothing is touched until more than five rows
        // are bound.
        ServerSupport.idleUntil(() -> MyCustomersTest.rows(form, R.id.rc_form).size() > 5);
        // The screen's own submit button, beside "submit and go on" (the image row has one of the same id).
        View submit = ((View) form.findViewById(R.id.tv_submit_goon).getParent()).findViewById(R.id.tv_submit);

        // A required field left empty is refused.
        ((EditText) field(form, "手机号").findViewById(R.id.et_filed_input)).setText("13712345678");
        // Only the phone number is filled, so submit stops at the empty name field: the toast
        // names that field and the screen stays open.
        submit.performClick();
        assertEquals("请完成必填项客户姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        ((EditText) field(form, "客户姓名").findViewById(R.id.et_filed_input)).setText("王先生");
        ((EditText) field(form, "意向面积").findViewById(R.id.et_filed_input)).setText("90");
        ((ViewGroup) field(form, "意向户型").findViewById(R.id.rg_single)).getChildAt(1).performClick();
        ((ViewGroup) field(form, "意向型态").findViewById(R.id.view_multi_select)).getChildAt(0).performClick();

        // The area: a province, its city and an area from the picker.
        TextView area = field(form, "意向区域").findViewById(R.id.tv_select);
        area.performClick();
        // The area picker has its own window, reached through rc_area's root view rather than the
        // form.
        View picker = form.findViewById(R.id.rc_area).getRootView();
        // The picker's list loads asynchronously; more than one child is needed because the second
        // one is clicked next.
        ServerSupport.idleUntil(() -> ((ViewGroup) picker.findViewById(R.id.rc_area)).getChildCount() > 1);
        ((ViewGroup) picker.findViewById(R.id.rc_area)).getChildAt(1).findViewById(R.id.tv_name).performClick();
        picker.findViewById(R.id.tv_confirm).performClick();
        // Picking the second entry and confirming writes that area's name into the field's
        // tv_select.
        assertEquals("越秀区", area.getText().toString());

        TextView date = field(form, "预约看房").findViewById(R.id.tv_date);
        date.performClick();
        // DatePicker months count from zero, so month 4 is May and the field shows 2030-05-20.
        pickDate(2030, 4, 20);
        assertEquals("2030-05-20", date.getText().toString());

        // An image from the picker is compressed and uploaded into the image field.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both permissions are granted before the image button is tapped, so the picker can be
        // started.
        View images = field(form, "资料图片");
        images.findViewById(R.id.tv_submit).performClick();
        // The picker's answer is fed back by hand: RESULT_OK with the photo's path in a
        // selectItems string list, the form the screen reads it in.
        Intent pick = shadowOf(edit).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>(List.of(photo().getPath()));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        // Compression and upload finish asynchronously; the wait ends once the image row shows
        // exactly one thumbnail.
        ServerSupport.idleUntil(() -> ((ViewGroup) field(form, "资料图片").findViewById(R.id.rc_photo)).getChildCount() == 1);
        // Only the image row is bound again: the area row keeps its pick.
        assertEquals("越秀区", MyCustomersTest.text(field(form, "意向区域"), R.id.tv_select));
        ((ViewGroup) field(form, "资料图片").findViewById(R.id.rc_photo)).getChildAt(0).performClick();
        // Tapping the thumbnail starts ImagePagerActivity with the uploaded file's path first in
        // its images extra.
        Intent pager = shadowOf(edit).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertTrue(pager.getStringArrayListExtra("images").get(0).endsWith("/house.png"));
        ViewPager pages = Robolectric.buildActivity(ImagePagerActivity.class, pager).setup().get().findViewById(R.id.pager);
        // One picked image gives the pager exactly one page.
        assertEquals(1, pages.getChildCount());

        submit.performClick();
        // The save is asynchronous; the wait ends when the screen finishes, and the success toast
        // is checked after that.
        ServerSupport.idleUntil(edit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The list reloads on the submit: the entry is under review (the first tab).
        ServerSupport.idleUntil(() -> names(list).contains("姓名：王先生"));
        // tv_pass and tv_examine switch the list between tabs: the new entry is absent from the
        // pass tab and shows again in the under-review tab.
        list.findViewById(R.id.tv_pass).performClick();
        ServerSupport.idleUntil(() -> names(list).isEmpty());
        list.findViewById(R.id.tv_examine).performClick();
        ServerSupport.idleUntil(() -> names(list).contains("姓名：王先生"));

        // An area of at least 100 ㎡ leaves it out; a reset brings it back.
        list.findViewById(R.id.view_filter).performClick();
        // The filter opens in its own window, so its views are found through the main activity's
        // root view, and the same root is reused when it is opened again.
        View filter = main.findViewById(R.id.et_min_measure).getRootView();
        ((EditText) filter.findViewById(R.id.et_min_measure)).setText("100");
        // A minimum area of 100 excludes the entry saved with an area of 90.
        filter.findViewById(R.id.view_submit).performClick();
        ServerSupport.idleUntil(() -> !names(list).contains("姓名：王先生"));
        list.findViewById(R.id.view_filter).performClick();
        // Reset clears the minimum, so the following submit reloads the list without it and the
        // entry returns.
        filter.findViewById(R.id.view_reset).performClick();
        filter.findViewById(R.id.view_submit).performClick();
        ServerSupport.idleUntil(() -> names(list).contains("姓名：王先生"));
    }

    /**
     * An entry made through the API is opened by its id: the form hides the type switch and the
     * submit-and-go-on button, shows the saved name, and saving a new name keeps the same id.
     */
    @Test
    public void aResubmittedEntryKeepsItsIdAndShowsTheChange() {
        ServerSupport.login("13900000002");
        addEntry("赵女士");
        // findFirst().get() throws if the entry is not among the first page that entries()
        // returns.
        String id = entries().stream().filter(e -> "赵女士".equals(e.getFullName())).findFirst().get().getId();

        CustomerEditActivity edit = Robolectric.buildActivity(CustomerEditActivity.class, new Intent().putExtra("id", id)).setup().get();
        View form = edit.getWindow().getDecorView();
        ServerSupport.idleUntil(() -> MyCustomersTest.rows(form, R.id.rc_form).size() > 5);
        assertEquals(View.GONE, form.findViewById(R.id.view_field_type).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.tv_submit_goon).getVisibility());
        EditText name = field(form, "客户姓名").findViewById(R.id.et_filed_input);
        assertEquals("赵女士", name.getText().toString());
        name.setText("赵小姐");
        ((View) form.findViewById(R.id.tv_submit_goon).getParent()).findViewById(R.id.tv_submit).performClick();
        ServerSupport.idleUntil(edit::isFinishing);
        // Matching on both the old id and the new name means a save that created a second entry
        // instead would not pass.
        assertTrue(entries().stream().anyMatch(e -> e.getId().equals(id) && "赵小姐".equals(e.getFullName())));
    }

    @Test
    public void aRefusedSaveKeepsTheFormOpenAndSaysWhy() {
        ServerSupport.login("13900000002");
        addEntry("钱女士");
        String id = entries().stream().filter(e -> "钱女士".equals(e.getFullName())).findFirst().get().getId();
        CustomerEditActivity edit = Robolectric.buildActivity(CustomerEditActivity.class, new Intent().putExtra("id", id)).setup().get();
        View form = edit.getWindow().getDecorView();
        ServerSupport.idleUntil(() -> MyCustomersTest.rows(form, R.id.rc_form).size() > 5);
        // The session runs out while the form is open.
        NetConfig.getInstance().saveToken("");
        MMKV.defaultMMKV().putString("acctoken", "");
        ((View) form.findViewById(R.id.tv_submit_goon).getParent()).findViewById(R.id.tv_submit).performClick();
        // The wait ends on either outcome, the login toast or the screen finishing, so it cannot
        // hang, and the next assertion decides which one happened.
        ServerSupport.idleUntil(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()) || edit.isFinishing());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void anEstatePickedOnItsPageIsShownAndSent() {
        ServerSupport.login("13900000002");
        CustomerEditActivity edit = Robolectric.buildActivity(CustomerEditActivity.class).setup().get();
        View form = edit.getWindow().getDecorView();
        ServerSupport.idleUntil(() -> MyCustomersTest.rows(form, R.id.rc_form).size() > 5);
        field(form, "意向楼盘").findViewById(R.id.tv_select).performClick();
        // The estate field starts WebViewActivity; the test builds it from the captured intent.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        // The page's tap on an estate, as its script makes it.
        ((WebViewActivity.EstateBridge) shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("app"))
                .selectEstate("502", "越秀公馆");
        // Calling the page's app bridge with an id and a name closes the page and puts the name
        // into the estate field.
        assertTrue(page.isFinishing());
        assertEquals("越秀公馆", MyCustomersTest.text(field(form, "意向楼盘"), R.id.tv_select));

        ((EditText) field(form, "客户姓名").findViewById(R.id.et_filed_input)).setText("周先生");
        ((EditText) field(form, "手机号").findViewById(R.id.et_filed_input)).setText("13712340000");
        ((ViewGroup) field(form, "意向户型").findViewById(R.id.rg_single)).getChildAt(0).performClick();
        ((View) form.findViewById(R.id.tv_submit_goon).getParent()).findViewById(R.id.tv_submit).performClick();
        ServerSupport.idleUntil(edit::isFinishing);
        // The saved entry is looked up by the name entered above to get its id.
        String id = entries().stream().filter(e -> "周先生".equals(e.getFullName())).findFirst().get().getId();
        // A one-element array lets the callback hand its result back; the wait below polls it
        // until it is set.
        IntellCustomerDetail[] sent = new IntellCustomerDetail[1];
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_DETAIL_FIELD).param("id", id).perform(new SimpleCallback<IntellCustomerDetail>() {
            @Override
            public void onResponse(SimpleResponse<IntellCustomerDetail, String> response) {
                sent[0] = response.succeed();
            }
        });
        ServerSupport.idleUntil(() -> sent[0] != null);
        // The stored detail keeps the estate id as the text of the type-9 item, so the form shows
        // the name while sending the id.
        assertEquals("502", sent[0].getContent().getFieldList().stream().filter(item -> item.getType() == 9).findFirst().get().getText());
    }

    @Test
    public void theListFilterRefusesAStartAfterItsEnd() {
        MainActivity main = MyCustomersTest.customersTab("13900000002");
        View list = MyCustomersTest.tab1(main).getView();
        // The filter click is repeated on each check of the wait, so the test goes on as soon as
        // one click has opened the window with the end-time field.
        ServerSupport.idleUntil(() -> {
            list.findViewById(R.id.view_filter).performClick();
            return main.findViewById(R.id.tv_end_time) != null;
        });
        TextView start = main.findViewById(R.id.tv_start_time);
        TextView end = main.findViewById(R.id.tv_end_time);
        end.performClick();
        // Months count from zero, so the end becomes 10 December 2026.
        pickDate(2026, 11, 10);
        start.performClick();
        pickDate(2026, 11, 20);
        // A start of 20 December falls after the end, so it is refused with a toast and the start
        // field stays empty.
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", start.getText().toString());
        start.performClick();
        // 1 December is before the end and is kept, and the end keeps its own value.
        pickDate(2026, 11, 1);
        assertEquals("2026-12-01", start.getText().toString());
        assertEquals("2026-12-10", end.getText().toString());
    }

    /** Sends an entry as the form sends it: the first form type, its required fields filled. */
    static void addEntry(String name) {
        // Fetches the form types and takes the first, the type the form starts on; an empty type
        // list would throw inside the callback.
        FieldType[] type = new FieldType[1];
        Kalle.get(HttpConstants.HOST + HttpConstants.GET_FIELD).perform(new SimpleCallback<List<FieldType>>() {
            @Override
            public void onResponse(SimpleResponse<List<FieldType>, String> response) {
                type[0] = response.succeed().get(0);
            }
        });
        ServerSupport.idleUntil(() -> type[0] != null);
        for (FormItem item : type[0].getFieldList()) {
            // Every item gets a text: the name item gets the given name and every other item the
            // same phone number, which fills the required fields whatever their labels.
            item.setText(item.getValue().equals("客户姓名") ? name : "13600000000");
            // Type-8 items also need a choice, so their first option is checked.
            if (item.getType() == 8) {
                item.getEnumListInput().get(0).setEnumChcek(true);
            }
        }
        IntellAddBody body = new IntellAddBody();
        // The filled type goes in as the only element of the body's customer list, sent as JSON in
        // the CustomerList form parameter.
        body.setCustomerList(List.of(type[0]));
        boolean[] sent = new boolean[1];
        Kalle.post(HttpConstants.HOST + HttpConstants.ADD_INTELL_CUSTOMER).param("CustomerList", JSON.toJSONString(body))
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        sent[0] = response.isSucceed();
                    }
                });
        // The flag is set only by a succeeded response; a failed one leaves it false.
        ServerSupport.idleUntil(() -> sent[0]);
    }

    @Test
    public void searchingANameNarrowsTheList() {
        ServerSupport.login("13900000002");
        addEntry("钱先生");
        addEntry("孙小姐");
        MainActivity main = MyCustomersTest.customersTab("13900000002");
        View list = MyCustomersTest.tab1(main).getView();
        // Both entries exist before the tab opens, so its first load lists them.
        ServerSupport.idleUntil(() -> names(list).containsAll(List.of("姓名：钱先生", "姓名：孙小姐")));
        EditText search = list.findViewById(R.id.et_search);
        search.setText("钱");
        // The search is triggered by the IME search action, as the keyboard's search key sends it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerSupport.idleUntil(() -> !names(list).contains("姓名：孙小姐"));
        assertTrue(names(list).contains("姓名：钱先生"));
        // While a search is active the cancel button shows; tapping it brings back the full list.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_search_cancel).getVisibility());
        list.findViewById(R.id.tv_search_cancel).performClick();
        ServerSupport.idleUntil(() -> names(list).contains("姓名：孙小姐"));
    }

    /** The user's smart-acquisition entries under review. */
    static List<IntellCustomer> entries() {
        Object[] result = new Object[1];
        // Asks for page 1 of up to 20 entries with ExamineStatus 1, the under-review list, so an
        // entry beyond the first 20 would not be found.
        Kalle.post(HttpConstants.HOST + HttpConstants.GET_INTELL_CUSTOMER_LIST).param("ExamineStatus", 1).param("PageSize", 20).param("page", 1)
                .perform(new SimpleCallback<BaseList<IntellCustomer>>() {
                    @Override
                    public void onResponse(SimpleResponse<BaseList<IntellCustomer>, String> response) {
                        result[0] = response.succeed();
                    }
                });
        ServerSupport.idleUntil(() -> result[0] != null);
        // The array holds the result as Object, so it is cast back to the list type before its
        // data list is returned.
        @SuppressWarnings("unchecked")
        BaseList<IntellCustomer> list = (BaseList<IntellCustomer>) result[0];
        return list.getDataList();
    }
}
