/*
 * Holds one beat entry, a beat string with a start and end section number, and moves it across an
 * Android Parcel. writeToParcel fixes the field order, and both readFromParcel and the Parcel
 * constructor read it back in that same order, so the three must be changed together.
 */
package ysgq.yuehyf.com.communication.entry.phrase;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * beatList 信息
 */
public class BeatList implements Parcelable {
    String beat;//拍点
    int endSection;//结束的小节
    int startSection;//开始的小节

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public int getEndSection() {
        return endSection;
    }

    public void setEndSection(int endSection) {
        this.endSection = endSection;
    }

    public int getStartSection() {
        return startSection;
    }

    public void setStartSection(int startSection) {
        this.startSection = startSection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is beat, endSection, startSection; a reader that swapped the two ints would
        // silently exchange start and end.
        dest.writeString(this.beat);
        dest.writeInt(this.endSection);
        dest.writeInt(this.startSection);
    }

    /**
     * Refills this existing instance instead of creating a new one, reading the same three values
     * the constructor reads.
     */
    public void readFromParcel(Parcel source) {
        this.beat = source.readString();
        this.endSection = source.readInt();
        this.startSection = source.readInt();
    }

    public BeatList() {
    }

    protected BeatList(Parcel in) {
        this.beat = in.readString();
        this.endSection = in.readInt();
        this.startSection = in.readInt();
    }

    public static final Parcelable.Creator<BeatList> CREATOR = new Parcelable.Creator<BeatList>() {
        @Override
        public BeatList createFromParcel(Parcel source) {
            return new BeatList(source);
        }

        @Override
        public BeatList[] newArray(int size) {
            return new BeatList[size];
        }
    };
}
