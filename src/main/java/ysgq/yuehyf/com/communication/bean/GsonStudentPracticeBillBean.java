package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;

public class GsonStudentPracticeBillBean extends GsonBaseBean {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * The bill of a practice lesson: the teacher's scores (score1..5 under scoreName1..5), comment
     * and flowers, and the pieces practised.
     */
    public static class ResultDataBean {
        private String name;
        private String headpic;
        private String courseName;
        private String teacherName;
        private String practiceTime;
        private String audioPath;
        private String teacherComment;
        private String flowerNum;
        private String likeNum;
        private String performance1;
        private String performance2;
        private String score1;
        private String score2;
        private String score3;
        private String score4;
        private String score5;
        private String scoreName1;
        private String scoreName2;
        private String scoreName3;
        private String scoreName4;
        private String scoreName5;
        private boolean sign;
        private List<String> musicList;
        private List<CourseMusicBox> courseMusicDetails;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getPracticeTime() {
            return practiceTime;
        }

        public void setPracticeTime(String practiceTime) {
            this.practiceTime = practiceTime;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }

        public String getTeacherComment() {
            return teacherComment;
        }

        public void setTeacherComment(String teacherComment) {
            this.teacherComment = teacherComment;
        }

        public String getFlowerNum() {
            return flowerNum;
        }

        public void setFlowerNum(String flowerNum) {
            this.flowerNum = flowerNum;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public String getPerformance1() {
            return performance1;
        }

        public void setPerformance1(String performance1) {
            this.performance1 = performance1;
        }

        public String getPerformance2() {
            return performance2;
        }

        public void setPerformance2(String performance2) {
            this.performance2 = performance2;
        }

        public String getScore1() {
            return score1;
        }

        public void setScore1(String score1) {
            this.score1 = score1;
        }

        public String getScore2() {
            return score2;
        }

        public void setScore2(String score2) {
            this.score2 = score2;
        }

        public String getScore3() {
            return score3;
        }

        public void setScore3(String score3) {
            this.score3 = score3;
        }

        public String getScore4() {
            return score4;
        }

        public void setScore4(String score4) {
            this.score4 = score4;
        }

        public String getScore5() {
            return score5;
        }

        public void setScore5(String score5) {
            this.score5 = score5;
        }

        public String getScoreName1() {
            return scoreName1;
        }

        public void setScoreName1(String scoreName1) {
            this.scoreName1 = scoreName1;
        }

        public String getScoreName2() {
            return scoreName2;
        }

        public void setScoreName2(String scoreName2) {
            this.scoreName2 = scoreName2;
        }

        public String getScoreName3() {
            return scoreName3;
        }

        public void setScoreName3(String scoreName3) {
            this.scoreName3 = scoreName3;
        }

        public String getScoreName4() {
            return scoreName4;
        }

        public void setScoreName4(String scoreName4) {
            this.scoreName4 = scoreName4;
        }

        public String getScoreName5() {
            return scoreName5;
        }

        public void setScoreName5(String scoreName5) {
            this.scoreName5 = scoreName5;
        }

        public boolean isSign() {
            return sign;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }

        public List<String> getMusicList() {
            return musicList;
        }

        public void setMusicList(List<String> musicList) {
            this.musicList = musicList;
        }

        public List<CourseMusicBox> getCourseMusicDetails() {
            return courseMusicDetails;
        }

        public void setCourseMusicDetails(List<CourseMusicBox> courseMusicDetails) {
            this.courseMusicDetails = courseMusicDetails;
        }
    }
}
