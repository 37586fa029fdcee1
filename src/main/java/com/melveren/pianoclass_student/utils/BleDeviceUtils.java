/*
 * Forwards search, connect and disconnect of a Bluetooth piano to MyPianoService. With a null
 * service, every method does nothing.
 */
package com.melveren.pianoclass_student.utils;

import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_student.callback.HandDeviceCallBack;
import com.melveren.pianoclass_student.service.MyPianoService;

/**
 * 蓝牙设备工具类
 */

public class BleDeviceUtils {
    private final MyPianoService mMyPianoService;

    public BleDeviceUtils(MyPianoService myPianoService, HandDeviceCallBack bleDeviceCallBack) {
        mMyPianoService = myPianoService;
        // The callback is registered only here, and only when both arguments are non-null.
        if (mMyPianoService != null && bleDeviceCallBack != null) {
            mMyPianoService.setBleCallback(bleDeviceCallBack);
        }
    }

    /**
     * 搜索蓝牙电钢琴
     */
    public void searchDevices() {
        // Discovered devices are reported to the callback registered in the constructor.
        if (mMyPianoService != null) {
            mMyPianoService.searchBleDevices();
        }
    }

    /**
     * 连接蓝牙电钢琴
     */
    public void connDevice(MyDevice device) {
        if (mMyPianoService != null)
            mMyPianoService.connectBle(device);
    }

    /**
     * 断开蓝牙电钢琴连接
     */
    public void disconnDevice() {
        if (mMyPianoService != null)
            mMyPianoService.disconnectBle();
    }
}
