/*
 * Weaving rules for the Lancet AOP library. One rule wraps the onCreate of each leaf Activity
 * subclass with a timing log. The others replace calls to ActivityManager and TelephonyManager
 * queries with methods backed by the static fields of MethodProxyData. Each replacement checks its
 * own first-call flag. If the flag is true, it runs the original call once, stores the result and
 * clears the flag. Otherwise it returns the stored value without calling the system at all.
 */
package com.melveren.pianoclass_student.privacy;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Bundle;
import android.util.Log;

import com.knightboost.lancet.api.Origin;
import com.knightboost.lancet.api.Scope;
import com.knightboost.lancet.api.This;
import com.knightboost.lancet.api.annotations.Insert;
import com.knightboost.lancet.api.annotations.Proxy;
import com.knightboost.lancet.api.annotations.TargetClass;
import com.knightboost.lancet.api.annotations.TargetMethod;
import com.knightboost.lancet.api.annotations.Weaver;

import java.util.List;

/**
 * The annotations tell the Lancet plugin where each method body is woven in. The methods are not
 * called as ordinary members of this class.
 */
@Weaver
public class MethodProxy {

    /**
     * mayCreateSuper lets the insertion reach a leaf Activity that does not override onCreate
     * itself.
     */
    @Insert(mayCreateSuper = true)
    @TargetClass(value = "android.app.Activity",
            scope = Scope.LEAF)
    @TargetMethod(methodName = "onCreate")
    public void onCreate2(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // Origin.callVoid runs the original onCreate between the two clock reads, so a start of
        // 1000 and an end of 1042 logs 42 ms for that body.
        Origin.callVoid();
        long endTime = System.currentTimeMillis();
        Log.e("insertTest", (Activity) This.get() + " onCreate cost " + (endTime - startTime) + " ms");
    }

    @Proxy
    @TargetClass(value = "android.app.ActivityManager",
            scope = Scope.SELF)
    @TargetMethod(methodName = "getRunningAppProcesses")
    public List<ActivityManager.RunningAppProcessInfo> mineGetRunningAppProcesses() {
        Log.i("hkd", "MethodProxy:GetRunningAppProcesses onStart");
        Log.i("hkd", "isFirstCall:" + MethodProxyData.isFirstTimeGetRunningAppProcesses);
        // The cached list stays null until a call made while the flag is true has stored one.
        if(MethodProxyData.isFirstTimeGetRunningAppProcesses)
        {
            MethodProxyData.runningAppProcessesCacheList=(List<ActivityManager.RunningAppProcessInfo>) Origin.callThrowOne();
            // Clearing the flag after the store makes every later call return the same list
            // without querying again.
            MethodProxyData.isFirstTimeGetRunningAppProcesses=false;
        }
        Log.i("hkd", "MethodProxy:GetRunningAppProcesses beforeReturn");
        return MethodProxyData.runningAppProcessesCacheList;
    }

    @Proxy
    @TargetClass(value = "android.app.ActivityManager",
            scope = Scope.SELF)
    @TargetMethod(methodName = "getRunningTasks")
    public List<ActivityManager.RunningTaskInfo> mineGetRunningTasks(int maxNum) {
        Log.i("hkd", "MethodProxy:GetRunningTask onStart");
        Log.i("hkd", "isFirstCall:" + MethodProxyData.isFirstTimeGetRunningTask);
        if(MethodProxyData.isFirstTimeGetRunningTask)
        {
            MethodProxyData.runningTaskInfoList=(List<ActivityManager.RunningTaskInfo>) Origin.callThrowOne();
            MethodProxyData.isFirstTimeGetRunningTask=false;
        }
        Log.i("hkd", "MethodProxy:GetRunningTask beforeReturn");
        return MethodProxyData.runningTaskInfoList;
    }

    @Proxy
    @TargetClass(value = "android.telephony.TelephonyManager",
            scope = Scope.SELF)
    @TargetMethod(methodName = "getSimSerialNumber")
    public String mineGetSimSerialNumber() {
        Log.i("hkd", "MethodProxy:get onStart");
        Log.i("hkd", "isFirstCall:" + MethodProxyData.isFirstTimeGetSimSerialNumber);
        // simSerialNumberCache starts as the MethodProxyData placeholder string, so that string is
        // returned until a flagged call stores the real value.
        if(MethodProxyData.isFirstTimeGetSimSerialNumber)
        {
            MethodProxyData.simSerialNumberCache=(String) Origin.call();
            MethodProxyData.isFirstTimeGetSimSerialNumber=false;
        }
        Log.i("hkd", "MethodProxy:getSimSerialNumber");
        return MethodProxyData.simSerialNumberCache;
    }

    @Proxy
    @TargetClass(value = "android.telephony.TelephonyManager",
            scope = Scope.SELF)
    @TargetMethod(methodName = "getImei")
    public String mineGetImei() {
        Log.i("hkd", "MethodProxy:get onStart");
        Log.i("hkd", "isFirstCall:" + MethodProxyData.isFirstTimeGetImeiNumber);
        if(MethodProxyData.isFirstTimeGetImeiNumber)
        {
            MethodProxyData.imeiNumberCache=(String) Origin.call();
            MethodProxyData.isFirstTimeGetImeiNumber=false;
        }
        Log.i("hkd", "MethodProxy:getImei");
        return MethodProxyData.imeiNumberCache;
    }

    @Proxy
    @TargetClass(value = "android.telephony.TelephonyManager",
            scope = Scope.SELF)
    @TargetMethod(methodName = "getImei")
    public String mineGetImeiWithPram(int slotId) {
        Log.i("hkd", "MethodProxy:get onStart");
        Log.i("hkd", "isFirstCall:" + MethodProxyData.isFirstTimeGetImeiWithPramNumber);
        // Only one value is cached for the slot overload, so the result for the first slotId
        // queried is returned for every slotId after it.
        if(MethodProxyData.isFirstTimeGetImeiWithPramNumber)
        {
            MethodProxyData.imeiNumberWithPramCache=(String) Origin.call();
            MethodProxyData.isFirstTimeGetImeiWithPramNumber=false;
        }
        Log.i("hkd", "MethodProxy:getImeiWithPram");
        return MethodProxyData.imeiNumberWithPramCache;
    }

    @Proxy
    @TargetClass(value = "android.telephony.TelephonyManager",
            scope = Scope.SELF)
    @TargetMethod(methodName = "getSubscriberId")
    public String mineGetSubscriberId() {
        Log.i("hkd", "MethodProxy:get onStart");
        Log.i("hkd", "isFirstCall:" + MethodProxyData.isFirstTimeGetSubscriberId);
        // Follows the same flag-then-cache pattern as the other TelephonyManager proxies, with its
        // own pair of fields.
        if(MethodProxyData.isFirstTimeGetSubscriberId)
        {
            MethodProxyData.subscriberIdCache=(String) Origin.call();
            MethodProxyData.isFirstTimeGetSubscriberId=false;
        }
        Log.i("hkd", "MySystemSensitiveMethodProxy:getSubscriberId");
        return MethodProxyData.subscriberIdCache;
    }

}
