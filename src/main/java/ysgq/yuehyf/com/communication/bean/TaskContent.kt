/*
 * Holds one piano task for a multi-type list adapter; taskType is both the adapter's item type and
 * the switch in getTaskDetailToP (1, 2 or 3 picks a detail list, any other value gives an empty
 * list).
 */
package ysgq.yuehyf.com.communication.bean

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

data class TaskContent(var musicId: String?,
                       var musicName: String?,
                       var content: String?,
                       var musiclibraryCover: String?,
                       var musiclibraryName: String?,
                       var url: String?,
                       var pianoTaskDetails: List<PianoTaskDetail>?,
                       var pianoTaskDetailConventions: List<PianoNomalTaskDetail>?,
                       var pianoTaskDetailAIs: List<AIPianoTaskDetail>?,
                       var pianoTaskShowDetailAIs: List<AIAfterPianoTaskShowDetail>?,
                       var pianoTaskSourceDetailAIs: List<AIAfterPianoTaskDetail>?,
                       var taskType: Int) : MultiItemEntity {
    /**
     * Read once at construction, so assigning taskType later leaves itemType unchanged.
     */
    override val itemType = taskType

    // The result requires every detail to be done; an empty list counts as complete
    fun isComplete():Boolean {
        var isComplete = true
        pianoTaskDetails?.forEach {
            isComplete = isComplete && it.isAccomplishAlone == 1
        } ?: return false
        return isComplete
    }

    fun getTaskDetailToP():List<TaskDetailinfo>  {
        val result = mutableListOf<TaskDetailinfo>()
        when(taskType){
            1 -> pianoTaskDetails?.forEach{
                result.add(it)
            }
            2 -> pianoTaskDetailConventions?.forEach {
                result.add(it)
            }
            3 ->{
                pianoTaskShowDetailAIs?.forEach {
                    result.add(it)
                }

                // Shown AI details win; the plain AI details fill in only when none were added,
                // including a null shown list.
                if(result.size == 0){
                    pianoTaskDetailAIs?.forEach {
                        result.add(it)
                    }
                }
            }
            else -> {}
        }

        return result
    }

    /**
     * Example: musiclibraryName "A" and musicName "B" give 《A》 - B; an empty or null musicName
     * gives the library name alone, or "" if that is null.
     */
    fun getTaskTitle() =if(TextUtils.isEmpty(musicName)) musiclibraryName ?: "" else "《${musiclibraryName}》 - $musicName"
}
