/*
 * Renders the CLASS_QUPU row: a horizontal list of music sheets built from a caller-supplied
 * adapter, with a layout-manager factory and decoration that fall back to defaults. An upload
 * button, capped at twelve sheets, opens the /app/QupuMainActivity route with a bundle holding the
 * current count and course ids taken from getCourseAdapter. checkParams runs on every bind, fills
 * missing defaults and requires adapter.
 */
package com.melveren.adapter.provider

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.router.PageNavigation
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.example.commonlib.utils.ToastUtil
import com.melveren.adapter.SpaceItemDecoration
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IMusicSheet
import com.melveren.adapter.getCourseAdapter
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderClassQupuBinding

class ClassQupuItemProvider<E>(dsl: (ClassQupuItemProvider<E>) -> Unit = {}) : BaseItemProvider<CourseMultiEntity>() {

    override val itemViewType = CourseMultiEntity.CLASS_QUPU
    override val layoutId: Int = R.layout.provider_class_qupu
    lateinit var itemDecoration: RecyclerView.ItemDecoration
    // A factory rather than an instance, so each RecyclerView can be given a fresh LayoutManager.
    lateinit var layoutManager: () -> RecyclerView.LayoutManager
    lateinit var adapter: RecyclerView.Adapter<*>
    var onRenderView: ((item: IMusicSheet<E>) -> Unit)? = null
    // Controls both the upload button and the empty-list hint.
    var enableUpload =true


    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        val binding = ProviderClassQupuBinding.bind(helper.itemView)
        // Runs before the type check, so a missing adapter throws even for items that are not
        // IMusicSheet.
        checkParams()
        if (item is IMusicSheet<*>) {
            val sheet = item as IMusicSheet<E>
            // A null musicSheets leaves the row untouched. An empty list shows tvBottomDesc only
            // while enableUpload is true.
            if (sheet.musicSheets != null) {
                binding.btnUpload.setVisible(enableUpload)
                binding.tvBottomDesc.setVisible(sheet.musicSheets?.isEmpty() == true&& enableUpload)
                binding.listQupu.apply {
                    // A LayoutManager belongs to one RecyclerView, so each sheet list gets its own.
                    layoutManager = layoutManager ?: this@ClassQupuItemProvider.layoutManager()
                    adapter = this@ClassQupuItemProvider.adapter
                    // Removing before adding keeps a single copy of the shared decoration across
                    // rebinds of a recycled row.
                    removeItemDecoration(itemDecoration)
                    addItemDecoration(itemDecoration, 0)
                }
                onRenderView?.invoke(sheet)

                // The sheet count is captured when the click happens, and repeat clicks within
                // 2000 ms are suppressed.
                binding.btnUpload.setOnDelayClickListener(2000){
                    uploadMusicSheet(sheet.musicSheets?.size?:0)
                }

            }
        }

    }

    private fun uploadMusicSheet(size: Int) {
        // With 11 sheets the upload proceeds; with 12 or more, a toast shows instead.
        if (size > 11) {
            ToastUtil.showToast(context.getString(R.string.most_12))
            return
        }
        val bundle = Bundle()
        bundle.putInt("tag", 1)
        bundle.putInt("size", size)
        val mCourseType = getCourseAdapter()?.mCourseType
        // When isMajor returns "0", both courseId and previousCourseId are sent. Otherwise only
        // mainCourseId is sent, and it is null when no course adapter or course type is found.
        if (mCourseType?.isMajor() == "0") {
            bundle.putString("courseId", mCourseType.courseId)
            bundle.putString("otherCourseId", mCourseType.previousCourseId)
        } else {
            bundle.putString("courseId", mCourseType?.mainCourseId)
        }
        PageNavigation.jumpActivity("/app/QupuMainActivity", bundle)
    }

    private fun checkParams() {
        if (!::layoutManager.isInitialized)
        // Default: a horizontal, non-reversed LinearLayoutManager.
        layoutManager = { LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
        if (!::itemDecoration.isInitialized){
            Log.e("dev", "itemDecoration")
            // The default decoration is built once and reused; only the first Rect field is
            // nonzero, set from the size20 dimension.
            itemDecoration = SpaceItemDecoration(
                Rect(
                    BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size20),
                    0,
                    0,
                    0
                )
            )
        }

        if (!::adapter.isInitialized)
            throw IllegalArgumentException("请提供曲谱列表的适配器")
    }

    // Runs at construction, so values set by the caller exist before checkParams fills the rest.
    init {
        dsl(this)

    }
}
