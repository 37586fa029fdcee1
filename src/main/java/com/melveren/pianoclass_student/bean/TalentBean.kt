package com.melveren.pianoclass_student.bean

/**
 * One talent of the trial-lesson evaluation: its name, the score text, the single-choice answer
 * and the multiple-choice answers, as shown in a row of item_talent.
 */
class TalentBean(var name: String) {
    var score: String = ""
    var single: String = ""
    var multiple: String = ""
}
