/*
 * Parses server time strings into Date values in a fixed GMT+8 zone and returns null instead of
 * throwing when parsing fails. Each call builds its own formatter, so calls from different threads
 * share no parser state.
 */
package com.example.commonlib.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtil {
    @JvmStatic
    fun parseServerTime(serverTime: String?): Date? {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
        format.timeZone = TimeZone.getTimeZone("GMT+8:00")
        return try {
            format.parse(serverTime)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun parseServerTime2(serverTime: String?): Date? {
        // Only minutes and seconds are parsed, and all other fields fall back to the formatter's
        // defaults of 1 January 1970, hour 0, in GMT+8.
        val format = SimpleDateFormat("mm:ss", Locale.CHINESE)
        format.timeZone = TimeZone.getTimeZone("GMT+8:00")
        return try {
            format.parse(serverTime)
        } catch (e: Exception) {
            null
        }
    }
}
