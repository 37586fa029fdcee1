// Stand-in for ExpandableRecyclerView (pokercc.android.expandablerecyclerview), which no registry
// serves: only the members the app calls.
package pokercc.android.expandablerecyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter of groups, each with children shown while the group is expanded. The rows are the
 * groups in order, each followed by its children when expanded; tapping a group row expands or
 * collapses it.
 */
abstract class ExpandableAdapter<VH : ExpandableAdapter.ViewHolder> : RecyclerView.Adapter<VH>() {
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val expanded = HashSet<Int>()

    abstract fun getGroupCount(): Int
    abstract fun getChildCount(groupPosition: Int): Int
    abstract fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): VH
    abstract fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): VH
    abstract fun onBindGroupViewHolder(holder: VH, groupPosition: Int, expand: Boolean, payloads: List<Any>)
    abstract fun onBindChildViewHolder(holder: VH, groupPosition: Int, childPosition: Int, payloads: List<Any>)
    abstract fun onGroupViewHolderExpandChange(holder: VH, groupPosition: Int, animDuration: Long, expand: Boolean)

    fun isGroup(viewType: Int): Boolean = viewType == GROUP_TYPE

    fun isExpand(groupPosition: Int): Boolean = groupPosition in expanded

    fun expandGroup(groupPosition: Int, anim: Boolean) = setExpand(groupPosition, true, anim)

    fun collapseGroup(groupPosition: Int, anim: Boolean) = setExpand(groupPosition, false, anim)

    private fun setExpand(groupPosition: Int, expand: Boolean, anim: Boolean) {
        if (isExpand(groupPosition) == expand) return
        if (expand) expanded.add(groupPosition) else expanded.remove(groupPosition)
        notifyDataSetChanged()
    }

    /** (group, child) of the row; child -1 for a group row. */
    private fun locate(position: Int): IntArray {
        var p = position
        for (g in 0 until getGroupCount()) {
            if (p == 0) return intArrayOf(g, -1)
            p--
            if (isExpand(g)) {
                val n = getChildCount(g)
                if (p < n) return intArrayOf(g, p)
                p -= n
            }
        }
        throw IndexOutOfBoundsException("row $position")
    }

    override fun getItemCount(): Int {
        var n = 0
        for (g in 0 until getGroupCount()) n += 1 + if (isExpand(g)) getChildCount(g) else 0
        return n
    }

    override fun getItemViewType(position: Int): Int = if (locate(position)[1] < 0) GROUP_TYPE else CHILD_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (isGroup(viewType)) onCreateGroupViewHolder(parent, viewType) else onCreateChildViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val (group, child) = locate(position).let { it[0] to it[1] }
        if (child < 0) {
            onBindGroupViewHolder(holder, group, isExpand(group), payloads)
            holder.itemView.setOnClickListener {
                val expand = !isExpand(group)
                onGroupViewHolderExpandChange(holder, group, ANIM_DURATION, expand)
                setExpand(group, expand, true)
            }
        } else {
            onBindChildViewHolder(holder, group, child, payloads)
        }
    }

    companion object {
        private const val GROUP_TYPE = 1
        private const val CHILD_TYPE = 2
        private const val ANIM_DURATION = 300L
    }
}
