/*
 * Lancet insert hook on Activity onCreate for leaf classes: the proxy runs the activity's
 * onCreateOriginal and logs how long it took in wall-clock milliseconds.
 */
package com.melveren.accountsecurity.view

import android.os.Bundle
import android.util.Log
import com.knightboost.lancet.api.Scope
import com.knightboost.lancet.api.annotations.Insert
import com.knightboost.lancet.api.annotations.TargetClass
import com.knightboost.lancet.api.annotations.TargetMethod

/**
 * Private constructor; only the static companion function is used.
 */
internal class AccountSecurityActivity_boostWeave private constructor() {
    companion object {

        @JvmStatic
        @Insert(mayCreateSuper = true)
        @TargetClass(scope = Scope.LEAF, value = "android.app.Activity")
        @TargetMethod(methodName = "onCreate")
        fun MethodProxy_onCreate2(who: AccountSecurityActivity, savedInstanceState: Bundle?) {

            // Example: start 1000 and end 1012 log "onCreate cost 12 ms".
            val startTime = System.currentTimeMillis()
            who.onCreateOriginal(savedInstanceState)
            val endTime = System.currentTimeMillis();
    Log.e("insertTest",who.toString()+ " onCreate cost "+(endTime-startTime)+" ms")

        }

    }



}
