package ysgq.yuehyf.com.communication.bean;

import java.util.List;

/**
 * The API servers the app can switch between.
 */
public class GsonServerListBean extends GsonBaseBean {
    private List<Data> resultData;

    public List<Data> getResultData() {
        return resultData;
    }

    public void setResultData(List<Data> resultData) {
        this.resultData = resultData;
    }

    public static class Data {
        private String name;
        private String serviceUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }
    }
}
