package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melveren.accountsecurity.R;
import com.melveren.accountsecurity.face.FaceDetectActivity;
import com.melveren.accountsecurity.view.activity.EnableFaceLoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

/** Turning face log-in on takes the agreement and an SMS code before the face is taken. */
public class FaceLoginTest extends ScreensTest {

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        idle();
    }

    @Test
    public void enablingNeedsTheAgreementAndTheSmsCode() throws Exception {
        signIn();
        SharedPreferencesUtils.saveString("phone", PHONE);
        EnableFaceLoginActivity a = start(EnableFaceLoginActivity.class);
        click(a, R.id.btn_setting_face);
        assertEquals(a.getString(R.string.check_face_login_agreement), toast());

        a.findViewById(R.id.cb_agree).performClick();
        click(a, R.id.btn_setting_face);
        Dialog verify = ShadowDialog.getLatestDialog();
        View root = verify.getWindow().getDecorView();
        tap(root.findViewById(R.id.tv_get_code));
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);
        ((EditText) root.findViewById(R.id.et_code)).setText(code);
        tap(withText(root, a.getString(R.string.sure_kaitong)));
        Intent detect = shadowOf(a).getNextStartedActivity();
        assertEquals(FaceDetectActivity.class.getName(), detect.getComponent().getClassName());
        assertEquals(code, detect.getStringExtra("code"));
    }
}
