/*
 * Hosts the sheet music screen. onCreate passes control to the proxy in
 * SheetMusicActivity_boostWeave, which calls back into onCreateOriginal. There the base setup
 * runs, then setClicks wires the back button and the radio group that switches pager pages.
 */
package com.melveren.feature_sheet_music.activity

import android.os.Bundle
import com.example.commonlib.base.BaseDataBindingActivity
import com.example.commonlib.setOnDelayClickListener
import com.melveren.feature_sheet_music.R
import com.melveren.feature_sheet_music.databinding.ActivitySheetMusicBinding

class SheetMusicActivity : BaseDataBindingActivity<ActivitySheetMusicBinding>(R.layout.activity_sheet_music) {

    override fun onCreate(savedInstanceState: Bundle?) {
        SheetMusicActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }

    // Actual onCreate body, invoked through the timing proxy
    internal fun onCreateOriginal(bundle: Bundle?) {
        super.onCreate(bundle)
        setClicks()
    }

    private fun setClicks() = binding.apply {
        ivBack.setOnDelayClickListener { finish() }
        linearLayoutSeach.setOnDelayClickListener { }
        tvCameraUpload.setOnDelayClickListener { }
        // Each radio button maps to a pager position from 0 to 2; any other checked id leaves the
        // current page unchanged.
        rg1.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_1 -> vpContent.currentItem = 0
                R.id.rb_2 -> vpContent.currentItem = 1
                R.id.rb_3 -> vpContent.currentItem = 2
            }
        }
    }
}
