/*
 * Finds ONVIF IP cameras on the local network and tracks them by IP address, along with an RTSP
 * URL for each. The run loop sleeps until notifyScan sets scanPending, then starts a
 * FindDevicesThread. Its listener indexes the found devices, starts an info query for cameras with
 * no stored URL, and ages out missing ones. Unless setstopScan was called, the listener then calls
 * notifyScan again, so scans repeat. ipCameraMap is the lock for both maps and the last-seen list,
 * which the scan, info and broadcast threads all touch.
 */
package com.melveren.pianoclass_student.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.elsavo.blackonvif.onvif.FindDevicesThread;
import com.elsavo.blackonvif.onvif.GetDeviceInfoThread;
import com.elsavo.blackonvif.onvifBean.Device;
import com.elsavo.blackonvif.onvifBean.MediaProfile;
import com.melveren.connect.MyDevice;

import java.util.ArrayList;
import java.util.HashMap;

public class WifiCameraScanService extends Thread {
    private final HashMap<String, Device> ipCameraMap =new HashMap<>();
    private final HashMap<String,String>rtspmap=new HashMap<>();
    /**
     * Holds the devices from the previous scan. Each device's psw field is reused as its count of
     * missed scans.
     */
    private ArrayList<Device>lastipCameralist=new ArrayList<>();
    Context mContext;

    FindDevicesThread scantread;

    boolean isStop=false;
    /**
     * Guarded by this. notifyScan sets it and run clears it.
     */
    private boolean scanPending=false;
    private MyCallback myCallback;
    public void setMyCallback(MyCallback myCallback){
        this.myCallback=myCallback;
    }

    public WifiCameraScanService(Context context){
        this.mContext=context;
        // Registers the Wi-Fi receiver with the given context as soon as the object is built.
        initBroadCaster();
    }

    public void resetOnvif(final Context mContext,final String ipaddress){
        // Starts a new thread for each call, so the caller does not wait for the reset.
        new Thread() {
            @Override
            public void run() {
                GetDeviceInfoThread.resetOnvif(mContext,ipaddress);
            }
        }.start();
    }

    /**
     * 获取ip地址集合
     *
     * @return ips
     */
    public String[] getIpsList() {
        // The zero-length array lets toArray allocate one of the right size. Copying under the
        // lock gives a snapshot that later map changes do not affect.
        String[] ips = new String[0];
        synchronized (ipCameraMap) {
            ips = ipCameraMap.keySet().toArray(ips);
        }
        return ips;
    }

    /**
     * 获取指定摄像头的实例
     *
     * @param ip ip
     */
    public Device getDevice(String ip) {
        synchronized (ipCameraMap) {
            return ipCameraMap.get(ip);
        }
    }

    /**
     * 获取指定摄像头的地址
     *
     * @param ip ip
     */
    public String getRtspurl(String ip) {
        synchronized (ipCameraMap) {
            // rtspmap is guarded by the ipCameraMap lock, like every access to it in this class.
            return rtspmap.get(ip);
        }
    }
    @Override
    public void run(){
        while (true){
          synchronized (this)
          {
              try {
                  // wait releases the monitor until notifyScan. A request made before this thread
                  // first waits stays pending and is picked up here.
                  while (!scanPending)
                      wait();
              } catch (InterruptedException e) {
                  // An interrupt ends this loop and the thread.
                  return;
              }
              // Clearing the flag before the scan starts means one notifyScan during the scan
              // queues exactly one more.
              scanPending=false;
              try {
                  // The half-second pause spaces out the scans, because the listener asks for the
                  // next one as soon as a scan reports. The monitor is held during the pause, so
                  // notifyScan callers wait until it ends.
                  Thread.sleep(500);
              } catch (InterruptedException e) {
                  return;
              }
              // The scan runs on its own thread while this loop goes back to waiting. Results
              // arrive through listener.
              scantread=new FindDevicesThread(mContext, listener);
              scantread.start();
          }
        }
    }

