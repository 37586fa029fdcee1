/*
 * Callback for a back click that receives the clicked View.
 */
package com.example.commonlib.databinding.clicks

import android.view.View

interface IBackClickEvent {
    fun onBack(view: View)
}
