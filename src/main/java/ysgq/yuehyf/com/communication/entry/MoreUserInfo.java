package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;

/**
 * One of the students of a phone number (the accounts to switch between).
 */
public class MoreUserInfo implements Serializable {
    private String id;
    private String phoneNumber;
    private String niceng;
    private String headpic;
    private String username;
    private String orgName;
    private String branchName;
    private boolean isActivation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNiceng() {
        return niceng;
    }

    public void setNiceng(String niceng) {
        this.niceng = niceng;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public boolean getIsActivation() {
        return isActivation;
    }

    public void setIsActivation(boolean isActivation) {
        this.isActivation = isActivation;
    }
}
