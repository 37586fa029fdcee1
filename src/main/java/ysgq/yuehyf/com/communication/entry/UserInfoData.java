package ysgq.yuehyf.com.communication.entry;

public class UserInfoData {
    private String stuType;
    private String userBaseInfoVO;
    private String uuid;
    private String userId;
    private String nickName;
    private String headPic;
    private String phone;
    private String passWord;
    private String openId;
    private String unionId;
    private String wechatCode;
    private String qqCode;
    private String qqOpenId;
    private String qqUnionId;
    private String realName;
    private String token;
    private String sex;
    private String wechatPush;
    private String classHourName;
    private String remoting;
    private String homeTeacher;
    private String assistant;
    private String pianoUrl;
    private String reWriteWechatCode;
    private String hasLeavelRights;
    private String freeInvite;
    private String freeProhibit;
    private String permission;
    private String isJiazhang;
    private String isStudent;
    private String leaveStudent;

    public String getStuType() {
        return stuType;
    }

    public void setStuType(String stuType) {
        this.stuType = stuType;
    }

    public String getUserBaseInfoVO() {
        return userBaseInfoVO;
    }

    public void setUserBaseInfoVO(String userBaseInfoVO) {
        this.userBaseInfoVO = userBaseInfoVO;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public String getQqCode() {
        return qqCode;
    }

    public void setQqCode(String qqCode) {
        this.qqCode = qqCode;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getQqUnionId() {
        return qqUnionId;
    }

    public void setQqUnionId(String qqUnionId) {
        this.qqUnionId = qqUnionId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWechatPush() {
        return wechatPush;
    }

    public void setWechatPush(String wechatPush) {
        this.wechatPush = wechatPush;
    }

    public String getClassHourName() {
        return classHourName;
    }

    public void setClassHourName(String classHourName) {
        this.classHourName = classHourName;
    }

    public String getRemoting() {
        return remoting;
    }

    public void setRemoting(String remoting) {
        this.remoting = remoting;
    }

    public String getHomeTeacher() {
        return homeTeacher;
    }

    public void setHomeTeacher(String homeTeacher) {
        this.homeTeacher = homeTeacher;
    }

    public String getAssistant() {
        return assistant;
    }

    public void setAssistant(String assistant) {
        this.assistant = assistant;
    }

    public String getPianoUrl() {
        return pianoUrl;
    }

    public void setPianoUrl(String pianoUrl) {
        this.pianoUrl = pianoUrl;
    }

    public String getReWriteWechatCode() {
        return reWriteWechatCode;
    }

    public void setReWriteWechatCode(String reWriteWechatCode) {
        this.reWriteWechatCode = reWriteWechatCode;
    }

    public String getHasLeavelRights() {
        return hasLeavelRights;
    }

    public void setHasLeavelRights(String hasLeavelRights) {
        this.hasLeavelRights = hasLeavelRights;
    }

    public String getFreeInvite() {
        return freeInvite;
    }

    public void setFreeInvite(String freeInvite) {
        this.freeInvite = freeInvite;
    }

    public String getFreeProhibit() {
        return freeProhibit;
    }

    public void setFreeProhibit(String freeProhibit) {
        this.freeProhibit = freeProhibit;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getIsJiazhang() {
        return isJiazhang;
    }

    public void setIsJiazhang(String isJiazhang) {
        this.isJiazhang = isJiazhang;
    }

    public String getIsStudent() {
        return isStudent;
    }

    public void setIsStudent(String isStudent) {
        this.isStudent = isStudent;
    }

    public String getLeaveStudent() {
        return leaveStudent;
    }

    public void setLeaveStudent(String leaveStudent) {
        this.leaveStudent = leaveStudent;
    }
}
