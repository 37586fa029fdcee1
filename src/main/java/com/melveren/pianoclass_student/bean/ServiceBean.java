package com.melveren.pianoclass_student.bean;

/**
 * One server the app can be switched to (ChangeServiceDialog): its API address and a name for
 * the list. The name follows from the address unless set; an address that is none of the
 * test, pre-release, production or bare-IP servers is the local (custom) one, LOCAL_ENV.
 */
public class ServiceBean {
    public static final String LOCAL_ENV = "自定义环境";

    private String serviceName;
    private String serviceUrl;

    public String getServiceName() {
        if (serviceName != null) {
            return serviceName;
        }
        String url = serviceUrl == null ? "" : serviceUrl;
        String host = url.replaceFirst("^\\w+://", "");
        if (host.startsWith("api-test")) {
            return "测试环境";
        } else if (host.startsWith("api-pre")) {
            return url.startsWith("https") ? "预发布环境 (https)" : "预发布环境";
        } else if (host.startsWith("prodapi")) {
            return "正式环境";
        } else if (host.matches("\\d+\\.\\d+\\.\\d+\\.\\d+.*")) {
            return "开发环境";
        }
        return LOCAL_ENV;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }
}
