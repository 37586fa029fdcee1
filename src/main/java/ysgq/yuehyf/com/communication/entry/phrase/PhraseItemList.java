/*
 * Stores one phrase span as a start and end beat string and carries it through an Android Parcel,
 * writing endBeat before startBeat.
 */
package ysgq.yuehyf.com.communication.entry.phrase;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 具体乐句item 信息
 */
public class PhraseItemList implements Parcelable {

    String endBeat;   //结束拍点
    String startBeat; //开始拍点

    public String getEndBeat() {
        return endBeat;
    }

    public void setEndBeat(String endBeat) {
        this.endBeat = endBeat;
    }

    public String getStartBeat() {
        return startBeat;
    }

    public void setStartBeat(String startBeat) {
        this.startBeat = startBeat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // endBeat goes first, and readFromParcel and the Parcel constructor read in that order, so
        // reversing only one side would swap the two beats.
        dest.writeString(this.endBeat);
        dest.writeString(this.startBeat);
    }

    /**
     * Overwrites both fields of this instance in place, reading the same two strings the
     * constructor reads.
     */
    public void readFromParcel(Parcel source) {
        this.endBeat = source.readString();
        this.startBeat = source.readString();
    }

    public PhraseItemList() {
    }

    protected PhraseItemList(Parcel in) {
        this.endBeat = in.readString();
        this.startBeat = in.readString();
    }

    /**
     * PhraseList reads its item list through this creator with createTypedArrayList, so the
     * creator must stay consistent with writeToParcel.
     */
    public static final Parcelable.Creator<PhraseItemList> CREATOR = new Parcelable.Creator<PhraseItemList>() {
        @Override
        public PhraseItemList createFromParcel(Parcel source) {
            return new PhraseItemList(source);
        }

        @Override
        public PhraseItemList[] newArray(int size) {
            return new PhraseItemList[size];
        }
    };
}
