/*
 * Subclass whose onCreate is routed through SVGPlaySingLandActivityBoostWeave, which wraps
 * onCreateOriginal, the real super.onCreate call.
 */
package com.melveren.pianoclass_student.activity.practice

import android.os.Bundle

open class SVGPlaySingLandActivity : SVGPlaySingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        SVGPlaySingLandActivityBoostWeave.MethodProxy_onCreate2(this,savedInstanceState)
    }

    internal fun onCreateOriginal(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
    }
}
