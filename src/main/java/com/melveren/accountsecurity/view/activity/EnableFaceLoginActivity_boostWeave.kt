/*
 * Times EnableFaceLoginActivity's onCreate: the proxy reads wall-clock milliseconds around
 * onCreateOriginal and logs the difference at error level under tag "insertTest". The annotations
 * mark it for insertion into Activity.onCreate on leaf classes, creating a super call where one is
 * missing.
 */
package com.melveren.accountsecurity.view.activity

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

internal class EnableFaceLoginActivity_boostWeave private constructor(){

    companion object {
        
        @Insert(mayCreateSuper = true)
        @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
        @TargetMethod(methodName = "onCreate")
        @JvmStatic
        fun MethodProxy_onCreate2(target: EnableFaceLoginActivity, savedInstanceState :Bundle?) {
            var beginTime = System.currentTimeMillis()
            target.onCreateOriginal(savedInstanceState)
            var endTime = System.currentTimeMillis()

            // Example: begin 1000 and end 1042 log "cost 42 ms".
            Log.e("insertTest", target.toString() + " onCreate cost " + (endTime - beginTime) + " ms")
        }
        

    }
}
