// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom / zegoavkit2), which needs native
// libraries and no registry serves: only the members the app calls.
package com.zego.zegoavkit2.audioencryptdecrypt;

/** Audio encrypt/decrypt hook. The stand-in carries no audio, so the callback is kept, never called. */
public class ZegoAudioEncryptDecrypt {
    static boolean enabled;
    IZegoAudioEncryptDecryptCallback callback;

    public static void enableAudioEncryptDecrypt(boolean enable) {
        enabled = enable;
    }

    public void setAudioEncryptDecryptCallback(IZegoAudioEncryptDecryptCallback callback) {
        this.callback = callback;
    }
}
