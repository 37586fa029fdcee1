/*
 * Wraps android.util.Log behind one debug switch. The one-argument methods use the tag "Carod".
 * Every tagged overload returns at once unless sDebug is true; otherwise it hands level, tag,
 * message and throwable to doLog, which picks the matching Log call. While sDebug stays false, as
 * set here, nothing is logged at any level.
 */
package com.example.commonlib;

import android.util.Log;

public class CarodLog {
    public static final String LOG_TAG = "Carod";
    /**
     * This is a compile-time constant false, so the guarded doLog calls are never made and the
     * compiler may drop them.
     */
    private static final boolean sDebug = false;

    public static void d(String log){
        d(LOG_TAG,log);
    }

    public static void i(String log){
        i(LOG_TAG,log);
    }

    public static void v(String log){
        v(LOG_TAG,log);
    }

    public static void e(String log){
        e(LOG_TAG,log);
    }

    public static void w(String log){
        w(LOG_TAG,log);
    }

    public static void d(String tag, String msg){
        if (sDebug)
            doLog(LogLevel.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable tr){
        if (sDebug)
            doLog(LogLevel.DEBUG, tag, msg, tr);
    }

    public static void i(String tag, String msg){
        if (sDebug)
            doLog(LogLevel.INFO, tag, msg, null);
    }

    public static void i(String tag, String msg, Throwable tr){
        if (sDebug)
            doLog(LogLevel.INFO, tag, msg, tr);
    }

    public static void v(String tag, String msg){
        if (sDebug)
            doLog(LogLevel.VERBOSE, tag, msg, null);
    }

    public static void v(String tag, String msg, Throwable tr){
        if (sDebug)
            doLog(LogLevel.VERBOSE, tag, msg, tr);
    }

    public static void e(String tag, String msg){
        if (sDebug)
            doLog(LogLevel.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr){
        if (sDebug)
            doLog(LogLevel.ERROR, tag, msg, tr);
    }

    public static void w(String tag, String msg){
        if (sDebug)
            doLog(LogLevel.WARN, tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable tr){
        if (sDebug)
            doLog(LogLevel.WARN, tag, msg, tr);
    }

    /**
     * This overload logs only the throwable, with an empty message.
     */
    public static void w(String tag, Throwable tr){
        if (sDebug)
            doLog(LogLevel.WARN, tag, "", tr);
    }

    private static void doLog(LogLevel level, String tag, String msg, Throwable tr){
        // A null message becomes an empty string so Log always gets text; e.g. d("x", null) with
        // sDebug on logs an empty debug line.
        if(msg == null)
            msg = "";

        switch (level){
            case INFO:
                // A null throwable selects the two-argument Log call; otherwise the stack trace is
                // logged along with the message.
                if(tr == null){
                    Log.i(tag, msg);
                }
                else
                    Log.i(tag, msg, tr);
                break;

            case ERROR:
                if(tr == null){
                    Log.e(tag, msg);
                }
                else
                    Log.e(tag, msg, tr);
                break;

            case VERBOSE:
                if(tr == null){
                    Log.v(tag, msg);
                }
                else
                    Log.v(tag, msg, tr);
                break;

            case WARN:
                if(tr == null){
                    Log.w(tag, msg);
                }
                else
                    Log.w(tag, msg, tr);
                break;

            case DEBUG:
            // DEBUG shares the default branch, so any level not matched above logs at debug.
            default:
                if(tr == null){
                    Log.d(tag, msg);
                }
                else
                    Log.d(tag, msg, tr);
                break;
        }
    }

    /**
     * Only the constant names matter here; doLog switches on them, not on their order.
     */
    private enum LogLevel {
        DEBUG,
        ERROR,
        INFO,
        VERBOSE,
        WARN;
    }
}
