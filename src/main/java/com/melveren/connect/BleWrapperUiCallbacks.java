package com.melveren.connect;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.BleManagerCallbacks;

/**
 * What BleWrapper reports to its user: the connection events of the Nordic BLE manager, each piano
 * found by a scan, the bytes the piano notifies and each write it took. The bonding and service events have empty
 * defaults.
 */
public interface BleWrapperUiCallbacks extends BleManagerCallbacks {

    void uiDeviceFound(MyDevice myDevice);

    void uiGotNotification(byte[] bytes);

    void uiSuccessfulWrite(byte[] bytes);

    @Override
    default void onServicesDiscovered(BluetoothDevice device, boolean optionalServicesFound) {
    }

    @Override
    default void onBondingRequired(BluetoothDevice device) {
    }

    @Override
    default void onBonded(BluetoothDevice device) {
    }

    @Override
    default void onBondingFailed(BluetoothDevice device) {
    }

    @Override
    default void onDeviceNotSupported(BluetoothDevice device) {
    }
}
