/*
 * Shows a list of practice-analysis records as rows. Each row has a decomposed-practice section, a
 * whole-piece section and a scored evaluation section. Three buttons pass the row's record to
 * callbacks that the caller supplies. Callers set the callback fields and push records through
 * setAdapterData. onBindViewHolder then sets each button's visibility and click listener and hands
 * text filling to Holder.bindData, which shows or hides each section according to whether its part
 * of the record is null. All rows share one click timestamp, which throttles taps on every button.
 */
package com.melveren.pianoclass_student.activity.ont2moreai

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.commonlib.setVisible
import com.melveren.pianoclass_student.R


import ysgq.yuehyf.com.communication.entry.AiRoomAnalysisBean

/**
 * hideReport only affects the start-time label, which is visible when hideReport is false.
 */
class AiRoomCourseFeedBackAdapter(var hideReport: Boolean = false) :
    RecyclerView.Adapter<AiRoomCourseFeedBackAdapter.Holder>() {

    /**
     * These three callbacks get the tapped row's record from the report, decompose and whole
     * buttons in that order. Any of them may stay null; the tap then still passes through
     * onBaseClicked and updates its timestamp, but nothing else happens.
     */
    var reportClick: ((AiRoomAnalysisBean.ResultDataDTO.ItemListDTO) -> Unit)? = null
    var reportClickCompose: ((AiRoomAnalysisBean.ResultDataDTO.ItemListDTO) -> Unit)? = null
    var reportClickWhole: ((AiRoomAnalysisBean.ResultDataDTO.ItemListDTO) -> Unit)? = null
    var data: List<AiRoomAnalysisBean.ResultDataDTO.ItemListDTO> = ArrayList()

    /**
     * The whole list is swapped without diffing, so every visible row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAdapterData(bean: List<AiRoomAnalysisBean.ResultDataDTO.ItemListDTO>) {
        data = bean
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_room_piano_analysis, parent, false)
        return Holder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The report button needs (sumScore ?: 0) > 0, so a null or zero total hides it even while
        // the evaluation section is shown. The compose button likewise needs faultMusic above
        // zero, while the whole button only needs wholePractice to be non-null.
        holder.itemView.findViewById<TextView>(R.id.intelligent_report_tv)
            .setVisible(data[position].evaluationPractice?.sumScore?:0>0)

        holder.itemView.findViewById<TextView>(R.id.tv_compose_data)
            .setVisible(data[position].decomposeItem?.faultMusic?:0>0)

        holder.itemView.findViewById<TextView>(R.id.tv_whole_data)
            .setVisible(data[position].wholePractice != null)

        holder.itemView.findViewById<TextView>(R.id.room_analysis_music_start_time).setVisible(!hideReport)

        // Listeners are set again on each bind and replace those from the row's previous record.
        // Each one asks onBaseClicked first, so within one second only the first tap anywhere in
        // the list reaches a callback.
        holder.itemView.findViewById<TextView>(R.id.intelligent_report_tv).setOnClickListener {
            if (onBaseClicked())
                reportClick?.invoke(data[position])
        }

        holder.itemView.findViewById<TextView>(R.id.tv_compose_data).setOnClickListener {
            if (onBaseClicked())
                reportClickCompose?.invoke(data[position])
        }

        holder.itemView.findViewById<TextView>(R.id.tv_whole_data).setOnClickListener {
            if (onBaseClicked())
                reportClickWhole?.invoke(data[position])
        }
        // bindData fills the start-time text even when hideReport has hidden that label, so
        // changing hideReport alone is enough to show it.
        holder.bindData(data[position],position)
    }

    override fun getItemCount(): Int {
        return data.size
    }



    class Holder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        @SuppressLint("SetTextI18n")
        fun bindData(data: AiRoomAnalysisBean.ResultDataDTO.ItemListDTO, position: Int) {
            containerView.findViewById<TextView>(R.id.room_analysis_music_name).text =
                data.musicName
            containerView.findViewById<TextView>(R.id.room_analysis_music_start_time).text =
                "(${data.startTime}开始)"

            containerView.findViewById<TextView>(R.id.room_analysis_music_time).text =
                "总共练习：${data.duration}分钟"
            setComposeInfo(data)
            setWholeInfo(data)
            setIntellInfo(data)
        }

        /**
         * Shows the left, right and total practice values as text, then lists the phrases that
         * still need work from wholePractice.phraseList.
         */
        private fun setWholeInfo(data: AiRoomAnalysisBean.ResultDataDTO.ItemListDTO){
            val view = containerView.findViewById<View>(R.id.whole_cl)
            view.setVisible(data.wholePractice!=null)
            if(data.wholePractice!=null){
                containerView.findViewById<TextView>(R.id.room_analysis_whole_left_tv).text = data.wholePractice?.leftPractice.toString()
                containerView.findViewById<TextView>(R.id.room_analysis_whole_right_tv).text = data.wholePractice?.rightPractice.toString()
                containerView.findViewById<TextView>(R.id.room_analysis_whole_all_tv).text = data.wholePractice?.sumPractice.toString()
                val stringBuilder = java.lang.StringBuilder()
                val phraseListBean = data.wholePractice?.phraseList
                // A null or empty list shows the no-data text. Otherwise each phrase becomes 第N乐句
                // plus its hand, and 、 goes only between entries. For example, phrases 2 (hand 1)
                // and 5 (hand 3) give 第2乐句右手、第5乐句合手.
                if (phraseListBean.isNullOrEmpty()) {
                    stringBuilder.append("暂无相关数据")
                } else {
                    for (index in phraseListBean.indices) {
                        val phrase = phraseListBean[index]
                        stringBuilder.append("第" + phrase.phrase + "乐句" + getHandNum(phrase.hand))
                        if (index < phraseListBean.size - 1) {
                            stringBuilder.append("、")
                        }
                    }
                }
                containerView.findViewById<TextView>(R.id.room_analysis_piano_unskilled_tv).text = stringBuilder.toString()
            }
        }

        private fun getScoreStyle(score: Int?) : String{
            // Elvis binds tighter than <, so a null score counts as 0. Any score under 50 shows
            // "--": 72 gives "72", while 49 or null gives "--".
            return if(score?:0<50) "--" else score.toString()
        }

        @SuppressLint("SetTextI18n")
        private fun setIntellInfo(data: AiRoomAnalysisBean.ResultDataDTO.ItemListDTO){
            val view = containerView.findViewById<View>(R.id.intelligent_cl)
            view.setVisible(data.evaluationPractice!=null)
            if(data.evaluationPractice!=null){
                containerView.findViewById<TextView>(R.id.room_analysis_intelligent_left_tv).text = getScoreStyle(data.evaluationPractice?.leftScore)
                containerView.findViewById<TextView>(R.id.room_analysis_intelligent_right_tv).text = getScoreStyle(data.evaluationPractice?.rightScore)
                containerView.findViewById<TextView>(R.id.room_analysis_intelligent_all_tv).text = getScoreStyle(data.evaluationPractice?.sumScore)
            }
        }

        @SuppressLint("SetTextI18n")
        private fun setComposeInfo(data: AiRoomAnalysisBean.ResultDataDTO.ItemListDTO){
            val view = containerView.findViewById<View>(R.id.compose_cl)
            view.setVisible(data.decomposeItem!=null)
            if(data.decomposeItem!=null){
                containerView.findViewById<TextView>(R.id.room_analysis_wrong_total_tv).text =
                    data.decomposeItem?.faultMusic.toString()

                // A last-five-minutes count of exactly zero shows "--" and hides the
                // tv_last_five_times label. A count of 3 shows "3" with the label visible.
                containerView.findViewById<TextView>(R.id.tv_room_analysis_wrong_tone_last_five).text =
                    if(data.decomposeItem?.lastFiveMin==0)
                        "--"
                    else
                        data.decomposeItem?.lastFiveMin.toString()

                containerView.findViewById<TextView>(R.id.tv_last_five_times).visibility =
                        if(data.decomposeItem?.lastFiveMin==0)
                            View.GONE
                        else
                            View.VISIBLE

                containerView.findViewById<TextView>(R.id.room_analysis_wrong_piano_tv).text =
                    data.decomposeItem?.faultDemonstration.toString()

                containerView.findViewById<TextView>(R.id.room_analysis_piano_tv).text =
                    data.decomposeItem?.pianoPlay.toString()

                // The first builder joins phraseWrongList for room_analysis_piano_wrong_most_tv,
                // and the second joins phraseList for room_analysis_piano_listener_tv. Each uses
                // the same phrase format and no-data fallback as setWholeInfo.
                val stringBuilder = StringBuilder()
                val stringBuilder2 = StringBuilder()
                val phraseWrongListBeans = data.decomposeItem?.phraseWrongList
                if (phraseWrongListBeans.isNullOrEmpty()) {
                    stringBuilder.append("暂无相关数据")
                } else {
                    for (index in phraseWrongListBeans.indices) {
                        val phraseWrongListBean = phraseWrongListBeans[index]
                        stringBuilder.append(
                            "第" + phraseWrongListBean.phrase + "乐句" +
                                    getHandNum(phraseWrongListBean.hand)
                        )
                        if (index < phraseWrongListBeans.size - 1) {
                            stringBuilder.append("、")
                        }
                    }
                }
                val phraseListBean = data.decomposeItem?.phraseList
                if (phraseListBean.isNullOrEmpty()) {
                    stringBuilder2.append("暂无相关数据")
                } else {
                    for (index in phraseListBean.indices) {
                        val phrase = phraseListBean[index]
                        stringBuilder2.append("第" + phrase.phrase + "乐句" + getHandNum(phrase.hand))
                        if (index < phraseListBean.size - 1) {
                            stringBuilder2.append("、")
                        }
                    }
                }
                containerView.findViewById<TextView>(R.id.room_analysis_piano_wrong_most_tv).text = stringBuilder.toString()
                containerView.findViewById<TextView>(R.id.room_analysis_piano_listener_tv).text = stringBuilder2.toString()
            }
        }


        /**
         * Hand codes map as follows: 1 is the right hand, 2 the left hand, 3 both hands. Any other
         * code adds nothing, so that entry ends at 乐句.
         */
        private fun getHandNum(hand: Int): String {
            return when (hand) {
                1 -> "右手"
                2 -> "左手"
                3 -> "合手"
                else -> ""
            }
        }
    }

    /**
     * Belongs to the adapter, not to a row, so all buttons in all rows share it. It starts at 0,
     * so the first tap always passes, because the current epoch time is far above 1000 ms.
     */
    private var lastTime_base = 0L
    // Ignores clicks that come within one second of the last accepted one
    protected fun onBaseClicked(): Boolean {
        val time = System.currentTimeMillis()
        // A rejected tap leaves the timestamp unchanged. For example, after a tap accepted at 5000
        // ms, a tap at 5800 is ignored and a tap at 6000 is accepted.
        if (time - lastTime_base < 1000) {
            return false
        }
        lastTime_base = time
        return true
    }
}
