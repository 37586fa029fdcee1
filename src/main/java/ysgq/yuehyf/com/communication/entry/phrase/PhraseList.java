/*
 * Groups the phrase spans of one hand mode into a list of PhraseItemList items and passes them
 * through an Android Parcel, with the flag byte first and the list after it.
 */
package ysgq.yuehyf.com.communication.entry.phrase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 乐句list 信息
 */
public class PhraseList implements Parcelable {
    List<PhraseItemList> itemList;
    boolean isBothHand;//是否是双手，false 是单手，true 是双手

    public List<PhraseItemList> getItemList() {
        return itemList;
    }

    public void setItemList(List<PhraseItemList> itemList) {
        this.itemList = itemList;
    }

    public boolean isBothHand() {
        return isBothHand;
    }

    public void setBothHand(boolean bothHand) {
        isBothHand = bothHand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isBothHand ? (byte) 1 : (byte) 0);
        // writeTypedList stores only the elements' own fields with no class names, so the reader
        // must supply PhraseItemList.CREATOR. A null list is written as -1 and reads back as null.
        dest.writeTypedList(this.itemList);
    }

    public void readFromParcel(Parcel source) {
        this.isBothHand = source.readByte() != 0;
        this.itemList = source.createTypedArrayList(PhraseItemList.CREATOR);
    }

    public PhraseList() {
    }

    /**
     * Mirrors readFromParcel. Unlike MusicPhraseInfo, itemList here is created by the Parcel
     * rather than pre-allocated.
     */
    protected PhraseList(Parcel in) {
        this.isBothHand = in.readByte() != 0;
        this.itemList = in.createTypedArrayList(PhraseItemList.CREATOR);
    }

    public static final Parcelable.Creator<PhraseList> CREATOR = new Parcelable.Creator<PhraseList>() {
        @Override
        public PhraseList createFromParcel(Parcel source) {
            return new PhraseList(source);
        }

        @Override
        public PhraseList[] newArray(int size) {
            return new PhraseList[size];
        }
    };
}
