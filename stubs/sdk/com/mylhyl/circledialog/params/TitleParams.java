// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry serves: only the members
// the app calls.
package com.mylhyl.circledialog.params;

public class TitleParams {
    public String text;
    /** Text size in pixels. */
    public int textSize = 48;
    public int textColor = 0xFF000000;
}
