/*
 * Static helpers that convert between JSON text and Java objects, mostly with Gson, plus org.json
 * for reading one field and reflection for turning an object into a map. Each call creates its own
 * Gson. The map and bean parsers swallow every exception and return null. parseJsonToList,
 * parseBeanToJson and listToJson let Gson's exceptions reach the caller.
 */
package com.melveren.pianoclass_student.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil
{

    /**
     * 将Map转Json
     *
     * @param map
     * @return
     */
    public static String parseMapToJson(Map<?, ?> map)
    {
        try
        {
            Gson gson = new Gson();
            return gson.toJson(map);
        } catch (Exception e)
        {
        }
        return null;
    }

    /**
     * 将Json转成实体类
     *
     * @param json
     * @param clz
     * @param <T>
     * @return
     */
    public static <T> T parseJsonToBean(String json, Class<T> clz)
    {
        T t = null;
        Gson gson = new Gson();
        try
        {
            // Returns null for malformed JSON or a type mismatch, and also for a null json string.
            t = gson.fromJson(json, clz);
        } catch (Exception e)
        {
        }
        return t;
    }

    /**
     * 将Json转成 HashMap
     *
     * @param json
     * @return
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> parseJsonToMap(String json)
    {
        HashMap<String, Object> retMap = null;
        Gson gson = new Gson();
        // With Object values, Gson turns JSON numbers into Double, so {"a":1} gives the value 1.0.
        Type type = new TypeToken<HashMap<String, Object>>()
        {
        }.getType();
        try
        {
            retMap = gson.fromJson(json, type);
        } catch (Exception e)
        {
        }

        return retMap;
    }

    /**
     * 将Json转成 LinkedHashMap
     *
     * @param json
     * @return
     */
    public static LinkedHashMap<String, Object> parseJsonToLinkedHashMap(String json)
    {
        LinkedHashMap<String, Object> retMap = null;
        Gson gson = new Gson();
        // The LinkedHashMap keeps the keys in the order they appear in the JSON text.
        Type type = new TypeToken<LinkedHashMap<String, Object>>()
        {
        }.getType();
        try
        {
            retMap = gson.fromJson(json, type);
        } catch (Exception e)
        {
        }

        return retMap;
    }

    /**
     * 将Json转成List列表
     *
     * @param json
     * @param type：new      TypeToken<List<User>>(){}.getType()
     * @return
     */
    public static List<?> parseJsonToList(String json, Type type)
    {
        List<?> retList = null;
        Gson gson = new Gson();
        // There is no try here, so a syntax error or type mismatch is thrown to the caller.
        retList = gson.fromJson(json, type);
        return retList;
    }

    /**
     * 获取json串中的某个字段的值，注意，只能获取同一级别的value值
     *
     * @param json  完整的json数据
     * @param field 想要获取的key
     * @return 字符串
     */
    public static String getFieldValue(String json, String field)
    {
        if (TextUtils.isEmpty(json))
        {
            return null;
        }
        // This is a plain text search, so a key that exists only in a nested object passes it.
        // Then getString throws and null is returned: for {"a":{"b":1}} and "b" the result is
        // null. A key missing from the text gives "".
        if (!json.contains(field))
        {
            return "";
        }
        JSONObject jsonObject = null;
        String value = null;
        try
        {
            jsonObject = new JSONObject(json);
            // getString also returns non-string values as text, so {"n":5} with "n" gives "5".
            value = jsonObject.getString(field);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 将Bean解析成JSON字符串
     */
    public static <T> String parseBeanToJson(T data)
    {
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    /**
     * 将list解析成JSON字符串
     */
    public static <T> String listToJson(List<T> list)
    {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * 将object解析成map
     */
    public static Map<String, Object> objectToMap(Object object)
            throws IllegalAccessException
    {
        Map<String, Object> map = new HashMap<>();
        // Only fields declared on the object's own class are read, static ones included; inherited
        // fields are left out.
        for (Field field : object.getClass().getDeclaredFields())
        {
            field.setAccessible(true);
            map.put(field.getName(), field.get(object));
        }
        return map;
    }

    /**
     * 读取json文件内容为字符串
     */
    public static String json2String(String path) throws IOException
    {
        StringBuilder sb = new StringBuilder();
        FileInputStream fis = new FileInputStream(path);
        InputStreamReader isr = new InputStreamReader(fis, StandardCharsets.UTF_8);
        BufferedReader br = new BufferedReader(isr);
        String line;
        while ((line = br.readLine()) != null)
        {
            // Each line is preceded by the separator, so "a\nb" becomes separator, "a", separator,
            // "b". The result starts with a separator, and the original line endings are lost.
            sb.append(System.lineSeparator() + line);
        }
        isr.close();
        return sb.toString();
    }

}
