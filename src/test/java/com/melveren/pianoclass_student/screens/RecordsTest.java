package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.FruitActivity;
import com.melveren.pianoclass_student.activity.MainCourseDetailActivity;
import com.melveren.pianoclass_student.activity.MyCepingDanActivity;
import com.melveren.pianoclass_student.activity.MyPeilianDanActivity;
import com.melveren.pianoclass_student.activity.One2MoreDetailActivty;
import com.melveren.pianoclass_student.activity.mine.MyMsgActicity;
import com.melveren.pianoclass_student.activity.mine.PlayPianoTimesActivity;
import com.melveren.pianoclass_student.activity.mine.YijianActivity;
import com.melveren.pianoclass_student.adapter.TeacherCourseAdapter;
import com.melveren.pianoclass_student.view.DatePickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import ysgq.yuehyf.com.communication.entry.TeacherCourseListBean;

/** The lessons taken, a lesson's record and bill, the practice time, the profile picture and the feedback. */
public class RecordsTest extends ScreensTest {

    /** Picks the year in the year picker and the month in the strip of the lessons taken, as the user does. */
    private static void showMonth(FruitActivity taken, int year, int month) {
        click(taken, R.id.iv_year);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePickerView) picker.findViewById(R.id.year_pv)).setSelected(String.valueOf(year));
        picker.findViewById(R.id.tv_select).performClick();
        RecyclerView strip = taken.findViewById(R.id.list_data);
        strip.scrollToPosition(month - 1);
        idle();
        strip.findViewHolderForAdapterPosition(month - 1).itemView.performClick();
        idle();
    }

    @Test
    public void lessonsTakenByMonthAndALessonsRecord() throws Exception {
        signIn();
        LocalDate commented = LocalDate.now().minusDays(2); // lesson c1000, which its teacher commented on
        FruitActivity taken = start(FruitActivity.class);
        showMonth(taken, commented.getYear(), commented.getMonthValue());
        RecyclerView lessons = taken.findViewById(R.id.list_course);
        int last = lessons.getAdapter().getItemCount() - 1;
        lessons.scrollToPosition(last);
        idle();
        View oldest = lessons.findViewHolderForAdapterPosition(last).itemView;
        assertEquals(View.GONE, oldest.findViewById(R.id.tv_type).getVisibility()); // not "to be commented"
        assertEquals(View.VISIBLE, oldest.findViewById(R.id.btn_go_class).getVisibility());
        showMonth(taken, commented.getYear(), (commented.getMonthValue() + 5) % 12 + 1); // half a year away: none
        assertEquals(View.VISIBLE, taken.findViewById(R.id.rl_nomsg).getVisibility());

        MainCourseDetailActivity record = start(MainCourseDetailActivity.class,
                new Intent(app(), MainCourseDetailActivity.class).putExtra("id", "c1000"));
        assertEquals(commented + " 16:00", text(record, R.id.tv_now_time));
        // its practice days, each under its weekday
        assertEquals(View.VISIBLE, record.findViewById(R.id.rl_set_time).getVisibility());
        RecyclerView days = record.findViewById(R.id.list_task_time);
        TextView weekday = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_week);
        assertEquals(LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA), weekday.getText().toString());
    }

    /** A trial lesson of platform 1 still opens its report when its row is bound again, as after scrolling. */
    @Test
    public void aTrialLessonOpensItsReportAfterARebind() throws Exception {
        signIn();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN); // the report asks for them
        FruitActivity taken = start(FruitActivity.class);
        TeacherCourseListBean trial = new Gson().fromJson("{courseId:'c1009',teachingType:'1',courseType:'1',"
                + "classPlatform:'1',type:2,status:'1',iscomment:1}", TeacherCourseListBean.class);
        RecyclerView lessons = taken.findViewById(R.id.list_course);
        lessons.setAdapter(new TeacherCourseAdapter(taken, new ArrayList<>(List.of(trial)), R.layout.item_course_main));
        idle();
        lessons.getAdapter().notifyDataSetChanged();
        idle();
        lessons.findViewHolderForAdapterPosition(0).itemView.performClick();
        String url = next(taken).getStringExtra("url");
        assertTrue(url, url.contains("online-feed/experience-course?courseId=c1009&"));
    }

    @Test
    public void sparringBillShowsTheTeachersComments() throws Exception {
        signIn();
        MyPeilianDanActivity bill = start(MyPeilianDanActivity.class,
                new Intent(app(), MyPeilianDanActivity.class).putExtra("id", "c1000"));
        assertEquals("小明", text(bill, R.id.tv_name));
        assertEquals("钢琴一对一主课 王老师老师", text(bill, R.id.tv_tearcher));
    }

    @Test
    public void trialAndGroupLessonRecordsOpen() throws Exception {
        signIn();
        MyCepingDanActivity trial = start(MyCepingDanActivity.class,
                new Intent(app(), MyCepingDanActivity.class).putExtra("id", "c1000"));
        assertEquals("小明", text(trial, R.id.tv_name));
        // the teacher's spoken comment, with its player
        assertEquals("手型自然，节奏感好，适合系统学习。", text(trial, R.id.tv_dianpin));
        assertTrue(trial.findViewById(R.id.iv_play_midi).isShown());
        // the rhythm category, rated 5 in the stand-in's bill
        click(trial, R.id.rb_2);
        assertTrue(text(trial, R.id.tv_wenti).startsWith("能够速度掌握曲目节奏型"));

        One2MoreDetailActivty group = start(One2MoreDetailActivty.class, new Intent(app(), One2MoreDetailActivty.class)
                .putExtra("id", "c1005").putExtra("ismore", "1"));
        assertEquals("钢琴小组陪练课", text(group, R.id.tv_title));
        // no recording for this lesson: its player stays hidden
        assertEquals(View.GONE, group.findViewById(R.id.rl_yuyin).getVisibility());
    }

    /** Skipping back while the teacher's comment is paused goes five seconds back from where it stopped. */
    @Test
    public void skippingBackWhilePausedKeepsThePlace() throws Exception {
        signIn();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MyCepingDanActivity trial = start(MyCepingDanActivity.class,
                new Intent(app(), MyCepingDanActivity.class).putExtra("id", "c1000"));
        click(trial, R.id.iv_play_midi);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        click(trial, R.id.iv_play_midi); // paused at 21 s
        click(trial, R.id.iv_play_before);
        click(trial, R.id.iv_play_midi);
        assertEquals("00:17", text(trial, R.id.tv_start_time)); // from 16 s, shown a second ahead
    }

    @Test
    public void practiceTimeAndFeedback() throws Exception {
        signIn();
        PlayPianoTimesActivity times = start(PlayPianoTimesActivity.class);
        // the rows of the month also hold a tv_time: read the target, set with the sum
        assertTrue(text(times, R.id.tv_all_time).endsWith("min"));
        // under the month's records the panel marks the end of the list
        assertTrue(((RecyclerView) times.findViewById(R.id.list_times)).getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, times.findViewById(R.id.tv_nomsg).getVisibility());
        assertEquals("没有更多了", ((TextView) ((ViewGroup) times.findViewById(R.id.tv_nomsg)).getChildAt(0)).getText().toString());
        // a tap on the year row, beside its label, opens the year picker
        click(times, R.id.ll_year);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.year_pv).isShown());

        YijianActivity feedback = start(YijianActivity.class);
        click(feedback, R.id.tv_right);
        assertEquals(feedback.getString(R.string.plz_complete_dianping), toast());
        ((EditText) feedback.findViewById(R.id.et_name)).setText("曲谱页面翻页有点慢");
        click(feedback, R.id.tv_right);
        assertEquals(feedback.getString(R.string.submitsuccestip), toast());
        assertTrue(feedback.isFinishing());
    }

    /** Lets the app run until the condition holds (uploads answer off the main thread). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static File picture(String name, int size) throws Exception {
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static JsonObject row(String rows, String field, String value) {
        JsonObject found = null;
        for (JsonElement r : JsonParser.parseString(rows).getAsJsonArray()) {
            JsonElement v = r.getAsJsonObject().get(field);
            if (v != null && value.equals(v.getAsString())) {
                found = r.getAsJsonObject();
            }
        }
        return found;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the feedback shows the pictures it sends, decoded as on a phone
    public void profilePictureAndFeedbackPicturesAreStored() throws Exception {
        signIn();
        File head = picture("head.png", 6);
        MyMsgActicity profile = start(MyMsgActicity.class);
        click(profile, R.id.iv_head);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(head.getPath()))));
        waitFor(() -> row(server.rows("users"), "userId", "10001").get("headpic").getAsString().contains("/upload/"));
        assertArrayEquals(Files.readAllBytes(head.toPath()), fetch(row(server.rows("users"), "userId", "10001").get("headpic").getAsString()));

        File[] shots = {picture("shot1.png", 5), picture("shot2.png", 7)};
        YijianActivity feedback = start(YijianActivity.class);
        RecyclerView pics = feedback.findViewById(R.id.list);
        pics.findViewHolderForAdapterPosition(0).itemView.performClick();
        pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(List.of(shots[0].getPath(), shots[1].getPath()))));
        ((EditText) feedback.findViewById(R.id.et_name)).setText("截图里的按键没有反应");
        click(feedback, R.id.tv_right);
        waitFor(feedback::isFinishing);
        List<String> sent = new ArrayList<>(); // the pictures (type 1) that went with it, stored at their addresses
        for (JsonElement f : row(server.rows("appFeedbacks"), "content", "13800000001说:截图里的按键没有反应").getAsJsonArray("feedbackFiles")) {
            if (f.getAsJsonObject().get("type").getAsInt() == 1) {
                sent.add(f.getAsJsonObject().get("filePath").getAsString());
            }
        }
        assertEquals(2, sent.size());
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(Files.readAllBytes(shots[i].toPath()), fetch(sent.get(i)));
        }
    }
}
