package com.melveren.pianoclass_student.callback;

/**
 * Takes the frames of the Wi-Fi camera into a video capture device.
 */
public interface WifiCamDataCallBack {
    void sendNewWifiCamData(byte[] data, int width, int height, long timestamp);
}
