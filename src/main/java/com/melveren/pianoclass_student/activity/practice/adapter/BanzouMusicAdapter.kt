/*
 * Binds each accompaniment track row with its name, speed as "Nbpm" and duration, and shows a
 * divider above only the first row. When needQufen is true it also shows a MIDI or MP3 tag. When
 * the bean has no duration text, the duration is read from the file on the IO dispatcher and
 * written back on the main thread. That write is skipped if the holder has since been rebound to
 * another position.
 */
package com.melveren.pianoclass_student.activity.practice.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.example.commonlib.audio.MediaPlayerHelp
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter
import com.melveren.pianoclass_student.base.ui.ViewHolder
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean

/**
 * 伴奏音乐adapter
 */
class BanzouMusicAdapter(context: Context, data: List<MusicMp3ListBean>?, layoutId: Int,val needQufen:Boolean) : CommonRecyclerAdapter<MusicMp3ListBean>(context, data, layoutId) {

    override fun convert(holder: ViewHolder?, item: MusicMp3ListBean?) {
        if (holder != null && item != null) {
            if (holder.absoluteAdapterPosition == 0) {
                holder.setViewVisibility(R.id.top_fenge,View.VISIBLE)
            } else {
                holder.setViewVisibility(R.id.top_fenge,View.GONE)
            }
            if(needQufen){
                // An accompanyType of 1 shows the MIDI tag and any other value shows the MP3 tag.
                // When needQufen is false, neither tag's visibility is changed here.
                if(item.accompanyType==1){
                    holder.setViewVisibility(R.id.tv_midi_type,View.VISIBLE)
                    holder.setViewVisibility(R.id.tv_mp3_type,View.GONE)
                }else{
                    holder.setViewVisibility(R.id.tv_mp3_type,View.VISIBLE)
                    holder.setViewVisibility(R.id.tv_midi_type,View.GONE)
                }
            }
            holder.setText(R.id.name, item.name)
            holder.setText(R.id.bpm,"${item.speed}bpm")
            if(!TextUtils.isEmpty(item.duration)){
                holder.setText(R.id.time,item.duration)
            }else{
                // The time text is cleared first so a recycled holder does not show the previous
                // row's time while the lookup runs.
                holder.setText(R.id.time,"")
                // The position at bind time is kept so the async result can tell whether this
                // holder still shows the same item.
                val boundPosition = holder.absoluteAdapterPosition
                GlobalScope.launch(Dispatchers.Main) {
                    var timeText = "0:00"
                    withContext(Dispatchers.IO) {
                        val duration =
                            MediaPlayerHelp.getVideoOrAudioDuration(item.filePath)
                        // The duration is in milliseconds, so 125000 gives 125 s and "02:05". The
                        // computed text is not stored on the item, so every bind of this item
                        // reads the file again.
                        timeText =
                            "${DecimalFormat("00").format(duration / 1000 / 60)}" + ":" + DecimalFormat(
                                "00"
                            ).format(duration / 1000 % 60)
                    }
                    // If the holder was recycled to another row during the IO call, the result
                    // belongs to the old item and is dropped.
                    if (holder.absoluteAdapterPosition == boundPosition) {
                        holder.setText(R.id.time,timeText)
                    }
                }

            }
        }
    }
}
