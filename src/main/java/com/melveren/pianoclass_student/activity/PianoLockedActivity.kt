/*
 * Shows a message passed in through the launching Intent's KEY extra and closes itself when the
 * confirm button is tapped.
 */
package com.melveren.pianoclass_student.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.example.commonlib.setOnDelayClickListener
import com.melveren.pianoclass_student.R

/**
 * @Description:锁定Activity
 */
class PianoLockedActivity : Activity() {

    companion object{
        const val KEY = "desc_text"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_piano_lock)
        // If the extra is missing, this is null and the text view stays empty.
        val string = intent.getStringExtra(KEY)
        findViewById<TextView>(R.id.tv_dsc).text = string
        findViewById<TextView>(R.id.btn_sure).setOnDelayClickListener{
            finish()
        }
    }
}
