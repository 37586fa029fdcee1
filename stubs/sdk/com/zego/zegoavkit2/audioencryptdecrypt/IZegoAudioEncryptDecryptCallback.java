// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom / zegoavkit2), which needs native
// libraries and no registry serves: only the members the app calls.
package com.zego.zegoavkit2.audioencryptdecrypt;

import java.nio.ByteBuffer;

public interface IZegoAudioEncryptDecryptCallback {
    int onAudioEncryptDecrypt(String streamID, ByteBuffer inData, int inDataLen, ByteBuffer outData, int outDataLen);
}
