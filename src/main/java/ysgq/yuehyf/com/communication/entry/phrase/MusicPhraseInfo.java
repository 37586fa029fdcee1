/*
 * Gathers the per-score phrase data into one object that can be passed through an Android Parcel:
 * lists of phrases, sections, beats and tempo ranges, plus weak-start, tempo and layout settings.
 * writeToParcel flattens the scalar fields first and the four lists last. readFromParcel, which
 * refills an existing object, and the Parcel constructor, which CREATOR uses, repeat the same
 * reads in the same order. Each list element is a Parcelable from this package, and that element's
 * own writeToParcel and CREATOR decide how it is stored inside the list.
 */
package ysgq.yuehyf.com.communication.entry.phrase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐句信息
 */
public class MusicPhraseInfo implements Parcelable {
    List<PhraseList> phraseList; //乐句列表信息
    List<SectionList> sectionList; //小节列表信息
    List<BeatList> beatList; //拍点列表信息
    List<SpeedList> speedList; //速度列表信息
    boolean isChangeBeat;//是否是变拍
    boolean isSpeed;//是否是变速
    boolean isWeakStart; //是否是弱起
    String startBeat;          //弱起拍点
    String weakStartBeat; //弱起的强起拍点
    String speed; //速度值
    int sectionNum; //当前曲谱的小节数量
    int layoutForce; //布局力度值
    int layoutSpring; //布局弹性值
    /**
     * Only this field has an explicit default. The other flags start false because Java zeroes
     * fields, so a new instance reports single-hand with null lists until they are set.
     */
    boolean isBothHand = false; //是否是双手

    public MusicPhraseInfo() {
    }

    public boolean isBothHand() {
        return isBothHand;
    }

    public void setBothHand(boolean bothHand) {
        isBothHand = bothHand;
    }

    public List<PhraseList> getPhraseList() {
        return phraseList;
    }

    public void setPhraseList(List<PhraseList> phraseList) {
        this.phraseList = phraseList;
    }

    public List<SectionList> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<SectionList> sectionList) {
        this.sectionList = sectionList;
    }

    public List<BeatList> getBeatList() {
        return beatList;
    }

    public void setBeatList(List<BeatList> beatList) {
        this.beatList = beatList;
    }

    public List<SpeedList> getSpeedList() {
        return speedList;
    }

    public void setSpeedList(List<SpeedList> speedList) {
        this.speedList = speedList;
    }

    public boolean isChangeBeat() {
        return isChangeBeat;
    }

    public void setChangeBeat(boolean changeBeat) {
        isChangeBeat = changeBeat;
    }

    public boolean isSpeed() {
        return isSpeed;
    }

    /**
     * Sets the isSpeed flag. The overload taking a String stores the tempo value instead, so
     * setSpeed(true) and setSpeed("...") touch different fields.
     */
    public void setSpeed(boolean speed) {
        isSpeed = speed;
    }

    public boolean isWeakStart() {
        return isWeakStart;
    }

    public void setWeakStart(boolean weakStart) {
        isWeakStart = weakStart;
    }

    public int getLayoutForce() {
        return layoutForce;
    }

    public void setLayoutForce(int layoutForce) {
        this.layoutForce = layoutForce;
    }

    public int getLayoutSpring() {
        return layoutSpring;
    }

    public void setLayoutSpring(int layoutSpring) {
        this.layoutSpring = layoutSpring;
    }

    public String getStartBeat() {
        return startBeat;
    }

    public void setStartBeat(String startBeat) {
        this.startBeat = startBeat;
    }

    public String getWeakStartBeat() {
        return weakStartBeat;
    }

    public void setWeakStartBeat(String weakStartBeat) {
        this.weakStartBeat = weakStartBeat;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is four flag bytes, layoutForce, layoutSpring, startBeat, weakStartBeat,
        // sectionNum, speed, then the four lists. Both readers must follow it exactly, or every
        // later value is misread.
        dest.writeByte(this.isChangeBeat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSpeed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWeakStart ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBothHand ? (byte) 1 : (byte) 0);
        dest.writeInt(this.layoutForce);
        dest.writeInt(this.layoutSpring);
        dest.writeString(this.startBeat);
        dest.writeString(this.weakStartBeat);
        dest.writeInt(this.sectionNum);
        dest.writeString(this.speed);
        // writeList stores each element together with its class name, so the reader can rebuild
        // PhraseList, SectionList, BeatList and SpeedList items without being told their type. A
        // null list is written as a length of -1.
        dest.writeList(this.phraseList);
        dest.writeList(this.sectionList);
        dest.writeList(this.beatList);
        dest.writeList(this.speedList);
    }

    public void readFromParcel(Parcel source) {
        // A boolean comes back true for any non-zero byte, which matches the 1 or 0 written by
        // writeToParcel.
        this.isChangeBeat = source.readByte() != 0;
        this.isSpeed = source.readByte() != 0;
        this.isWeakStart = source.readByte() != 0;
        this.isBothHand = source.readByte() != 0;
        this.layoutForce = source.readInt();
        this.layoutSpring = source.readInt();
        this.startBeat = source.readString();
        this.weakStartBeat = source.readString();
        this.sectionNum = source.readInt();
        this.speed = source.readString();
        // readList appends into the list it is given, so a fresh ArrayList is created first. As a
        // result each list field is non-null after reading, even if null was written.
        this.phraseList = new ArrayList<PhraseList>();
        // The class loader passed here is used to load the element class named in the Parcel, so
        // it must be able to see this package's types.
        source.readList(this.phraseList, PhraseList.class.getClassLoader());
        this.sectionList = new ArrayList<SectionList>();
        source.readList(this.sectionList, SectionList.class.getClassLoader());
        this.beatList = new ArrayList<BeatList>();
        source.readList(this.beatList, BeatList.class.getClassLoader());
        this.speedList = new ArrayList<SpeedList>();
        source.readList(this.speedList, SpeedList.class.getClassLoader());
    }

    /**
     * Performs the same sequence as readFromParcel as a separate copy, so any change to the write
     * order has to be mirrored here as well.
     */
    protected MusicPhraseInfo(Parcel in) {
        this.isChangeBeat = in.readByte() != 0;
        this.isSpeed = in.readByte() != 0;
        this.isWeakStart = in.readByte() != 0;
        this.isBothHand = in.readByte() != 0;
        this.layoutForce = in.readInt();
        this.layoutSpring = in.readInt();
        this.startBeat = in.readString();
        this.weakStartBeat = in.readString();
        this.sectionNum = in.readInt();
        this.speed = in.readString();
        this.phraseList = new ArrayList<PhraseList>();
        in.readList(this.phraseList, PhraseList.class.getClassLoader());
        this.sectionList = new ArrayList<SectionList>();
        in.readList(this.sectionList, SectionList.class.getClassLoader());
        this.beatList = new ArrayList<BeatList>();
        in.readList(this.beatList, BeatList.class.getClassLoader());
        this.speedList = new ArrayList<SpeedList>();
        in.readList(this.speedList, SpeedList.class.getClassLoader());
    }

    /**
     * Android uses this static field to rebuild instances on the receiving side; newArray only
     * allocates an empty typed array.
     */
    public static final Parcelable.Creator<MusicPhraseInfo> CREATOR = new Parcelable.Creator<MusicPhraseInfo>() {
        @Override
        public MusicPhraseInfo createFromParcel(Parcel source) {
            return new MusicPhraseInfo(source);
        }

        @Override
        public MusicPhraseInfo[] newArray(int size) {
            return new MusicPhraseInfo[size];
        }
    };
}
