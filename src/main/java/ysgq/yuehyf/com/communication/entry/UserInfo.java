package ysgq.yuehyf.com.communication.entry;

import java.util.List;

/**
 * The signed-in student, as the login replies give it (resultData of GsonUserInfoBean).
 */
public class UserInfo {
    private String userId;
    private String token;
    private String branchId;
    private String branchName;
    private String orgName;
    private String username;
    private String niceng;
    private String password;
    private String headpic;
    private String systemType;
    private boolean isAudition;
    private boolean isShowCommentDialog;
    private boolean isEnableFace;
    private List<MoreUserInfo> yunsUserMobileDtos;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNiceng() {
        return niceng;
    }

    public void setNiceng(String niceng) {
        this.niceng = niceng;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public boolean isAudition() {
        return isAudition;
    }

    public void setIsAudition(boolean isAudition) {
        this.isAudition = isAudition;
    }

    public boolean isShowCommentDialog() {
        return isShowCommentDialog;
    }

    public void setShowCommentDialog(boolean isShowCommentDialog) {
        this.isShowCommentDialog = isShowCommentDialog;
    }

    public boolean isEnableFace() {
        return isEnableFace;
    }

    public void setEnableFace(boolean isEnableFace) {
        this.isEnableFace = isEnableFace;
    }

    public List<MoreUserInfo> getYunsUserMobileDtos() {
        return yunsUserMobileDtos;
    }

    public void setYunsUserMobileDtos(List<MoreUserInfo> yunsUserMobileDtos) {
        this.yunsUserMobileDtos = yunsUserMobileDtos;
    }
}
