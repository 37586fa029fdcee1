/*
 * Binds a list of TalentBean items into a RecyclerView, one item_talent row per bean, filling
 * three text fields through the shared ViewHolder's getView lookup.
 */
package com.melveren.pianoclass_student.activity.offlineOne2OneExp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.ui.ViewHolder
import com.melveren.pianoclass_student.bean.TalentBean

class TalentsAdapter(data: List<TalentBean>) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Holds the list passed to the constructor as is; the row count follows that list's size.
     */
    private lateinit var mData: List<TalentBean>

    init {
        mData = data
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        // Name and score are joined by two spaces, so name "Rhythm" with score 8 shows "Rhythm
        // 8".
        holder.getView<TextView>(R.id.tvTalentName).text = "${bean.name}  ${bean.score}"
        holder.getView<TextView>(R.id.tvSingle).text = bean.single
        holder.getView<TextView>(R.id.tvMultiple).text = bean.multiple
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_talent, parent, false)
        )
    }
}
