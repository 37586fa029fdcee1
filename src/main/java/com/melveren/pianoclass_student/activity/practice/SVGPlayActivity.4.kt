package com.melveren.pianoclass_student.activity.practice

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.example.commonlib.utils.PopUtils
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.TanchangandTanzouUseTimeCountUtils
import com.qiniu.android.utils.StringUtils
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.practice.adapter.PhraseAdapter1
import com.melveren.pianoclass_student.base.BaseDataBindingActivity
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack
import com.melveren.pianoclass_student.databinding.ActivityPracticePlaySingBinding
import com.melveren.pianoclass_student.h5.AIPracticeScriptImp
import com.melveren.pianoclass_student.utils.ToastUtils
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
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.entry.SingDivideBean
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo
import ysgq.yuehyf.com.communication.entry.practice.HandsBean
import ysgq.yuehyf.com.communication.entry.practice.PhraseBean

open class SVGPlayActivity : BaseDataBindingActivity<ActivityPracticePlaySingBinding>(),
    RTCMidiSendCallBack, onScorllListener, OnDecompositionExerciseListener1, GuidoLoadStatu,
    EleCallback, OnJiepaiFinishCallbackListener, OnJiepaiProgressCallbackListener,
    OnJiepaiCallbackListener, TanchangandTanzouUseTimeCountUtils.CallBack {
    private var yuejuCount = 0//乐句数量
    var currentYuejuIndex = 0//当前乐句索引
    var currentStaff = 1//当前的声部
        private set
    private var disposableObserver: Disposable? = null
    var popUtils: PopUtils? = null
    var adapter: PhraseAdapter1? = null
    private var dianziqupuHelper: ELEMusiceScoreHelper1? = null
    private var musicId: String? = null
    var playBean: MusicMp3ListBean? = null
        private set
    private var playBeanl: MusicMp3ListBean? = null
    private var playBeanr: MusicMp3ListBean? = null
    private var playBeans: MusicMp3ListBean? = null
    private var playBeanGenyin: MusicMp3ListBean? = null
    private var singMusicBean: SingMusicFile? = null
    private var singDivideBean: List<SingDivideBean>? = null
    private var phraseInfo: MusicPhraseInfo? = null
    var musiclibraryId: String? = null
        private set
    private var svgPath: String? = null
    private var svgPathEazy: String? = null
    private var svgPathTanzou: String? = null
    private var eleFile: String? = null
    private var eleFileTanzou: String? = null       //electronicMusicFile：弹奏谱地址
    private var eleFileEazy: String? = null       //easyXmlFilePath：轻谱地址
    var isEazyXmlExist = false
    var gmnFilePath: String? = null
        private set
    private var isplay = false
    private var musicName: String? = null
    var speed = 90//演唱速度
    private var lastStartBeat = 0//最后一句乐句的起点
    var isFreePractice = false//是否为自由练习

    fun initIntentData() {
        // Throws if the script bridge has not set a music file list before this runs.
        val bean = AIPracticeScriptImp.musicFileList!!
        musicName = bean.name
        musiclibraryId = bean.musiclibraryId
        eleFileTanzou = bean.electronicMusicFile
        eleFileEazy = bean.easyXmlFilePath
        isEazyXmlExist = !eleFileEazy.isNullOrEmpty()
        //如果有轻谱，使用轻谱，没有轻谱，使用弹奏谱
        eleFile = if (isEazyXmlExist) eleFileEazy else eleFileTanzou
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                musicId = musiclibraryId
            }
        }
        gmnFilePath = bean.gmnFilePath
        isplay = bean.isPlay == 1
        // Only the first entry per hand code is kept and later duplicates are ignored. With no
        // match the field stays null. Codes: 0 to playBeanl, 1 to playBeanr, 2 to playBeans, 6 to
        // playBeanGenyin.
        bean.smartFileList.filter { it.hand == 0 }.let { if (it.isNotEmpty()) playBeanl = it[0] }
        bean.smartFileList.filter { it.hand == 1 }.let { if (it.isNotEmpty()) playBeanr = it[0] }
        bean.smartFileList.filter { it.hand == 2 }.let { if (it.isNotEmpty()) playBeans = it[0] }
        bean.smartFileList.filter { it.hand == 6 }.let { if (it.isNotEmpty()) playBeanGenyin = it[0] }//跟音模式

        singMusicBean = bean.singMusicFile
        phraseInfo = bean.musicPhraseInfoVO
        singDivideBean = bean.singDivideList
        if (!singDivideBean.isNullOrEmpty()) {
            // Takes the start beat of the last divide entry. Example: three entries with start
            // beats 0, 16 and 32 give 32. A null startBeat throws here.
            lastStartBeat = singDivideBean?.get(singDivideBean?.size!! - 1)?.startBeat!!
        }

        // finish() does not return from this method, so the steps below still run after the toast.
        if (phraseInfo == null) {
            ToastUtils.showToast(this, getString(R.string.qupu_data_error))
            finish()
        }
        // Closes only when neither a score file nor a GMN path is available. Either one alone is
        // enough to continue.
        if (StringUtils.isNullOrEmpty(eleFile) && StringUtils.isNullOrEmpty(gmnFilePath)) {
            ToastUtils.showToast(this, getString(R.string.get_puqu_error))
            finish()
        }
        if (singMusicBean != null) {
            // Only an empty audio path hides the sing button. A null path keeps it visible.
            if (singMusicBean?.audioFilePath?.isEmpty() != true)
                playBeans?.hand = 2
            else binding.tvSing.visibility = View.GONE
        } else {
            binding.tvSing.visibility = View.GONE
        }
        // The web score is set up only for a score file. A GMN-only piece skips this block.
        if (!TextUtils.isEmpty(eleFile)) {
            val webView = binding.webView
            initDianziQupu(webView)
            // Easy-score pages sit directly under the SVG directory and performance pages under
            // its tanzou subfolder. Both are named after musicId.
            svgPathEazy =
                MyApplication.getContext().svgPathDir + "/" + musicId + ".html"
            svgPathTanzou =
                MyApplication.getContext().svgPathDir + "/tanzou/" + musicId + ".html"
            svgPath = svgPathEazy
            // The returned Disposable is kept so the download can be disposed later.
            disposableObserver = PracticeUtil.downloadMusicXml(
                eleFile,
                svgPath,
                gmnFilePath,
                this,
                dianziqupuHelper
            )
        }
    }

    /**
     * 初始化乐句选择列表
     */
    private fun initPopList() {
        //Pop
        popUtils = PopUtils(mContext, R.layout.item_expand_pop)
        popUtils?.rootView?.setOnClickListener {
            popUtils?.dismiss()
        }
        val recycleView = popUtils?.getView(R.id.recycler_view) as ExpandableRecyclerView?
        val phraseBeans = ArrayList<PhraseBean>()
        // Group 0 is the whole piece and group i + 1 is phrase i. That is why group positions are
        // shifted by one when they become currentYuejuIndex.
        phraseBeans.add(0, PhraseBean(resources.getString(R.string.zhengqu), ""))
        if (yuejuCount > 0) for (i in 0 until yuejuCount) {
            phraseBeans.add(i + 1, PhraseBean(resources.getString(R.string.di_yueju, i + 1), ""))
        }
        val strings = ArrayList<HandsBean>()
        strings.add(HandsBean(R.drawable.icon_handr, R.drawable.icon_handr1, resources.getString(R.string.staff1)))
        strings.add(HandsBean(R.drawable.icon_handl, R.drawable.icon_handl1, resources.getString(R.string.staff2)))
        strings.add(HandsBean(R.drawable.icon_hands, R.drawable.icon_hands_click, resources.getString(R.string.staff0)))
        val listOf = PracticeUtil.getBothHands()
        adapter = PhraseAdapter1(phraseBeans, strings, listOf)
        adapter?.expandGroup(0, false)
        // Group 0 stays expanded. The group for the current phrase is expanded too, unless this is
        // free practice.
        adapter?.expandGroup(if (isFreePractice) 0 else currentYuejuIndex + 1, false)
        // Three columns when isplay is set, two otherwise. The span lookup must be given the same
        // count.
        val manager = GridLayoutManager(this, if (isplay) 3 else 2)
        recycleView?.layoutManager = manager
        manager.spanSizeLookup =
            PhraseAdapter1.PhraseSpanLookup(
                if (isplay) 3 else 2,
                adapter!!
            )
        recycleView?.adapter = adapter
        adapter?.setOnChildClickListener(object : PhraseAdapter1.OnChildSelectedListener {
            override fun onChildClick(
                groupPosition: Int,
                childPostion: Int
            ) {
                Log.d("jumper", "groupPos:$groupPosition childPos:$childPostion")
                adapter?.setData(groupPosition, currentStaff)
                // Whole piece maps to index -1.
                currentYuejuIndex = groupPosition - 1
                isFreePractice = groupPosition == 0//自由练习
                popUtils?.dismiss()
                // Child order follows the HandsBean list above: 0 right hand (staff 1), 1 left
                // hand (staff 2), 2 both hands (staff 0). Other positions do nothing.
                when (childPostion) {
                    0 -> startAtYueju(currentYuejuIndex, 1)//右手
                    1 -> startAtYueju(currentYuejuIndex, 2)//左手
                    2 -> startAtYueju(currentYuejuIndex, 0)//双手
                }
            }
        })
        adapter?.setOnClickListener(object : PhraseAdapter1.OnSelectedListener {
            override fun onClick(position: Int) {
                isFreePractice = position == 0
                // Choosing a group without a child always means both hands.
                adapter?.setData(position, 0)
                currentYuejuIndex = position - 1//乐句索引
                popUtils?.dismiss()
                startAtYueju(currentYuejuIndex, 0)//双手
            }
        })
        // Highlights the current group and staff before the popup is shown.
        adapter?.setData(if (isFreePractice) 0 else currentYuejuIndex + 1, currentStaff)
        popUtils?.showAsDropDown(
            binding.tvSelect,
            0,
            mContext.resources.getDimensionPixelOffset(R.dimen.size15)
        )
    }

    /**
     * 显示演唱速度
     */
    fun showSpeed() {
        val popUtils = PopUtils(mContext, R.layout.item_speed_pop1)
        popUtils.rootView.setOnClickListener {
            popUtils.dismiss()
        }
        val tv_speed1 = popUtils.getView(R.id.tv_speed1) as RadioButton
        val tv_speed2 = popUtils.getView(R.id.tv_speed2) as RadioButton
        val tv_speed3 = popUtils.getView(R.id.tv_speed3) as RadioButton

        // This local value only labels the options and shadows the speed property. Example: a base
        // of 90 shows 90, 70 and 50.
        val speed = playBean?.speed ?: 90//演唱速度
        tv_speed1.text = getString(R.string.speedhigh) + "(${speed})"
        tv_speed2.text = getString(R.string.speedmid) + "(${speed - 20})"
        tv_speed3.text = getString(R.string.speedlow) + "(${speed - 40})"
        tv_speed1.setOnClickListener {
            this.speed = playBean?.speed ?: 90
            // speedLv records the choice: 0 for high, 1 for mid, 2 for low.
            speedLv = 0
            // tvSpeed shows the value now stored in the property, not the local label value.
            tvSpeed.text = getString(R.string.speed) + "(${this.speed})"
            //演唱
            initZhuSing()
            popUtils.dismiss()
        }
        tv_speed2.setOnClickListener {
            this.speed = (playBean?.speed ?: 90) - 20
            speedLv = 1
            tvSpeed.text = getString(R.string.speed) + "(${this.speed})"
            //演唱
            initZhuSing()
            popUtils.dismiss()
        }
        tv_speed3.setOnClickListener {
            this.speed = (playBean?.speed ?: 90) - 40
            speedLv = 2
            tvSpeed.text = getString(R.string.speed) + "(${this.speed})"
            //演唱
            initZhuSing()
            popUtils.dismiss()
        }
        popUtils.showAsDropDown(
            tvSpeed,
            -mContext.resources.getDimensionPixelOffset(R.dimen.size15),
            mContext.resources.getDimensionPixelOffset(R.dimen.size15)
        )
    }

}
