// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry serves: only the members
// the app calls.
package com.mylhyl.circledialog.params;

public class TextParams {
    public String text;
    /** Text size in pixels. */
    public int textSize = 40;
    public int textColor = 0xFF737373;
}
