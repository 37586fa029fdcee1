/*
 * Extends SVGPlaySingActivity, and its onCreate hands off to the weave hook, which times
 * `onCreate$original`, where the superclass onCreate actually runs.
 */
package com.melveren.pianoclass_student.activity.practice

import android.os.Bundle

open class SVGPlayLandActivity : SVGPlaySingActivity() {

    fun `onCreate$original`(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        SVGPlayLandActivityBoostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }
}
