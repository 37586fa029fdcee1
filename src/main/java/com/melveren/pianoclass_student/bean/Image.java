package com.melveren.pianoclass_student.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * A picture of the device's gallery for the image picker: its file path, name, date taken and
 * media-store id. Two images are equal when their paths are.
 */
public class Image implements Serializable, Parcelable {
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

    protected Image(Parcel in) {
        this(in.readString(), in.readString(), in.readLong(), in.readString());
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeString(id);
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
