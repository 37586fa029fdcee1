/*
 * Holds one student's course, presence and reward data, and can be passed as Serializable or as
 * Parcelable. writeToParcel and the Parcel constructor handle the same fields in the same order,
 * and CREATOR rebuilds instances through that constructor. The other members are accessors, with
 * small rules in isAudition, setRewardAmount and getSonCourseId.
 */
package ysgq.yuehyf.com.communication.entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class OtmStudentInfosBean implements Serializable, Parcelable {
    private String headPic;
    private String studentName;
    private String lastMainCourseId;
    private String lastCourseId;
    private int studentIsLeave;
    private String studentUserId;
    private boolean hand;
    private boolean onling;
    private int noMidiTime;
    private List<CourseMusicBox> courseMusicList;
    private String lastCourseComment;
    private String isCarodSystem;
    private String mainCourseId;
    private int isAudition;
    private int rewardAmount;
    private boolean isEnd;
    private String prevMainCourseId;

    public String getPrevMainCourseId() {
        return prevMainCourseId;
    }

    public void setPrevMainCourseId(String prevMainCourseId) {
        this.prevMainCourseId = prevMainCourseId;
    }

    /**
     * True only when the stored int is 1; 0, 2 or any other number reads as false.
     */
    public boolean isAudition() {
        return isAudition==1;
    }

    public void setAudition(int audition) {
        isAudition = audition;
    }

    public OtmStudentInfosBean() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a field on one side without the other shifts every
     * later value. Booleans arrive as a byte, and any non-zero byte means true.
     */
    protected OtmStudentInfosBean(Parcel in) {
        headPic = in.readString();
        studentName = in.readString();
        lastMainCourseId = in.readString();
        lastCourseId = in.readString();
        studentIsLeave = in.readInt();
        studentUserId = in.readString();
        hand = in.readByte() != 0;
        onling = in.readByte() != 0;
        noMidiTime = in.readInt();
        lastCourseComment = in.readString();
        isCarodSystem = in.readString();
        mainCourseId = in.readString();
        rewardAmount = in.readInt();
        isEnd = in.readByte() != 0;
        prevMainCourseId=in.readString();
    }

    /**
     * Required by Parcelable: Android uses this static CREATOR to rebuild single objects and typed
     * arrays from a Parcel.
     */
    public static final Creator<OtmStudentInfosBean> CREATOR = new Creator<OtmStudentInfosBean>() {
        @Override
        public OtmStudentInfosBean createFromParcel(Parcel in) {
            return new OtmStudentInfosBean(in);
        }

        @Override
        public OtmStudentInfosBean[] newArray(int size) {
            return new OtmStudentInfosBean[size];
        }
    };

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getLastMainCourseId() {
        return lastMainCourseId;
    }

    public void setLastMainCourseId(String lastMainCourseId) {
        this.lastMainCourseId = lastMainCourseId;
    }

    public int getStudentIsLeave() {
        return studentIsLeave;
    }

    public void setStudentIsLeave(int studentIsLeave) {
        this.studentIsLeave = studentIsLeave;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(String studentUserId) {
        this.studentUserId = studentUserId;
    }

    public List<CourseMusicBox> getCourseMusicList() {
        return courseMusicList;
    }

    public void setCourseMusicList(List<CourseMusicBox> courseMusicList) {
        this.courseMusicList = courseMusicList;
    }

    /**
     * Returns the same list as getCourseMusicList. Both names read one field, so a change made
     * through either is seen by the other.
     */
    public List<CourseMusicBox> getEduCourseMusicVOList() {
        return courseMusicList;
    }

    public boolean isHand() {
        return hand;
    }

    public void setHand(boolean hand) {
        this.hand = hand;
    }

    public boolean isOnling() {
        return onling;
    }

    public void setOnling(boolean onling) {
        this.onling = onling;
    }

    public int getNoMidiTime() {
        return noMidiTime;
    }

    public void setNoMidiTime(int noMidiTime) {
        this.noMidiTime = noMidiTime;
    }

    public String getLastCourseComment() {
        return lastCourseComment;
    }

    public void setLastCourseComment(String lastCourseComment) {
        this.lastCourseComment = lastCourseComment;
    }

    public String getLastCourseId() {
        return lastCourseId;
    }

    public void setLastCourseId(String lastCourseId) {
        this.lastCourseId = lastCourseId;
    }

    public String getIsCarodSystem() {
        return isCarodSystem;
    }

    public void setIsCarodSystem(String isCarodSystem) {
        this.isCarodSystem = isCarodSystem;
    }

    public String getMainCourseId() {
        return mainCourseId;
    }

    public void setMainCourseId(String mainCourseId) {
        this.mainCourseId = mainCourseId;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    /**
     * Values above 5 are dropped silently and the old amount stays. Values of 5 and below,
     * including 0 or negative numbers, are stored. For example, with a current amount of 3,
     * setting 6 keeps 3 and setting 4 gives 4.
     */
    public void setRewardAmount(int rewardAmount) {//判断星星数量
        if (rewardAmount > 5) {
            return;
        }
        this.rewardAmount = rewardAmount;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as one byte, 1 for true and 0 for false, which matches the != 0 test
     * on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headPic);
        dest.writeString(studentName);
        dest.writeString(lastMainCourseId);
        dest.writeString(lastCourseId);
        dest.writeInt(studentIsLeave);
        dest.writeString(studentUserId);
        dest.writeByte((byte) (hand ? 1 : 0));
        dest.writeByte((byte) (onling ? 1 : 0));
        dest.writeInt(noMidiTime);
        dest.writeString(lastCourseComment);
        dest.writeString(isCarodSystem);
        dest.writeString(mainCourseId);
        dest.writeInt(rewardAmount);
        dest.writeByte((byte) (isEnd ? 1 : 0));
        dest.writeString(prevMainCourseId);
    }

    /**
     * Builds a key by plain string concatenation of studentUserId and the argument, with no
     * separator added. For example, studentUserId "u7" and argument "_c3" give "u7_c3".
     */
    public String getSonCourseId(String start_course_end_id) {
        return studentUserId + start_course_end_id;
    }
}
