// Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc), which needs native libraries and no
// registry serves: only the members the app calls.
package com.qiniu.droid.rtc;

import android.content.Context;

public class QNLogConfig {
    final Context context;
    final QNLogLevel level;

    public QNLogConfig(Context context, QNLogLevel level) {
        this.context = context;
        this.level = level;
    }
}
