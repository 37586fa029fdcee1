// Stand-in for the Umeng SDK (com.umeng.*), which no registry serves whole (its common module
// needs native libraries): only the members the app calls.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Usage statistics. This build reaches no statistics service, so nothing is recorded or sent. */
public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL, E_UM_GAME, E_DUM_NORMAL, E_DUM_GAME }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
    }
}
