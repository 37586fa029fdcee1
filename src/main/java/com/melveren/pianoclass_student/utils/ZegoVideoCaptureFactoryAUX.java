/*
 * Creates a fresh ZegoVideoCaptureDeviceAUX on each create call and keeps the most recent one for
 * getCurrentDevice.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;

import com.zego.zegoavkit2.ZegoVideoCaptureDevice;
import com.zego.zegoavkit2.ZegoVideoCaptureFactory;

public class ZegoVideoCaptureFactoryAUX extends ZegoVideoCaptureFactory {
    private Context mContext;
   ZegoVideoCaptureDevice devices;

    @Override
    protected ZegoVideoCaptureDevice create(String s) {
       devices = new ZegoVideoCaptureDeviceAUX();
        return devices;
    }

    public void setContext(Context context){
        mContext = context;

    }
    public ZegoVideoCaptureDevice getCurrentDevice(){
        return devices;
    }
    @Override
    protected void destroy(ZegoVideoCaptureDevice zegoVideoCaptureDevice) {
        // Cleared on destroy, so getCurrentDevice returns null until the next create.
        devices = null;
    }
}
