package com.melveren.pianoclass_student.callback;

/**
 * Result of the Wi-Fi camera search of WifiCameraAidKit.
 */
public interface WifiCameraCallback {
    /** The camera asked for was found: its IP and RTSP address. */
    void ready(String ip, String rtsp);

    /** Only another camera was found: its IP and RTSP address. */
    void needretry(String ip, String rtsp);
}
