/*
 * Keeps a stack of live activities. BaseActivity pushes each one in onCreate and removes it in
 * onDestroy, so the top is the most recently created activity still alive. AppExit finishes every
 * stacked activity, empties the stack, then kills the process.
 */
package com.example.commonlib.base

import android.app.Activity
import android.content.Context

import java.util.Stack

object AppManager {
    private val activityStack = Stack<Activity>()

    /**
     * 将当前Activity推入栈中
     */
    @JvmStatic
    fun addActivity(activity: Activity){
        activityStack.push(activity)
    }

    /**
     * 返回当前Activity（堆栈中最后一个压入的）
     */
    @JvmStatic
    fun currentActivity(): Activity {
        // lastElement throws if the stack is empty.
        return activityStack.lastElement()
    }

    /**
     * 从栈中移除指定的Activity
     */
    @JvmStatic
    fun finishActivity(activity: Activity?){
        activity?.apply {
            activityStack.remove(activity)
        }
    }


    private fun finishAllActivity(){
        for (it in activityStack){
            it?.finish()
        }
        activityStack.clear()
    }

    @JvmStatic
    fun AppExit(context: Context) {
        try {
            finishAllActivity()
            android.os.Process.killProcess(android.os.Process.myPid())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
