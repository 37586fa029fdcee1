package com.example.commonlib.utils;

/**
 * A Bluetooth device as it is saved in Hawk under the address of its partner device: the name to
 * show and its address.
 */
public class BleDevice {
    private String name;
    private String address;

    public BleDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
