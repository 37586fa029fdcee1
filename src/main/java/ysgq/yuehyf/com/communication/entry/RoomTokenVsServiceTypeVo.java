package ysgq.yuehyf.com.communication.entry;

/**
 * The video room token of a lesson and which video service (serviceType) runs the room.
 */
public class RoomTokenVsServiceTypeVo {
    private String roomToken;
    private int serviceType;

    public String getRoomToken() {
        return roomToken;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
