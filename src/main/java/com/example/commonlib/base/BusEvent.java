package com.example.commonlib.base;

/**
 * An EventBus message: msg names the event ("Ble", "Wifi", "jiepai", "showAnim", "dismissGuide",
 * "appUpdate"...), data carries its payload (for "Ble"/"Wifi" the received bytes as a hex string).
 */
public class BusEvent {
    public String msg;
    public Object data;

    public BusEvent() {
    }

    public BusEvent(String msg) {
        this.msg = msg;
    }

    public BusEvent(String msg, Object data) {
        this.msg = msg;
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
