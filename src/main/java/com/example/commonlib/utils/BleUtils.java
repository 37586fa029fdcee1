package com.example.commonlib.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The classic Bluetooth audio (A2DP) link of an AI piano, beside its BLE link. Results go to the
 * one listener set, on the main thread: the connected audio device, or null when there is none.
 */
@SuppressLint("MissingPermission")
public class BleUtils {
    private static final BleUtils INSTANCE = new BleUtils();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnBlueAudioStatusChangedListener listener;

    public interface OnBlueAudioStatusChangedListener {
        void blueAudioIsConnected(BluetoothDevice bluetoothDevice);
    }

    public static BleUtils getInstance() {
        return INSTANCE;
    }

    public void setListener(OnBlueAudioStatusChangedListener listener) {
        this.listener = listener;
    }

    /** Reports the first connected audio device, or null. */
    public void checkClassicBle(Context context) {
        withA2dp(context, a2dp -> {
            List<BluetoothDevice> devices = a2dp.getConnectedDevices();
            report(devices.isEmpty() ? null : devices.get(0));
        });
    }

    /**
     * Reports the connected audio device of the BLE piano named bleName at bleAddress, or null:
     * the device at that address, or one whose address ends with the hex digits that close the
     * piano's name (its name is the model followed by the end of the audio device's address).
     */
    public void isClassicBleConnected(Context context, String bleName, String bleAddress) {
        final String suffix = trailingHex(bleName);
        withA2dp(context, a2dp -> {
            BluetoothDevice found = null;
            for (BluetoothDevice d : a2dp.getConnectedDevices()) {
                String address = d.getAddress();
                if (address == null) {
                    continue;
                }
                String bare = address.replace(":", "").toUpperCase();
                if (address.equalsIgnoreCase(bleAddress) || (!suffix.isEmpty() && bare.endsWith(suffix))) {
                    found = d;
                    break;
                }
            }
            report(found);
        });
    }

    /** Disconnects every connected audio device. */
    public void disconnect(Context context) {
        withA2dp(context, a2dp -> {
            for (BluetoothDevice d : a2dp.getConnectedDevices()) {
                try {
                    Method m = BluetoothA2dp.class.getMethod("disconnect", BluetoothDevice.class);
                    m.invoke(a2dp, d);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static String trailingHex(String name) {
        if (name == null) {
            return "";
        }
        String n = name.trim().toUpperCase();
        int i = n.length();
        while (i > 0 && "0123456789ABCDEF".indexOf(n.charAt(i - 1)) >= 0) {
            i--;
        }
        return n.substring(i);
    }

    private void report(BluetoothDevice device) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.blueAudioIsConnected(device);
            }
        });
    }

    private interface A2dpTask {
        void run(BluetoothA2dp a2dp);
    }

    private void withA2dp(Context context, A2dpTask task) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            report(null);
            return;
        }
        boolean ok = adapter.getProfileProxy(context.getApplicationContext(), new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                try {
                    task.run((BluetoothA2dp) proxy);
                } finally {
                    adapter.closeProfileProxy(BluetoothProfile.A2DP, proxy);
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.A2DP);
        if (!ok) {
            report(null);
        }
    }
}
