package com.melveren.connect;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;

/**
 * The Bluetooth LE link to the piano, on the Nordic BLE library. The piano's data channel is the
 * BLE-MIDI characteristic when the piano offers the BLE-MIDI service, otherwise the first
 * characteristic that can both be written and notify (the serial channel of a BLE module). MIDI
 * notes go out without response; piano settings and the stop command are written with response.
 * Notified bytes go to BleWrapperUiCallbacks.uiGotNotification.
 */
public class PianoBlutoochManager extends BleManager {
    static final UUID MIDI_SERVICE = UUID.fromString("03B80E5A-EDE8-4B33-A751-6CE34EC4C700");
    static final UUID MIDI_CHARACTERISTIC = UUID.fromString("7772E5DB-3868-4112-A1A9-F2669D106BF3");

    private BluetoothGattCharacteristic dataCharacteristic;

    public PianoBlutoochManager(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    protected BleManagerGattCallback getGattCallback() {
        return new PianoGattCallback();
    }

    private class PianoGattCallback extends BleManagerGattCallback {
        @Override
        protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            BluetoothGattService midi = gatt.getService(MIDI_SERVICE);
            if (midi != null) {
                dataCharacteristic = midi.getCharacteristic(MIDI_CHARACTERISTIC);
            }
            if (dataCharacteristic == null) {
                for (BluetoothGattService service : gatt.getServices()) {
                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                        int p = c.getProperties();
                        boolean writable = (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0;
                        if (writable && (p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            dataCharacteristic = c;
                            break;
                        }
                    }
                    if (dataCharacteristic != null) {
                        break;
                    }
                }
            }
            return dataCharacteristic != null;
        }

        @Override
        protected void initialize() {
            setNotificationCallback(dataCharacteristic).with((device, data) -> {
                if (callbacks instanceof BleWrapperUiCallbacks && data.getValue() != null) {
                    ((BleWrapperUiCallbacks) callbacks).uiGotNotification(data.getValue());
                }
            });
            enableNotifications(dataCharacteristic).enqueue();
        }

        @Override
        protected void onServicesInvalidated() {
            dataCharacteristic = null;
        }
    }

    private void write(byte[] data, int writeType) {
        if (dataCharacteristic == null || data == null || data.length == 0) {
            return;
        }
        writeCharacteristic(dataCharacteristic, data, writeType).split().with((device, sent) -> {
            if (callbacks instanceof BleWrapperUiCallbacks && sent.getValue() != null) {
                ((BleWrapperUiCallbacks) callbacks).uiSuccessfulWrite(sent.getValue());
            }
        }).enqueue();
    }

    public void WriteMidiMsg(byte[] data) {
        boolean noResponse = dataCharacteristic != null && (dataCharacteristic.getProperties()
                & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0;
        write(data, noResponse ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    }

    public void WritePianoControl(byte[] data) {
        write(data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    }

    public void WriteStopControl(byte[] data) {
        write(data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    }

    /** Turns the piano's notifications on or off. */
    public void enableNotify(boolean enable) {
        if (dataCharacteristic == null) {
            return;
        }
        if (enable) {
            enableNotifications(dataCharacteristic).enqueue();
        } else {
            disableNotifications(dataCharacteristic).enqueue();
        }
    }
}
