package com.melveren.pianoclass_student.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One choice of the transpose (移调) list: the key it gives and its shift in semitones (-6~6),
 * the value the piano takes.
 */
public class YiDiaoBean {
    private static final String[] KEYS = {"C", "bD", "D", "bE", "E", "F", "#F", "G", "bA", "A", "bB", "B"};

    private String name;
    private int order;

    public YiDiaoBean(String name, int order) {
        this.name = name;
        this.order = order;
    }

    /**
     * The 13 shifts from +6 down to -6 semitones of the given key, in that order, as the screens
     * read them (index i shifts by 6 - i); the middle one (index 6) is the key itself.
     */
    public static List<YiDiaoBean> inityiDiaoData(String key) {
        int base = 0;
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equals(key)) {
                base = i;
            }
        }
        List<YiDiaoBean> list = new ArrayList<>();
        for (int shift = 6; shift >= -6; shift--) {
            list.add(new YiDiaoBean(KEYS[((base + shift) % 12 + 12) % 12], shift));
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
