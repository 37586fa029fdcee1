/*
 * Declares a Parcelable contract that exposes integer codes and course ids. It gives default
 * predicates that each compare one code field to a fixed value. Implementers supply the fields and
 * isMajor.
 */
package ysgq.yuehyf.com.communication.bean

import android.os.Parcelable

interface ICourseType : Parcelable {

    val teachingTypeInt: Int
    val platformInt: Int
    val courseId: String
    val previousCourseId: String
    val mainCourseId: String
    val courseTypeInt: Int
    val type: Int

    fun isOneToOne(): Boolean {
        return teachingTypeInt == 1
    }

    fun isOneToMore(): Boolean {
        return teachingTypeInt == 2
    }

    /**
     * Predicates on one field are mutually exclusive: teachingTypeInt 5 makes only this one true,
     * while 3 or 4 makes none true.
     */
    fun isClass(): Boolean {
        return teachingTypeInt == 5
    }

    fun isOnline(): Boolean {
        return platformInt == 1
    }

    fun isOffline(): Boolean {
        return platformInt == 2
    }

    fun isMain(): Boolean {
        return courseTypeInt == 1
    }

    fun isSparring(): Boolean {
        return courseTypeInt == 2
    }

    fun isEnsemble(): Boolean {
        return courseTypeInt == 3
    }

    /**
     * Reads type rather than courseTypeInt, so it can be true alongside any course-type predicate.
     */
    fun isExperience(): Boolean {
        return type == 2
    }

    fun isClassEnsemble(): Boolean {
        return courseTypeInt == 5
    }

    fun isAiRoom(): Boolean {
        return courseTypeInt == 4
    }

    fun isAiRoomClass(): Boolean {
        return courseTypeInt == 7
    }

    @Suppress("unused")
    fun isAiOfflineClass(): Boolean {
        return courseTypeInt == 10
    }

    /**
     * Unlike the predicates, this has no default body, so each implementer must provide it.
     */
    fun isMajor(): String

}
