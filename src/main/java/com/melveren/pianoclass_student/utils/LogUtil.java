/*
 * Thin wrappers that write each message at Android's error level; the three-argument form logs
 * only when level is greater than 0.
 */
package com.melveren.pianoclass_student.utils;

import android.util.Log;

public class LogUtil
{

    private static final int t = 0;

    public static void log(String tag, String text,int level)
    {
        if (level > 0)
            Log.e(tag, text);
    }

    public static void log(String tag, String text)
    {
        Log.e(tag, text);
    }

    public static void log(String text)
    {
        Log.e("LogUtil", text);
    }

}
