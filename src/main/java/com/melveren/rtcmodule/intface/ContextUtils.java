/*
 * Looks up stored int or string settings with fallback defaults, and RTC instances by an int type.
 */
package com.melveren.rtcmodule.intface;

public interface ContextUtils {

    int getSharedPreferencesInt(String key,int... defaults);

    String getSharedPreferencesString(String key,String... defaults);

    Object getRTCInstance(int type);
}
