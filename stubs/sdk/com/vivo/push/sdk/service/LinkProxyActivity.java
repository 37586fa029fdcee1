// Stand-in for com.vivo.push.sdk.service.LinkProxyActivity of the vivo push SDK, which no
// registry serves.
package com.vivo.push.sdk.service;

import android.app.Activity;
import android.os.Bundle;

/** The screen the push service opens to reach the app: it has no view and closes at once. */
public class LinkProxyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
