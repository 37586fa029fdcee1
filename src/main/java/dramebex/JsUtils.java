/*
 * Drives a score page shown in an Android WebView by building JavaScript call strings and passing
 * them to evaluateJavascript with a null callback, so each call is fire-and-forget and any result
 * is dropped. String arguments go through escapeJs before being placed inside single quotes, while
 * int arguments are concatenated directly. getColor maps the colour constants to hex strings, and
 * the BY_ constants choose which page function setElementValue calls. Android requires WebView
 * methods to run on the thread that owns the WebView, so callers must invoke these methods from
 * that thread.
 */
package dramebex;

import android.util.Log;
import android.webkit.WebView;

public class JsUtils {
    /**
     * Colour levels read by getColor; any other int falls back to black.
     */
    public static final int BLACK = 0;
    public static final int GRAY = 1;
    public static final int RED = 2;
    public static final int GREEN = 3;

    /**
     * Selection modes for setElementValue; an unknown mode behaves like BY_CLASSNAME.
     */
    public static final int BY_TAG = 0;
    public static final int BY_ID = 1;
    public static final int BY_CLASSNAME = 2;

    /**
     * 转义字符串，使其可以安全放入单引号包围的JS字符串中
     */
    private static String escapeJs(String value) {
        // A null value passes through unchanged, and string concatenation then writes the text
        // null between the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again; for example a'b followed by a newline becomes a\'b\n.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    public static void setElementValue(WebView webView, String id, int color, int selectyMode) {
        // The colour is sent as a hex string from getColor, for example #FF453D for RED.
        switch (selectyMode) {
            case BY_TAG:
                webView.evaluateJavascript("javascript:updateTag('" + escapeJs(id) + "','" + getColor(color) + "')", null);
                break;
            case BY_CLASSNAME:
                webView.evaluateJavascript("javascript:updateClass('" + escapeJs(id) + "','" + getColor(color) + "')", null);
                break;
            case BY_ID:
                webView.evaluateJavascript("javascript:updateId('" + escapeJs(id) + "','" + getColor(color) + "')", null);
                break;
            default:
                webView.evaluateJavascript("javascript:updateClass('" + escapeJs(id) + "','" + getColor(color) + "')", null);
                break;
        }
    }

    /**
     * update start point
     *
     * @param webView
     * @param x
     * @param y
     * @param width
     * @param height
     * @param staff
     * @param page
     */
    public static void updateProgress(WebView webView, int x, int y, int width, int height, int staff, int page) {
        // Only staff values 1 and 2 are handled; any other value sends nothing.
        if (staff == 1) {
            webView.evaluateJavascript("javascript:movePositionHigh('" + x + "','" + y + "','" + width + "','" + height + "','" + page + "')", null);
        } else if (staff == 2) {
            webView.evaluateJavascript("javascript:movePositionLow('" + x + "','" + y + "','" + width + "','" + height + "','" + page + "')", null);
        }
    }

    /**
     * 显示歌词框
     *
     * @param webView
     * @param id      歌词框id
     * @param gegci   歌词
     */
    public static void geciHightLight(WebView webView, String id, String gegci) {
        webView.evaluateJavascript("javascript:getNodes('" + escapeJs(id) + "','" + escapeJs(gegci) + "')", null);
    }

    /**
     * 清除歌词框
     *
     * @param webView
     */
    public static void clearLyricKuang(WebView webView) {
        webView.evaluateJavascript("javascript:clearNode()", null);
    }
    /**
     * 清除进度线
     *
     * @param webView
     */
    public static void clearProgess(WebView webView) {
        // Resets both progress markers to all-zero coordinates on page 1.
        webView.evaluateJavascript("javascript:movePositionHigh('0','0','0','0','1')", null);
        webView.evaluateJavascript("javascript:movePositionLow('0','0','0','0','1')", null);
    }

    public static String getColor(int level) {
        // The initial value is also the result for levels outside 0 to 3.
        String color = "#000000";
        switch (level) {
            case BLACK:
                color = "#000000";
                break;
            case GRAY:
                color = "#999999";
                break;
            case RED:
                color = "#FF453D";
                break;
            case GREEN:
                color = "#00B87B";
                break;
        }
        return color;
    }

