/*
 * Provides a base activity that ties shared setup to the Android lifecycle. onCreate calls
 * GJHHelper.initAppLanguage, sets pan-mode soft input and keep-screen-on, and registers with
 * EventBus, AppManager and the application's activity lifecycle callbacks; onDestroy undoes each
 * registration. onResume and onPause report page start and end to the analytics agent and flip
 * dialogResurm. Every showProgressDialog variant shares the single mProgressDialog field and
 * closes the previous dialog first. isForeground compares this activity with the top of
 * AppManager's stack.
 */
package com.example.commonlib.base

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.example.commonlib.CarodLog
import com.example.commonlib.DefaultActivityLifecycleCallback
import com.example.commonlib.R
import com.example.commonlib.utils.PermissionChecker
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity(), DefaultActivityLifecycleCallback {

    private var mProgressDialog: Dialog?=null
    private var win: Window?=null
    /**
     * Set only by the no-argument showProgressDialog and read by stopProgressDialog to reapply
     * fullscreen after the dialog closes.
     */
    private var isFull = false
    /**
     * True from onResume until onPause, false after onPause.
     */
    var dialogResurm = true

    //是否在前台
    private var isForeground = true
    /**
     * Time of the last accepted click, shared by all three click throttles, so a click accepted by
     * one throttle also starts the window of the others.
     */
    private var lastTime_base = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GJHHelper.initAppLanguage(this)
        win = window
        win?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // EventBus requires at least one @Subscribe method on the registered class, which onEvent
        // and OnMainEvent supply; onDestroy unregisters.
        EventBus.getDefault().register(this)
        keepBright()
        // From here until onDestroy removes it, this activity stays in the stack, so
        // currentActivity calls made in onResume find a non-empty stack.
        AppManager.addActivity(this)
        // Each activity registers itself application-wide, so every live BaseActivity receives
        // lifecycle callbacks for all activities until its own onDestroy.
        application.registerActivityLifecycleCallbacks(this)

    }

    override fun onResume() {

        MobclickAgent.onResume(this)
        MobclickAgent.onPageStart(javaClass.name)
        super.onResume()
        dialogResurm = true
        CarodLog.d("carodActivity",AppManager.currentActivity().localClassName)
    }
    override fun onPause() {
        MobclickAgent.onPause(this)
        MobclickAgent.onPageEnd(javaClass.name)
        super.onPause()
        dialogResurm = false
    }

    private var permissionDialog:AlertDialog?=null
    /**
     * Uses EventBus's default POSTING mode, so it runs on the posting thread. Only the activity on
     * top of AppManager's stack shows the microphone tip, so one post produces at most one dialog
     * even when several activities are registered.
     */
    @Subscribe()
    open fun onEvent(msg: String) {
        if ("showpermissiontip_audio" == msg) {
            if (AppManager.currentActivity() == this) {
                permissionDialog = PermissionChecker.showMicPhonePermissionDialog(this@BaseActivity)
            }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The tip shown by onEvent is closed as soon as any permission result arrives, whatever
        // the request code.
        permissionDialog?.dismiss()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun OnMainEvent(event: String) {}

    /**
     * 设置窗口界面一直保持亮屏
     */
    private fun keepBright() {

        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    /**
     * 设置状态栏为透明
     */
    protected fun setTranslucentStatus(on: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val winParams = win?.attributes
            val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            if (on) {
                // onCreate must have run so win is set; otherwise winParams is null and !! throws.
                winParams!!.flags = winParams.flags or bits
                winParams.also {
                    win?.attributes = it
                }
            } else {
                // Clearing uses and with the inverted bit, so other window flags are kept.
                winParams!!.flags = winParams.flags and bits.inv()
            }
            winParams.also {
                win?.attributes = it
            }
        }
    }

    /**
     * Looks up the platform dimension by name; returns 0 when no such resource is found.
     */
    val statusBarHeight: Int
        get() {
            val resId = resources
                .getIdentifier("status_bar_height", "dimen", "android")
            return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
        }


    /**
     * 初始化状态栏高度
     * @param rootView 根布局
     */
    fun initStatusBar(rootView: ViewGroup) {
        initStatusBar(rootView, R.color.white)
    }

    /**
     * 初始化状态栏高度
     * @param rootView 根布局
     * @param color    状态栏背景色
     */
    @Suppress("DEPRECATION")
    fun initStatusBar(rootView: ViewGroup, @ColorRes color: Int) {
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            // LAYOUT_FULLSCREEN lets content draw under the status bar and LIGHT_STATUS_BAR
            // darkens its icons; the top padding below then moves rootView's content below the
            // bar.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = resources.getColor(color)
            }
        }
        // Applied on every API level, and replaces all four existing paddings with 0,
        // statusBarHeight, 0, 0.
        rootView.setPadding(0, statusBarHeight, 0, 0)
    }

    @JvmOverloads
    fun showProgressDialog(msg: String,autoDissMiss: Boolean = true):Dialog? {
        // Returns the current dialog, possibly null, without showing a new one when this activity
        // is not on top, is finishing or is destroyed.
        if (!isForeground() || isFinishing || isDestroyed) {
            return mProgressDialog
        }
        // Closes the earlier dialog so at most one dialog is tracked at a time.
        stopProgressDialog()
        mProgressDialog = ProgressDialog.show(this, "", msg)
        // autoDissMiss only controls back-button cancel; touches outside never cancel.
        mProgressDialog?.setCancelable(autoDissMiss)
        mProgressDialog?.setCanceledOnTouchOutside(false)
        return mProgressDialog
    }

    /**
     * 显示等待框
     */

    fun showProgressDialog() {
        if (!isForeground() || isFinishing || isDestroyed) {
            return
        }

        // For example, FULLSCREEN combined with LAYOUT_STABLE gives true here, and the later
        // restore writes FULLSCREEN alone, so LAYOUT_STABLE is dropped.
        isFull = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN

        stopProgressDialog()
        mProgressDialog=AlertDialog.Builder(this, R.style.dialog_white).setView(R.layout.image_dialog)
            .setCancelable(true)
            .create().apply {
                show()
                window?.setGravity(Gravity.CENTER)
            }

    }


    fun showProgressDialog(resourceId: Int) {
        val msg = resources.getString(resourceId)
        showProgressDialog(msg)
    }

    fun stopProgressDialog() {
        // The dialog is dismissed and released unless the activity has already been destroyed.
        if (mProgressDialog != null && mProgressDialog!!.isShowing
            && !isDestroyed) {
            mProgressDialog?.dismiss()
            mProgressDialog?.cancel()
            mProgressDialog = null
        }
        // isFull keeps the value from the last no-argument showProgressDialog, so this runs even
        // after message dialogs or when no dialog was showing.
        if (isFull){
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    fun openActivity(pClass: Class<*>) {
        openActivity(pClass, null)
    }

    fun openActivity(pClass: Class<*>, pBundle: Bundle?) {
        // The application context is used only to name the component; startActivity is called on
        // this activity, so no NEW_TASK flag is needed.
        val intent = Intent(applicationContext, pClass)
        pBundle?.apply {
            intent.putExtras(pBundle)
        }
        startActivity(intent)
    }

    fun openActivity(pAction: String) {
        openActivity(pAction, null)
    }

    fun openActivity(pAction: String, pBundle: Bundle?) {
        // Builds an implicit intent; startActivity throws ActivityNotFoundException if nothing
        // handles the action.
        val intent = Intent(pAction)
        pBundle?.apply {
            intent.putExtras(pBundle)
        }
        startActivity(intent)
    }

    override fun onDestroy() {
        // The dialog is dismissed here so it does not outlive this activity's window.
        if (mProgressDialog?.isShowing == true) {
            mProgressDialog?.dismiss()
        }
        mProgressDialog = null
        super.onDestroy()
        AppManager.finishActivity(this)
        EventBus.getDefault().unregister(this)
        application.unregisterActivityLifecycleCallbacks(this)
    }


    /**
     * On each ACTION_DOWN the keyboard is hidden when the touch falls outside the focused
     * EditText. An exception from dispatch is caught and the event is reported as unhandled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            if (ev.action == MotionEvent.ACTION_DOWN) {

                val v = currentFocus
                hideKeyboard(ev, v, this)
            }
            return super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     */
    fun hideKeyboard(event: MotionEvent, v: View?, activity: Activity) {
        try {
            if (v == null) {
                return
            }
            if (v is EditText) {
                val location = intArrayOf(0, 0)
                v.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val right = left + v.getWidth()
                val bottom = top + v.getHeight()
                // Window-relative bounds are compared with raw coordinates. For example, an
                // EditText at (0, 300) sized 400x100 keeps the keyboard for a touch at (200, 350)
                // and hides it for (200, 500).
                if (event.rawX < left || event.rawX > right || event.rawY < top || event.rawY > bottom) {
                    val token=v.windowToken
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    imm?.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    // 1秒钟点击的次数控制
    protected fun onBaseClicked(): Boolean {
        // Accepts only if 1000 ms have passed since the last accepted click of any throttle. For
        // example, after an accepted click at 10000, a call at 10600 returns false and one at
        // 11000 returns true; rejected calls leave the timestamp unchanged.
        val nowTime = System.currentTimeMillis()
        return if (nowTime - lastTime_base < 1000) {
            false
        } else {
            lastTime_base = nowTime
            true
        }
    }

    // 2秒钟点击的次数控制
    protected fun onLongBaseClicked(): Boolean {
        val nowTime = System.currentTimeMillis()
        // Same rule with a 2000 ms window.
        return if (nowTime - lastTime_base < 2000) {
            false
        } else {
            lastTime_base = nowTime
            true
        }
    }

    // 0.5秒钟点击的次数控制
    protected fun onBasesmallClicked(): Boolean {
        val nowTime = System.currentTimeMillis()
        // Same rule with a 500 ms window.
        return if (nowTime - lastTime_base < 500) {
            false
        } else {
            lastTime_base = nowTime
            true
        }
    }

    open fun isForeground(): Boolean {
        // Identity check against the top of AppManager's stack; only activities pushed through
        // addActivity can be on top.
        isForeground = AppManager.currentActivity()===this
        return isForeground
    }

}
