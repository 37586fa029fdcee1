/*
 * Wraps Bluetooth LE scanning and one PianoBlutoochManager connection behind a single UI callback
 * object. initialize must run before startScanning or stopScanning, since it builds the scanner,
 * settings, filter and scan callback. Each result whose trimmed name starts with one of six piano
 * prefixes is cached in deviceMap by address and reported to the UI, and connect looks addresses
 * up there. If Bluetooth is off, startScanning requests enabling and a state receiver scans again
 * once it is on; scan starts are throttled, and a Handler retries later.
 */
package com.melveren.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class BleWrapper {
    private PianoBlutoochManager mBlueManager = null;
    /**
     * Static, so shared by every instance; within this class it is only cleared, in close.
     */
    public static boolean mConnected;
    private BluetoothManager mBluetoothManager = null;
    private BluetoothAdapter mBluetoothAdapter = null;


    /**
     * Epoch-millisecond start times of the latest successful scan starts, oldest at the head and
     * never more than five.
     */
    private ConcurrentLinkedQueue<Long> scantimelist = new ConcurrentLinkedQueue<>();
    /**
     * Exposed through getdeltime: 15000 while Bluetooth is being enabled, SCANNING_TIMEOUT after a
     * scan starts, or more when a scan is deferred.
     */
    private long deltime = 0;
    private boolean isUpdate = false;
    /**
     * 扫描超时时间
     */
    private static final long SCANNING_TIMEOUT = 8000;

    public long getdeltime() {
        return deltime;
    }

    public void setisUpdate(boolean val) {
        isUpdate = val;
    }

    /**
     * Message 1 rescans; message 2 connects to the address under "bleaddress", which must still be
     * in deviceMap. The no-argument Handler binds to the creating thread's Looper.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                startScanning();
            } else if (msg.what == 2) {
                Bundle bundle = msg.getData();
                String bleid = bundle.getString("bleaddress");
                mBlueManager.connect(deviceMap.get(bleid)).enqueue();
            }
        }
    };


    /**
     * Built by initialize and null until then, so startScanning and stopScanning need initialize
     * to run first.
     */
    ScanSettings settings;
    List<ScanFilter> filters;
    BluetoothLeScannerCompat scanner;

    /**
     * 缓存设备列表
     */
    HashMap<String, BluetoothDevice> deviceMap = new HashMap<>();

    private Context mContext;

    /**
     * Receives every matching scan result and the connected device; the constructor also hands the
     * same object to the manager as GATT callbacks.
     */
    BleWrapperUiCallbacks muiCallbacks;

    class MyScanCallback extends ScanCallback {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            String bleAddr = result.getDevice().getAddress();
            String bleName = result.getScanRecord().getDeviceName();

            // Results without an address or advertised name are dropped; trimming first lets names
            // with surrounding spaces still match a prefix.
            if (bleAddr != null && bleName != null) {
                bleName = bleName.trim();
                if (bleName.startsWith("Piano") || bleName.startsWith("Carod AI") || bleName.startsWith("A2 piano") || bleName.startsWith("A1 piano") || bleName.startsWith("A1 plus") || bleName.startsWith("A2 Plus")) {

                    Log.e("vLtz", "扫描中：" + bleAddr + " name:" + bleName);
                    // A repeat result for the same address replaces the cached device, and the UI
                    // is notified again each time with the fresh RSSI.
                    deviceMap.put(bleAddr, result.getDevice());
                    muiCallbacks.uiDeviceFound(new MyDevice(result.getDevice(), result.getRssi(), bleName));
                }
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batch results are only logged; nothing is cached or passed to the UI here.
            super.onBatchScanResults(results);
            Log.e("vLtz", "扫描结束");

        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.e("vLtz", "扫描出错");

        }
    }

    ;
    MyScanCallback mCallback;

    public BleWrapper(Context context, BleWrapperUiCallbacks mUiCallbacks) {
        // Scanning objects are not built here; initialize must follow before any scan.
        mContext = context;
        mBlueManager = new PianoBlutoochManager(context);
        mBlueManager.setGattCallbacks(mUiCallbacks);
        this.muiCallbacks = mUiCallbacks;
    }

    /**
     * 初始化:扫描器和扫描配置
     */
    public boolean initialize() {
        mCallback = new MyScanCallback();

        settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        filters = new ArrayList<>();
        // A filter with no criteria matches every advertisement, so name filtering happens in
        // onScanResult.
        filters.add(new ScanFilter.Builder()
                .build());

        scanner = BluetoothLeScannerCompat.getScanner();
        return true;
    }

    public boolean isConnected() {
        return mBlueManager.isConnected();
    }

    /**
     * 检查蓝牙是否开启
     */
    public boolean isBtEnabled() {
        // Also stores the adapter in mBluetoothAdapter, which startScanning reads right after
        // calling this.
        final BluetoothManager bluetoothManager = getBluetoothManager();
        if (bluetoothManager == null)
            return false;

        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        } else {
            return mBluetoothAdapter.isEnabled();
        }
    }

    /**
     * 获取蓝牙管理器
     */
    private BluetoothManager getBluetoothManager() {
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        return mBluetoothManager;
    }

    /**
     * Keeps registration and unregistration single; Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    private boolean isregister = false;

    /**
     * 开启蓝牙广播接收器
     */
    public void initBroadCaster() {
        if (!isregister) {
            IntentFilter filterPower = new IntentFilter();
            filterPower.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            mContext.registerReceiver(findBleReceiver, filterPower);
            isregister = true;
        }
    }

    /**
     * 取消注册广播接收
     */
    public void UnRegisterReceiver() {
        if (isregister) {
            mContext.unregisterReceiver(findBleReceiver);
            isregister = false;
        }
    }

    /**
     * 蓝牙广播接收
     */
    private BroadcastReceiver findBleReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a change to STATE_ON counts; the Integer.MIN_VALUE default matches no state.
            // The receiver unregisters itself first, so one enable leads to one scan.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction()) && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE) == BluetoothAdapter.STATE_ON) {
                UnRegisterReceiver();
                startScanning();
            }
        }
    };

    /**
     * 开始扫描蓝牙设备 1.检查蓝牙是否开启 2.设计扫描的重试机制
     */
    public void startScanning() {
        // Bluetooth off: request enabling and register the state receiver, which calls
        // startScanning again once the adapter is on; this call starts no scan.
        if (!isBtEnabled()) {
            if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled())
                return;
            deltime = 15000;
            mBluetoothAdapter.enable();
            initBroadCaster();
            return;
        } else {
            // Bluetooth is on, so a pending throttle retry is dropped; this call either scans now
            // or schedules a new retry.
            if (myHandler.hasMessages(1))
                myHandler.removeMessages(1);
        }

        // Throttle: the queue holds the start times of the last five scans. If the oldest is at
        // most 30 s old, no scan starts and message 1 retries later. Example: oldest started 12000
        // ms ago gives deltime 20002 and a retry in 18001 ms.
        if (scantimelist.size() == 5) {
            long sinceOldestScan = System.currentTimeMillis() - scantimelist.peek();
            if (sinceOldestScan <= 30000) {
                deltime = SCANNING_TIMEOUT + sinceOldestScan + 2;
                // A deferred scan still re-reports the connected device, the same way the end of
                // the method does.
                if (mBlueManager.isConnected()) {
                    BluetoothDevice mydevie = mBlueManager.getBluetoothDevice();
                    MyDevice newone = new MyDevice();
                    newone.setConnect(true);
                    newone.setName(mydevie.getName());
                    newone.setAddress(mydevie.getAddress());
                    deviceMap.put(mydevie.getAddress(), mydevie);
                    Log.e("ltz", "已连接：" + newone.getAddress() + " name:" + mydevie.getName());
                    muiCallbacks.uiDeviceFound(newone);
                }
                // The delay is the time left in the 30 s window of the oldest start.
                myHandler.sendEmptyMessageDelayed(1, 30000 - sinceOldestScan + 1);//此处抓取极限值

                return;
            }
        }
        deltime = SCANNING_TIMEOUT;
        boolean started = true;
        try {
            scanner.startScan(filters, settings, mCallback);
        } catch (IllegalArgumentException e1) {
            stopScanning();//试着关一下扫描
            try {
                Thread.sleep(300);//停300毫秒再试一次
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                scanner.startScan(filters, settings, mCallback);
            } catch (Exception e3) {
                Log.e("vLtz", "扫描出错", e3);
                started = false;
                // Failure is reported through the same callback method the scanner would use.
                mCallback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            }
        }

        // Only started scans count toward the throttle, and the oldest entry leaves first.
        // Example: starts at 0, 5, 10, 15 and 20 s plus a new one at 40 s leave 5, 10, 15, 20 and
        // 40.
        if (started) {
            if (scantimelist.size() == 5) scantimelist.poll();
            scantimelist.add(System.currentTimeMillis());
        }

        // The connected device is cached and reported whether or not it appears in scan results,
        // so connect and message 2 can still find it by address.
        if (mBlueManager.isConnected()) {
            BluetoothDevice mydevie = mBlueManager.getBluetoothDevice();
            MyDevice newone = new MyDevice();
            newone.setConnect(true);
            newone.setName(mydevie.getName());
            newone.setAddress(mydevie.getAddress());
            deviceMap.put(mydevie.getAddress(), mydevie);
            Log.e("ltz", "已连接：" + newone.getAddress() + " name:" + mydevie.getName());
            muiCallbacks.uiDeviceFound(newone);
        }
    }

    /**
     * 停止扫描设备
     */
    public void stopScanning() {
        // Skipped while Bluetooth is off; stopScan matches the scan by mCallback, the object
        // startScan was given.
        if (isBtEnabled())
            scanner.stopScan(mCallback);
    }

    /**
     * 连接指定设备
     *
     * @param addr 设备地址
     */
    public void connect(final String addr) {
        // Scanning always stops first, and connecting to the address already connected does
        // nothing.
        stopScanning();
        if (mBlueManager.isConnected()) {
            if (addr.equals(mBlueManager.getBluetoothDevice().getAddress())) {
                return;
            } else {
                //先关闭原先连接
                mBlueManager.disconnect().enqueue();
                // A pending delayed connect is dropped, so after several quick calls only the
                // latest address is connected.
                if (myHandler.hasMessages(2))
                    myHandler.removeMessages(2);
                // The address travels in the message bundle under the key that message 2 in
                // myHandler reads.
                Message msg = new Message();
                msg.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString("bleaddress", addr);
                msg.setData(bundle);
                myHandler.sendMessageDelayed(msg, 1500);//关闭原先连接后延迟1.5秒再开启连接
                return;
            }
        } else {
            try {
                Thread.sleep(300);//停300毫秒再连接
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // deviceMap.get returns null for an address that was never scanned or cached.
        mBlueManager.connect(deviceMap.get(addr)).enqueue();
    }

    public void diconnect() {
        // Unlike close, this leaves the static mConnected flag unchanged.
        mBlueManager.disconnect().enqueue();

    }

    /**
     * Write methods are synchronized on this wrapper, so writes from different threads reach the
     * manager one at a time.
     */
    public synchronized void writeDataToCharacteristic(byte[] data) {
        if (isUpdate)
            mBlueManager.WriteMidiMsg(data);
        else
            mBlueManager.WriteMidiMsg(data);
    }

    public synchronized void writeConfigToCharacteristic(byte[] data) {
        mBlueManager.WritePianoControl(data);
    }

    public synchronized void writeStopToCharacteristic(byte[] data) {
        mBlueManager.WriteStopControl(data);
    }

    public void setNotificationForCharacteristic(boolean enabled) {
        mBlueManager.enableNotify(enabled);
    }

    public void close() {
        mBlueManager.disconnect().enqueue();
        mConnected = false;
    }

    public Context getmContext() {
        return mContext;
    }
}
