/*
 * Landscape variant: onCreate runs through the timing proxy, which calls onCreateOriginal.
 * needland is set before super.onCreate, so the wifi jump opens the landscape dialog.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;

public class BleConnectLandDialogActivity extends BleConnectDialogActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BleConnectLandDialogActivityBoostWeave.methodProxyOnCreate(this, savedInstanceState);
    }

    final void onCreateOriginal(Bundle savedInstanceState) {
        needland = true;
        super.onCreate(savedInstanceState);
    }

}
