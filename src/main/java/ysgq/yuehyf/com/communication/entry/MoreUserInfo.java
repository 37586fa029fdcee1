package ysgq.yuehyf.com.communication.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the students of a phone number (the accounts to switch between); parcelled whole, so
 * the list can be handed to the account dialog in a Bundle.
 */
public class MoreUserInfo implements Parcelable {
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

    public MoreUserInfo() {
    }

    protected MoreUserInfo(Parcel in) {
        id = in.readString();
        phoneNumber = in.readString();
        niceng = in.readString();
        headpic = in.readString();
        username = in.readString();
        orgName = in.readString();
        branchName = in.readString();
        isActivation = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(phoneNumber);
        dest.writeString(niceng);
        dest.writeString(headpic);
        dest.writeString(username);
        dest.writeString(orgName);
        dest.writeString(branchName);
        dest.writeByte((byte) (isActivation ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MoreUserInfo> CREATOR = new Creator<MoreUserInfo>() {
        @Override
        public MoreUserInfo createFromParcel(Parcel in) {
            return new MoreUserInfo(in);
        }

        @Override
        public MoreUserInfo[] newArray(int size) {
            return new MoreUserInfo[size];
        }
    };
}
