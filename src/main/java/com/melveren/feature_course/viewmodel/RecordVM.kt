/*
 * Drives one record-and-play control: the RecordState in ldRecordStatus decides what
 * listenerDispatcher does on each tap, and callbacks from RecordAudioHelp and AudioPlayer move
 * that state forward. Recording goes from IDLE to RECORDING on the first onRecording tick, then to
 * PLAY_IDLE once onRecordComplete points AudioPlayer at the file. Playback then swaps between PLAY
 * and PLAY_IDLE. recordTimeStr shows elapsed recording time, total length or playback position as
 * mm:ss. init must run before any call that reaches the lateinit mRecordHelp.
 */
package com.melveren.feature_course.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import androidx.core.content.PermissionChecker
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.commonlib.audio.AudioPlayer
import com.example.commonlib.base.BaseViewModel
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.ToastUtil
import com.permissionx.guolindev.PermissionX
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.bean.RecordState
import com.melveren.utils.RecordAudioHelp
import java.io.File
import java.text.DecimalFormat
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import ysgq.yuehyf.com.androidframework.FileUtil

class RecordVM:BaseViewModel(),RecordAudioHelp.RecordAudioHelperListener,
    AudioPlayer.AudioPlayHelperListener {

    private lateinit var mRecordHelp: RecordAudioHelp

    /**
     * Holds the current recording, or null when there is none; delete and reset clear it after
     * removing the file.
     */
    private val _ldRecordFile by lazy { MutableLiveData<File?>() }

    val recordTimeStr:ObservableField<String> = ObservableField<String>("00:00")

    val ldRecordFile:LiveData<File?> = _ldRecordFile

    /**
     * Within this class, set only by init, to the given path when it is playable or starts with
     * http.
     */
    var localpath = ""

    val ldRecordStatus = ObservableField<RecordState>(RecordState.IDLE)

    fun init(context: Context,path:String){
        // The helper is created once per view model, so repeated init calls reuse it together with
        // its listener.
        if(!this::mRecordHelp.isInitialized){
            mRecordHelp = RecordAudioHelp(context)
            mRecordHelp.onRecordAudioHelperListener = this
        }
        if(_ldRecordFile.value != null){
            _ldRecordFile.value = null
        }
        // AudioPlayer is used without an instance, so each init call reattaches this view model as
        // its listener, replacing any earlier one.
        AudioPlayer.onAudioPlayHelperListener = this
        Log.d("jumper","RecordVM path:${path}")
        if(path != ""){
            // A playable local path is treated as a finished recording and goes straight to
            // PLAY_IDLE.
            if(mRecordHelp.canPlay(path)){
                mRecordHelp.setLocalPath(path)
                localpath = path
                _ldRecordFile.value = File(path)
                onRecordComplete(_ldRecordFile.value!!)
            }else if(path.startsWith("http")){
                localpath = path
                _ldRecordFile.value = File(localpath)
                initUriRecordComplete(localpath)
            }else{
                // Any other non-empty path is kept on the helper while the control starts fresh.
                mRecordHelp.setLocalPath(path)
                ldRecordStatus.set(RecordState.IDLE)
                recordTimeStr.set("00:00")
            }
        }else{
            ldRecordStatus.set(RecordState.IDLE)
            recordTimeStr.set("00:00")
        }
    }

    fun delete(view: View){
        var dialog = DialogUtils(view.context)
        dialog.initDialog(view.context.getString(R.string.sure_delete_record))
        dialog.setCallBack(object:DialogUtils.Callback{
            override fun confim() {
                // Playback stops first, then the file is removed and the control returns to IDLE.
                AudioPlayer.stop()
                if(_ldRecordFile.value != null){
                    FileUtil.deleteFile(_ldRecordFile.value?.absolutePath)
                    _ldRecordFile.value = null
                }
                ldRecordStatus.set(RecordState.IDLE)
                recordTimeStr.set("00:00")
            }
            override fun cancle() {}
        })
    }

    fun reset(view: View){
        var dialog = DialogUtils(view.context)
        dialog.initDialog(view.context.getString(R.string.sure_record))
        dialog.setCallBack(object:DialogUtils.Callback{
            override fun confim() {
                if(_ldRecordFile.value != null){
                    AudioPlayer.stop()
                }
                _ldRecordFile.value?.let {
                    FileUtil.deleteFile(it.absolutePath)
                    _ldRecordFile.value = null
                }
                // Recording restarts directly; the state only becomes RECORDING when onRecording
                // is called.
                mRecordHelp.startRecord()
            }
            override fun cancle() {}
        })
    }

    fun start(view: View){

        //先请求权限
        if ((view.context as FragmentActivity).let {
                PermissionChecker.checkSelfPermission(
                    it,
                    Manifest.permission.RECORD_AUDIO
                )
            }
            != PackageManager.PERMISSION_GRANTED) {
            // The event is posted before asking, on every call where the permission is missing.
            EventBus.getDefault().post("showpermissiontip_audio")

            PermissionX.init((view.context as FragmentActivity))
                .permissions(
                    Manifest.permission.RECORD_AUDIO,
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // Once granted, the same tap is carried on as if the permission had been
                        // there.
                        listenerDispatcher()
                    } else {
                        ToastUtil.showToast(view.context.getString(R.string.without_permit_cant_record))
                    }
                }
        } else {
            listenerDispatcher()
        }

    }

    fun isRecording():Boolean{
        return ldRecordStatus.get() == RecordState.RECORDING
    }

    /**
     * Only halts what is running, stopping a recording or pausing playback; unlike
     * listenerDispatcher it never starts anything.
     */
    fun stoplistenerDispatcher(){
        when(ldRecordStatus.get()){
            RecordState.RECORDING->{mRecordHelp.stopRecord()}
            RecordState.PLAY->{if (AudioPlayer.isReady) AudioPlayer.pause()}
            else ->{

            }
        }
    }

    /**
     * Maps one tap to the action for the current state; the resulting state change arrives later
     * through the helper and player callbacks.
     */
    fun listenerDispatcher(){
        when(ldRecordStatus.get()){
            RecordState.RECORDING->{mRecordHelp.stopRecord()}
            RecordState.PLAY->{if (AudioPlayer.isReady) AudioPlayer.pause()}
            RecordState.IDLE->{mRecordHelp.startRecord()}
            RecordState.PLAY_IDLE->{if (AudioPlayer.isReady) AudioPlayer.play()}
            // PAUSE only moves the state to PLAY_IDLE, with no call to the player.
            RecordState.PAUSE->{ldRecordStatus.set(RecordState.PLAY_IDLE)}
            else ->{

            }
        }
    }


    override fun onRecordStart() {

    }

    override fun onRecording(timeFormat: String) {
        ldRecordStatus.set(RecordState.RECORDING)
        recordTimeStr.set(timeFormat)
    }

    override fun onRecordComplete(filePath: File) {
        // The player path is set before PLAY_IDLE so that the next tap plays this file.
        AudioPlayer.audioPath = filePath.absolutePath
        _ldRecordFile.value = filePath

        ldRecordStatus.set(RecordState.PLAY_IDLE)
    }

    override fun onRecordFail() {
        // Nothing was captured: back to the start, ready to record again.
        ldRecordStatus.set(RecordState.IDLE)
        recordTimeStr.set("00:00")
    }

    fun initUriRecordComplete(filePath: String) {

        AudioPlayer.audioPath = filePath
        ldRecordStatus.set(RecordState.PLAY_IDLE)

    }

    private fun showDataTime(time: Long, totalTime: Long) {
        // Position is capped at the total; for 65,400 ms it rounds to 65 s and shows "01:05".
        var currentMils = if(time>totalTime) totalTime else time
        val currentSecs = (currentMils/1000.0).roundToInt()
        var sb = StringBuilder().append(DecimalFormat("00").format(currentSecs/60)).append(":")
            .append(DecimalFormat("00").format(currentSecs%60))
        recordTimeStr.set(sb.toString())
    }


    override fun onProgress(current: Long, totalTime: Long) {
        showDataTime(current, totalTime)

    }

    override fun onReady(totalTime: Long) {
        // Shows the full length before playback: 1,600 ms rounds to 2 s, "00:02".
        val totalSecs = (totalTime/1000.0).roundToInt()
        var sb = StringBuilder().append(DecimalFormat("00").format(totalSecs/60)).append(":")
            .append(DecimalFormat("00").format(totalSecs%60))
        recordTimeStr.set(sb.toString())
    }

    override fun onPlay() {
        ldRecordStatus.set(RecordState.PLAY)
    }

    /**
     * Pausing and finishing both return to PLAY_IDLE, so the next tap plays again.
     */
    override fun onPause() {
        ldRecordStatus.set(RecordState.PLAY_IDLE)
    }

    override fun onComplete() {

        ldRecordStatus.set(RecordState.PLAY_IDLE)
    }


}
