/*
 * Declares five nullable scores, each paired by its number with a nullable score name, all mutable
 * by implementers.
 */
package com.melveren.feature_course.adapter.bean

/**点评引入数据对象
 */
interface IErrorCorrection {
    var score1 : Int?
    var score2 : Int?
    var score3 : Int?
    var score4 : Int?
    var score5 : Int?
    var scoreName1 : String?
    var scoreName2 : String?
    var scoreName3 : String?
    var scoreName4 : String?
    var scoreName5 : String?
}
