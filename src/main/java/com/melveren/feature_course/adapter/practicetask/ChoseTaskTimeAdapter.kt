/*
 * Lists seven days starting with today as checkable rows, all checked at first, and keeps the
 * checked set in choseDay. Both constructors fill data and choseDay with the same WeekDay objects,
 * so membership checks find the listed days. convert labels each row and flips membership on
 * click. setChoiceWeekDay rebuilds the checked set from task entries whose week number matches a
 * day, then redraws.
 */
package com.melveren.feature_course.adapter.practicetask

import android.content.Context
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setOnDelayClickListener
import com.melveren.adapter.bean.WeekDay
import com.melveren.feature_course.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ysgq.yuehyf.com.communication.bean.TaskPiano
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**选择日期
 */
class ChoseTaskTimeAdapter :
    BaseQuickAdapter<WeekDay, BaseViewHolder> {
    /**
     * Checked days; it starts with all seven and changes only through row clicks and
     * setChoiceWeekDay within this class.
     */
    val choseDay = mutableListOf<WeekDay>()
    /**
     * English labels indexed by weekI minus one, so weekI 1 (Monday) maps to Mon and 7 to Sun.
     */
    private lateinit var weekstrings: Array<String>

    constructor() : super(R.layout.item_task_time) {
        val c = Calendar.getInstance()
        val sunFirst = c.firstDayOfWeek == Calendar.SUNDAY
        for (i in 1..7) {
            // The first pass adds zero so the first entry is today; later passes advance one day
            // each, so starting on a Friday gives Friday through Thursday.
            c.add(Calendar.DATE, if (i == 1) 0 else 1)
            val day = WeekDay()
            // Chinese short day name; convert removes any 周 from it before display.
            day.week = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINA)
            day.year = c.get(Calendar.YEAR)
            day.month = c.get(Calendar.MONTH) + 1
            day.day = c.get(Calendar.DAY_OF_MONTH)
            // Carries the current time of day rather than midnight, and setChoiceWeekDay compares
            // task dates against data[0].time.
            day.time = c.timeInMillis
            day.weekI = c.get(Calendar.DAY_OF_WEEK)
            // DAY_OF_WEEK always numbers Sunday as 1, so this shifts weekI so Monday is 1 and Sunday is 7;
            // Sunday goes from 1 to 0 and then to 7.
            run {
                day.weekI--
                if (day.weekI == 0){
                    day.weekI = 7
                }
            }
            data.add(day)

            choseDay.add(day)
        }
        weekstrings = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
    }

    /**
     * Fills the same seven days as the no-argument constructor, but with a caller-chosen row
     * layout.
     */
    constructor(context: Context, layoutResId: Int) : super(
        layoutResId,
        ArrayList()
    ) {
        val c = Calendar.getInstance()
        val sunFirst = c.firstDayOfWeek == Calendar.SUNDAY
        for (i in 1..7) {
            c.add(Calendar.DATE, if (i == 1) 0 else 1)
            val day = WeekDay()
            day.week = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINA)
            day.year = c.get(Calendar.YEAR)
            day.month = c.get(Calendar.MONTH) + 1
            day.day = c.get(Calendar.DAY_OF_MONTH)
            day.time = c.timeInMillis
            day.weekI = c.get(Calendar.DAY_OF_WEEK)
            run {
                day.weekI--
                if (day.weekI == 0){
                    day.weekI = 7
                }
            }
            data.add(day)

            choseDay.add(day)
        }
        weekstrings = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
    }


    /**
     * Position 0 is today, so it shows Today or 今 instead of a weekday name.
     */
    override fun convert(holder: BaseViewHolder, day: WeekDay) {
        if (GlobalUtils.isEnglish){
            if (holder.adapterPosition == 0){
                holder.setText(R.id.tv_time, "Today")
            }else{
                holder.setText(R.id.tv_time, weekstrings[day.weekI - 1])
            }
        }else{
            if (holder.adapterPosition == 0) {
                holder.setText(R.id.tv_time, "今")
            } else {
                holder.setText(R.id.tv_time, day.week.replace("周", ""))
            }
        }
        val checkBox = holder.getView<CheckBox>(R.id.cb_1)
        // Rebinding sets the box from choseDay, so a reused row view shows this day's state.
        checkBox.isChecked = choseDay.contains(day)
        // A click on the row flips membership and the box directly, without notifying the adapter.
        holder.itemView.setOnDelayClickListener {
            if (choseDay.contains(day)) {
                choseDay.remove(day)
                checkBox.isChecked = false
            } else {
                choseDay.add(day)
                checkBox.isChecked = true
            }
        }
    }

    /**
     * An empty list keeps the current checks; otherwise every check is rebuilt from matching
     * tasks.
     */
    fun setChoiceWeekDay(taskPiano: List<TaskPiano>){
        if (taskPiano.isEmpty())return
        choseDay.clear()

        // Dates parse to midnight of that day in the default time zone.
        val format = SimpleDateFormat("yyyy-MM-dd")
        for (i in data.indices) {
            for (j in taskPiano.indices) {
                // week holds the Monday-is-1 number as text, so Sunday matches "7"; the first task
                // with a day's number decides that day.
                if (taskPiano[j].week == "" + data[i].weekI) {
                    // A task dated before today is skipped, and one dated today is skipped once
                    // the current time passes 23:00, since midnight plus 23 hours is then earlier
                    // than data[0].time.
                    if(format.parse(taskPiano[j].dateTime).time + 23 * 3600 * 1000 < data[0].time){
                        break
                    }
                    choseDay.add(data[i])
                    break
                }else{
                    if (j == taskPiano.size - 1){
                        break
                    }
                }
            }
        }
        // Rebinds every row so the check boxes show the rebuilt set.
        notifyDataSetChanged()
    }

}
