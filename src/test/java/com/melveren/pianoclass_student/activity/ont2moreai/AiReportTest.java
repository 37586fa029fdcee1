package com.melveren.pianoclass_student.activity.ont2moreai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import ysgq.yuehyf.com.communication.GlobleStaticString;

/** The AI room's after-class card names the room, its teacher and time; the wrong-note report of a piece opens on the range the stand-in marks, and the range list switches it. */
@RunWith(RobolectricTestRunner.class)
public class AiReportTest {
    /** The seeded student signs in on the stand-in that the test Application points the app at. */
    @Before
    public void signIn() throws Exception {
        StandIn.signIn();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static RecyclerView openRanges(TextView select) {
        select.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = pop.getContentView().findViewById(R.id.rv_time_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void feedbackCardNamesTheRoomItsTeacherAndTime() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiRoomCourseFeedBackActivity.class).putExtra("courseId", "c1004");
        AiRoomCourseFeedBackActivity activity = Robolectric.buildActivity(AiRoomCourseFeedBackActivity.class, intent).setup().get();
        TextView room = activity.findViewById(R.id.ai_room_course_feed_back_title);
        waitFor(() -> room.getText().length() > 0);
        assertEquals("AI练琴房", room.getText().toString());
        assertEquals("赵老师", ((TextView) activity.findViewById(R.id.ai_room_course_feed_back_teacher_name)).getText().toString());
        assertEquals(LocalDate.now().plusDays(1) + " 18:00-18:30",
                ((TextView) activity.findViewById(R.id.ai_room_course_feed_back_time)).getText().toString());
    }

    @Test
    public void reportOpensOnTheMarkedRangeAndSwitchesToTheCumulativeOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIJoinCheckReportComposeActivity.class)
                .putExtra("practiceType", 1).putExtra("courseId", "c1000").putExtra("musicId", "m101").putExtra("studentUserId", "10001");
        AIJoinCheckReportComposeActivity activity = Robolectric.buildActivity(AIJoinCheckReportComposeActivity.class, intent).setup().get();
        TextView select = activity.findViewById(R.id.tv_select);
        String wrong = activity.getString(R.string.fspacecuoyin);
        waitFor(() -> select.getText().length() > 0);
        assertEquals("0-5" + GlobleStaticString.fenzhong + wrong, select.getText().toString());

        // the list holds the two ranges and the cumulative entry; a range without data changes nothing
        RecyclerView list = openRanges(select);
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("0-5" + GlobleStaticString.fenzhong + wrong, select.getText().toString());

        openRanges(select).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(activity.getString(R.string.leiji) + wrong, select.getText().toString());
    }
}
