package com.melveren.connect.wifi;

import com.melveren.connect.MyDevice;

import java.util.List;

/** What WifiWrapper reports: pianos found on the network, the link state and the bytes read. */
public interface WifiWrapperUiCallbacks {
    /** Every piano found since the search started. */
    void uiDeviceFound(List<MyDevice> mDevice);

    /** Connected to the piano at this ip. */
    void uiDeviceConnected(String ip);

    /** The link to the piano at this ip is closed. */
    void uiDeviceDisconnected(String ip);

    /** Bytes the piano sent. */
    void uiReader(byte[] bytes);

    /** These bytes were written to the piano. */
    void uiSuccessfulWrite(byte[] writeData);
}
