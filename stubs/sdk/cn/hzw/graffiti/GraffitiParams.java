// Stand-in for the Graffiti drawing library (cn.hzw.graffiti), which no registry serves: the
// classes and members the in-tree cn.hzw.graffiti.ViewPageTest calls.
package cn.hzw.graffiti;

/** How a drawing screen is set up: the picture, where it is saved, the pen. */
public class GraffitiParams {
    /** Where the drawing is saved: a file, or a folder when mSavePathIsDir. Empty: DCIM/Graffiti. */
    public String mSavePath;
    public boolean mSavePathIsDir;
    /** The picture the eraser shows (null: the original picture). */
    public String mEraserPath;
    public boolean mEraserImageIsResizeable = true;
    /** The pen size; 0 or less keeps the view's. */
    public float mPaintSize = -1;
    /** Whether strokes may go past the picture. */
    public boolean mIsDrawableOutside;
}
