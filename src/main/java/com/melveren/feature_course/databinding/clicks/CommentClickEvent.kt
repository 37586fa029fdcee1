/*
 * Back-click handler that finishes the view's hosting screen, and does nothing when the view's
 * context is not an Activity.
 */
package com.melveren.feature_course.databinding.clicks

import android.app.Activity
import android.view.View

import com.example.commonlib.databinding.clicks.IBackClickEvent

class CommentClickEvent :IBackClickEvent {
    override fun onBack(view: View) {
        view.context.run {
            if(this is Activity ){
                finish()
            }
        }
    }
}
