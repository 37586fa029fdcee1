package com.melveren.pianoclass_student.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A picture of the device's gallery for the image picker: its file path, name, date taken and
 * media-store id. Two images are equal when their paths are.
 */
public class Image implements Serializable {
    public String path;
    public String name;
    public long time;
    public String id;

    public Image(String path, String name, long time, String id) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Image)) {
            return false;
        }
        return TextUtils.equals(path, ((Image) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
