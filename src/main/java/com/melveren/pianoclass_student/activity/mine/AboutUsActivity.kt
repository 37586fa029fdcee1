/*
 * Shows the about screen: onCreate passes control to the weave helper, which runs onCreateOriginal
 * to inflate the layout, fill the registration text from two string resources and make the back
 * row close the screen.
 */
package com.melveren.pianoclass_student.activity.mine

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.commonlib.base.BaseActivity
import com.melveren.pianoclass_student.R

class AboutUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // All setup, including super.onCreate, runs only through this call, so dropping it leaves
        // the activity without a base onCreate, which Android rejects.
        AboutUsActivityBoostWeave.methodProxyOnCreate2(this, savedInstanceState)
    }

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)

        // icp_code is passed as the format argument of the icp_detail string.
        findViewById<TextView>(R.id.icp_detailinfo).text = getString(R.string.icp_detail, getString(R.string.icp_code))

        findViewById<RelativeLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
    }
}
