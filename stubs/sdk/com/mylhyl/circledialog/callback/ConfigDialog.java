// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry serves: only the members
// the app calls.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
