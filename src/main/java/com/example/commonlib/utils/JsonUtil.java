/*
 * Thin wrappers that convert between objects, lists or maps and JSON text with a new Gson per
 * call, plus a single-field lookup through org.json. Most parse helpers catch failures and return
 * null instead of throwing; parseJsonToList lets Gson's exceptions propagate.
 */
package com.example.commonlib.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.LogUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    /**
     * 将泛型T 转为json
     *
     * @param obj 类对象
     * @return json串
     */
    public static <T> String parseBeanToJson(T obj) {
        String json;
        Gson gson = new Gson();
        json = gson.toJson(obj);
        return json;
    }

    /**
     * 将list转为json
     *
     * @param list list
     * @param <T>  泛型
     * @return json串
     */
    public static <T> String listToJson(List<T> list) {
        String json;
        Gson gson = new Gson();
        json = gson.toJson(list);
        return json;
    }

    /**
     * map转json
     *
     * @param map map
     * @return json，失败时为null
     */
    public static String parseMapToJson(Map<?, ?> map) {
        try {
            Gson gson = new Gson();
            return gson.toJson(map);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * json转指定bean
     *
     * @param json json
     * @param type 指定类型
     * @param <T>  指定类型
     * @return 指定类型的对象，解析失败时为null
     */
    @SuppressWarnings("unused")
    public static <T> T parseJsonToBean(String json, Class<T> type) {
        T t = null;
        Gson gson = new Gson();
        try {
            t = gson.fromJson(json, type);
        } catch (Exception ignored) { }
        return t;
    }

    /**
     * json转map，解析失败时返回null
     */
    public static HashMap<String, Object> parseJsonToMap(String json) {
        HashMap<String, Object> map = null;
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic map type at runtime; values typed
        // Object come back as Gson's defaults, with numbers as Double.
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        try {
            map = gson.fromJson(json, type);
        } catch (Exception e) {
            // Logs the parse error through the LogUtil imported here and then returns the
            // still-null map.
            LogUtil.e(e.getMessage());
        }
        return map;
    }

    @SuppressWarnings("WeakerAccess")
    public static LinkedHashMap<String, Object> parseJsonToLinkedHashMap(String json) {
        LinkedHashMap<String, Object> map = null;
        Gson gson = new Gson();
        Type type = new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType();
        try {
            map = gson.fromJson(json, type);
        } catch (Exception ignored) { }

        return map;
    }

    @SuppressWarnings("unused")
    public static List<?> parseJsonToList(String json, Type type) {
        List<?> list = null;
        Gson gson = new Gson();
        list = gson.fromJson(json, type);
        return list;
    }

    /**
     * 取json中某个字段的值
     *
     * @param json json串
     * @param key  字段名
     * @return json为空时为null，不含key时为空串，解析失败时为null
     */
    public static String getFieldValue(String json, String key) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // A plain substring test on the whole text: a key that appears only as a value passes it,
        // then getString throws and null is returned. Example: {"a":"b"} with key "b" gives null,
        // and with key "c" gives "".
        if (!json.contains(key)) {
            return "";
        }
        String val = null;
        try {
            JSONObject object = new JSONObject(json);
            val = object.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return val;
    }
}
