package ysgq.yuehyf.com.communication.entry;

/**
 * A recorded work kept in the local table_user_work.
 */
public class WorkDB {
    private int _id;
    private String groupName;
    private String pinaoId;
    private String workId;
    private String saveTime;
    private String type;
    private String fileName;
    private String workName;
    private String workDesc;
    private String urlMp4;
    private String urlMid;
    private String urlImg;
    private String userid;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPinaoId() {
        return pinaoId;
    }

    public void setPinaoId(String pinaoId) {
        this.pinaoId = pinaoId;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }

    public String getUrlMp4() {
        return urlMp4;
    }

    public void setUrlMp4(String urlMp4) {
        this.urlMp4 = urlMp4;
    }

    public String getUrlMid() {
        return urlMid;
    }

    public void setUrlMid(String urlMid) {
        this.urlMid = urlMid;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
