// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom / zegoavkit2), which needs native
// libraries and no registry serves: only the members the app calls.
package com.zego.zegoliveroom.entity;

public class ZegoUserState {
    public String userID;
    public String userName;
    /** 1 joined, 2 left. */
    public int updateFlag;
    public int roomRole;
}
