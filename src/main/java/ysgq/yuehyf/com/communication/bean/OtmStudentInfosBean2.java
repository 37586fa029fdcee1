/*
 * Describes one student entry much like OtmStudentInfosBean, with the same student and course ids,
 * name, picture and music list. It drops the connection flags, time count and comments, and adds a
 * video list of MusicListBean and a single audioPath. It does not implement Serializable, so
 * unlike OtmStudentInfosBean it cannot be written by Java object serialization.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.entry.MusicListBean;

public class OtmStudentInfosBean2 {

    private String lastMainCourseId;
    private String sonCourseId;
    /**
     * Primitive int, so an unset value reads as 0.
     */
    private int studentIsLeave;
    private String studentName;
    private String studentUserId;

    private String headPic;
    /**
     * The music and video lists are separate and hold different element types; nothing here links
     * their indexes or sizes.
     */
    private List<CourseMusicBox> eduCourseMusicVOList;
    private List<MusicListBean> eduCourseVideoList;

    /**
     * Held apart from both lists, and no code here fills it from them.
     */
    private String audioPath;

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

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

    public String getSonCourseId() {
        return sonCourseId;
    }

    public void setSonCourseId(String sonCourseId) {
        this.sonCourseId = sonCourseId;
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

    public List<CourseMusicBox> getEduCourseMusicVOList() {
        return eduCourseMusicVOList;
    }

    public void setEduCourseMusicVOList(List<CourseMusicBox> eduCourseMusicVOList) {
        this.eduCourseMusicVOList = eduCourseMusicVOList;
    }

    public List<MusicListBean> getEduCourseVideoList() {
        return eduCourseVideoList;
    }

    public void setEduCourseVideoList(List<MusicListBean> eduCourseVideoList) {
        this.eduCourseVideoList = eduCourseVideoList;
    }
}
