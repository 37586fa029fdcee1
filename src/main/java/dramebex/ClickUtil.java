/*
 * Reports a fast double click when the previous accepted call was under 500 ms ago; rejected calls
 * leave the shared static timestamp unchanged.
 */
package dramebex;

/**
 *         双击音符控制
 */
public class ClickUtil {
    // 两次点击按钮之间的点击间隔不能少于500毫秒
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
