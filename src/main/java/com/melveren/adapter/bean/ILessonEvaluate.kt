/*
 * Exposes a mutable, non-null flower count for a lesson evaluation.
 */
package com.melveren.adapter.bean

interface ILessonEvaluate {
    var flowerNum: Int
}
