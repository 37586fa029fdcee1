package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.InstallDialogActivity;
import com.melveren.pianoclass_student.activity.mine.LanguageActivity;
import com.melveren.pianoclass_student.activity.mine.SettingActivity;
import com.melveren.pianoclass_student.activity.mine.SettingsChangeServer;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** J33: the update check, the language and the server list. */
public class AppSettingsTest extends ScreensTest {

    @Test
    public void aNewerVersionOpensTheUpdateDialog() throws Exception {
        signIn();
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.rl_user_check);
        Intent update = next(a);
        assertEquals(InstallDialogActivity.class.getName(), update.getComponent().getClassName());
        InstallDialogActivity dialog = start(InstallDialogActivity.class, update);
        assertEquals("4.5.5", text(dialog, R.id.tv_version));
        assertEquals("当前版本", text(dialog, R.id.tv_dsc));
        // the server gives no address to download from: confirming starts nothing
        click(dialog, R.id.btn_sure);
        assertTrue(dialog.findViewById(R.id.btn_sure).isEnabled());
    }

    @Test
    public void languageAndServerList() throws Exception {
        signIn();
        LanguageActivity language = start(LanguageActivity.class);
        click(language, R.id.rl_language3);
        assertEquals(2, (int) Hawk.get("LanguageType" + GlobalUtils.uid, 0));
        assertTrue(GlobalUtils.isEnglish);
        GlobalUtils.isEnglish = false;

        SettingsChangeServer servers = start(SettingsChangeServer.class);
        RecyclerView list = servers.findViewById(R.id.serverlist);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
