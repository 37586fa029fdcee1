/*
 * Describes one measure of the score and carries it through an Android Parcel: its number, start
 * and end beats, and flags for cross-hand, weak, free-sustain and polyphonic playing. The write
 * order in writeToParcel does not follow the field declaration order. readFromParcel and the
 * Parcel constructor copy the write order, and that order, not the declarations, is what must stay
 * in step.
 */
package ysgq.yuehyf.com.communication.entry.phrase;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * sectionList 小节信息
 */
public class SectionList  implements Parcelable {

    boolean isCrossHand;       //是否是跨手
    String startBeat;              //开始拍点
    String endBeat;                //结束拍点
    int section;                 //第几小节
    boolean weakSection;//是否是弱拍
    boolean isFreeSustain;    //是否是自由延音
    boolean isPolyphonic;     //是否是复音

    public String getEndBeat() {
        return endBeat;
    }

    public void setEndBeat(String endBeat) {
        this.endBeat = endBeat;
    }

    public boolean isCrossHand() {
        return isCrossHand;
    }

    public void setCrossHand(boolean crossHand) {
        isCrossHand = crossHand;
    }

    public boolean isFreeSustain() {
        return isFreeSustain;
    }

    public void setFreeSustain(boolean freeSustain) {
        isFreeSustain = freeSustain;
    }

    public boolean isPolyphonic() {
        return isPolyphonic;
    }

    public void setPolyphonic(boolean polyphonic) {
        isPolyphonic = polyphonic;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public String getStartBeat() {
        return startBeat;
    }

    public void setStartBeat(String startBeat) {
        this.startBeat = startBeat;
    }

    public boolean isWeakSection() {
        return weakSection;
    }

    public void setWeakSection(boolean weakSection) {
        this.weakSection = weakSection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is endBeat, three flag bytes, section, startBeat, then weakSection last.
        // Mixing it up would read a string where a byte or int was written and shift every later
        // value.
        dest.writeString(this.endBeat);
        // Each boolean takes one byte, 1 or 0, and the readers treat any non-zero byte as true.
        dest.writeByte(this.isCrossHand ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFreeSustain ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPolyphonic ? (byte) 1 : (byte) 0);
        dest.writeInt(this.section);
        dest.writeString(this.startBeat);
        dest.writeByte(this.weakSection ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this instance from the Parcel in the write order, so a SectionList can be reused
     * instead of reallocated.
     */
    public void readFromParcel(Parcel source) {
        this.endBeat = source.readString();
        this.isCrossHand = source.readByte() != 0;
        this.isFreeSustain = source.readByte() != 0;
        this.isPolyphonic = source.readByte() != 0;
        this.section = source.readInt();
        this.startBeat = source.readString();
        this.weakSection = source.readByte() != 0;
    }

    public SectionList() {
    }

    protected SectionList(Parcel in) {
        this.endBeat = in.readString();
        this.isCrossHand = in.readByte() != 0;
        this.isFreeSustain = in.readByte() != 0;
        this.isPolyphonic = in.readByte() != 0;
        this.section = in.readInt();
        this.startBeat = in.readString();
        this.weakSection = in.readByte() != 0;
    }

    /**
     * MusicPhraseInfo does not call this creator directly. It reads its section list with
     * readList, which uses the CREATOR found through the class name written with each element.
     */
    public static final Parcelable.Creator<SectionList> CREATOR = new Parcelable.Creator<SectionList>() {
        @Override
        public SectionList createFromParcel(Parcel source) {
            return new SectionList(source);
        }

        @Override
        public SectionList[] newArray(int size) {
            return new SectionList[size];
        }
    };
}
