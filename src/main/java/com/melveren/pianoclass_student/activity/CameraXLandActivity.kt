/*
 * CameraXActivity subclass whose onCreate hands off to CameraXLandActivityBoostWeave instead of
 * calling super directly.
 */
package com.melveren.pianoclass_student.activity

import android.os.Bundle

class CameraXLandActivity:CameraXActivity(){
    /**
     * Called by the proxy to run the inherited onCreate; internal so the weave class can reach it.
     */
    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // Goes through the proxy, which times onCreateOriginal.
    public override fun onCreate(savedInstanceState: Bundle?) {
        CameraXLandActivityBoostWeave.methodProxyOnCreate2(this, savedInstanceState)
    }
}
