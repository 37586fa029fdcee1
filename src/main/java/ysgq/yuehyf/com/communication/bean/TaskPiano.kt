/*
 * Holds one day's piano assignment: date and weekday, completion flag, its TaskContent subtasks,
 * an audio path, a comment and a music name.
 */
package ysgq.yuehyf.com.communication.bean

data class TaskPiano(var dateTime: String?,//日期
                     var isAccomplish: Int?,
                     var pianoTasks: List<TaskContent>?,//具体子任务项
                     var week: String?,//星期几
                     var audioPath: String?,
                     var contentComment: String?,
                     var taskPianoDefinitionId: String?,
                     var musicName: String?)
