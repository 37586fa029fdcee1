/*
 * ImageDetailActivity subclass whose onCreate hands off to ImageDetailLandActivityBoostWeave
 * instead of calling super directly.
 */
package com.melveren.pianoclass_student.activity

import android.os.Bundle

class ImageDetailLandActivity : ImageDetailActivity() {
    /**
     * Called by the proxy to run the inherited onCreate; internal so the weave class can reach it.
     */
    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Goes through the proxy, which times onCreateOriginal.
    public override fun onCreate(savedInstanceState: Bundle?) {
        ImageDetailLandActivityBoostWeave.methodProxyOnCreate2(this, savedInstanceState)
    }
}
