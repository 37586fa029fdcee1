package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.MainActivity;
import com.melveren.pianoclass_student.activity.mine.CodeLoginActivity;
import com.melveren.pianoclass_student.activity.mine.LoginActivity;
import com.melveren.pianoclass_student.view.SwitchAccountDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** Log-in with an SMS code and with a password. */
public class LogInTest extends ScreensTest {

    private static SwitchAccountDialog accountChoice(FragmentActivity a) {
        return (SwitchAccountDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SwitchAccountDialog).findFirst().orElse(null);
    }

    @Test
    public void smsCodeLogsInAndAWrongCodeIsRefused() {
        CodeLoginActivity a = start(CodeLoginActivity.class);
        ((EditText) a.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((CheckBox) a.findViewById(R.id.isagree)).setChecked(true);
        click(a, R.id.tv_send);
        assertEquals(a.getString(R.string.code_send_success), toast());
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);

        ((EditText) a.findViewById(R.id.et_login_password)).setText("0000".equals(code) ? "1111" : "0000");
        click(a, R.id.btn_login);
        assertNull(accountChoice(a));
        assertEquals("验证码错误或已过期", toast());

        ((EditText) a.findViewById(R.id.et_login_password)).setText(code);
        click(a, R.id.btn_login);
        // the phone has two students: the user picks the second, whom the same code signs in
        RecyclerView students = accountChoice(a).requireView().findViewById(R.id.rv_content);
        students.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("10002", GlobalUtils.uid);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void passwordLogsInAndAWrongOneIsRefused() {
        LoginActivity a = start(LoginActivity.class, new Intent(app(), LoginActivity.class).putExtra("phone", PHONE));
        ((EditText) a.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((CheckBox) a.findViewById(R.id.isagree)).setChecked(true);
        ((EditText) a.findViewById(R.id.et_login_password)).setText("654321");
        click(a, R.id.btn_login);
        assertEquals("账号或密码错误", toast());
        assertNull(accountChoice(a));

        ((EditText) a.findViewById(R.id.et_login_password)).setText(PASSWORD);
        click(a, R.id.btn_login);
        assertNotNull(accountChoice(a));
    }

    /** The account choice, rebuilt with its screen as after a rotation, still logs the picked student in. */
    @Test
    public void theAccountChoiceOutlivesARebuiltScreen() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app(), LoginActivity.class).putExtra("phone", PHONE)).setup();
        LoginActivity a = c.get();
        ((EditText) a.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((CheckBox) a.findViewById(R.id.isagree)).setChecked(true);
        ((EditText) a.findViewById(R.id.et_login_password)).setText(PASSWORD);
        click(a, R.id.btn_login);
        c.recreate();
        idle();
        a = c.get();
        RecyclerView students = accountChoice(a).requireView().findViewById(R.id.rv_content);
        students.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("10002", GlobalUtils.uid);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
