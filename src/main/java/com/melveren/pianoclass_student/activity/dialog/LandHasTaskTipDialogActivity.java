/*
 * Reuses HasTaskTipDialogActivity as is, except that onCreate runs the parent's onCreate through a
 * timing wrapper via onCreateOriginal.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.os.Bundle;

public class LandHasTaskTipDialogActivity extends HasTaskTipDialogActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LandHasTaskTipDialogActivityBoostWeave.methodProxyOnCreate(this, savedInstanceState);
    }

    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
