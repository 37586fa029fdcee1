/*
 * Runs a background thread that, each time notifyAidKit is called, scans for WiFi devices through
 * the service for two seconds. If the preferred camera IP is seen it reports it through ready;
 * otherwise it hands the last other device seen to needretry. All shared state is guarded by the
 * thread object's monitor. The constructor starts the thread, and stopAidKit ends it.
 */
package com.melveren.pianoclass_student.utils;

import android.text.TextUtils;

import com.melveren.pianoclass_student.callback.WifiCameraCallback;
import com.melveren.pianoclass_student.service.MyPianoService;

public class WifiCameraAidKit {

    /**
     * If this is empty, the first device reported in a scan becomes the preferred one and stays so
     * from then on.
     */
    String minitCurrentCameraIp = "";//第一个要链接的ip
    boolean isready = true;
    boolean notifyPending = false;
    /**
     * Marked volatile because the loop reads it outside the lock.
     */
    volatile boolean stopped = false;
    /**
     * This thread object is also the lock for every shared flag.
     */
    AidKitThread instance = new AidKitThread();
    MyPianoService myPianoService;
    WifiCameraCallback aCallback;
    String tibufanganrtsp = "";
    String tibufanganip;

    public WifiCameraAidKit(WifiCameraCallback aCallback, MyPianoService s, String aCurrentCameraIp) {
        this.aCallback = aCallback;
        this.myPianoService = s;
        this.minitCurrentCameraIp = aCurrentCameraIp;
        instance.start();
    }


    class AidKitThread extends Thread {

        @Override
        public void run() {
            while (true) {
                // The lock is the thread object itself, the same monitor notifyAidKit notifies.
                // While isready is true and no notify is pending the loop waits here. It starts out
                // true, so the first scan waits for a notify.
                synchronized (this) {
                    try {
                        while (isready && !notifyPending)
                            wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // A scan that finds nothing leaves isready false, so the wait above is skipped
                    // and a new scan starts at once, repeating until something is found.
                    notifyPending = false;
                    isready = false;
                    tibufanganrtsp = "";
                    tibufanganip = "";
                }
                // With no service, or once stopAidKit is called, the thread ends and later
                // notifies do nothing.
                if (myPianoService != null && !stopped) {

                    // Inside the lambda, this is the AidKitThread, so the scan callback shares the
                    // loop's lock; each report of the preferred IP calls ready again, and other
                    // IPs overwrite the fallback, so the last one reported wins.
                    myPianoService.setWifiScanCallback(aDevice -> {
                        synchronized (this) {
                            if (TextUtils.isEmpty(minitCurrentCameraIp)) {
                                minitCurrentCameraIp = aDevice.getIp();
                            }
                            if (aDevice.getIp().equals(minitCurrentCameraIp)) {
//                            找到我们要要链接的ip了
                                isready = true;
                                String rtsp = myPianoService.getRTSPurl(aDevice.getIp());
                                aCallback.ready(aDevice.getIp(), rtsp);
                            } else {
                                //记录替补设备的ip和rtsp
                                tibufanganrtsp = myPianoService.getRTSPurl(aDevice.getIp());
                                tibufanganip = aDevice.getIp();
                            }
                        }
                    });

                    try {
                        // Devices are collected for two seconds, and then the scan is stopped.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    myPianoService.stopScan();

                    synchronized (this) {
                        // The fallback is used only when the preferred IP was not seen during this
                        // scan.
                        if (isready == false) {//没有找到我们第一个期待的wifi
                            if (!TextUtils.isEmpty(tibufanganrtsp)) {//有些代替品
                                isready = true;
                                aCallback.needretry(tibufanganip, tibufanganrtsp);
                            }
                        }
                    }

                } else {
                    return;
                }

            }

        }
    }

    public void notifyAidKit() {
        synchronized (instance) {
            notifyPending = true;
            instance.notify();
        }
    }

    public void stopAidKit() {
        synchronized (instance) {
            // Sets the stop flag and wakes the thread; a scan already in progress still completes
            // before the thread sees the flag and returns.
            stopped = true;
            notifyPending = true;
            instance.notify();
        }
    }
}
