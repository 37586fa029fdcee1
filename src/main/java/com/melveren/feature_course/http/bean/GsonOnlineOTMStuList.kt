/*
 * Holds one student entry from an online list; the online flag lies outside the constructor, so
 * equals and copy ignore it.
 */
package com.melveren.feature_course.http.bean

data class GsonOnlineOTMStuList(
    val headpic: String?,
    val studentName: String?,
    val studentUserId: String?,
    val studentIsLeave: Int?
) {
    //是否在线
    var misOnline = false

    fun setOnling(isOnling:Boolean){
        misOnline = isOnling
    }

    fun isOnling():Boolean{
        return misOnline
    }

}
