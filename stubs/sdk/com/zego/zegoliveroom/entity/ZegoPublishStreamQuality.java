// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom / zegoavkit2), which needs native
// libraries and no registry serves: only the members the app calls.
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
    public int quality;
    public int rtt;
    public int pktLostRate;
    public int width;
    public int height;
    public double vnetFps;
    public double vencFps;
    public double vkbps;
}
