/*
 * Reuses DownloadYinyuanDialogActivity as is, except that onCreate runs the parent's onCreate
 * through a timing wrapper via onCreateOriginal.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.os.Bundle;

public class LandDownloadYinyuanDialogActivity extends DownloadYinyuanDialogActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LandDownloadYinyuanDialogActivityBoostWeave.methodProxyOnCreate(this, savedInstanceState);
    }

    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
