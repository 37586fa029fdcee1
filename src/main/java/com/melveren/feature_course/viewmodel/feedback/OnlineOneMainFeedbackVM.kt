/*
 * Fetches one course's feedback and turns it into an ordered list of typed sections for a
 * multi-type list, then submits the teacher's form. getFeedbackInfo starts a request and answers
 * through one shared LiveData. It builds every section from the single response object, each with
 * a different itemType. commit takes a form map; when the map holds a local audio path, it fetches
 * an upload token, uploads the file, swaps in the remote URL and then saves, and otherwise it
 * saves at once. Each path through commit ends by posting to commitResult.
 */
package com.melveren.feature_course.viewmodel.feedback

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.commonlib.base.BaseViewModel
import com.example.commonlib.base.ModelResult
import com.example.commonlib.execute
import com.example.commonlib.httpRun
import com.example.commonlib.toRxJava
import com.example.commonlib.utils.fromJsonToMap
import com.example.commonlib.utils.toJson
import com.google.gson.Gson
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.http.CourseApiService

import ysgq.yuehyf.com.androidframework.FileUtil
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.proxy.MyRetrofitServer
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class OnlineOneMainFeedbackVM : BaseViewModel() {
    /**
     * Feedback loading and saving use this service; the older server below is used only for upload
     * tokens.
     */
    private val mService = RetrofitUtils.getInstance(CourseApiService::class.java)
    private val mOldService: MyRetrofitServer = RetrofitUtils.getInstance()
    /**
     * Created on first use and returned by every getFeedbackInfo call, so an observer attached
     * once also receives later reloads.
     */
    private val _feedbackInfo by lazy { MutableLiveData<ModelResult<List<CourseMultiEntity>>>() }
    private val _commitResult by lazy { MutableLiveData<ModelResult<String>>() }
    val commitResult: LiveData<ModelResult<String>> = _commitResult

    /**
     * Used both in the request and in the preferences key of the unsubmitted draft, so it must be
     * set before getFeedbackInfo.
     */
    var courseId: String = ""

    /**
     * Read when the response arrives; when true, lesson evaluation is dropped, performance needs
     * performance1 filled, and an empty teacher comment section is left out.
     */
    var finished = false

    /**
     * Created on the first upload and reused afterwards.
     */
    private var uploadManager: UploadManager? = null

    val gson = Gson()
    fun getFeedbackInfo(): LiveData<ModelResult<List<CourseMultiEntity>>> = let {
        // Each call sends a new request; a null resultData returns early and posts nothing.
        // Example: finished false, nothing submitted, both lists empty gives user info, lesson
        // evaluation, error correction, performance, teacher comments.
        mService.getOnlineOneMainFeedback(courseId, GlobalUtils.uid).httpRun(
            onSuccess = { result ->
                val it = result.resultData ?: return@httpRun
                val list = mutableListOf<CourseMultiEntity>()
                it.itemType = CourseMultiEntity.FEEDBACK_USER_COURSE_INFO
                list.add(it)
                //上课情况
                if (!finished) {
                    // The head item is the response object itself with its itemType changed; the
                    // others are copies that differ only in itemType.
                    list.add(it.copy(itemType = CourseMultiEntity.LESSON_EVALUATE_TYPE))
                }
                //作品点评
                list.add(it.copy(itemType = CourseMultiEntity.ERROR_CORRECTION_TYPE))
                //表现形式
                if (!TextUtils.isEmpty(it.performance1) || !finished) {
                    list.add(it.copy(itemType = CourseMultiEntity.MUSICAL_PERFORMANCE_TYPE))
                }
                //老师点评及录音
                if (TextUtils.isEmpty(it.audioPath) && TextUtils.isEmpty(it.teacherComment)) {
                    //未提交
                    if (!finished) {
                        // Nothing submitted yet: prefill from a JSON draft stored per course under
                        // keys jianyi and mp3Path; a missing draft or key leaves the field empty.
                        val peiLianDanStr = SharedPreferencesUtils.getString(
                            "FinishedPeiLianDanActivity" + courseId
                        )
                        var jianyi = ""
                        var path = ""
                        if (!TextUtils.isEmpty(peiLianDanStr)) {
                            val peiLianDanMap = peiLianDanStr.fromJsonToMap<String>()
                            jianyi = peiLianDanMap?.get("jianyi") ?: ""
                            path = peiLianDanMap?.get("mp3Path") ?: ""
                        }
                        list.add(it.copy(teacherComment = jianyi, audioPath = path, itemType = CourseMultiEntity.TEACHER_COMMENTS))
                    }
                } else {
                    //已提交
                    list.add(it.copy(itemType = CourseMultiEntity.TEACHER_COMMENTS))
                }
                it.courseMusicInfoList?.let { musicList ->
                    if (musicList.isNotEmpty()) {
                        // Score and file sections are added only when their lists are non-null and
                        // non-empty.
                        list.add(it.copy(itemType = CourseMultiEntity.CLASS_QUPU))
                    }
                }
                it.courseFileInfoList?.let { fileList ->
                    if (fileList.isNotEmpty()) {
                        list.add(it.copy(itemType = CourseMultiEntity.CLASS_MARK))
                    }
                }
                _feedbackInfo.value = ModelResult(list)
            },
            onError = { msg, throwable ->
                _feedbackInfo.value = ModelResult(null, false, msg)
            }
        )
        _feedbackInfo
    }

    /**
     * The map is mutated: after an upload its audioPath entry holds the remote URL.
     */
    fun commit(map: MutableMap<String, String>) {
        val audioPath = map["audioPath"]
        if (!audioPath.isNullOrEmpty()) {
            uploadAudio(audioPath, map)
        } else
            realCommit(map)
    }

    private fun uploadAudio(path: String, techerPramMap: MutableMap<String, String>) {
        mOldService.getFileUploadToken("mp3").toRxJava().execute({ tokenResponse ->
            val uploadToken = tokenResponse.resultData.token
            // The token response gives the token, the object key and the URL base; with visitUrl v
            // and path k the saved audioPath becomes v/k.
            val key = tokenResponse.resultData.path
            //访问路径前缀
            val prefix = tokenResponse.resultData.visitUrl + "/"
            if (uploadManager == null) {
                uploadManager = UploadManager()
            }
            uploadManager?.put(path, key, uploadToken,
                { _, info, res ->
                    if (info.isOK) {
                        // The local recording is deleted only after a successful upload; on
                        // failure the file and the map stay unchanged, so another commit uploads
                        // it again.
                        if (!TextUtils.isEmpty(path)) {
                            FileUtil.deleteFile(path)
                        }
                        techerPramMap["audioPath"] = prefix + key
                        realCommit(techerPramMap)
                    } else {
                        // Upload failure and token failure post the same fixed message.
                        _commitResult.value=ModelResult("",false,"上传失败")
                    }
                }, UploadOptions(null, "audio/mp3", true, null, null)
            )
        }, { errormsg, throwable ->
            _commitResult.value=ModelResult("",false,"上传失败")
        })
    }

    private fun realCommit(techerPramMap: MutableMap<String, String>) {
        // The whole map, including every key besides audioPath, is sent as one JSON body.
        mService.teacherSavePractice(
                RetrofitUtils.getJsonRequestBody( techerPramMap.toJson())
            ).toRxJava().execute(
            { replyResponse ->
                if (replyResponse.isSuccess) {
                    _commitResult.value=ModelResult("",true)
                } else {
                    // Success carries an empty string; a refusal passes on replyMsg, or an empty
                    // message when it is null.
                    _commitResult.value=ModelResult("",false,replyResponse.replyMsg?:"")
                }
            }, { errormsg, throwable ->
                _commitResult.value=ModelResult("",false,errormsg)
            })
    }
}
