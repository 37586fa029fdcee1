/*
 * JSON helpers that share one Gson instance.
 */
package com.example.commonlib.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

val gson: Gson = Gson()

fun Any.toJson(): String {
    return gson.toJson(this)
}

/**
 * Any parse exception yields null.
 */
fun <T> String.fromJson(bean: Class<T>): T? {
    return try {
        gson.fromJson(this, bean)
    } catch (e: Exception) {
        null
    }
}

/**
 * On failure this prints the stack trace and returns an empty map rather than null.
 */
fun <T> String.fromJsonToMap(): Map<String, T>? {
    return try {
        gson.fromJson(this, object : TypeToken<Map<String, T>>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        mutableMapOf()
    }
}
