package com.melveren.ipcamerautils;

/** Receives the decoded frames of a network camera's stream, each as one NV21 image. */
public interface CameraPreViewCallBack {
    void nv21Callback(byte[] data, int width, int height);
}
