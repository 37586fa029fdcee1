/*
 * onCreate hands off to the timing proxy, which calls back into onCreateOriginal to run
 * QupuListActivity's onCreate.
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.os.Bundle;

public class QupuListActivityLand extends QupuListActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        QupuListActivityLand$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
