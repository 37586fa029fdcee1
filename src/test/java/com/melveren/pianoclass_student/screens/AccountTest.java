package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.CodeLoginActivity;
import com.melveren.pianoclass_student.activity.mine.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** Log out from the settings. */
public class AccountTest extends ScreensTest {

    @Test
    public void logOutEndsTheSessionOnTheServerAndOpensLogIn() throws Exception {
        // not signed in: nothing to log out of
        SettingActivity idle = start(SettingActivity.class);
        click(idle, R.id.btn_logout);
        assertEquals(idle.getString(R.string.not_login), toast());

        String token = signIn().getToken();
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.btn_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confim).performClick();
        idle();
        // a later request finds no stored session to bring back
        RetrofitUtils.getInstance().getVersion().execute();
        assertNull(GlobalUtils.uid);
        assertEquals(CodeLoginActivity.class.getName(), next(a).getComponent().getClassName());
        GlobalUtils.token = token;
        GlobalUtils.uid = "10001";
        assertEquals("401", RetrofitUtils.getInstance().getUserInfo().execute().body().getReplyCode());
    }
}
