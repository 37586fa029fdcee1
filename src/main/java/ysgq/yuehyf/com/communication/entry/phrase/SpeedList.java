/*
 * Records one tempo range, a speed string that applies from a start section to an end section, and
 * moves it through an Android Parcel with the two ints written around the string.
 */
package ysgq.yuehyf.com.communication.entry.phrase;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * speedList 信息
 */
public class SpeedList  implements Parcelable {
    int endSection; //结束小节
    String speed; //速度值
    int startSection; //开始小节

    public int getEndSection() {
        return endSection;
    }

    public void setEndSection(int endSection) {
        this.endSection = endSection;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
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
        // The order is endSection, speed, startSection. Both readers rely on it, so the string
        // sits between the two ints and must not be moved on one side only.
        dest.writeInt(this.endSection);
        dest.writeString(this.speed);
        dest.writeInt(this.startSection);
    }

    /**
     * Refills this instance in place with the same three reads as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.endSection = source.readInt();
        this.speed = source.readString();
        this.startSection = source.readInt();
    }

    public SpeedList() {
    }

    protected SpeedList(Parcel in) {
        this.endSection = in.readInt();
        this.speed = in.readString();
        this.startSection = in.readInt();
    }

    public static final Parcelable.Creator<SpeedList> CREATOR = new Parcelable.Creator<SpeedList>() {
        @Override
        public SpeedList createFromParcel(Parcel source) {
            return new SpeedList(source);
        }

        @Override
        public SpeedList[] newArray(int size) {
            return new SpeedList[size];
        }
    };
}
