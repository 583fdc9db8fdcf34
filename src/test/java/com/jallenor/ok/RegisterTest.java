/*
 * Checks that the register screen's personal/company switch changes which rows show and what the
 * shared fields ask for. The hint helper reads an EditText's hint by id; the single test goes
 * personal, company, then back to personal, so the change is checked in both directions.
 */
package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.jallenor.ok.view.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static String hint(RegisterActivity screen, int id) {
        // getHint returns null when no hint is set, which would make toString throw here.
        return ((EditText) screen.findViewById(id)).getHint().toString();
    }

    @Test
    public void switchingBetweenPersonalAndCompanyChangesTheFields() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertTrue(screen.findViewById(R.id.tv_personal).isSelected());
        assertEquals(View.GONE, screen.findViewById(R.id.view_company_line).getVisibility());
        assertEquals("请输入姓名", hint(screen, R.id.et_name));

        // In company mode the SMS row hides and the same EditTexts are reused: et_sms now asks for
        // a form of address instead of a code.
        screen.findViewById(R.id.view_type_company).performClick();
        assertTrue(screen.findViewById(R.id.tv_company).isSelected());
        assertFalse(screen.findViewById(R.id.tv_personal).isSelected());
        assertEquals(View.GONE, screen.findViewById(R.id.view_get_sms).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.view_personal_line).getVisibility());
        assertEquals("请输入公司名称", hint(screen, R.id.et_name));
        assertEquals("请输入联系方式", hint(screen, R.id.et_phone));
        assertEquals("请输入您的称呼", hint(screen, R.id.et_sms));
        assertEquals("请输入邀请手机号（没有可不填）", hint(screen, R.id.et_invite));

        // Switching back restores the SMS row, the personal line and the code hint.
        screen.findViewById(R.id.view_type_personal).performClick();
        assertTrue(screen.findViewById(R.id.tv_personal).isSelected());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_get_sms).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_personal_line).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.view_company_line).getVisibility());
        assertEquals("请输入验证码", hint(screen, R.id.et_sms));
    }
}
