// Stand-in for RecordResultListener of the zlw recorder library (com.zlw.main.recorderlib), which
// no registry serves.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

/** Told of the file a finished recording was written to. */
public interface RecordResultListener {
    void onResult(File result);
}
