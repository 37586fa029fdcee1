package com.melveren.pianoclass_student.callback;

import com.melveren.connect.MyDevice;

import java.util.List;

/**
 * Results of a piano scan and connection, reported by BleDeviceUtils / WIfiDeviceUtils.
 */
public interface HandDeviceCallBack {
    /** The devices found so far by the running scan. */
    void seachedDevice(List<MyDevice> list);

    /** The scan has ended. */
    void seachDone();

    void connectDevice(MyDevice device);

    void disConnectDevice(MyDevice device);
}
