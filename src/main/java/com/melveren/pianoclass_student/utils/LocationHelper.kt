/*
 * Fetches the device's latitude and longitude through one shared LocationHelper and hands them to
 * a caller's LocationCallback. The static getLocation checks location permission and asks an
 * Activity for it when neither fine nor coarse access is granted. Otherwise it stores the
 * callback, clears the retry count and starts the instance lookup. The lookup prefers GPS over
 * network among enabled providers, reads the last known fix, and falls back to repeated network
 * reads up to five times. Fixes delivered later to the listener are only cached in the shared
 * location field.
 */
package com.melveren.pianoclass_student.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log

import androidx.core.app.ActivityCompat

import com.melveren.pianoclass_student.base.MyApplication

/**
 * The instance passes itself as the listener, so fixes from every requestLocationUpdates call come
 * back into this same object.
 */
class LocationHelper private constructor() : LocationListener{
    private var mLocationManager: LocationManager? = null
    var mCallback: LocationCallback? = null
    /**
     * Counts network fallback passes within one public call; it is reset to zero on each call and
     * capped at five.
     */
    private var retryCounts: Int = 0
    /**
     * Kept across calls, so a fix cached earlier by onLocationChanged is reported at once by
     * showLocation.
     */
    private var location: Location? = null

    init {
        val systemService = MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE)
        // The as? cast leaves the manager null if the service is not a LocationManager, and
        // getLocation then returns without invoking the callback.
        mLocationManager = systemService as? LocationManager
    }

    private fun getLocation() {
        try {
            var provide: String? = null

            val mapLocationManager = mLocationManager
            if (null == mapLocationManager) return

            val providers =  mapLocationManager?.getProviders(true)
            providers?.let {
                // GPS wins when both providers are enabled; with neither, provide stays null,
                // nothing further runs, and the callback is never invoked.
                when {
                    it.contains(LocationManager.GPS_PROVIDER) -> {
                        //是否为GPS位置控制器
                        provide = LocationManager.GPS_PROVIDER
                        Log.e("ljx", "=====" + "GPS_PROVIDER" + "=====")
                    }
                    it.contains(LocationManager.NETWORK_PROVIDER) -> {
                        //是否为网络位置控制器
                        provide = LocationManager.NETWORK_PROVIDER
                        Log.e("ljx", "=====" + "NETWORK_PROVIDER" + "=====")
                    }
                    else -> {
                        Log.e("ljx", "=====" + "NO_PROVIDER" + "=====")
                    }
                }
                if (provide != null) {
                    location =  mapLocationManager?.getLastKnownLocation(provide)
                    if (location != null) {
                        //当前设备所在地址获取数据
                        Log.e("ljx", "==显示当前设备的位置信息==")
                        showLocation()
                    } else {
                        Log.e("ljx", "==Google服务被墙的解决办法==")
                        // Example: with no cached fix, each pass bumps retryCounts and calls
                        // showLocation, which re-enters getLocation; after five passes
                        // getLngAndLatWithNetwork returns at once and the recursion unwinds.
                        getLngAndLatWithNetwork()
                    }
                    try {
                        // Registers only while fewer than five network fallbacks have run, for
                        // example when a fix was found before the limit; the minimum interval is
                        // 5000 ms and the minimum distance 10 m.
                        if (retryCounts < 5) {
                            mapLocationManager?.requestLocationUpdates(provide, 5000, 10f, this)
                        }
                    } catch (ex: AbstractMethodError) {
                        Log.d("jumper", "requestLocationUpdates error!")
                    }

                }
            }
        } catch (e: Exception) {
            Log.e("mLocationManager", "窜货定位失败")
        }

    }

    private fun getLngAndLatWithNetwork() {

        try {
            if (retryCounts >= 5) {
                return
            }
            // Registers network updates before reading the cache, so a later onLocationChanged can
            // fill location for subsequent calls.
            mLocationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 10f, this)
            location =  mLocationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            retryCounts++
            showLocation()
        } catch (e: Exception) {
            Log.e("mLocationManager", "窜货定位失败")
        }

    }


    /**
     * 将当前位置回调给调用方，没有位置时重新获取
     */
    private fun showLocation() {
        if (location == null) {
            getLocation()
        } else{
            val latitude: Double? = location?.latitude?:0.0//获取纬度
            val longitude: Double? = location?.longitude?:0.0//获取经度
            // Both values fall back to 0.0 above, so the non-null assertions cannot throw here.
            mCallback?.onGetLocation(latitude!!, longitude!!)
        }
    }

    override fun onFlushComplete(requestCode: Int) {
    }

    /**
     * Only caches the fix and stops updates; the callback gets it on the next getLocation call.
     */
    override fun onLocationChanged(location: Location) {
        //位置发生变化时，更新位置信息
        this.location = location
        // One delivered fix removes every registration for this listener, whichever provider sent
        // it.
        mLocationManager?.removeUpdates(this)
    }

    override fun onLocationChanged(locations: MutableList<Location>) {
    }


    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    interface LocationCallback{
        //latitude 纬度，longitude 经度
        fun onGetLocation(latitude: Double, longitude: Double)
    }

    companion object {
        const val REQUEST_LOCATION_PERMISSION_CODE = 1001

        /**
         * Created eagerly with the companion, so the init block reads the service from
         * MyApplication's context then; all callers share this instance and its last callback.
         */
        private val mInstance = LocationHelper()

        /**
         * @param context  调用的上下文
         * @param callback 位置回调
         */
        @JvmStatic
        fun getLocation(context: Context,callback: LocationCallback){
            // 判断是否有权限使用位置信息
            if (
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 请求用户授予定位权限
                if (context is Activity) {
                        // Nothing is fetched and the callback is not stored; the caller must call
                        // again after the result for REQUEST_LOCATION_PERMISSION_CODE arrives. A
                        // non-Activity context gets no request at all.
                        ActivityCompat.requestPermissions(
                            context,
                            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                            REQUEST_LOCATION_PERMISSION_CODE
                        )
                }
            }else{
                // Overwrites any earlier callback, so only the latest caller is notified.
                mInstance.mCallback = callback
                mInstance.retryCounts = 0
                mInstance.getLocation()
            }
        }

    }
}