    /**
     * update ab
     *
     * @param webView
     * @param index
     * @param pos
     */
    public static void setABShadeStart(WebView webView, int index, int pos, int halfWordWidth, int flag, int outParentWidth) {
        // With flag 1 pos is sent unchanged; otherwise it moves left by halfWordWidth, so pos 100,
        // halfWordWidth 8 and flag 0 send 92 with width 16.
        webView.evaluateJavascript("javascript:setBracketsStart('" + index + "','" + (flag == 1 ? pos : pos - halfWordWidth) + "','" + (halfWordWidth * 2) + "','" + outParentWidth + "')", null);
    }

    public static void setABShadeEnd(WebView webView, int index, int pos, int halfWordWidth, int flag, int outParentWidth) {
        // Applies the same position rule as setABShadeStart, but the index sent is reduced by 10,
        // so index 15 arrives as 5.
        webView.evaluateJavascript("javascript:setBracketsEnd('" + (index - 10) + "','" + (flag == 1 ? pos : pos - halfWordWidth) + "','" + (halfWordWidth * 2) + "','" + outParentWidth + "')", null);
    }

    /**
     * 设置A-B区间阴影
     */
    public static void setABShades(WebView webView, int index, int pos, int top, int height, int wordwidta, int wordwidthb, int outParentWidth, int beatWidth) {
        // When both widths are 2 pos stays unchanged. In the other branches height serves as the
        // horizontal shift, and a wordwidta other than 2 shifts pos only when wordwidthb is 2.
        if (wordwidta == 2 && wordwidthb == 2) {  //全居左-------|--------|--

        } else if ((wordwidta == 2 && wordwidthb == 0) || (wordwidta == 2 && wordwidthb == 1)) {// 左居左----，居中----|--，右居左---，-|，左居中--，|---
            pos = pos - height;
        } else if (wordwidthb == 2) {// 全居右-----，-------|--，右居右---|，左居右---
            pos = pos + height;
        }
        // The index is reduced by 10 and top is raised by 24. The width is height*2 when
        // wordwidthb is 0 and height otherwise, so pos 200, height 12, wordwidta 2 and wordwidthb
        // 0 send pos 188 and width 24.
        webView.evaluateJavascript("javascript:setABShade('" + (index - 10) + "','" + pos + "','" + (top + 24) + "','" + (wordwidthb == 0 ? height * 2 : height) + "','" + outParentWidth + "','" + beatWidth + "')", null);
    }

    /**
     * 清除所有的A-B状态
     */
    public static void clearABShades(WebView webView) {
        webView.evaluateJavascript("javascript:clearABShade()", null);
    }

    /**
     * 设置文字阴影
     *
     * @param webView
     */
    public static void setTextShadow(WebView webView, String noteid, int accidental) {
        // Logs at error level on every call before sending the script.
        Log.e("BALALA", "ID:" + noteid + " isRight:" + accidental);

        webView.evaluateJavascript("javascript:setTextShadow('" + escapeJs(noteid) + "','" + accidental + "')", null);
    }

    /**
     * 清除文字阴影
     *
     * @param webView
     */
    public static void clearTextShadow(WebView webView) {
        Log.d("jumper", "clearTextShadow~~~~~~");
        webView.evaluateJavascript("javascript:clearTextShadow()", null);
    }

    /**
     * 设置一个不熟练的地方红色
     *
     * @param webView
     * @param notes   不熟练的note列表
     */
    public static void setUnSkilledRegionShade(WebView webView, String notes) {
        // The whole notes value goes to the page as one escaped string argument.
        webView.evaluateJavascript("javascript:setUnSkilledRegionShade('" + escapeJs(notes) + "')", null);
    }


    /**
     * 清除不熟练区域
     *
     * @param webView
     */
    public static void clearUnskilledRegion(WebView webView) {
        webView.evaluateJavascript("javascript:clearUnskilledRegion()", null);
    }

    /**
     * 清除錯音提示的数字
     *
     * @param webView
     */
    public static void clearCuoyinNumberText(WebView webView) {
        webView.evaluateJavascript("javascript:clearCuoyinNumberText()", null);
    }

    public static void changeBgColor(WebView webView, String colorName) {
        webView.evaluateJavascript("javascript:switchBackground('" + escapeJs(colorName) + "')", null);
    }
}
