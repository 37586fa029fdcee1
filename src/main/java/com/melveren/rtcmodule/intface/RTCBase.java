package com.melveren.rtcmodule.intface;

public interface RTCBase {

    /**
     * 加入频道
     */
    void jionRoom(String roomname, String userna, String nettoken);

    /**
     * 获取频道内人数
     */
    int getRoomMemeberNum();

    /**
     * 离开房间
     */
    void leaveRoom();

    /**
     * Overload that also passes an accid value along with the user.
     */
    void sendSystemMessage(String user, String accid);

    void sendSystemMessage(String user);

    /**
     * Lets callers tell implementations apart without checking their class.
     */
    int getType();

    void resetRoom();
}
