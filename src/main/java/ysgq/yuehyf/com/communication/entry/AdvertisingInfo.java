package ysgq.yuehyf.com.communication.entry;

/**
 * A banner of the home page: type "2" opens url, other types open the advertising detail.
 */
public class AdvertisingInfo {
    private String advertisingId;
    private String cover;
    private String type;
    private String url;

    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
