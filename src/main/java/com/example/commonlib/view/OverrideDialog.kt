/*
 * Wraps Dialog so the back key can be disabled: when backPressedDismiss is false, the press is
 * swallowed, and otherwise Dialog's default handling runs.
 */
package com.example.commonlib.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

class OverrideDialog : Dialog {
    //backPressed是否dismiss
    var backPressedDismiss = true
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)

    override fun onBackPressed() {

        // Returning early skips the default back handling, so the dialog stays open.
        if(!backPressedDismiss) {
            return
        }
        super.onBackPressed()
    }
}
