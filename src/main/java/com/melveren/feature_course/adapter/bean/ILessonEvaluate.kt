/*
 * Adds a nullable flower count to the five numbered scores and names it inherits.
 */
package com.melveren.feature_course.adapter.bean

/**点评引入数据对象
 */
interface ILessonEvaluate :IErrorCorrection{
    var flowerNum : Int?

}
