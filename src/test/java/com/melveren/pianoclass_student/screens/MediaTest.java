package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.ClassCourseDetailActivity;
import com.melveren.pianoclass_student.activity.JiepaiSetActivity;
import com.melveren.pianoclass_student.activity.KejianDetailActivity;
import com.melveren.pianoclass_student.activity.PlayVideoActivity;
import com.melveren.pianoclass_student.activity.TextBookMoreActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuDetailActivity;
import com.melveren.pianoclass_student.activity.qupu.QupuFileDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.entry.MusicListBean;

/** Picked score pictures, score pages, a video and the metronome. */
public class MediaTest extends ScreensTest {
    private final ArrayList<String> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        posted.add(event);
    }

    @Test
    public void metronomeSendsTheChosenBeat() {
        EventBus.getDefault().register(this);
        try {
            JiepaiSetActivity a = start(JiepaiSetActivity.class);
            click(a, R.id.btn_sure);
            assertTrue(posted.stream().anyMatch(e -> e.matches("QiniuJiepaiEvent/\\d+/\\d+/\\d+")));
            assertTrue(a.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void scorePagesAndPickedPicturesArePagedThrough() throws Exception {
        QupuDetailActivity pages = start(QupuDetailActivity.class, new Intent(app(), QupuDetailActivity.class)
                .putExtra("data", new ArrayList<>(Arrays.asList(new MusicListBean("a.png"), new MusicListBean("b.png"))))
                .putExtra("position", 1));
        assertEquals("2/2", text(pages, R.id.tv_pages));

        File picture = new File(app().getCacheDir(), "page1.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(picture.getPath(), picture.getPath() + "2"));
        QupuFileDetailActivity files = start(QupuFileDetailActivity.class, new Intent(app(), QupuFileDetailActivity.class)
                .putStringArrayListExtra("data", picked).putExtra("position", 0));
        assertEquals("1/2", text(files, R.id.tv_pages));
    }

    @Test
    public void coursewareListsThePiecesAccompaniments() throws Exception {
        signIn();
        // consent was given at the first start: the app has set up the document SDK
        SharedPreferencesUtils.saveBoolean("hasconfirm", true);
        app().checkProtocol();
        // a lesson's record, opened as a group lesson's (course type 3, teaching type 5), lists its courseware: m101, m102
        ClassCourseDetailActivity record = start(ClassCourseDetailActivity.class, new Intent(app(), ClassCourseDetailActivity.class)
                .putExtra("id", "c1001").putExtra("courseType", "3").putExtra("teachingType", "5"));
        RecyclerView boxes = record.findViewById(R.id.list_new);
        boxes.findViewHolderForAdapterPosition(1).itemView.performClick();
        KejianDetailActivity second = start(KejianDetailActivity.class, next(record));
        assertEquals("1/3", text(second, R.id.tv_pages));
        boxes.findViewHolderForAdapterPosition(0).itemView.performClick();
        KejianDetailActivity a = start(KejianDetailActivity.class, next(record));
        assertEquals("小汤普森 1 第一单元", text(a, R.id.toolbar_title));
        // m101's document (f101) opens at page 1 of 2 and turns with 下一页 and 上一页
        assertEquals("1/2", text(a, R.id.tv_pages));
        click(a, R.id.right);
        assertEquals("2/2", text(a, R.id.tv_pages));
        click(a, R.id.left);
        assertEquals("1/2", text(a, R.id.tv_pages));
        click(a, R.id.fl_mp3);
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        RecyclerView rows = list.findViewById(R.id.playlist);
        assertEquals("小星星 伴奏", ((TextView) rows.getChildAt(0).findViewById(R.id.midiname)).getText().toString());

        // a piece whose file (f103) the document service doesn't hold shows no pages
        KejianDetailActivity none = start(KejianDetailActivity.class, new Intent(app(), KejianDetailActivity.class)
                .putExtra("id", "m103").putExtra("courseWareId", "m103").putExtra("name", "玛丽有只小羊羔")
                .putExtra("tag", "10").putExtra("courseId", "c1002"));
        assertEquals("", text(none, R.id.tv_pages));
    }

    @Test
    public void aVideoWithoutAnAddressIsRefused() {
        PlayVideoActivity a = start(PlayVideoActivity.class,
                new Intent(app(), PlayVideoActivity.class).putExtra("videopath", ""));
        assertEquals(a.getString(R.string.vedio_play_error), toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void eachTextbookRowShowsItsMaterialStrip() {
        TextBookMoreActivity a = start(TextBookMoreActivity.class);
        RecyclerView rows = a.findViewById(R.id.recyclelist);
        RecyclerView strip = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list);
        assertEquals(4, strip.getAdapter().getItemCount());
    }
}
