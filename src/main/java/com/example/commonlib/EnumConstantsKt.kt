@file:JvmName("EnumConstantsKt")

package com.example.commonlib

//体验课类型 type 1:主课(正式付费课) 2:陪练课（寒暑假） 3:合奏课(跳舞课) 5:集体课  aicourse 是指ai课程
const val COURSE_TYPE_MAIN = "1"
const val COURSE_TYPE_SPARRING = "2"
const val COURSE_TYPE_AI = "7"
const val COURSE_TYPE_CONCERT = "3"
const val COURSE_TYPE_COLLECTIVE = "5"
const val COURSE_TYPE_EXPERIENCE = "9"
/**
 * "6" exists only here. The other values mirror Constants.CourseType and must be changed in both
 * places.
 */
const val COURSE_TYPE_ONE2MORE_CONCERT = "6"

//教学模式  1:一对一  2:1对多  5:集体课
const val TEACHING_TYPE_ONE2ONE = "1"
/**
 * These mirror Constants.TeachingType.
 */
const val TEACHING_TYPE_ONE2MORE = "2"
const val TEACHING_TYPE_CLASS = "5"    //集体课
const val TEACHING_TYPE_AI = "7"
