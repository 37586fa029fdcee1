// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry serves: only the members
// the app calls.
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Width as a share of the screen width. */
    public float width = 0.9f;
    public boolean canceledOnTouchOutside = true;
    public boolean cancelable = true;
}
