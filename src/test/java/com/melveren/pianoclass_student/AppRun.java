package com.melveren.pianoclass_student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.melveren.pianoclass_student.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Runs the app as a phone would under Robolectric: launches the launcher activity, lets the main
 * looper (and the app's background requests) run, follows the screens it opens, and reads what
 * the current screen shows.
 */
public final class AppRun {
    private Activity current;
    private final List<Activity> started = new ArrayList<>();

    /** Signs the phone's first account in against the stand-in and stores it, as a past session left it. */
    public static void storeUser(String phone, String password) throws IOException {
        GsonUserInfoBean reply = RetrofitUtils.getInstance()
                .loginPad(phone, UtilsTool.md5(password + phone), 1).execute().body();
        if (reply == null || reply.getResultData() == null) {
            throw new IllegalStateException("no such account on the stand-in: " + phone);
        }
        MyApplication.getContext().setUserInfo(reply.getResultData());
        SharedPreferencesUtils.saveString("phone", phone);
        SharedPreferencesUtils.saveBoolean("hasconfirm", true);
        // What the start does when consent was given before.
        MyApplication.getContext().checkProtocol();
    }

    /** Launches the launcher activity, as the phone's home screen does. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity an intent names and makes it the current screen. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            current = Robolectric.buildActivity(cls, intent).setup().get();
            started.add(current);
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the app run for the given time: the main looper's clock advances step by step, the
     * background requests get time to answer, and each screen the app opens is started in turn.
     */
    public Activity run(Duration time) {
        long steps = Math.max(1, time.toMillis() / 100);
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null) {
                if (next.getComponent() != null) {
                    start(next);
                }
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        return current;
    }

    public Activity current() {
        return current;
    }

    /** The last screen of the given class that the app opened (a dialog screen may stand over it), or null. */
    public <T extends Activity> T reached(Class<T> cls) {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (cls.isInstance(started.get(i))) {
                return cls.cast(started.get(i));
            }
        }
        return null;
    }

    /** The texts the current screen shows, top to bottom as laid out. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) {
                texts.add(t.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the current screen into target/screenshots/name.png. */
    public File screenshot(String name) throws IOException {
        View decor = current.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 720;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
