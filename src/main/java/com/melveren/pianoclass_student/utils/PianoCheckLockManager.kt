/*
 * Decides whether the connected piano must be locked. It gets the device location, then starts a
 * worker thread that waits for a piano connection, asks the piano for its lock state and
 * controller number, and then either shows the lock screen or reports location and number to a
 * server that may order a lock. EventBus handlers parse the piano's replies into shared fields and
 * wake the worker through lockObj. checkNeedLock on the singleton instance is the entry point and
 * must build the command writer before the piano can be queried.
 */
package com.melveren.pianoclass_student.utils

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.example.commonlib.base.BusEvent
import com.melveren.pianoclass_student.execute
import com.melveren.pianoclass_student.activity.PianoLockedActivity
import com.melveren.pianoclass_student.base.MyApplication
import kotlin.concurrent.thread
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class PianoCheckLockManager private constructor() {
    private var latitude = 0.0
    private var longitude = 0.0
    private var utils: PianoUtilSet? = null
    private var mThread: Thread? = null
    /**
     * Null means the piano's lock state has not been received yet; the worker keeps querying until
     * an event sets it.
     */
    private var mPianoIsLocked: Boolean? = null
    private var mLockedByWho = 0
    private val APPLETS_LOCK = 0
    private val APP_LOCK = 1
    /**
     * Empty means the controller number has not been received yet, which keeps the worker in its
     * second wait loop.
     */
    private var mPianoControllerNumber: String = ""
    /**
     * Monitor shared by the worker's wait calls and every notify in the event handlers.
     */
    private val lockObj = Object()

    /**
     * Does nothing when context is null; otherwise the callback caches the coordinates and starts
     * a check.
     */
    private fun startLocation(context: Context?) {
        context?.let {
            LocationHelper.getLocation(context, object : LocationHelper.LocationCallback{
                override fun onGetLocation(la: Double, lo: Double) {
                    Log.e("ljx","onGetLocation === latitude:$la,longitude:$lo")
                    latitude = la
                    longitude = lo
                    checkPianoLock()
                }
            })
        }
    }

    private fun checkPianoLock() {
        // Clearing both fields makes the new worker query the piano again instead of reusing
        // replies from an earlier run.
        mPianoIsLocked = null
        mPianoControllerNumber = ""
        val previous = mThread
        // Interrupting ends any wait in the old worker, and the join below lets its finally block
        // unregister before this worker registers.
        previous?.interrupt()
        mThread = thread {
            try {
                previous?.join()
                if(EventBus.getDefault()?.isRegistered(this@PianoCheckLockManager) == false){
                    Log.e("ljx","注册EventBus")
                    try {
                        EventBus.getDefault()?.register(this@PianoCheckLockManager)
                    }catch (e: java.lang.Exception){

                    }
                }
                synchronized(lockObj){
                    // A single wait rather than a loop, so any notify on lockObj ends it,
                    // including one from a piano reply.
                    if(!(GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi)){
                        Log.e("ljx","等待钢琴连接")
                        lockObj.wait()
                    }
                    // Each pass resends the query and waits for onEventMainThread to fill the
                    // field and notify.
                    while(mPianoIsLocked == null){
                        Log.e("ljx","无钢琴状态进入等待")
                        utils?.getPianoVersion()
                        lockObj.wait()
                    }
                    while (mPianoControllerNumber.isEmpty()){
                        Log.e("ljx","getPianoId")
                        utils?.getPianoId()
                        lockObj.wait()
                    }
                    // For example, state locked with whoLock 0 shows the screen at once; locked
                    // with whoLock 1, or unlocked, goes to the server report.
                    if(mPianoIsLocked == true && mLockedByWho == APPLETS_LOCK){
                        handlerLockView()
                    }else{
                        reportSmugglingLocation()
                    }


                }
            } catch (e: InterruptedException){
            }finally{
                // Runs after both a finished and an interrupted worker, so only a live worker
                // receives piano events.
                if(EventBus.getDefault() != null && EventBus.getDefault().isRegistered(this@PianoCheckLockManager)){
                    Log.e("ljx", "解除注册EventBus")
                    EventBus.getDefault()?.unregister(this@PianoCheckLockManager)
                }
            }
        }
    }

    private fun handlerLockView(){
        // The phone number comes from the value stored by an earlier server reply, or is empty if
        // none was saved.
        val txt = if(mLockedByWho == APPLETS_LOCK) "钢琴已锁定，请联系前台老师解锁"
        else "您的钢琴已锁定，解锁请联系客服 ${SharedPreferencesUtils.getString("service_phone","")}"

        val intent = Intent(MyApplication.getContext(), PianoLockedActivity::class.java)
        intent.putExtra("desc_text",txt)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        MyApplication.getContext().startActivity(intent)
        EventBus.getDefault().post("piano_locked_event")
        // Disconnects both links 1000 ms after the lock screen is started.
        Handler(Looper.getMainLooper()).postDelayed({
            MyApplication.getContext()?.service?.apply {
                disconnectWifi()
                disconnectBle()
            }
        },1000)
    }

    private fun reportSmugglingLocation(){
        Log.e("ljx","上报钢琴锁定状态")
        val map = mutableMapOf<String, String>()
        // Sent as "latitude,longitude", for example "31.2,121.5".
        map["location"] = "$latitude,$longitude"
        map["pianoNumber"] = mPianoControllerNumber
        RetrofitUtils.getInstance().pianoReportLock(RetrofitUtils.getJsonRequestBody(map)).execute({
            it?.let { it1 ->
                val shouldLock = it1.resultData?.isLock == 1
                // The stored state and the piano command change only on replyCode "0", and only
                // when the server's answer differs from the current state.
                if(it1.replyCode == "0" ){
                    Log.e("ljx","是否需要锁定："+ shouldLock)
                    if(mPianoIsLocked != shouldLock){
                        SharedPreferencesUtils.saveString("service_phone", it1.resultData?.phoneNumber.orEmpty())
                        mPianoIsLocked = shouldLock
                        utils?.lockPiano(shouldLock)
                    }
                }

                // Also runs on a non-"0" reply if the piano already reported itself locked, so the
                // lock screen still shows.
                if(shouldLock || mPianoIsLocked == true){
                    Log.e("ljx","已经被锁定")
                    val shopping_phone = it.resultData?.phoneNumber.orEmpty()
                    SharedPreferencesUtils.saveString("service_phone",shopping_phone)
                    handlerLockView()
                }
            }
        }, null, null)

    }

    companion object {
        /**
         * Same string that handlerLockView posts.
         */
        const val EVENT_LOCKED = "piano_locked_event"

        @JvmStatic
        val instance = PianoCheckLockManager()
    }



    /**
     * 检查是否需要锁定
     */
    public fun checkNeedLock(context: Context?){
        // These piano types skip the lock check entirely.
        if(GlobalUtils.isAIPiano || GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao){
            return
        }
        // Built once. If the service is missing, utils stays null and the piano queries in the
        // worker are skipped.
        if(utils ==null){
            MyApplication.getContext()?.service?.let {
                val myNetMidiDevice = it.myNetMidiDevice
                utils = object : PianoUtilSet() {
                    override fun write(data1: Byte, data2: Byte, data3: Byte, data4: Byte) {
                        myNetMidiDevice.writeNoVolConfigMsg(data1, data2, data3, data4)
                    }
                }
            }
        }

        // A value of 0.0 is treated as "no location yet", so the location is fetched once and then
        // reused.
        if(latitude != 0.0 && longitude != 0.0){
            checkPianoLock()
        }else{
            startLocation(context)
        }
    }



    @Subscribe
    fun onEventMainThread(event: BusEvent) {
        Log.e("ljx","event:${event.data}---msg:${event.msg}")
        try{
            if (("Ble" == event.msg) || "Wifi" == event.msg) {
                val str: String = event.data?.toString()?.uppercase() ?: ""
                // For a reply like "F00F020000000101", characters 10–11 after the marker ("01")
                // mean locked, and 12–13 ("01") give the locker as hex 1.
                var index = str.indexOf("F00F02", 0, true)
                if (index != -1) {
                    val tempStr: String = str.substring(index)
                    val whoLock: String = tempStr.substring(12, 14)
                    //   0表示微信小程序或者H5业务平台 1代表APP锁定
                    try {
                        mLockedByWho = whoLock.toInt(16)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    Log.e("ljx","拿钢琴被谁锁了:$whoLock")


                    //锁定状态 00 解锁状态 01锁定状态
                    val lockState: String = tempStr.substring(10, 12)
                    Log.e("ljx","拿钢琴的锁定状态:$lockState")
                    mPianoIsLocked = lockState == "01"
                    synchronized(lockObj) {
                        lockObj.notify()
                    }
                } else if (str.indexOf("F00F03", 0, true).also { index = it } != -1) {
                    //拿钢琴的控制器编号
                    index += 6
                    // Takes the 12 characters right after the marker; for example,
                    // "F00F03A1B2C3D4E5F6" yields "A1B2C3D4E5F6".
                    val pianoId: String = str.substring(index, index + 12)
                    Log.e("ljx","拿钢琴的控制器编号:$pianoId")
                    mPianoControllerNumber = pianoId
                    synchronized(lockObj) {
                        lockObj.notify()
                    }
                }
            }
        }catch (e: Exception){
            // A short frame that makes substring fail is only logged, so the worker keeps waiting
            // for a later reply.
            e.printStackTrace()
        }

    }


    @Subscribe
    fun onEventStringThread(event: String) {
        Log.e("ljx", "event:$event")
         when(event){
             "CONNECTED_CHANGE" ->{
                 // Wakes the worker's connection wait only when a BLE or Wi-Fi link is actually
                 // up.
                 if(GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi){
                     Log.e("ljx","钢琴已连接")
                     synchronized(lockObj) {
                         lockObj.notify()
                     }
                 }
             }
         }

    }

}
