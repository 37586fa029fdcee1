/*
 * A custom ConstraintLayout that inflates its own layout and shows a horizontal row of
 * MusicListBean cover images, each loaded with Glide. Callers pass data through setMarkList, which
 * updates both the view's own list and the adapter. setItemClickListener turns the adapter's click
 * position back into an item from that held list, so both must stay in step.
 */
package com.melveren.pianoclass_student.view.lessons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter
import com.melveren.pianoclass_student.base.ui.ViewHolder
import com.melveren.pianoclass_student.databinding.ViewLessonsMarkBinding
import com.melveren.pianoclass_student.utils.SpaceItemDecoration
import android.widget.ImageView
import ysgq.yuehyf.com.communication.entry.MusicListBean

class LessonsMarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * attachToRoot is true, so the inflated layout is already a child of this view and needs no
     * addView.
     */
    private val binding = ViewLessonsMarkBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Held here so that click positions can be resolved to beans; starts empty until setMarkList
     * runs.
     */
    private var keyMarkList:List<MusicListBean> = mutableListOf()
    private lateinit var keyMarkAdapter :KeyMarkAdapter
    init {

        // Built with the initial empty list; real data arrives later through setMarkList.
        keyMarkAdapter = KeyMarkAdapter(context,keyMarkList,R.layout.item_key_mark)
        binding.rvMark.apply {
            // 关键节奏 mark list
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            addItemDecoration(SpaceItemDecoration(10))
            adapter = keyMarkAdapter
        }
    }

    fun setMarkList(data: List<MusicListBean>){
        keyMarkList = data
        // Both assignments are needed, or a click would index into a list that differs from what
        // the adapter shows.
        keyMarkAdapter.setmData(data)
    }

    /**
     * Passing null still installs an adapter listener; it just does nothing on click.
     */
    fun setItemClickListener(itemClickListener:((MusicListBean, position:Int) -> Unit)?){
        keyMarkAdapter.setOnItemClickListener{position->
            itemClickListener?.invoke(keyMarkList[position], position)
        }
    }


    private inner class KeyMarkAdapter(context: Context,data: List<MusicListBean>, layoutId:Int): CommonRecyclerAdapter<MusicListBean>(context, data, layoutId){
        override fun convert(holder: ViewHolder?, item: MusicListBean?) {
            // 关键节奏 图片
            val ivMark = holder!!.getView<ImageView>(R.id.ivKeyMark)
            Glide.with(context).load(item?.cover).into(ivMark)

        }
    }
}
