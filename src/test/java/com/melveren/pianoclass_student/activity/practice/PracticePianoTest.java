package com.melveren.pianoclass_student.activity.practice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** J20: the AI piano assistant opens a piece of the library and shows it under the server's name. */
@RunWith(RobolectricTestRunner.class)
public class PracticePianoTest {
    private static final String PHONE = "13800000001";

    @Test
    public void showsThePieceOfTheLibrary() throws Exception {
        GsonUserInfoBean in = RetrofitUtils.getInstance().loginPad(PHONE, UtilsTool.md5("123456" + PHONE), 1).execute().body();
        GlobalUtils.token = in.getResultData().getToken();
        GlobalUtils.uid = in.getResultData().getUserId();
        String name = RetrofitUtils.getInstance().getElectronicMusicDetail("m101", null).execute().body().getResultData().getName();
        // as the library list starts it for a piece
        Intent intent = new Intent().putExtra("id", "m101").putExtra("musiclibraryId", "L1").putExtra("name", "?");
        PracticePianoActivity practice = Robolectric.buildActivity(PracticePianoActivity.class, intent).setup().get();
        TextView title = practice.findViewById(R.id.title);
        for (int i = 0; i < 100 && !name.equals(title.getText().toString()); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(name, title.getText().toString());
    }
}
