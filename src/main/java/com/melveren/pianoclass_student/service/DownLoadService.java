package com.melveren.pianoclass_student.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the app-update download runs under; DownLoadUtils stops it when the download
 * ends or fails. The download itself is DownLoadUtils' own work.
 */
public class DownLoadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
