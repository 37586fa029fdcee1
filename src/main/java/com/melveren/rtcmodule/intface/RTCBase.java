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
     * Overload that also passes an accid value along with the message.
     */
    void sendSystemMessage(String message, String accid);

    void sendSystemMessage(String message);

    /**
     * Lets callers tell implementations apart without checking their class.
     */
    int getType();

    void resetRoom();
}
