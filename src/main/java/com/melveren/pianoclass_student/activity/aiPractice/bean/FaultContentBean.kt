/*
 * Holds thirteen mutable integer fields with no logic of its own; every field starts at zero
 * except staff, voice, phrase and frequency.
 */
package com.melveren.pianoclass_student.activity.aiPractice.bean

class FaultContentBean {
    var type: Int = 0
    var status: Int = 0
    var makeIndexKey: Int = 0
    var mapIndex: Int = 0
    var mapIndexEnd: Int = 0
    var pageNumber: Int = 0
    var lostHand: Int = 0
    var wrongHand: Int = 0
    var tailType: Int = 0
    var staff: Int = 2
    var voice: Int = 1
    var phrase: Int = 3
    var frequency: Int = 1
}
