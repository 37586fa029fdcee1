/*
 * onCreate goes through the timing proxy, which calls onCreate$original, which then runs the
 * parent activity's creation.
 */
package com.vivo.push.sdk;

import android.os.Bundle;

import com.vivo.push.sdk.service.LinkProxyActivity;

public class LinkProxyClientActivity extends LinkProxyActivity {
    final void onCreate$original(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        LinkProxyClientActivity$_boostWeave.MethodProxy_onCreate2(this, bundle);
    }
}
