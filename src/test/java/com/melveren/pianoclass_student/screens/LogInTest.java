package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.MainActivity;
import com.melveren.pianoclass_student.activity.mine.CodeLoginActivity;
import com.melveren.pianoclass_student.activity.mine.LoginActivity;
import com.melveren.pianoclass_student.view.SwitchAccountDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ysgq.yuehyf.com.communication.entry.MoreUserInfo;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** Log-in with an SMS code and with a password. */
public class LogInTest extends ScreensTest {

    private static SwitchAccountDialog accountChoice(FragmentActivity a) {
        return (SwitchAccountDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SwitchAccountDialog).findFirst().orElse(null);
    }

    /** A password log-in of the seed's phone, which has two students: the account choice opens. */
    private static void logInWithPassword(LoginActivity a) {
        ((EditText) a.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((CheckBox) a.findViewById(R.id.isagree)).setChecked(true);
        ((EditText) a.findViewById(R.id.et_login_password)).setText(PASSWORD);
        click(a, R.id.btn_login);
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

    /** A new list given to the open account choice is the one it shows, as the one it picks from. */
    @Test
    public void theOpenAccountChoiceShowsANewList() {
        LoginActivity a = start(LoginActivity.class, new Intent(app(), LoginActivity.class).putExtra("phone", PHONE));
        logInWithPassword(a);
        SwitchAccountDialog choice = accountChoice(a);
        List<MoreUserInfo> reversed = new ArrayList<>(choice.getData());
        Collections.reverse(reversed);
        choice.show(a.getSupportFragmentManager(), reversed);
        idle();
        RecyclerView students = choice.requireView().findViewById(R.id.rv_content);
        TextView first = students.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals(reversed.get(0).getNiceng(), first.getText().toString());
    }

    /** The account choice, rebuilt with its screen as after a rotation, still logs the picked student in. */
    @Test
    public void theAccountChoiceOutlivesARebuiltScreen() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app(), LoginActivity.class).putExtra("phone", PHONE)).setup();
        LoginActivity a = c.get();
        logInWithPassword(a);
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
