// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry serves: only the members
// the app calls.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

public interface ConfigTitle {
    void onConfig(TitleParams params);
}
