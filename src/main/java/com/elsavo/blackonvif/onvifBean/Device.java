package com.elsavo.blackonvif.onvifBean;

import java.util.ArrayList;
import java.util.Objects;

/**
 * An ONVIF camera found on the network: its address, its device service URL, a password field,
 * its media service URL and its media profiles once queried. Two devices are the same camera when
 * their device service URLs match.
 */
public class Device {
    private String ipAddress;
    private String serviceUrl;
    private String psw;
    private String mediaUrl;
    private final ArrayList<MediaProfile> profiles = new ArrayList<>();

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public ArrayList<MediaProfile> getProfiles() {
        return profiles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Device)) return false;
        return Objects.equals(serviceUrl, ((Device) o).serviceUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(serviceUrl);
    }
}