    public void updatertspurl(Device mAdevice){
        // The info query runs on a new thread. On success it stores the first media profile's RTSP
        // URL; on failure it drops the camera from ipCameraMap only.
        GetDeviceInfoThread getDeviceInfoThread = new GetDeviceInfoThread(mAdevice, mContext, new GetDeviceInfoThread.GetDeviceInfoCallBack() {
            @Override
            public void getDeviceInfoResult(boolean isSuccess, String failMessage) {
                if (isSuccess) {
                    String rtspUrl = ((MediaProfile) mAdevice.getProfiles().get(0)).getRtspUrl();
                    if (!rtspUrl.contains("username")&&!rtspUrl.contains("password"))
                    rtspUrl =rtspUrl.replace("rtsp://","rtsp://admin:admin@");
                    synchronized (ipCameraMap) {
                    rtspmap.put(mAdevice.getIpAddress(),rtspUrl);
                    // A device not yet in the last-seen list is added both to that list and to
                    // ipCameraMap. contains compares with equals.
                    if (!lastipCameralist.contains(mAdevice)){
                        lastipCameralist.add(mAdevice);
                        ipCameraMap.put(mAdevice.getIpAddress(),mAdevice);
                    }
                    }
                    // The callback runs on the info thread, outside the lock. It reports an
                    // unconnected device named IPCAM, with the camera's IP as both ip and address.
                    if (myCallback!=null){
                        MyDevice myDevice=new MyDevice();
                        myDevice.setName("IPCAM");
                        myDevice.setIp(mAdevice.getIpAddress());
                        myDevice.setAddress(mAdevice.getIpAddress());
                        myDevice.setConnect(false);
                        myCallback.callsomething(myDevice);
                    }
                    System.out.println("getDeviceInfoResult success:" + rtspUrl);
                } else {
                    synchronized (ipCameraMap) {
                        ipCameraMap.remove(mAdevice.getIpAddress());
                    }
                    System.out.println("getDeviceInfoResult fail:" + mAdevice.getIpAddress());
                }
            }
        });
        getDeviceInfoThread.start();
    }

    /**
     * 回调接口，获取找到的onvif设备
     */
    FindDevicesThread.FindDevicesListener listener= new FindDevicesThread.FindDevicesListener() {
        @Override
        public void searchResult(ArrayList<Device> list) {
            // Runs on the scan thread for each finished scan and holds the ipCameraMap lock
            // throughout.
            synchronized (ipCameraMap) {
            ArrayList<Device>temp=new ArrayList<>();
            // A null list counts as a scan that found nothing, so every known device ages by one.
            if (list!=null)
            for (Device device:list)
               if (!TextUtils.isEmpty(device.getServiceUrl())){
                   device.setPsw("0");
                   temp.add(device);
                   ipCameraMap.put(device.getIpAddress(),device);
                 String rtspString= rtspmap.get(device.getIpAddress());
                 if (TextUtils.isEmpty(rtspString)||!rtspString.startsWith("rtsp://"))
                     updatertspurl(device);
               }
            // With no earlier list there is nothing to age, so this scan becomes the list and the
            // next scan is requested. When stopped, it falls through instead; the aging loop does
            // nothing on an empty list.
            if (lastipCameralist.size()==0&&!isStop){
                lastipCameralist=temp;
                notifyScan();
                return;
            }
            // psw holds the number of consecutive scans in which the device was missing
            for (Device device:lastipCameralist){
                if (!temp.contains(device)){
                   int missedScans=0;
                   try {
                       // A psw value that is not a number counts as 0.
                       missedScans=Integer.valueOf(device.getPsw());
                   }catch (Exception e){
                   }
                    // Trace: a device missing three scans in a row goes from 0 to 1, then from 1
                    // to 2. On the third miss it is removed from ipCameraMap and left out of the
                    // new list, while rtspmap keeps its URL.
                    if (missedScans<2){
                        device.setPsw(""+(missedScans+1));
                        temp.add(device);
                    }else
                        ipCameraMap.remove(device.getIpAddress());
                }
            }
            lastipCameralist=temp;
            if (!isStop)
            notifyScan();
            }
        }
    };

    public void notifyScan(){
      synchronized (this){
          // Clearing isStop here means any call to notifyScan restarts the cycle after
          // setstopScan.
          isStop=false;
          scanPending=true;
          this.notify();
      }
    }
    /**
     * A running scan is not interrupted. The listener just stops requesting the next one when the
     * current scan reports.
     */
    public void setstopScan(){
        isStop=true;
    }
    public void cleanScanCode(){
        synchronized (ipCameraMap) {
            ipCameraMap.clear();
            rtspmap.clear();
            lastipCameralist.clear();
        }
    }
    public interface MyCallback {
        void callsomething(MyDevice myDevice);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only a Wi-Fi disconnect clears anything. rtspmap keeps its URLs, so a camera found
            // again at the same IP skips the info query.
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo parcelableExtra = intent.getParcelableExtra((WifiManager.EXTRA_NETWORK_INFO));
                NetworkInfo.State state = parcelableExtra.getState();
                if (state.equals(NetworkInfo.State.DISCONNECTED)) {
                    synchronized (ipCameraMap) {
                        ipCameraMap.clear();
                        lastipCameralist.clear();
                    }
                }
            }
        }
    };
    private void initBroadCaster(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mContext.registerReceiver(receiver, filter);
    }
}
