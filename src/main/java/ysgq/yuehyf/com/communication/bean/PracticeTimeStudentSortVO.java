package ysgq.yuehyf.com.communication.bean;

import java.util.List;

/**
 * The practice-time ranking of the students of an AI lesson (duration in minutes).
 */
public class PracticeTimeStudentSortVO extends GsonBaseBean {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        private int duration;
        private List<PracticeTimeSortVO> practiceTimeStudentSortVos;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public List<PracticeTimeSortVO> getPracticeTimeStudentSortVos() {
            return practiceTimeStudentSortVos;
        }

        public void setPracticeTimeStudentSortVos(List<PracticeTimeSortVO> practiceTimeStudentSortVos) {
            this.practiceTimeStudentSortVos = practiceTimeStudentSortVos;
        }
    }

    public static class PracticeTimeSortVO {
        private int sort;
        private String studentUserId;
        private String studentName;
        private String headPic;
        private int duration;

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getStudentUserId() {
            return studentUserId;
        }

        public void setStudentUserId(String studentUserId) {
            this.studentUserId = studentUserId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
