package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class RoomAiStudentVO extends GsonBaseBean {
    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {
        private String userId;
        private String name;
        private String headPic;
        private boolean onLing;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public boolean isOnLing() {
            return onLing;
        }

        public void setOnLing(boolean onLing) {
            this.onLing = onLing;
        }
    }
}
