/*
 * Binds one GsonMainCourseReviewBean into an included layout with a weekly piano practice section,
 * a course video list, and sheet music and mark lists for both the previous and the current
 * course. The init block creates every adapter and attaches it to its RecyclerView, so all
 * lateinit adapters exist before inflater can run. The isPiano and istyk flags are read only
 * inside inflater, so they must be set before it is called; changing them afterwards leaves the
 * shown data as it was. In the piano section, the week adapter drives the task content adapter
 * through its onChoiceItem callback.
 */
package com.melveren.feature_course.databinding

import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonlib.setVisible
import com.melveren.adapter.ClassMarkRvAdapter
import com.melveren.adapter.SpaceItemDecoration
import com.melveren.adapter.practicetask.PracticeTaskBuZhiContentAdapter
import com.melveren.adapter.practicetask.PracticeTaskWeekAdapter
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.adapter.VideoAdapter
import com.melveren.feature_course.http.bean.GsonMainCourseReviewBean

class MainCourseReviewInflater(
    private val binding: IncludeMainCourseReviewBinding
) {

    private var isPiano: Boolean = true
    private var istyk: Boolean = false

    private lateinit var mVideoAdapter: VideoAdapter
    private lateinit var mMainSheetMusicAdapter: SheetMusicAdapter
    private lateinit var mMainMarkAdapter: ClassMarkRvAdapter
    private lateinit var mReviewMarkAdapter: ClassMarkRvAdapter
    private lateinit var mReviewClassSheetMusicAdapter: SheetMusicAdapter
    private lateinit var mPianoTaskWeek: PracticeTaskWeekAdapter
    lateinit var mPianoTaskContent: PracticeTaskBuZhiContentAdapter

    /**
     * Each init call assigns the adapter that inflater later uses, so dropping one leaves a
     * lateinit field unset and inflater throws on first use.
     */
    init {
        initReviewClassContent()
        initReviewClassMark()
        initMainSheetMusic()
        initMainClassMark()
        initVideoAdapter()
        initPianoTaskView()
    }

    fun isPiano(): Boolean = isPiano
    fun setPiano(isPiano: Boolean) {
        this.isPiano = isPiano
    }

    fun getIstyk(): Boolean = istyk
    fun setIstyk(istyk: Boolean) {
        this.istyk = istyk
    }

    fun inflater(item: GsonMainCourseReviewBean) {
        val pianoTasks = item.taskPianos
        // When istyk is true, the course name row is hidden and iszsk becomes false; when false,
        // both show.
        binding.iszsk = !istyk
        binding.rlCoursename.setVisible(!istyk)
        // Sections are hidden when their list is null or empty, so an empty bean shows neither
        // piano tasks nor videos.
        binding.pianoTask.setVisible(!(pianoTasks.isNullOrEmpty()))
        binding.classVideo.ktspapt.setVisible(!(item.courseVideoList.isNullOrEmpty()))

        // The content adapter gets the course id before its task list is loaded below.
        mPianoTaskContent.courseId = item.courseId.toString()

        pianoTasks?.let {
            if (it.isNotEmpty()) {
                mPianoTaskWeek.setNewInstance(it.toMutableList())
                // The callback captures this bean's week list, so position indexes into these
                // weeks; each inflater call replaces it with a new closure.
                mPianoTaskWeek.onChoiceItem = { position ->
                    val piano = it[position]
                    mPianoTaskContent.time = piano.dateTime ?: ""
                    mPianoTaskContent.setNewInstance(piano.pianoTasks?.toMutableList() ?: ArrayList())
                }
                // Fills the task list for the week the adapter currently marks as selected,
                // without waiting for a tap; a null dateTime becomes an empty string.
                mPianoTaskWeek.currentItem.apply {
                    mPianoTaskContent.time = dateTime ?: ""
                    mPianoTaskContent.setNewInstance(this.pianoTasks?.toMutableList() ?: ArrayList())
                }

            }
        }

        // Null lists go straight to setNewInstance, unlike the piano tasks, which fall back to an
        // empty ArrayList.
        mReviewClassSheetMusicAdapter.setNewInstance(item.prevMainCourseMusicList?.toMutableList())
        mReviewClassSheetMusicAdapter.isPiano = isPiano

        mReviewMarkAdapter.setNewInstance(item.prevCourseFileList?.toMutableList())
        mMainSheetMusicAdapter.setNewInstance(item.mainCourseMusicList?.toMutableList())
        mMainSheetMusicAdapter.isPiano = isPiano

        mMainMarkAdapter.setNewInstance(item.courseFileList?.toMutableList())

        // This block only ever hides the remark; inflater never makes it visible again.
        item.courseFileList?.apply {
            if (size > 0) {
                binding.newCourse.tvRemark.setVisible(false)
            }
        }
        mVideoAdapter.setNewInstance(item.courseVideoList?.toMutableList())
    }

    /**
     * 钢琴练习数据配置
     */
    private fun initPianoTaskView() {
        val context = binding.root.context
        mPianoTaskWeek = PracticeTaskWeekAdapter()
        mPianoTaskContent = PracticeTaskBuZhiContentAdapter()
        // Tasks scroll vertically and the week strip horizontally.
        binding.pianoTask.setTaskListAdapter(
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false),
            mPianoTaskContent
        )
        binding.pianoTask.setTimeListAdapter(
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false),
            mPianoTaskWeek
        )
    }

    /**
     * 设置视频相关数据
     */
    private fun initVideoAdapter() = binding.classVideo.rvVideo.run {
        mVideoAdapter = VideoAdapter()
        adapter = mVideoAdapter
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The 10 spacing decoration is added once per RecyclerView, because init runs once per
        // instance.
        addItemDecoration(SpaceItemDecoration(10))
    }

    private fun initMainSheetMusic() = binding.newCourse.rvQupu.run {
        mMainSheetMusicAdapter = SheetMusicAdapter()
        adapter = mMainSheetMusicAdapter
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(SpaceItemDecoration(10))
    }

    private fun initMainClassMark() = binding.newCourse.listMark.run {
        mMainMarkAdapter = ClassMarkRvAdapter()
        adapter = mMainMarkAdapter
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(SpaceItemDecoration(10))
    }

    private fun initReviewClassContent() = binding.previousCourse.rvQupu.run {
        mReviewClassSheetMusicAdapter = SheetMusicAdapter()
        adapter = mReviewClassSheetMusicAdapter
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(SpaceItemDecoration(10))
    }

    private fun initReviewClassMark() = binding.previousCourse.listMark.run {
        mReviewMarkAdapter = ClassMarkRvAdapter()
        // Only the previous-course mark adapter sets title to 2; the current-course one keeps the
        // adapter's default.
        mReviewMarkAdapter.title = 2
        adapter = mReviewMarkAdapter
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(SpaceItemDecoration(10))
    }

}
