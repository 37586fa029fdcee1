/*
 * Routes Wi-Fi piano device search, connect and disconnect calls to a MyPianoService, and
 * registers a status callback on it at construction. Each method does nothing when the service
 * passed in was null.
 */
package com.melveren.pianoclass_student.utils;

import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_student.callback.HandDeviceCallBack;
import com.melveren.pianoclass_student.service.MyPianoService;

public class WIfiDeviceUtils {
    private final MyPianoService mMyPianoService;

    /**
     * 构造函数
     *
     * @param pianoService wifi设备连接时必须的service
     * @param callBack     连接状态监听回调
     */
    public WIfiDeviceUtils(MyPianoService pianoService, HandDeviceCallBack callBack) {
        this.mMyPianoService = pianoService;
        // The callback is registered only when the service and the callback are both non-null. A
        // null callback leaves the service's current callback in place.
        if (mMyPianoService != null && callBack != null) {
            mMyPianoService.setWifiCallback(callBack);
        }
    }

    /**
     * 搜索设备
     */
    public void searchDevices() {
        if (mMyPianoService != null) {
            mMyPianoService.searchWifiDevices();
        }
    }


    /**
     * 连接设备
     */
    public void connDevice(MyDevice device) {
        if (mMyPianoService != null) {
            mMyPianoService.connectWifi(device);
        }
    }

    /**
     * 断开连接
     */
    public void disconnDevice() {
        if (mMyPianoService != null) {
            mMyPianoService.disconnectWifi();
        }
    }
}
