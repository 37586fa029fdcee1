/*
 * Reports whether the device has a connected network and, as a side effect, records in two static
 * flags whether that connection is Wi-Fi or mobile data. It also reads the Wi-Fi gateway address
 * from the DHCP information. The flags are only current after isNetWorkAvailable has been called.
 */
package com.melveren.pianoclass_student.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Log;

public class NetHelper {
    //用于判断当前网络的装填，属于wifi还是移动数据
    public static boolean wifiConnected = false;
    public static boolean mobileConnected = false;

    /**
     * 判断当前网络是否可用
     * @param context 上下文控制器
     * @return true 有网络可用
     */
    public static boolean isNetWorkAvailable(Context context) {
        // A null context is treated as "network available" and leaves both flags at their previous
        // values.
        if (context == null) {
            return true;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) { //网络是否连接
            // Only Wi-Fi and mobile types set a flag; any other connected type (for example
            // Ethernet) leaves both flags false while the method still returns true.
            wifiConnected = activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;//是否是wifi网络
            mobileConnected = activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE; //是否是数据流量
        } else {
            wifiConnected = false;
            mobileConnected = false;
        }
        //是否是无网络状态
        if (activeNetInfo == null || !activeNetInfo.isConnected()) {
            return false;
        }
        return true;
    }

    public static String getWifiRouteIPAddress(Context mContext) {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // The gateway is an int from DHCP; Formatter.formatIpAddress turns it into dotted-quad
        // text.
        int gateway = dhcpInfo.gateway;
        String routeIp = Formatter.formatIpAddress(gateway);
        Log.d("aaa","wifi route ip："+routeIp);
        return routeIp;
    }

}
