/*
 * Subclass whose onCreate goes through the timing proxy, which calls back into onCreate$original
 * to run QupuListActivity2's normal creation.
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.os.Bundle;

public class QupuListActivity2Land extends QupuListActivity2 {
    final void onCreate$original(Bundle bundle) {
        super.onCreate(bundle);
    }

    // onCreate is routed through the timing proxy
    @Override
    public void onCreate(Bundle bundle) {
        QupuListActivity2Land$_boostWeave.MethodProxy_onCreate2(this, bundle);
    }
}
