/*
 * Checks the generated data-binding classes against the app's layouts inside one Robolectric
 * activity. One test inflates each listed layout through DataBindingUtil, derives the expected
 * Impl class name from the layout name, and uses reflection to require that every view and
 * nested-binding field is filled. The other sets User, Customer and NotifyConfig models and checks
 * that their values, and a later change, reach the views.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenor.ok.databinding.ActivityNewAlarmBinding;
import com.jallenor.ok.databinding.ActivityNotifySettingBinding;
import com.jallenor.ok.databinding.FragmentMineBinding;
import com.jallenor.ok.model.home.Customer;
import com.jallenor.ok.model.setting.NotifyConfig;
import com.jallenor.ok.model.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * Each setContentView call replaces this one activity's content, so the layouts are inflated
     * in turn on the same host.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Each layout the app's mapper knows binds through DataBindingUtil to its own Impl, with every view found. */
    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        String[] names = {"activity_customer_detail", "activity_data_analysis", "activity_edit_fix", "activity_main",
                "activity_my_team", "activity_new_alarm", "activity_notify_setting", "activity_personal_setting",
                "activity_team_message", "activity_user_des", "activity_user_name", "fragment_home", "fragment_home_v2",
                "fragment_home_v3", "fragment_home_v4", "fragment_mine", "fragment_mine_v2", "layout_customer_baseinfo"};
        for (String name : names) {
            // Reads the layout id from R.layout by reflection, so a name not in the list of
            // layouts fails with NoSuchFieldException.
            int layoutId = R.layout.class.getField(name).getInt(null);
            ViewDataBinding binding = DataBindingUtil.setContentView(activity, layoutId);
            // For example, fragment_home_v2 becomes FragmentHomeV2BindingImpl.
            String impl = "com.jallenor.ok.databinding." + camel(name) + "BindingImpl";
            assertEquals(impl, binding.getClass().getName());
            // Walks from the Impl class up to, but not including, ViewDataBinding, so fields
            // declared in the generated base binding class are checked too.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Nested ViewDataBinding fields are included, which covers layouts pulled in
                    // with include.
                    if (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                        field.setAccessible(true);
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }

    @Test
    public void boundModelValuesReachTheViews() {
        FragmentMineBinding mine = DataBindingUtil.setContentView(activity, R.layout.fragment_mine);
        User user = new User();
        user.setFullName("张三");
        user.setMobile("13800000001");
        user.setRoleName("置业顾问");
        user.setOrgName("圈客地产");
        mine.setUser(user);
        // Bindings set through a setter are applied on the next main-looper pass, so the looper is
        // idled before reading the views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张三", mine.tvName.getText().toString());
        assertEquals("13800000001", mine.tvMobile.getText().toString());
        assertEquals("置业顾问", mine.tvTypeName.getText().toString());
        assertEquals("圈客地产", mine.tvCompany.getText().toString());

        // a change the model announces is shown on the next pass of the main looper
        user.setFullName("李四");
        // BR._all marks every property as changed, so all of the user's bound views are refreshed.
        user.notifyPropertyChanged(BR._all);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("李四", mine.tvName.getText().toString());

        // the customer is handed on to the included base-info layout
        ActivityNewAlarmBinding alarm = DataBindingUtil.setContentView(activity, R.layout.activity_new_alarm);
        Customer customer = new Customer();
        customer.setFullName("王五");
        alarm.setCustomer(customer);
        // executePendingBindings applies the binding at once, without idling the looper.
        alarm.executePendingBindings();
        assertTrue(viewWithText(alarm.getRoot(), "王五"));

        ActivityNotifySettingBinding notify = DataBindingUtil.setContentView(activity, R.layout.activity_notify_setting);
        NotifyConfig config = new NotifyConfig();
        config.setCustomerNotice(true);
        notify.setConfig(config);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notify.cbCustomer.isChecked());
        // Only customer notices were set, so the system box stays unchecked.
        assertEquals(false, notify.cbSys.isChecked());
        assertSame(config, notify.getConfig());
    }

    /**
     * Upper-cases the first letter of each underscore-separated part and joins the parts, so
     * activity_main becomes ActivityMain.
     */
    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }

    private static boolean viewWithText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text also matches on its
        // characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (viewWithText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
