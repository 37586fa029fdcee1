package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.security.FindPasswordActivity;
import com.melveren.pianoclass_student.view.SwitchAccountDialog;

import org.junit.Test;

/** J4: a forgotten password: the SMS code is checked, then the student whose password changes is picked. */
public class PasswordTest extends ScreensTest {

    @Test
    public void forgottenPasswordChecksTheCode() {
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
        assertNotNull(a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SwitchAccountDialog).findFirst().orElse(null));
    }
}
