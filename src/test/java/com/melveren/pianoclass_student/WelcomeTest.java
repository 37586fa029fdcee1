package com.melveren.pianoclass_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.melveren.pianoclass_student.activity.MainActivity;
import com.melveren.pianoclass_student.activity.mine.CodeLoginActivity;
import com.melveren.pianoclass_student.activity.web.HtmlActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

/** The consent dialog on a first start, its links, and the splash that follows. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void firstStartAsksConsentLinksTheAgreementsAndAgreeLeadsToLogin() {
        AppRun app = new AppRun();
        Activity welcome = app.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.first_dialog).getVisibility());

        // The two terms of the consent text open the service agreement and the privacy policy.
        TextView text = welcome.findViewById(R.id.tv_xieyi);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        links[0].onClick(text);
        Intent first = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getStringExtra("remarks").endsWith("sys/agreement.html"));
        links[1].onClick(text);
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(second.getStringExtra("remarks").endsWith("sys/privacys.html"));

        // Agreeing is remembered and, with no signed-in user, leads to the code log-in.
        welcome.findViewById(R.id.confim).performClick();
        assertTrue(SharedPreferencesUtils.getBoolean("hasconfirm", false));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CodeLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aStoredUserPassesTheSplashToTheMainScreen() throws Exception {
        AppRun.storeUser("13800000001", "123456");
        AppRun app = new AppRun();
        Activity welcome = app.launch();
        assertEquals(View.GONE, welcome.findViewById(R.id.first_dialog).getVisibility());
        assertTrue(app.run(Duration.ofMillis(1000)) instanceof WelcomeActivity);
        app.run(Duration.ofMillis(2500));
        assertNotNull(app.reached(MainActivity.class));
    }
}
