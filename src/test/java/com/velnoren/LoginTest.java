/*
 * Drives the login screen through Robolectric in four cases. A correct login is remembered for the
 * next start, and empty fields and a wrong password are refused. A new account registers with an
 * SMS code read back from CloudService. A password reset is followed by a login with the new
 * password.
 */
package com.velnoren;

import android.view.View;
import android.widget.EditText;

import com.velnoren.UI.UI_activity_fpwd;
import com.velnoren.UI.UI_activity_reg;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.CloudService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, registering and resetting the password from the login screen. */
public class LoginTest extends AppTest {

    @Test
    public void logsInSavesTheUserAndLogsInByItselfNextTime() {
        MainActivity main = login();
        assertNotNull(main);
        // Next start: the saved user logs in without typing.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A second login screen, on which nothing is typed, must start another activity by itself;
        // getNextStartedActivity removes the intent it returns.
        until(() -> shadowOf(again).getNextStartedActivity() != null);
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        LoginActivity la = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View v = la.getWindow().getDecorView();
        click(v, R.id.email_sign_in_button);
        // Tapping sign in with both fields empty sets errors on the fields: the email field gets
        // the required-field text and the password field the invalid-password text.
        assertEquals(la.getString(R.string.error_field_required), ((EditText) v.findViewById(R.id.email)).getError().toString());
        assertEquals(la.getString(R.string.error_invalid_password), ((EditText) v.findViewById(R.id.password)).getError().toString());
        type(v, R.id.email, CloudService.DEMO_PHONE);
        type(v, R.id.password, "wrong1");
        click(v, R.id.email_sign_in_button);
        // A well-formed but wrong password is refused with a toast, and no activity is started.
        toast("账号或密码错误！");
        assertNull(shadowOf(la).getNextStartedActivity());
    }

    @Test
    public void registersWithTheSmsCodeAndTheNewAccountLogsIn() {
        LoginActivity la = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View reg = registration(la, "13900000001", "abcde");
        // A made-up code is refused first, so the accepting path below runs with the code
        // CloudService recorded for this number.
        type(reg, R.id.tyzm, "0000");
        click(reg, R.id.email_sign_in_reg);
        toast("验证码错误");
        type(reg, R.id.tyzm, CloudService.lastSmsCode("13900000001"));
        click(reg, R.id.email_sign_in_reg);
        // The screen hands phone and password back and the login screen logs in with them.
        until(() -> shadowOf(la).getNextStartedActivity() != null);
    }

    @Test
    public void resetsThePasswordAndTheNewOneLogsIn() {
        LoginActivity la = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(la.getWindow().getDecorView(), R.id.forgetPwd);
        View f = top(UI_activity_fpwd.class).getView();
        type(f, R.id.phone, CloudService.DEMO_PHONE);
        click(f, R.id.BT_yzm);
        // BT_yzm asks for a code for the demo phone; typing waits until CloudService has recorded
        // one, because lastSmsCode is empty before that.
        until(() -> !CloudService.lastSmsCode(CloudService.DEMO_PHONE).isEmpty());
        type(f, R.id.password, "newpass");
        type(f, R.id.password1, "newpass");
        type(f, R.id.tyzm, CloudService.lastSmsCode(CloudService.DEMO_PHONE));
        click(f, R.id.email_sign_in_reg);
        until(() -> shadowOf(la).getNextStartedActivity() != null);
        // A fresh login screen, not the one that just logged in, shows that the stored password
        // changed.
        LoginActivity fresh = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(mainFrom(fresh, CloudService.DEMO_PHONE, "newpass"));
    }
}
