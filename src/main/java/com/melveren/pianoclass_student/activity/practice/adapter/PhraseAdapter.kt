/*
 * Shows an expandable list in which each phrase in data is a group and every group repeats the
 * same hand rows from data1. setData chooses one group and one staff, and the child binder then
 * highlights just that hand row, using resId2 and orange text, inside that group. Tapping a hand
 * row marks it as the only selected entry in the shared data1 list and reports the group and child
 * to mChildClickListener. Group arrows rotate to 180° when expanded and 0° when collapsed.
 * PhraseSpanLookup lets group rows fill a grid row while children take one cell each.
 */
package com.melveren.pianoclass_student.activity.practice.adapter

import android.animation.ObjectAnimator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.MyApplication
import pokercc.android.expandablerecyclerview.ExpandableAdapter
import ysgq.yuehyf.com.communication.entry.practice.HandsBean
import ysgq.yuehyf.com.communication.entry.practice.PhraseBean

class PhraseAdapter(
    private val data: List<PhraseBean>,
    private val data1: List<HandsBean>,
    private val bothHands: List<Boolean>
) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {
    /**
     * selectGroupPos is the group that holds the highlighted child. A childPos of -1 means no
     * child is highlighted.
     */
    private var selectGroupPos = 0
    private var childPos = -1
    /**
     * For example, currentStaff 0 highlights data1[2] in the chosen group. A staff value outside
     * 0–2 keeps the previous childPos. Every call refreshes the whole list.
     */
    fun setData(selectGroupPos: Int,currentStaff:Int) {
        this.selectGroupPos = selectGroupPos
        Log.d("jumper", "setData selectGroupPos:$selectGroupPos")
        // Staff index maps to the highlighted hand row in reverse order
        childPos = when(currentStaff){
            0->2
            1->1
            2->0
            else ->{
                childPos
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_phrase, viewGroup, false)
        return PhraseVH(itemBinding)
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_hands, viewGroup, false)
        return HandsVH(itemBinding)
    }

    override fun getGroupCount(): Int {
        return data.size
    }

    /**
     * Every group has the same child count because all groups share data1.
     */
    override fun getChildCount(groupPosition: Int): Int {
        return data1.size
    }

    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {
        // Binds that carry a payload return early and leave the row as it was.
        if (payloads.isNotEmpty()) {
            return
        }
        if (holder !is HandsVH) {
            return
        }
        holder.itemView.visibility = View.VISIBLE
        val bean = data1[childPosition]
        holder.ivHand.setImageResource(data1[childPosition].resId)
        // The default image and gray text are set on every bind so a recycled holder does not keep
        // an earlier highlight.
        holder.tvHand.setTextColor(MyApplication.getContext().resources.getColor(R.color.gray_3b))
        holder.tvHand.text = bean.name
        if (childPos != -1) {
            // Only the selected group gets the highlight, so the same hand index in other groups
            // stays gray.
            if (groupPosition == selectGroupPos && childPos == childPosition) {
                Log.d("jumper", "selectGroupPos:$selectGroupPos")
                holder.ivHand.setImageResource(data1[childPos].resId2)
                holder.tvHand.setTextColor(MyApplication.getContext().resources.getColor(R.color.orange_f7))
            }
        }
        // Selection flags live in the shared data1 list, so a click in one group changes the flags
        // seen by every group. A click does not move the highlight, which changes only through
        // setData. mChildClickListener must be set before any click, or the !! throws.
        holder.itemView.setOnClickListener {
            for (i in 0..data1.size - 1) {
                data1[i].selected = i==childPosition
            }
            mChildClickListener!!.onChildClick(groupPosition, childPosition)

        }
    }

    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: List<Any>
    ) {
        val bean = data[groupPosition]
        if (payloads.isNotEmpty()) {
            return
        }
        if (holder !is PhraseVH) {
            return
        }
        // The divider above the first group is hidden.
        if (groupPosition == 0) {
            holder.line.visibility = View.GONE
        } else {
            holder.line.visibility = View.VISIBLE
        }
        holder.title.text = bean.name
        // Binding sets the arrow's final angle directly, while expand and collapse changes animate
        // it below.
        holder.arrow_image.rotation = if (expand) 180f else 0f
    }

    override fun onGroupViewHolderExpandChange(
        holder: ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        expand: Boolean
    ) {
        if (holder !is PhraseVH) {
            return
        }
        // The animation targets an absolute angle, so repeated toggles always end at 180° or 0°
        // whatever the current rotation.
        if (expand) {
            ObjectAnimator.ofFloat(holder.arrow_image, View.ROTATION, 180f)
                .setDuration(animDuration)
                .start()
        } else {
            ObjectAnimator.ofFloat(holder.arrow_image, View.ROTATION, 0f)
                .setDuration(animDuration)
                .start()
        }
    }

    var mChildClickListener: OnChildSelectedListener? = null
    fun setOnChildClickListener(mChildClickListener: OnChildSelectedListener?) {
        this.mChildClickListener = mChildClickListener
    }

    interface OnChildSelectedListener {
        fun onChildClick(groupPosition: Int, childPostion: Int)
    }

    var mClickListener: OnSelectedListener? = null
    fun setOnClickListener(mClickListener: OnSelectedListener?) {
        this.mClickListener = mClickListener
    }

    interface OnSelectedListener {
        fun onClick(groupPosition: Int)
    }

    class PhraseVH(itemBinding: View) : ViewHolder(itemBinding) {
        val title: TextView
        val arrow_image: ImageView
        val line: View

        init {
            title = itemBinding.findViewById(R.id.title_text)
            arrow_image = itemBinding.findViewById(R.id.arrow_image)
            line = itemBinding.findViewById(R.id.line)
        }
    }

    class HandsVH(itemBinding: View) : ViewHolder(itemBinding) {
        val tvHand: TextView
        val ivHand: ImageView

        init {
            tvHand = itemBinding.findViewById(R.id.tv_hand_name)
            ivHand = itemBinding.findViewById(R.id.iv_hand)
        }
    }

    /**
     * Group view types span the full spanCount and child rows span 1. With spanCount 3, for
     * example, a group fills a grid row and three hand rows share the next one.
     */
    class PhraseSpanLookup(
        val spanCount: Int,
        private val expandableAdapter: ExpandableAdapter<*>
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (expandableAdapter.isGroup(expandableAdapter.getItemViewType(position))) {
                spanCount
            } else {
                1
            }
        }

    }
}
