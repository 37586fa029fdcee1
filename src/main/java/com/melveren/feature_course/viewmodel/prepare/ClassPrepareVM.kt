/*
 * Exposes an observable, writable course id string for observers to watch and update.
 */
package com.melveren.feature_course.viewmodel.prepare

import androidx.lifecycle.MutableLiveData

import com.example.commonlib.base.BaseViewModel

class ClassPrepareVM:BaseViewModel() {
    val lastCourseId = MutableLiveData<String>()
}
