/*
 * Gives every ActivityLifecycleCallbacks method an empty default body, so an implementer overrides
 * only the callbacks it needs.
 */
package com.example.commonlib

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface DefaultActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    /**
     * By default nothing is written into outState, so no extra state survives recreation.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
