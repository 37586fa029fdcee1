/*
 * Acts as an external capture source for the video SDK. WiFi camera frames arrive through
 * sendNewWifiCamData and are passed to the SDK client. They are forwarded only while a client is
 * allocated and capture is started. Every other control method accepts the call, does nothing and
 * returns 0.
 */
package com.melveren.pianoclass_student.utils;

import android.view.View;

import com.melveren.pianoclass_student.callback.WifiCamDataCallBack;
import com.zego.zegoavkit2.ZegoVideoCaptureDevice;

public class ZegoVideoCaptureDeviceAUX extends ZegoVideoCaptureDevice implements WifiCamDataCallBack {
    private volatile Client mClient = null;
    /**
     * Set by startCapture and cleared by stopCapture; frames are forwarded only while it is true.
     */
    private volatile boolean isStartCaptor = false;

    @Override
    protected void allocateAndStart(Client client) {
        mClient = client;
    }

    @Override
    protected void stopAndDeAllocate() {
        // The field is cleared before destroy so that sendNewWifiCamData, which reads it once,
        // stops forwarding frames.
        Client client = mClient;
        mClient = null;
        client.destroy();
    }

    @Override
    protected int supportBufferType() {
        return 1;
    }

    @Override
    protected int setView(View view) {
        return 0;
    }

    @Override
    protected int setViewMode(int i) {
        return 0;
    }

    @Override
    protected int setViewRotation(int i) {
        return 0;
    }

    @Override
    protected int setCaptureRotation(int i) {
        return 0;
    }

    @Override
    protected int startCapture() {
        isStartCaptor = true;
        return 0;
    }

    @Override
    protected int stopCapture() {
        isStartCaptor = false;
        return 0;
    }

    @Override
    protected int setFrameRate(int i) {
        return 0;
    }

    @Override
    protected int setResolution(int i, int i1) {
        return 0;
    }

    @Override
    protected int setPowerlineFreq(int i) {
        return 0;
    }

    @Override
    protected int enableTorch(boolean b) {
        return 0;
    }

    @Override
    protected int setFrontCam(int i) {
        return 0;
    }

    @Override
    protected int takeSnapshot() {
        return 0;
    }

    @Override
    protected int startPreview() {
        return 0;
    }

    @Override
    protected int stopPreview() {
        return 0;
    }

    @Override
    public void sendNewWifiCamData(byte[] aData, int aWidth, int aHeight, long timestams) {


        // A single read into a local means a concurrent stopAndDeAllocate cannot change the client
        // between the null check and the call.
        Client client = mClient;
        if(isStartCaptor && client != null) {
            VideoCaptureFormat captureFormat = new VideoCaptureFormat();
            captureFormat.width = aWidth;
            captureFormat.height = aHeight;
            // Both strides are set to the frame width, the full array length is passed as the
            // size, and the timestamp is passed through unchanged.
            captureFormat.strides[0] = aWidth;
            captureFormat.strides[1] = aWidth;
            captureFormat.pixel_format = 3;
            captureFormat.rotation = 0;
            client.onByteBufferFrameCaptured(aData, aData.length, captureFormat, timestams, 1000000000);
        }
    }
}
