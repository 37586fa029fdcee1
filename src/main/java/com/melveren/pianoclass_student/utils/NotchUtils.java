/*
 * Asks a vendor notch helper class, loaded by name through reflection, whether the screen has a
 * notch and how tall it is. When that class or method is absent, or the call throws, every failure
 * is logged or swallowed, and the answer falls back to false or 0. getNotchHeight calls
 * isNotchScreen first, so the lookup runs twice on notched devices.
 */
package com.melveren.pianoclass_student.utils;

import android.util.Log;
import android.view.Window;

import java.lang.reflect.Method;

public class NotchUtils {
    private static final String TAG = "NotchUtils";
    public static boolean isNotchScreen(Window window) {
        boolean ret = false;
        try {
            ClassLoader cl = window.getContext().getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // Static method, so the Class object is passed to invoke only as a placeholder
            // receiver.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.d(TAG, "hasNotchInScreen Exception");
        } finally {
            // Returning from finally means ret is returned even after a caught exception, so the
            // result is false unless the reflective call succeeded.
            return ret;
        }
    }

    public static int getNotchHeight(Window window) {
        int w[] = {0, 0};
        if (!isNotchScreen(window)) {
            // Index 1 of the default {0, 0} array is returned, so a non-notched screen yields
            // height 0.
            return w[1];
        }
        try {
            ClassLoader cl = window.getContext().getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // The vendor result is an int array whose second element is used as the height.
            w = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } finally {
            return w[1];
        }
    }
}
