/*
 * Six-second countdown on a dialog's confirm button that shows the seconds left, then dismisses
 * the dialog and calls activity.startAtYueju with an argument chosen by currentStaff.
 */
package com.melveren.pianoclass_student.activity.practice

import android.util.Log
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import com.melveren.pianoclass_student.utils.CountDownTimer

internal class SVGPracticePianoStep1ActivityShowDialogTimer(
        private val confim: Button,
        private val sureText: String,
        private val alertDialog: AlertDialog,
        private val activity: SVGPracticePianoStep1Activity
) : CountDownTimer(6 * 1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        Log.d("dxl", "mil : $millisUntilFinished")
        // Integer division rounds down, so 4999 ms gives 4 and the label reads sureText(4s). Below
        // 1000 ms it shows plain sureText.
        val seconds = millisUntilFinished / 1000
        confim.text = if (seconds == 0L) {
            sureText
        } else {
            "$sureText(${seconds}s)"
        }
    }

    override fun onFinish() {

        Log.e("dxl", "finish")
        confim.text = sureText
        alertDialog.dismiss()
        // A currentStaff of 1 passes 2. Every other value, including 2, passes 0.
        if (activity.currentStaff == 1) {
            activity.startAtYueju(0, 2)
        } else if (activity.currentStaff == 2) {
            activity.startAtYueju(0, 0)
        } else {
            activity.startAtYueju(0, 0)
        }
        activity.start = true
    }


}
