/*
 * Sets needland so the Wi-Fi button opens the landscape Wi-Fi dialog. onCreate passes through a
 * timing helper that calls onCreateLand.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.os.Bundle;

public class BleConnectLandDialogActivity extends BleConnectDialogActivity {

    final void onCreateLand(Bundle savedInstanceState) {
        // Set before the parent onCreate runs, so the flag is in place before the UI is built and
        // before any click.
        needland = true;
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BleConnectLandDialogActivityWeave.onCreateTimed(this, savedInstanceState);

    }
}
