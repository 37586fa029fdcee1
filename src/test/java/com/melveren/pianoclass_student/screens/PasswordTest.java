package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.LoginActivity;
import com.melveren.pianoclass_student.activity.mine.ResetPasswordActivity;
import com.melveren.pianoclass_student.activity.mine.security.FindPasswordActivity;
import com.melveren.pianoclass_student.activity.mine.security.FindPasswordSetActivity;
import com.melveren.pianoclass_student.activity.mine.security.ResetPasswordNewActivity;
import com.melveren.pianoclass_student.view.SwitchAccountDialog;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubserver.StubServer;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * A password is set anew after the SMS code (forgotten), reset from the weak-password prompt, or changed
 * when signed in; each screen refuses a weak password (digits only) and takes a strong one (letters and digits),
 * which then logs in.
 */
public class PasswordTest extends ScreensTest {
    private static final String WEAK = "12345678";
    private static final String STRONG = "piano2024";

    /** A stand-in of the test's own, so that the changed password stays in this test. */
    @Before
    public void ownStandIn() throws Exception {
        server = StubServer.startOnFreePort();
        Hawk.put("currenturl", server.baseUrl());
        GlobalUtils.baseUrl = APIManager.initApiUrl();
        RetrofitUtils.resetRetrofit();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    private static boolean logsIn(String password) throws Exception {
        return RetrofitUtils.getInstance().loginPad(PHONE, UtilsTool.md5(password + PHONE), 1).execute().body().isSuccess();
    }

    @Test
    public void forgottenPasswordIsSetAfterTheCode() {
        FindPasswordActivity a = start(FindPasswordActivity.class);
        ((EditText) a.findViewById(R.id.et_phone)).setText(PHONE);
        click(a, R.id.tv_send);
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);

        ((EditText) a.findViewById(R.id.et_auth_code)).setText("0000".equals(code) ? "1111" : "0000");
        click(a, R.id.tv_next);
        assertEquals("验证码错误或已过期", toast());

        ((EditText) a.findViewById(R.id.et_auth_code)).setText(code);
        click(a, R.id.tv_next);
        SwitchAccountDialog accounts = (SwitchAccountDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SwitchAccountDialog).findFirst().orElse(null);
        RecyclerView list = accounts.requireView().findViewById(R.id.rv_content);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        FindPasswordSetActivity set = start(FindPasswordSetActivity.class, next(a));
        ((EditText) set.findViewById(R.id.et_new_password)).setText(WEAK);
        click(set, R.id.tv_next);
        assertEquals(set.getString(R.string.pwd_hint), toast());
        ((EditText) set.findViewById(R.id.et_new_password)).setText(STRONG);
        click(set, R.id.tv_next);
        assertEquals(set.getString(R.string.find_pwd_success), toast());

        // the log-in screen takes the new password: the phone's students are offered
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class).putExtra("phone", PHONE));
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.isagree)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(STRONG);
        click(login, R.id.btn_login);
        assertTrue(login.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SwitchAccountDialog));
    }

    @Test
    public void weakPasswordPromptResetsIt() throws Exception {
        signIn();
        ResetPasswordActivity a = start(ResetPasswordActivity.class, new Intent(app(), ResetPasswordActivity.class).putExtra("phone", PHONE));
        click(a, R.id.tv_send);
        ((EditText) a.findViewById(R.id.et_auth_code)).setText(server.lastSmsCode(PHONE));
        ((EditText) a.findViewById(R.id.et_password)).setText(WEAK);
        click(a, R.id.btn_next);
        assertEquals(a.getString(R.string.pwd_hint), toast());
        ((EditText) a.findViewById(R.id.et_password)).setText(STRONG);
        click(a, R.id.btn_next);
        assertEquals(a.getString(R.string.re_set_password), toast());
        assertTrue(logsIn(STRONG));
    }

    @Test
    public void signedInStudentChangesIt() throws Exception {
        signIn();
        SharedPreferencesUtils.saveString("phone", PHONE); // as the log-in screens keep it
        ResetPasswordNewActivity a = start(ResetPasswordNewActivity.class);
        ((EditText) a.findViewById(R.id.et_old_number)).setText(PASSWORD);
        ((EditText) a.findViewById(R.id.et_new_number)).setText(WEAK);
        ((EditText) a.findViewById(R.id.et_new_confirm_number)).setText(WEAK);
        click(a, R.id.tv_submit);
        assertEquals(a.getString(R.string.pwd_hint), toast());
        ((EditText) a.findViewById(R.id.et_new_number)).setText(STRONG);
        ((EditText) a.findViewById(R.id.et_new_confirm_number)).setText(STRONG);
        click(a, R.id.tv_submit);
        assertEquals(a.getString(R.string.alter_success), toast());
        assertTrue(logsIn(STRONG));
    }
}
