/*
 * Runs QupuSearchActivity's onCreate through the timing proxy, which calls back into
 * onCreate$original and so into the superclass.
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.os.Bundle;

public class QupuSearchActivityLand extends QupuSearchActivity {

    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        QupuSearchActivityLand$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
