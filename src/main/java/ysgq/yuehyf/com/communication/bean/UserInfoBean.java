package ysgq.yuehyf.com.communication.bean;

public class UserInfoBean extends GsonBaseBean {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        private String name;
        private String headpic;
        private boolean isAudition;
        private int isShowReservationCourseMenu;
        private boolean isFace;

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

        public boolean isAudition() {
            return isAudition;
        }

        public void setIsAudition(boolean isAudition) {
            this.isAudition = isAudition;
        }

        public int getIsShowReservationCourseMenu() {
            return isShowReservationCourseMenu;
        }

        public void setIsShowReservationCourseMenu(int isShowReservationCourseMenu) {
            this.isShowReservationCourseMenu = isShowReservationCourseMenu;
        }

        public boolean getIsFace() {
            return isFace;
        }

        public void setIsFace(boolean isFace) {
            this.isFace = isFace;
        }
    }
}
