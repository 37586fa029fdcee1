/*
 * Landscape variant of the Wi-Fi dialog. Its onCreate goes through the timing proxy, which runs
 * the parent setup and then sets needland, so the Bluetooth button opens the landscape dialog.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.os.Bundle;

public class WifiConnectLandDialogActivity extends WifiConnectDialogActivity {

    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needland=true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WifiConnectLandDialogActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

}
