/*
 * String cache whose LinkedHashMap insertion order tracks recency: get and put re-insert a key at
 * the end, so the first key is the least recently used one. When the map is full, put tries to
 * evict that first key.
 */
package com.example.commonlib.utils;

import java.util.LinkedHashMap;

public class LRUMap {

    LinkedHashMap<String, String> cache;
    int capacity;

    public LRUMap(int capacity) {
        cache = new LinkedHashMap<>();
        this.capacity = capacity;
    }

    public String get(String key) {
        if (!cache.containsKey(key)) {
            return "";
        }
        String res = cache.get(key);
        cache.remove(key);
        cache.put(key, res);
        return res;
    }

    public void put(String key, String value) {
        cache.remove(key);
        if (cache.size() >= capacity) {
            String mKey = cache.keySet().iterator().next();

            // The oldest key leaves the map only when removeFileByTime returns true for it.
            // Otherwise it stays, and the new entry is still added.
            boolean isDeleted = FileM3U8Util.removeFileByTime(mKey, 7);
            if (isDeleted) {
                cache.remove(mKey);
            }

        }
        cache.put(key, value);
    }

}
