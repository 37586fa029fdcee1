package com.example.commonlib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ysgq.yuehyf.com.communication.GlobleStaticString;

/** The language reload: every shared display string is filled from the string of its name. */
@RunWith(RobolectricTestRunner.class)
public class GJHHelperStringsTest {
    @Test
    public void everySharedStringHasItsResource() throws Exception {
        GJHHelper.reloadStrings(RuntimeEnvironment.getApplication());
        List<String> missing = new ArrayList<>();
        for (Field f : GlobleStaticString.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class) {
                String v = (String) f.get(null);
                if (v == null || v.isEmpty()) {
                    missing.add(f.getName());
                }
            }
        }
        assertTrue("no string resource for " + missing, missing.isEmpty());
        assertEquals("测评分数：", GlobleStaticString.task_title_fs);
        assertEquals("第3乐句", String.format(GlobleStaticString.di_yueju, 3));
    }
}
