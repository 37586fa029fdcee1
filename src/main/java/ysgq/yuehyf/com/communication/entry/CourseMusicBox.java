/*
 * Holds a course's music entry (ids, names, cover images and a list of MusicListBean) and can be
 * serialized through Serializable. Several getters fall back from one field to another, so callers
 * should read through the getters rather than the fields. getEduCourseMusicName falls back to
 * name, getCover falls back to miniCover, and getMiniCover falls back to minCover. Equality uses
 * eduCourseMusicId when it is non-empty and eduCourseMusicName otherwise, while hashCode hashes
 * only eduCourseMusicId.
 */
package ysgq.yuehyf.com.communication.entry;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CourseMusicBox implements Serializable {
    public CourseMusicBox(){

    }
    /**
     * Sets only the cover, display name and track list. Every id stays null except
     * eduCourseMusicId, which keeps its empty-string default.
     */
    public CourseMusicBox(String name, String cover, List<MusicListBean> musicList) {
        this.cover = cover;
        this.eduCourseMusicName = name;
        this.musicList = musicList;
    }



    /**
     * Starts at 0 unless set.
     */
    public int getFromMainCourse() {
        return fromMainCourse;
    }

    /**
     * 是否来自主课
     */
    public void setFromMainCourse(int fromMainCourse) {
        this.fromMainCourse = fromMainCourse;
    }

    private String courseMusicId;
    /**
     * Defaults to the empty string rather than null, so equals takes the name branch until an id
     * is set.
     */
    private String eduCourseMusicId = "";
    private String eduCourseMusicName;
    private String musicId;
    private String cover;
    private String minCover;
    private String miniCover;
    private String musiclibraryId;
    private String textbookCourseId;
    private String courseWareId;
    private String courseId;
    private String lastCourseId;
    private String name;
    private int fromMainCourse = 0;

    public String getCourseMusicId() {
        return courseMusicId;
    }

    public void setCourseMusicId(String courseMusicId) {
        this.courseMusicId = courseMusicId;
    }

    public String getEduCourseMusicId() {
        return eduCourseMusicId;
    }

    public void setEduCourseMusicId(String eduCourseMusicId) {
        this.eduCourseMusicId = eduCourseMusicId;
    }

    public String getMusiclibraryId() {
        return musiclibraryId;
    }

    public void setMusiclibraryId(String musiclibraryId) {
        this.musiclibraryId = musiclibraryId;
    }

    public String getTextbookCourseId() {
        return textbookCourseId;
    }

    public void setTextbookCourseId(String textbookCourseId) {
        this.textbookCourseId = textbookCourseId;
    }

    public String getCourseWareId() {
        return courseWareId;
    }

    public void setCourseWareId(String courseWareId) {
        this.courseWareId = courseWareId;
    }

    /**
     * Writes the same field as setEduCourseMusicId under a different spelling, so a value set
     * through either method is read by getEduCourseMusicId.
     */
    public void setEduCourseMusicld(String eduCourseMusicId) {
        this.eduCourseMusicId = eduCourseMusicId;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getEduCourseMusicName() {
        // Falls back to the separate name field only when eduCourseMusicName is null; an empty
        // string is returned as it is.
        return eduCourseMusicName == null ? name : eduCourseMusicName;
    }

    public void setEduCourseMusicName(String eduCourseMusicName) {
        this.eduCourseMusicName = eduCourseMusicName;
    }

    public String getMinCover() {
        return minCover;
    }

    public void setMinCover(String minCover) {
        this.minCover = minCover;
    }

    public String getCover() {
        // An empty or null cover returns the miniCover field directly, not getMiniCover, so
        // minCover is never consulted here. For example, cover "", miniCover null and minCover "a"
        // returns null.
        if (TextUtils.isEmpty(cover)) {
            return miniCover;
        }
        return cover;
    }

    public String getMiniCover() {
        // Checks only for null, so an empty miniCover is returned instead of minCover.
        return miniCover == null ? minCover : miniCover;
    }

    public void setMiniCover(String miniCover) {
        this.miniCover = miniCover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getLastCourseId() {
        return lastCourseId;
    }

    public void setLastCourseId(String lastCourseId) {
        this.lastCourseId = lastCourseId;
    }

    public List<MusicListBean> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<MusicListBean> musicList) {
        this.musicList = musicList;
    }

    private List<MusicListBean> musicList;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CourseMusicBox that = (CourseMusicBox) o;
        // With no id, two boxes match only when this box's name is non-empty and equals the
        // other's name. If both the id and the name are empty, the box equals only itself, through
        // the identity check above.
        if (TextUtils.isEmpty(eduCourseMusicId)) {
            if (!TextUtils.isEmpty(eduCourseMusicName)) {
                return eduCourseMusicName.equals(that.eduCourseMusicName);
            }
            return false;
        } else {
            if (eduCourseMusicId == null)
                return that.eduCourseMusicId == null;
            else
                return eduCourseMusicId.equals(that.eduCourseMusicId);
        }
    }

    @Override
    public int hashCode() {
        // Only the id is hashed, so boxes that keep the default empty id all share one hash value
        // and are then told apart by equals on the name.
        return Objects.hash(eduCourseMusicId);
    }

}
