/*
 * Shows a switchable list of music pieces for a practice screen, choosing the data source from a
 * type code passed in its arguments. onViewCreated reads the arguments, builds either a
 * RecyclerView list or a WebView, then calls request. Types 0 to 3 fetch over Retrofit, convert
 * the call to Rx, run it on the IO scheduler and handle the result on the main thread through
 * showSuccess, showEmpty or showError. Type 4 loads an H5 page that calls back through
 * getRequestData and practiceInit. Every selection goes to the OnSwitchContentCallBack given to
 * newInstance, and mSelectMusicId holds the piece that scrollToSelect brings into view.
 */
package com.melveren.pianoclass_student.activity.practice

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonlib.utils.JsonUtil
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.aiPractice.AIJoinActivity
import com.melveren.pianoclass_student.activity.practice.adapter.AiPracticeAdapter
import com.melveren.pianoclass_student.base.BaseFragment
import com.melveren.pianoclass_student.databinding.FragmentSwitchContentBinding
import com.melveren.pianoclass_student.toRxJava
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByMusicIdBean2
import ysgq.yuehyf.com.communication.bean.TaskContent
import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean.ResultDataBean
import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.DeviceUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class SwitchContentFragment : BaseFragment() {

    /**
     * Placeholder default; getIntentData replaces it from the arguments before initView or request
     * reads it.
     */
    private var type = RECENT_MAIN_COURSE
    /**
     * Its meaning depends on type: the id sent to getRecentlyMainCourseMusic, the library id for
     * TEACHING_BOOK, or the dateTime sent to the H5 page for TASK_AI_COURSE.
     * RECENT_PRACTICE_COURSE and MAIN_AI_COURSE do not read it.
     */
    private var mId = ""
    private var courseId = ""
    /**
     * Music id to keep highlighted and scrolled to; an empty string makes scrollToSelect do
     * nothing.
     */
    private var mSelectMusicId = ""
    /**
     * Set only by newInstance and not stored in the arguments, so a fragment created any other way
     * has no callback and every selection reaches no one.
     */
    private var callback: OnSwitchContentCallBack? = null
    /**
     * Stays null in TASK_AI_COURSE mode, so every mAdapter?. call does nothing there.
     */
    private var mAdapter: AiPracticeAdapter? = null
    /**
     * The isInitialized check in setUserVisibleHint is needed because that hint can arrive before
     * onCreateView has assigned this.
     */
    private lateinit var binding: FragmentSwitchContentBinding



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSwitchContentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView branches on type and seeds the adapter with mSelectMusicId, and
        // request needs the adapter or WebView that initView prepares.
        getIntentData()
        initView()
        request()
    }

    /**
     * Picks the endpoint by type. Until a result arrives, the progress state that initView set
     * stays on screen.
     */
    private fun request() {
        when (type) {
            RECENT_MAIN_COURSE -> {
                RetrofitUtils.getInstance()
                    .getRecentlyMainCourseMusic(mId)
                    .toRxJava()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A response that is not a success shows the error view. A success with a
                        // null or empty list shows the empty text, and any other list is handed to
                        // the adapter.
                        if (it.isSuccess) {
                            if (it.resultData.isNullOrEmpty()) {
                                showEmpty(getString(R.string.no_recent_practice_qumu))
                            } else {
                                showSuccess(it.resultData)
                            }
                        } else {
                            showError()
                        }
                    }, {
                        showError()
                    })
            }
            RECENT_PRACTICE_COURSE -> {
                // This endpoint takes no id, so mId has no effect for this type.
                RetrofitUtils.getInstance()
                    .recentlyMusic.toRxJava()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.isSuccess) {
                            if (it.resultData.isNullOrEmpty()) {
                                showEmpty(getString(R.string.no_recent_practice_qumu))
                            } else {
                                showSuccess(it.resultData)
                            }
                        } else {
                            showError()
                        }
                    }, {
                        showError()
                    })
            }
            TEACHING_BOOK -> {
                // The endpoint depends on whether the static AIJoinActivity.mCourseId is set. Both
                // branches map the response in the same way.
                if (AIJoinActivity.mCourseId != null) {
                    //获取产品曲目
                    RetrofitUtils.getInstance().getUserLibraryMusicList(mId, null).toRxJava()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (it.isSuccess) {
                                // The empty view is used only when resultData and its musicList
                                // are both non-null and the list is empty. Otherwise a flat list
                                // is built from the top-level musicList first, then from each
                                // chapter's musicList in order.
                                if (it.resultData != null && it.resultData.musicList != null && it.resultData.musicList.isEmpty()) {
                                    showEmpty(getString(R.string.no_jiaocai_qumu))
                                } else {
                                    // If the top-level musicList is null, the list comes only from
                                    // chapters and may end up empty; showSuccess then shows
                                    // content with no rows rather than the empty text.
                                    val musicList = ArrayList<ResultDataBean>()
                                    if (it.resultData.musicList != null) {
                                        for (libraryBookMusicListBean in it.resultData.musicList) {
                                            val resultDataBean: ResultDataBean = ResultDataBean()
                                            resultDataBean.setMusicId(libraryBookMusicListBean.id)
                                            resultDataBean.setMusicName(libraryBookMusicListBean.name)
                                            // The trial flag is copied only when courseId is empty
                                            // and is forced to 0 otherwise. For example, trial 1
                                            // with courseId "" gives 1, while the same item with
                                            // courseId "c1" gives 0.
                                            resultDataBean.setIsTrial(if (TextUtils.isEmpty(courseId)) libraryBookMusicListBean.trial else 0)
                                            musicList.add(resultDataBean)
                                        }
                                    }
                                    if (it.resultData.eduMusicchapterList != null) {
                                        for (bean in it.resultData.eduMusicchapterList) {
                                            // Chapters with no musicList are skipped instead of
                                            // failing the whole mapping.
                                            if (bean.musicList == null) {
                                                continue
                                            }
                                            for (musicBean in bean.musicList) {
                                                val resultDataBean: ResultDataBean = ResultDataBean()
                                                resultDataBean.setMusicId(musicBean.id)
                                                resultDataBean.setMusicName(musicBean.name)
                                                // Chapter items carry a boolean isTrial, mapped to 1
                                                // or 0 under the same courseId rule as the top-level
                                                // items.
                                                resultDataBean.setIsTrial(if (TextUtils.isEmpty(courseId)) (if (musicBean.isTrial) 1 else 0) else 0)
                                                musicList.add(resultDataBean)
                                            }
                                        }
                                    }
                                    showSuccess(musicList)
                                }
                            } else {
                                showError()
                            }
                        }, {
                            showError()
                        })
                } else {
                    //获取产品曲目

                    RetrofitUtils.getInstance().getEleMusicLibraryDetail2(mId, null).toRxJava()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Same handling as the branch above, applied to the
                            // getEleMusicLibraryDetail2 response.
                            if (it.isSuccess) {
                                if (it.resultData != null && it.resultData.musicList != null && it.resultData.musicList.isEmpty()) {
                                    showEmpty(getString(R.string.no_jiaocai_qumu))
                                } else {
                                    val musicList = ArrayList<ResultDataBean>()
                                    if (it.resultData.musicList != null) {
                                        for (libraryBookMusicListBean in it.resultData.musicList) {
                                            val resultDataBean: ResultDataBean = ResultDataBean()
                                            resultDataBean.setMusicId(libraryBookMusicListBean.id)
                                            resultDataBean.setMusicName(libraryBookMusicListBean.name)
                                            resultDataBean.setIsTrial(if (TextUtils.isEmpty(courseId)) libraryBookMusicListBean.trial else 0)
                                            musicList.add(resultDataBean)
                                        }
                                    }
                                    if (it.resultData.eduMusicchapterList != null) {
                                        for (bean in it.resultData.eduMusicchapterList) {
                                            if (bean.musicList == null) {
                                                continue
                                            }
                                            for (musicBean in bean.musicList) {
                                                val resultDataBean: ResultDataBean = ResultDataBean()
                                                resultDataBean.setMusicId(musicBean.id)
                                                resultDataBean.setMusicName(musicBean.name)
                                                resultDataBean.setIsTrial(if (TextUtils.isEmpty(courseId)) (if (musicBean.isTrial) 1 else 0) else 0)
                                                musicList.add(resultDataBean)
                                            }
                                        }
                                    }
                                    showSuccess(musicList)
                                }
                            } else {
                                showError()
                            }
                        }, {
                            showError()
                        })
                }

            }
            MAIN_AI_COURSE -> {
                // Keyed by courseId, not mId, so notifyDataChanged with a new mId still refetches
                // the same course.
                RetrofitUtils.getInstance()
                    .teacherCourseCentreDetailOfflineOTOM(courseId)
                    .toRxJava()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.isSuccess) {
                            if (it.resultData.isNullOrEmpty()) {
                                showEmpty(getString(R.string.no_recent_practice_qumu))
                            } else {
                                showSuccess(it.resultData)
                            }
                        } else {
                            showError()
                        }
                    }, {
                        showError()
                    })
            }

            TASK_AI_COURSE -> {
                // The page receives uid, courseId, mId as dateTime, and the language flag in the
                // query string. This branch never calls showContent or showError, so the progress
                // view keeps the state initView gave it.
                binding.wbContent.loadUrl(APIManager.H5_HOST+"classFeedbackAPPv2/pages/piano-task/switch-music?userId=" + GlobalUtils.uid + "&courseId=" + courseId + "&dateTime=" + mId + "&language=" + GlobalUtils.isFantiStr())
            }
        }
    }
    /**
     * Exposed to page scripts under the names "android" and "CarodApp". It returns a JSON object
     * whose keys keep insertion order because of the LinkedHashMap, and it includes the auth token
     * and device identifiers. Like every JavascriptInterface method, the WebView calls it on a
     * background thread, not the UI thread.
     */
    @JavascriptInterface

    fun getRequestData(): String {
        val map: MutableMap<String, String> =
            LinkedHashMap<String, String>()
        map.put("userId", GlobalUtils.uid)
        map.put("Authorization", GlobalUtils.token)
        map.put("branchId", GlobalUtils.branchId)
        map.put("courseId", courseId)
        map.put("dateTime", mId)
        map.put("language", GlobalUtils.isFantiStr())
        map.put("type", "student")
        map.put("version", GlobalUtils.versioncode)
        map.put("phone", SharedPreferencesUtils.getString("phone", ""))
        map.put("deviceSN", DeviceUtils.getUniqueDeviceId())
        map.put("appType", "1")
        map.put("deviceModel", Build.MODEL)
        map.put("systemType", "1")
        map.put("Referer", "https://api.example")
        return JsonUtil.parseBeanToJson(map)
    }

    /**
     * Called by the H5 page when the user picks a piece. It looks up the task for courseId,
     * musicId and dateTime, and Retrofit's enqueue delivers the reply to the callback below on the
     * Android main thread.
     */
    @JavascriptInterface
    fun practiceInit(musicId:String,dateTime: String) {
        RetrofitUtils.getInstance().getPianoTaskByMusicIdTwo(courseId, musicId, dateTime)
            .enqueue(object : Callback<GsonGetPianoTaskByMusicIdBean2?> {
                override fun onResponse(
                    call: Call<GsonGetPianoTaskByMusicIdBean2?>,
                    response: Response<GsonGetPianoTaskByMusicIdBean2?>
                ) {
                    // If the body, its resultData, the first result or that result's pianoTasks is
                    // missing or empty, the method returns and the selection is never reported.
                    val task: TaskContent =
                        response.body()?.resultData?.firstOrNull()?.pianoTasks?.firstOrNull() ?: return
                    val taskPianoDefinitionId = response.body()?.resultData?.get(0)?.taskPianoDefinitionId
                    // Only task type 3 writes its AI detail list, definition id, time and music id
                    // into the hosting activity's intent, so the host can read them when
                    // onContentSelect fires. Other types just report the selection.
                    if (task.taskType == 3) {
                        activity?.intent?.putExtra("aitaskDetailList", task.pianoTaskSourceDetailAIs as Serializable?)
                        activity?.intent?.putExtra("definitionId",taskPianoDefinitionId)
                        activity?.intent?.putExtra("time",dateTime)
                        activity?.intent?.putExtra("id", musicId)
                    }
                    // The bean sent from the web path carries only musicId; other fields keep
                    // their defaults.
                    val bean = ResultDataBean()
                    bean.musicId = musicId
                    callback?.onContentSelect(bean)
                }
                // A network failure is ignored, so the callback is not invoked and the page gets
                // no reply.
                override fun onFailure(call: Call<GsonGetPianoTaskByMusicIdBean2?>, t: Throwable) {
                }
            })
    }


    /**
     * Used by pager-style hosts: each time the page becomes visible, the current selection is
     * scrolled into view again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && ::binding.isInitialized) {
            scrollToSelect(mSelectMusicId)
        }
    }

    /**
     * Replaces the adapter data, then schedules a scroll to the remembered selection. It does
     * nothing in web mode, where mAdapter is null.
     */
    private fun showSuccess(data: List<ResultDataBean>) {
        binding.progress.showContent()
        mAdapter?.setmData(data)
        scrollToSelect(mSelectMusicId)
    }

    private fun showEmpty(msg: String) {
        binding.progress.showEmpty()
        binding.progress.setEmptyViewText(msg)
    }

    /**
     * Exceptions here are swallowed, so a late error after the view is gone has no visible effect.
     */
    private fun showError() {
        try {
            binding.progress.showError()
        } catch (e: Exception) {
        }

    }

    private fun initView() {
        // The progress state is shown first in both modes; only the list-mode responses replace
        // it.
        binding.progress.showProgress()
        if (type == TASK_AI_COURSE) {
         binding.rvContent.setVisibility(View.GONE)
            binding.wbContent.setVisibility(View.VISIBLE)
            binding.wbContent.setVerticalScrollBarEnabled(false)

            val webSettings: WebSettings = binding.wbContent.getSettings()
            webSettings.setJavaScriptEnabled(true)
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
            webSettings.setSupportMultipleWindows(true)
            // 允许混合模式
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            //设置自适应屏幕
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true

            binding.wbContent.setWebChromeClient(WebChromeClient())
            // The same object is registered under two names, so the page can call getRequestData
            // and practiceInit through either name.
            binding.wbContent.addJavascriptInterface(this, "android")
            binding.wbContent.addJavascriptInterface(this, "CarodApp")
        } else{
            // List mode: the WebView keeps its layout default and only the RecyclerView is set up.
            binding.rvContent.layoutManager = LinearLayoutManager(binding.rvContent.context)
            mAdapter = AiPracticeAdapter(
                binding.rvContent.context,
                ArrayList(),
                R.layout.item_ai_practice
            )
            mAdapter?.setEnableSelect(true)
            mAdapter?.setSelectMusicId(mSelectMusicId)
            binding.rvContent.adapter = mAdapter
            // The tapped id is recorded before the callback runs, so later scrollToSelect calls
            // target the new item.
            mAdapter?.setOnItemClickListener {
                mSelectMusicId = mAdapter?.getData()?.get(it)?.musicId ?: ""
                callback?.onContentSelect(mAdapter?.getData()?.get(it))
            }
        }
    }

    private fun getIntentData() {
        // A missing type falls back to RECENT_MAIN_COURSE, which is 0 and matches getInt's own
        // default.
        type = arguments?.getInt(ARG_TYPE) ?: RECENT_MAIN_COURSE
        val id = arguments?.getString(ARG_ID) ?: ""
        // "undefined" keeps the current id
        mId = if ("undefined" == id) mId else id
        courseId = arguments?.getString(ARG_COURSEid) ?: ""
        mSelectMusicId = arguments?.getString(ARG_SELECT_MUSIC_ID) ?: ""
    }

    /**
     * Called by the host to sync the selection. The list is refetched only when a new, non-empty
     * mId differs from the current one; otherwise the adapter is redrawn and scrolled. For
     * example, with current mId "a", the call ("b", "m2") selects m2, sets mId to "b" and calls
     * request, while (null, "m2") only redraws and scrolls.
     */
    fun notifyDataChanged(mId: String?, mSelectId: String?) {
        mSelectId?.let {
            mSelectMusicId = it
            mAdapter?.setSelectMusicId(it)
        }
        if (mId == null || this.mId == mId || TextUtils.isEmpty(mId)) {
            mAdapter?.notifyDataSetChanged()
            scrollToSelect(mSelectMusicId)
        } else {
            this.mId = mId
            request()
        }
    }

    /**
     * The scroll waits 500 ms so data and layout can settle first. The offset of half the measured
     * height places the item's top near the middle of the list. In web mode no layout manager is
     * set, so the cast fails and the exception is caught.
     */
    private fun scrollToSelect(mSelectMusicId: String?) {
        if (TextUtils.isEmpty(mSelectMusicId)) {
            return
        }
        try {
            binding.rvContent.postDelayed({
                val selectPosition =
                    mAdapter?.getData()?.indexOfFirst { it?.musicId == mSelectMusicId } ?: 0
                try {
                    (binding.rvContent.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        selectPosition,
                        binding.rvContent.measuredHeight / 2
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Bundle keys shared by newInstance and getIntentData; both must use the same key strings.
         */
        private const val ARG_TYPE = "type"
        private const val ARG_ID = "arg_id"
        private const val ARG_COURSEid = "courseId"
        private const val ARG_SELECT_MUSIC_ID = "arg_select_music_id"

        /**
         * Type codes choose both the request branch in request and the list or web mode in
         * initView.
         */
        const val RECENT_MAIN_COURSE = 0
        const val RECENT_PRACTICE_COURSE = 1
        const val TEACHING_BOOK = 2
        const val MAIN_AI_COURSE = 3
        const val TASK_AI_COURSE = 4


        /**
         * Null strings are stored as empty strings, so getIntentData never reads null for these
         * keys when the fragment is built here.
         */
        @JvmStatic
        fun newInstance(
            type: Int, id: String?, selectMusicId: String?,
            callback: OnSwitchContentCallBack,
           courseid:String?
        ): SwitchContentFragment {
            val fragment = SwitchContentFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            args.putString(ARG_ID, id ?: "")
            args.putString(ARG_SELECT_MUSIC_ID, selectMusicId ?: "")
            args.putString(ARG_COURSEid, courseid ?: "")
            fragment.arguments = args
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Receives the chosen piece from list taps or from practiceInit. The argument may be null if
     * the adapter data has no item at the tapped position.
     */
    interface OnSwitchContentCallBack {
        fun onContentSelect(get: ResultDataBean?)
    }
}
