package com.example.commonlib.utils;

import java.text.DecimalFormat;

public class DecimalUtil {
    /**
     * Formats a time in milliseconds as "mm:ss", e.g. 75000 gives "01:15".
     */
    public static String getFormatData(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        DecimalFormat format = new DecimalFormat("00");
        return format.format(seconds / 60) + ":" + format.format(seconds % 60);
    }
}
