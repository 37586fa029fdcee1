/*
 * Stores the running Application in mApplication during onCreate; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.example.commonlib.base

import android.app.Application

abstract class BaseApplication : Application(){
    override fun onCreate() {
        super.onCreate()
        mApplication = this
    }
    companion object {
        lateinit var mApplication: Application
    }
}
