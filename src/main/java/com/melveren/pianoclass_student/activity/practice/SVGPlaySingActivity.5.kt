package com.melveren.pianoclass_student.activity.practice

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.example.commonlib.utils.PopUtils
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.qiniu.android.utils.StringUtils
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.practice.adapter.PhraseAdapter
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.h5.AIPracticeScriptImp
import com.melveren.pianoclass_student.utils.ToastUtils
import download.DownloadHelper
import download.FileInfo
import download.db.DbHolder
import dramebex.ELEMusiceScoreHelper1
import dramebex.EleCallback
import dramebex.Interface.GuidoLoadStatu
import dramebex.Interface.OnDecompositionExerciseListener1
import dramebex.Interface.OnJiepaiCallbackListener
import dramebex.Interface.OnJiepaiFinishCallbackListener
import dramebex.Interface.OnJiepaiProgressCallbackListener
import dramebex.Interface.onScorllListener
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pokercc.android.expandablerecyclerview.ExpandableRecyclerView
import ysgq.yuehyf.com.communication.bean.SingMusicFile
import ysgq.yuehyf.com.communication.entry.DrumAudio
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.entry.practice.HandsBean
import ysgq.yuehyf.com.communication.entry.practice.PhraseBean
import ysgq.yuehyf.com.communication.utils.FileUtils

