/*
 * Carries one scheduled course for the ICourseType interface and passes it between Android
 * components as a Parcelable. The protected constructor reads the fields from a Parcel in exactly
 * the order writeToParcel writes them, and CREATOR builds instances through that constructor.
 * Three ICourseType methods parse stored String codes into ints, and three others return null.
 * Alongside the ids, teacher details and times, it keeps the expire, yellow and end flags, the
 * piano marker and an int type.
 */
package ysgq.yuehyf.com.communication.entry;

import android.os.Parcel;
import android.os.Parcelable;

import ysgq.yuehyf.com.communication.bean.ICourseType;

/**
 * The protected Parcel constructor is the only constructor declared. Code outside this package and
 * its subclasses therefore gets instances through CREATOR.
 */
public class MainCourseBean implements ICourseType, Parcelable {
    private String roomId;
    private String startTime;
    private String endTime;
    private String isMajor;
    private String classId;

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
    //1 钢琴 0不是
    private int isPiano;

    //结束标志(true:结束, false:未结束)
    private boolean isEnd;

    public int getIsPiano() {
        return isPiano;
    }

    public void setIsPiano(int type) {
        isPiano = type;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherUserId() {
        return teacherUserId;
    }

    public void setTeacherUserId(String teacherUserId) {
        this.teacherUserId = teacherUserId;
    }

    public String getTeacherHeadPic() {
        return teacherHeadPic;
    }

    public void setTeacherHeadPic(String teacherHeadPic) {
        this.teacherHeadPic = teacherHeadPic;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getPertainCourseId() {
        return pertainCourseId;
    }

    public void setPertainCourseId(String pertainCourseId) {
        this.pertainCourseId = pertainCourseId;
    }

    public String getPertainCourseName() {
        return pertainCourseName;
    }

    public void setPertainCourseName(String pertainCourseName) {
        this.pertainCourseName = pertainCourseName;
    }

    public String getIsMajor() {
        return isMajor;
    }

    public void setIsMajor(String isMajor) {
        this.isMajor = isMajor;
    }

    public boolean getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(boolean isExpire) {
        this.isExpire = isExpire;
    }

    public boolean isYellow() {
        return isYellow;
    }

    public void setYellow(boolean yellow) {
        isYellow = yellow;
    }

    public String getTeachingType() {
        return teachingType;
    }

    public void setTeachingType(String teachingType) {
        this.teachingType = teachingType;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getClassPlatForm() {
        return classPlatform;
    }

    public void setClassPlatForm(String classPlatform) {
        this.classPlatform = classPlatform;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String courseId;
    private String teacherId;
    private String teacherUserId;
    private String teacherHeadPic;
    private String teacherName;
    private String courseTime;
    private String courseName;
    private String pertainCourseId;
    private String pertainCourseName;

    private String teachingType;
    private String courseType;
    private String parentId;
    private String classPlatform;
    private boolean isYellow;
    private boolean isExpire;

    //0：音乐类和1：文化类
    private int type;

    @Override
    public int getCourseTypeInt() {
        // Uses Integer.parseInt on courseType, so "2" gives 2, but a null or non-numeric value
        // throws NumberFormatException. courseType must hold digits before an ICourseType caller
        // reads it.
        return Integer.parseInt(courseType);
    }

    @Override
    public int getTeachingTypeInt() {
        // Same parsing and the same NumberFormatException rule for teachingType.
        return Integer.parseInt(teachingType);
    }

    @Override
    public int getPlatformInt() {
        // Same parsing for classPlatform, the field that getClassPlatForm returns as a String.
        return Integer.parseInt(classPlatform);
    }

    /**
     * Returns null whatever the isMajor field holds; the stored string is read through getIsMajor.
     */
    @Override
    public String isMajor() {
        return null;
    }

    /**
     * Returns null; no field backs this value.
     */
    @Override
    public String getMainCourseId() {
        return null;
    }

    /**
     * Returns null; no field backs this value either.
     */
    @Override
    public String getPreviousCourseId() {
        return null;
    }

    /**
     * Reads 23 values in the same order writeToParcel writes them. Parcel reads are positional, so
     * adding, removing or reordering a field here without the same change in writeToParcel shifts
     * every later value. Booleans are read back from a byte, where any non-zero byte means true.
     */
    protected MainCourseBean(Parcel in) {
        roomId = in.readString();
        courseId = in.readString();
        teacherId = in.readString();
        teacherUserId = in.readString();
        teacherHeadPic = in.readString();
        teacherName = in.readString();
        courseTime = in.readString();
        courseName = in.readString();
        pertainCourseId = in.readString();
        pertainCourseName = in.readString();
        isMajor = in.readString();
        isExpire = in.readByte() != 0;
        teachingType = in.readString();
        courseType = in.readString();
        parentId = in.readString();
        classPlatform = in.readString();
        isYellow = in.readByte() != 0;
        type = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        isEnd = in.readByte() != 0;
        classId = in.readString();
        isPiano = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomId);
        dest.writeString(courseId);
        dest.writeString(teacherId);
        dest.writeString(teacherUserId);
        dest.writeString(teacherHeadPic);
        dest.writeString(teacherName);
        dest.writeString(courseTime);
        dest.writeString(courseName);
        dest.writeString(pertainCourseId);
        dest.writeString(pertainCourseName);
        dest.writeString(isMajor);
        dest.writeByte((byte) (isExpire ? 1 : 0));
        dest.writeString(teachingType);
        dest.writeString(courseType);
        dest.writeString(parentId);
        dest.writeString(classPlatform);
        dest.writeByte((byte) (isYellow ? 1 : 0));
        dest.writeInt(type);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeByte((byte) (isEnd ? 1 : 0));
        dest.writeString(classId);
        dest.writeInt(isPiano);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android's Parcelable machinery uses this static field to rebuild beans. newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<MainCourseBean> CREATOR = new Creator<MainCourseBean>() {
        @Override
        public MainCourseBean createFromParcel(Parcel in) {
            return new MainCourseBean(in);
        }

        @Override
        public MainCourseBean[] newArray(int size) {
            return new MainCourseBean[size];
        }
    };
}
