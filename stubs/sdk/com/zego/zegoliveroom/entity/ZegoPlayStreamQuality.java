// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom / zegoavkit2), which needs native
// libraries and no registry serves: only the members the app calls.
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
    public int quality;
    public int rtt;
    public int pktLostRate;
    public int delay;
    public int peerToPeerDelay;
    public int peerToPeerPktLostRate;
    public int width;
    public int height;
    public double vnetFps;
    public double vdjFps;
    public double vdecFps;
    public double vkbps;
}
