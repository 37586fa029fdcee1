package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.UploadPhoneActivity;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** A score photographed in two pages is uploaded for a lesson and becomes one of its scores. */
public class UploadScoreTest extends ScreensTest {

    /** The lesson's upload screen with two new pictures, added to pages, picked in its picker. */
    private UploadPhoneActivity uploadScreenWithPagesPicked(String name, ArrayList<String> pages) throws Exception {
        for (int i = 1; i <= 2; i++) {
            File page = new File(app().getCacheDir(), name + i + ".png");
            try (FileOutputStream out = new FileOutputStream(page)) {
                Bitmap.createBitmap(4 + i, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            pages.add(page.getPath());
        }
        UploadPhoneActivity upload = start(UploadPhoneActivity.class, new Intent(app(), UploadPhoneActivity.class).putExtra("courseId", "c1001"));
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent; // the picker opens at once
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", pages));
        return upload;
    }

    @Test
    public void aScoreOfTwoPagesIsUploadedToTheLesson() throws Exception {
        signIn();
        ArrayList<String> pages = new ArrayList<>();
        UploadPhoneActivity upload = uploadScreenWithPagesPicked("page", pages);
        ((EditText) upload.findViewById(R.id.et_name)).setText("小奏鸣曲 手抄谱");
        click(upload, R.id.tv_right);
        for (int i = 0; i < 40 && !upload.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertTrue(upload.isFinishing());

        // the lesson's scores hold it, a page for each picture, each served at its address
        List<CourseMusicBox> scores = RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, "c1001").execute().body().getResultData();
        CourseMusicBox score = scores.stream().filter(b -> "小奏鸣曲 手抄谱".equals(b.getEduCourseMusicName())).findFirst().get();
        assertEquals(2, score.getMusicList().size());
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(score.getMusicList().get(i).getCover()).openStream()) {
                assertArrayEquals(Files.readAllBytes(new File(pages.get(i)).toPath()), in.readAllBytes());
            }
        }
        // the storage takes no token it did not issue
        assertFalse(new UploadManager().syncPut(pages.get(0), "upload/10001/forged.png", "upload-forged", null).isOK());
    }

    @Test
    public void aPageThatFailsToUploadSavesNoScore() throws Exception {
        signIn();
        ArrayList<String> pages = new ArrayList<>();
        UploadPhoneActivity upload = uploadScreenWithPagesPicked("lost", pages);
        ((EditText) upload.findViewById(R.id.et_name)).setText("缺页的谱");
        new File(pages.get(1)).delete(); // the second page is gone from the phone before the upload
        click(upload, R.id.tv_right);
        for (int i = 0; i < 20 && !upload.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertFalse(upload.isFinishing());
        List<CourseMusicBox> scores = RetrofitUtils.getInstance().getCourseMusicBox(GlobalUtils.uid, "c1001").execute().body().getResultData();
        assertTrue(scores.stream().noneMatch(b -> "缺页的谱".equals(b.getEduCourseMusicName())));
        // the button works again for another try
        assertTrue(upload.findViewById(R.id.tv_right).isEnabled());
    }
}
