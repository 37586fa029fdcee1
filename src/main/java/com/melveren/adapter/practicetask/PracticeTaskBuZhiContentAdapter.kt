/*
 * Binds each task item into a row showing a numbered title, a type badge, a nested list of task
 * details, a cover, a requirement text and an optional audio clip. When deletion is enabled, a
 * confirmed delete sends the course id and the item's music id to the server, and the row is
 * removed only after a success reply. One audio helper reference is shared by every row, so
 * starting a clip in one row first stops the clip started before. stopPlay stops that shared clip
 * from outside the adapter.
 */
package com.melveren.adapter.practicetask

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.base.GJHHelper
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.GlideUtil
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ItemBuzhiLianqinTaskBinding
import com.melveren.utils.PlayMp3SimpleHelp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.TaskContent
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class PracticeTaskBuZhiContentAdapter :
    BaseQuickAdapter<TaskContent, BaseViewHolder>(R.layout.item_buzhi_lianqin_task, null) {
    /**
     * Read only while a row is bound, so a change shows on rows as they are next bound.
     */
    var couldDel = false
    /**
     * The helper most recently started by a play click in any row; it is replaced when another
     * row's clip starts.
     */
    var lastMp3Help: PlayMp3SimpleHelp? = null

    /**
     * Sent with the item's musicId in the delete request, so it should be set before deletion is
     * enabled.
     */
    var courseId: String = ""
    var time: String = ""

    /**
     * Values of taskType that choose the badge; for any other value the badge background is left
     * as it was.
     */
    companion object {
        const val TYPE_SUCAI = 1
        const val TYPE_NORMAL = 2
        const val TYPE_AI = 3
    }

    override fun convert(holder: BaseViewHolder, bean: TaskContent) {

        val mBinding = ItemBuzhiLianqinTaskBinding.bind(holder.itemView)
        // Number shown to the user, zero-padded to two digits, e.g. position 0 gives "01",
        // position 11 gives "12" and position 99 gives "100".
        val index = (holder.adapterPosition + 1).toString()
        val position = if (index.length == 1) {
            String.format("0%s", index)
        } else {
            index
        }

        mBinding.tvPosition.setText(position)
        mBinding.tvName.setText(bean.getTaskTitle())
        if (bean.taskType == TYPE_SUCAI) {
            mBinding.tvLqtype.background =
                context.getDrawable(
                    GJHHelper.getLocalDrawableId(
                        context,
                        R.string.language_task_sucai
                    )
                )

        } else if (bean.taskType == TYPE_AI) {
            mBinding.tvLqtype.background = context.getDrawable(R.drawable.ai_icon)
        } else if (bean.taskType == TYPE_NORMAL) {
            mBinding.tvLqtype.background =
                context.getDrawable(
                    GJHHelper.getLocalDrawableId(
                        context,
                        R.string.language_task_changgui
                    )
                )
        }

        // A fresh nested adapter is built on every bind from this item's details.
        val adapter = PracticeTaskContentAdapter2()
        adapter.setNewInstance(bean.getTaskDetailToP().toMutableList())
        mBinding.rcTaskDetail.layoutManager = LinearLayoutManager(context)
        // View holders are reused, so the divider is added only once; otherwise each rebind would
        // stack another divider.
        if (mBinding.rcTaskDetail.itemDecorationCount == 0) {
            context.let {
                val itemDecoration =
                    DividerItemDecoration(it, DividerItemDecoration.VERTICAL)

                it.getDrawable(R.drawable.line)?.let { it1 ->
                    itemDecoration.setDrawable(
                        it1
                    )
                }
                mBinding.rcTaskDetail.addItemDecoration(itemDecoration)
            }
        }
        mBinding.rcTaskDetail.adapter = adapter

        if (couldDel) {
            mBinding.ivDelete.setVisible(true)
            // The server request runs only after the user confirms in the dialog.
            mBinding.ivDelete.setOnDelayClickListener {
                val dialogUtils = DialogUtils(context)
                dialogUtils.initDialog(
                    context.getString(R.string.sure_delete_task)
                )
                dialogUtils.setCallBack(object :
                    DialogUtils.Callback {
                    override fun confim() {
                        RetrofitUtils.getInstance().deletePianoTaskAndTime(
                            courseId,
                            bean.musicId
                        )
                            .enqueue(object : Callback<GsonSimpleBean> {
                                override fun onResponse(
                                    call: Call<GsonSimpleBean>,
                                    response: Response<GsonSimpleBean>
                                ) {
                                    if (response.isSuccessful) {
                                        val body = response.body()!!
                                        // The row is removed only on an HTTP success whose
                                        // replyCode is "0"; the bean is removed by reference, and
                                        // the full refresh renumbers the remaining rows.
                                        if ("0" == body.replyCode) {
                                            data.remove(bean)
                                            notifyDataSetChanged()
                                        }
                                    }
                                }

                                // Network failures are ignored, and the row stays in the list.
                                override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {

                                }
                            })
                    }

                    override fun cancle() {

                    }
                })
            }
        } else {
            mBinding.ivDelete.setVisible(false)
        }
        bean.musiclibraryCover?.let {
            with(GlideUtil) { mBinding.ivFenmian.displayRCImage(
                it
            ) }
        }
        // Cleared when there is no cover, so a reused row does not keep the previous item's image.
        if (bean.musiclibraryCover == null) {
            mBinding.ivFenmian.setImageDrawable(null)
        }
        bean.content?.let {
            mBinding.tvYaoqiuTimes.setText(it)
        }
        // Likewise reset, so a reused row does not show the previous item's requirement text.
        if (bean.content == null) {
            mBinding.tvYaoqiuTimes.setText("")
        }
        bean.url?.let {
            // Assumes the view's drawable is an AnimationDrawable; the cast throws otherwise.
            val animationDrawable = mBinding.ivAnim.drawable as AnimationDrawable

            val mp3Help = PlayMp3SimpleHelp(
                it,
                mBinding.tvTime,
                mBinding.ivPlay,
                animationDrawable
            )

            mp3Help.onPlay(false)
            mBinding.ivPlay.setOnClickListener {
                // A click on the row that is already current is handed to that helper's onClick. A
                // click on a different row stops the previous clip, records this helper, then
                // starts playback and the animation.
                if (lastMp3Help != null) {
                    if (mp3Help == lastMp3Help) {
                        mp3Help.onClick()
                        return@setOnClickListener
                    }
                    lastMp3Help?.onPlayStop()
                }
                lastMp3Help = mp3Help
                mp3Help.onPlay(true)
                animationDrawable.start()
            }
        }
        // The audio panel is hidden when the url is null or empty, although an empty url still
        // creates a helper above.
        if (TextUtils.isEmpty(bean.url)) {
            mBinding.audioYaoqiu.visibility = View.GONE
        } else {
            mBinding.audioYaoqiu.visibility = View.VISIBLE
        }
    }

    /**
     * Stops the last started clip; does nothing if no clip has been started yet.
     */
    fun stopPlay() {
        lastMp3Help?.onPlayStop()
    }
}
