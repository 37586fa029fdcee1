package com.melveren.connect;

import android.bluetooth.BluetoothDevice;

/**
 * A piano found by a scan: over Bluetooth LE (address, name, signal strength) or over Wi-Fi (ip).
 * type is 1 for a Bluetooth device and 2 for a Wi-Fi device; deviceType tells the kind of piano
 * from its advertised name: 2 a rainbow-key piano (A1/A2), 3 a light-strip piano (Carod AI),
 * 1 any other piano. Devices order by signal strength, strongest first.
 */
public class MyDevice implements Comparable<MyDevice> {
    private BluetoothDevice device;
    private String name;
    private String address;
    private String ip;
    private int rssi;
    private boolean connect;
    /** Set while the connection screens are connecting to this device. */
    public boolean connecting;

    public MyDevice() {
    }

    public MyDevice(BluetoothDevice device, int rssi, String name) {
        this.device = device;
        this.rssi = rssi;
        this.name = name;
        this.address = device.getAddress();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public int getType() {
        return ip == null || ip.isEmpty() ? 1 : 2;
    }

    public int getDeviceType() {
        String n = name == null ? "" : name.trim().toUpperCase();
        if (n.startsWith("A1") || n.startsWith("A2")) {
            return 2;
        } else if (n.startsWith("CAROD AI")) {
            return 3;
        }
        return 1;
    }

    @Override
    public int compareTo(MyDevice o) {
        return Integer.compare(o.rssi, rssi);
    }

    /** The same device: same Bluetooth address, or for a Wi-Fi device the same ip. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyDevice)) {
            return false;
        }
        MyDevice other = (MyDevice) o;
        String key = address != null ? address : ip;
        String otherKey = other.address != null ? other.address : other.ip;
        return key != null && key.equals(otherKey);
    }

    @Override
    public int hashCode() {
        String key = address != null ? address : ip;
        return key == null ? 0 : key.hashCode();
    }
}