// Sets up intent data, loads the accompaniment and hand tracks, and builds the phrase selection popup.
// Members used here but declared elsewhere in this class:
// var isRegister: Boolean
// var renmp3File: File?
// fun initDrumAudio(drumAudio: DrumAudio)
// fun startAtYueju(yueju: Int, staff: Int)
// fun startAtYueju(yueju: Int, staff: Int, showGenDeng: Boolean, needClear: Boolean)
// fun initDianziQupu(webView: WebView)
// fun setHand(playBean: MusicMp3ListBean)
open class SVGPlaySingActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),
    RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu,
    EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener, OnJiepaiCallbackListener,
    TanchangandTanzouUseTimeCountUtils.CallBack {
    private var eleFile: String? = null
    private var isplay: Boolean = false
    private var svgPath: String? = null
    private var phraseInfo: MusicPhraseInfo? = null
    private var singDivideBean: List<SingDivideBean>? = null
    private var yuejuCount: Int = 0
    private var musicName: String? = null
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var disposableObserver: Disposable? = null
    private var lastStartBeat: Int = 0
    private var currentPlayBeans: MusicMp3ListBean? = null//实际现在的播放按键指向
    private var playBeanl: MusicMp3ListBean? = null
    private var playBeanr: MusicMp3ListBean? = null
    private var playBeans: MusicMp3ListBean? = null
    private var singMusicBean: SingMusicFile? = null
    var currentYuejuIndex: Int = 0
    var currentStaff: Int = 2
        private set
    var isFreePractice: Boolean = false
    var gmnFilePath: String? = null
        private set
    var musiclibraryId: String? = null
        private set
    var drumAudio: DrumAudio? = null
        private set
    var fileInfo: FileInfo? = null
        private set
    var audioAccompanyFileList: List<MusicMp3ListBean>? = null
        private set
    lateinit var dbHolder: DbHolder
    private val receiver: BroadcastReceiver


    fun initIntentData() {
        val singMusicBeans = AIPracticeScriptImp.musicFileList!!
        musicName = singMusicBeans.name
        musiclibraryId = singMusicBeans.musiclibraryId
        eleFile = singMusicBeans.electronicMusicFile
        gmnFilePath = singMusicBeans.gmnFilePath
        isplay = singMusicBeans.isPlay == 1

        // The load runs on the IO dispatcher and is not awaited, so the rest of this method
        // continues on the main thread before it finishes.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                loadCurrentPlayFile(this@SVGPlaySingActivity)
            }
        }

        audioAccompanyFileList = singMusicBeans.audioAccompanyFileList
        if (singMusicBeans.audioAccompanyFileList.isNotEmpty()) {
            try {
                // Takes the first accompaniment whose mode is "C". If none matches, get(0) throws
                // and the catch leaves currentPlayBeans null, which skips the download below.
                currentPlayBeans = singMusicBeans.audioAccompanyFileList?.filter { it.mode == "C" }?.get(0)
            } catch (e: Exception) {
            }
            val mp3File = currentPlayBeans?.filePath
            if (mp3File != null) {
                // The suffix keeps the dot, e.g. "x/song.mp3" gives ".mp3", and is passed on to
                // build the local file name.
                val suffix = mp3File.substring(mp3File.lastIndexOf("."))
                renmp3File = FileUtils.getMp3File(this, currentPlayBeans!!.id, suffix)
                // The download record is keyed by the remote path concatenated with the local
                // absolute path. No record, or any status other than 46, queues the file again.
                val info = dbHolder.getFileInfo(mp3File + renmp3File?.absolutePath)
                if (info == null || info.downloadStatus != 46) {
                    isRegister = true
                    val downloadHelper = DownloadHelper.getInstance()
                    downloadHelper.addTask(
                        mp3File, renmp3File, currentPlayBeans!!.id, "Referer&&https://api.music-app.example"
                    )
                    downloadHelper.submit(this)
                    val filter = IntentFilter()
                    // The receiver listens for an action equal to the track id, so it only picks
                    // up broadcasts about this accompaniment's download.
                    filter.addAction(currentPlayBeans!!.id)
                    registerReceiver(receiver, filter)
                }
            }
        }
        // Only the first track for each hand value is used: 0 goes to playBeanl, 1 to playBeanr
        // and 2 to playBeans. Later tracks with the same value are ignored.
        val activeLeftList = singMusicBeans.smartFileList.filter { it.hand == 0 }
        if (activeLeftList.isNotEmpty()) {
            playBeanl = activeLeftList[0]
        }
        val activeRightList = singMusicBeans.smartFileList.filter { it.hand == 1 }
        if (activeRightList.isNotEmpty()) {
            playBeanr = activeRightList[0]
        }
        val activeHads = singMusicBeans.smartFileList.filter { it.hand == 2 }
        if (activeHads.isNotEmpty()) {
            playBeans = activeHads[0]
        }
        singMusicBean = singMusicBeans.singMusicFile
        drumAudio = singMusicBeans.drumAudio
        drumAudio?.let {
            initDrumAudio(it)
        }
        phraseInfo = singMusicBeans.musicPhraseInfoVO
        singDivideBean = singMusicBeans.singDivideList
        if (!singDivideBean.isNullOrEmpty()) {
            // lastStartBeat is the startBeat of the final entry in the sing divide list. It stays
            // 0 when the list is null or empty.
            lastStartBeat = singDivideBean?.get(singDivideBean?.size!! - 1)?.startBeat!!
        }
        if (phraseInfo == null) {
            ToastUtils.showToast(this, getString(R.string.qupu_data_error))
            finish()
        }
        if (StringUtils.isNullOrEmpty(eleFile) && StringUtils.isNullOrEmpty(gmnFilePath)) {
            ToastUtils.showToast(this, getString(R.string.get_puqu_error))
            finish()
        }
        if (drumAudio != null && (drumAudio!!.filePath == null || drumAudio!!.filePath.isNotEmpty())) {
            binding.tvSing?.visibility = View.VISIBLE
        } else {
            binding.tvSing?.visibility = View.GONE
        }

        // Forces the both-hands track's hand field to 2, whatever value it arrived with.
        playBeans?.hand = 2
        // The score download only starts when eleFile is set. With only gmnFilePath present,
        // nothing is fetched here.
        if (!TextUtils.isEmpty(eleFile)) {
            initDianziQupu(binding.webView)
            disposableObserver = PracticeUtil.downloadMusicXml(
                eleFile,
                svgPath,
                gmnFilePath,
                this,
                dianziqupuHelper,
                1
            )
        }
    }

    var popUtils: PopUtils? = null
    var yidiaoPopUtils: PopUtils? = null
    var diaoIndex: Int = 0

    var adapter: PhraseAdapter? = null
    private fun initPopList() {
        popUtils = PopUtils(mContext, R.layout.item_expand_pop)
        popUtils?.rootView?.setOnClickListener { popUtils?.dismiss() }
        val recyclerView = popUtils?.getView<ExpandableRecyclerView>(R.id.recycler_view)
        val datas: MutableList<PhraseBean> = ArrayList()
        // Group 0 is the whole piece and groups 1..yuejuCount are the phrases, so group = phrase
        // index + 1.
        datas.add(0, PhraseBean(resources.getString(R.string.zhengqu), ""))
        if (yuejuCount > 0) {
            for (i in 1..yuejuCount) {
                datas.add(i, PhraseBean(resources.getString(R.string.di_yueju, i), ""))
            }
        }
        val leftBeans: MutableList<HandsBean> = java.util.ArrayList()
        leftBeans.add(HandsBean(R.drawable.icon_hands, R.drawable.icon_hands_click, resources.getString(R.string.sing_staff2)))
        leftBeans.add(HandsBean(R.drawable.xuanlv, R.drawable.xuanlv_click, resources.getString(R.string.sing_staff1)))
        // The third child is only added when isplay is set. The grid span count below is 3 or 2 to
        // match the number of children.
        if (isplay) {
            leftBeans.add(HandsBean(R.drawable.hezou, R.drawable.hezou_click, resources.getString(R.string.sing_staff0)))
        }
        val bothHands: List<Boolean> = PracticeUtil.getBothHands()
        adapter = PhraseAdapter(datas, leftBeans, bothHands)
        // Group 0 is always expanded. The next call also expands the current phrase's group, which
        // is group 0 again in free practice.
        adapter?.expandGroup(0, false)
        //设置哪个默认展开以及哪个高亮
        adapter?.expandGroup(if (isFreePractice) 0 else currentYuejuIndex + 1, false)
        val gridLayoutManager = GridLayoutManager(this, if (isplay) 3 else 2)
        recyclerView?.layoutManager = gridLayoutManager
        val i = if (isplay) 3 else 2
        gridLayoutManager.spanSizeLookup = PhraseAdapter.PhraseSpanLookup(i, adapter!!)
        recyclerView?.adapter = adapter
        adapter?.setOnChildClickListener(object : PhraseAdapter.OnChildSelectedListener {
            override fun onChildClick(groupPosition: Int, childPostion: Int) {
                Log.d("jumper", "groupPos:${groupPosition} childPos:${childPostion}")
                adapter?.setData(groupPosition, currentStaff)
                // Group 0 gives a phrase index of -1, which stands for the whole piece. Group 3
                // gives phrase index 2.
                currentYuejuIndex = groupPosition - 1
                isFreePractice = groupPosition == 0
                popUtils?.dismiss()
                // Child positions map to staves in reverse order: child 0 starts staff 2, child 1
                // staff 1 and child 2 staff 0. Any other position starts nothing.
                when (childPostion) {
                    0 -> startAtYueju(currentYuejuIndex, 2)
                    1 -> startAtYueju(currentYuejuIndex, 1)
                    2 -> startAtYueju(currentYuejuIndex, 0)
                }
            }
        })
        adapter?.setOnClickListener(object : PhraseAdapter.OnSelectedListener {
            override fun onClick(groupPosition: Int) {
                isFreePractice = groupPosition == 0
                // Tapping a group header rather than a child always starts that group on staff 0.
                adapter?.setData(groupPosition, 0)
                currentYuejuIndex = groupPosition - 1
                popUtils?.dismiss()
                startAtYueju(currentYuejuIndex, 0)
            }
        })
        // Highlights the current group and staff so the popup opens on the selection that is
        // active now.
        adapter?.setData(if (isFreePractice) 0 else currentYuejuIndex + 1, currentStaff)
        // 0 : 总曲
        popUtils?.showAsDropDown(binding.tvSelect, 0, mContext.resources.getDimensionPixelOffset(R.dimen.size15))
    }
}
