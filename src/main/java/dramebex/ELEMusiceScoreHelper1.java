/*
 * Drives a score rendered as SVG inside a WebView: setup, metre, hand and playback bounds are
 * forwarded to the GmnUtils singleton, and tick positions come back as staff rectangles that are
 * turned into progress bars, note colourings and scroll requests through JsUtils.
 * zhutanupdateprogress is the per-tick entry point; it converts the tick to a beat index, picks
 * staves by practice type, singing flag and hand, and passes the rectangles to updataProgress,
 * which draws the bar, records the current page and computes a scroll offset over preceding pages.
 * initELEQupu and setScreenWidth supply the page sizes and scale that offset needs, and tickPairs
 * must be set or progress updates are skipped. The mark and clear methods only set element values
 * by class name or id. resumePlay, setStartEndPlay and setCurrenttick keep mCurrentTick,
 * refreshCount, GmnUtils' start tick and the callback in step.
 */
package dramebex;

import android.util.Log;
import android.webkit.WebView;

import fr.dorvelix.android.drawcommand.GmnUtils;

import dramebex.Interface.onScorllListener;

import java.util.List;
import java.util.Map;

public class ELEMusiceScoreHelper1 {

    /**
     * Practice types for which zhutanupdateprogress draws both staves whatever the hand, unless
     * isSing is true.
     */
    private static final int SVG_TYPE_STEP2 = 2,//记忆规律任务中，该类型不需要提示
            SVG_TYPE_STEP3 = 3;//记忆规律任务中，该类型需要提示码名


    /**
     * Stays null until initELEQupu runs; getPageSize then reports 1 and updataProgress falls back
     * to a scale of 3.
     */
    private SVGPageInfo[] svgPageInfos; // svg 各页相关参数
    /**
     * One-based; overwritten by updataProgress and getFuGanRect, and reset to 1 by
     * setCurrenttick(0).
     */
    private int currentpage = 1;  // 当前页数
    /**
     * Filled by initELEQupu; only compared inside the page-height loop, whose two branches add the
     * same amount.
     */
    private int pagecount = 0;
    /**
     * Vertical offset of the bar within its own page, already multiplied by the scale; kept
     * between calls, so a call that does not recompute it scrolls with the previous value.
     */
    private int scrollY;
    /**
     * Summed scaled height of all pages before the current one, rebuilt on every updataProgress
     * call.
     */
    private int midiContentHeight;

    public int getJiepaicode() {
        return jiepaicode;
    }

    public int getJiepaiName() {
        return jiepaiName;
    }

    /**
     * Numerator and denominator of the metre, default 4/4; setPracticeType overwrites them from
     * the first JiePaiInfo, and resumePlay and setCurrenttick derive bar length and refresh counts
     * from them.
     */
    private int jiepaicode = 4;
    private int jiepaiName = 4;
    Map<Integer, Integer> tickPairs;  //养成组有两层谱。拍数转码。
    /**
     * Last tick recorded by zhutanupdateprogress, resumePlay or setCurrenttick.
     */
    private int mCurrentTick;
    private boolean repeatMode;

    /**
     * Incremented once per progress update and recomputed from the tick in setCurrenttick, so it
     * tracks updates even after a seek.
     */
    private int refreshCount = 0;

    /**
     * Raw hand value stored by setHand; zhutanupdateprogress treats 2 as left, 1 as right and
     * anything else as the remaining branch.
     */
    private int mhand = 1;
    private int mPlayEndTick;
    private int pauseTick;
    private int resumePlayTick;
    /**
     * Must be set before scrolling matters: once page info exists the scale is screenWidth divided
     * by page width, so an unset 0 gives scrollY and page heights of 0.
     */
    private float screenWidth;

    /**
     * Receives the new start tick from resumePlay and setStartEndPlay.
     */
    private final EleCallback mEleCallback;
    private boolean isSing = false;
    private int practiceType;

    private final WebView webView;

    /**
     * Only stores the collaborators; initELEMusiceScoreHelper and then initELEQupu must follow
     * before progress drawing can use page data.
     */
    public ELEMusiceScoreHelper1(WebView webView, int practiceType, EleCallback mEleCallback) {
        this.webView = webView;
        this.practiceType = practiceType;
        this.mEleCallback = mEleCallback;
    }

    public void initELEMusiceScoreHelper(String srcpath, String destPath, String audio, int screenWidth) {
        GmnUtils.getInstance().InitMusicXml(srcpath, destPath, audio, screenWidth);
    }


    public boolean isSing() {
        return isSing;
    }

    public void setSing(boolean sing) {
        isSing = sing;
    }

    public void setScreenWidth(float screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setRepeatMode(boolean repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setPracticeType(int practiceType, List<JiePaiInfo> jiePaiInfoList) {
        this.practiceType = practiceType;
        // A null or empty list keeps the previous metre (4/4 at first) but still pushes it and the
        // practice type to GmnUtils.
        if (jiePaiInfoList != null && jiePaiInfoList.size() > 0){
            jiepaicode = jiePaiInfoList.get(0).getNum();
            jiepaiName = jiePaiInfoList.get(0).getDenum();
        }
        GmnUtils.getInstance().setfNum(jiepaicode);
        GmnUtils.getInstance().setfDenum(jiepaiName);
        GmnUtils.getInstance().updateFuntionType(practiceType, jiePaiInfoList);
    }

    public int getmCurrentTick() {
        return mCurrentTick;
    }

    public int getPageSize() {
        // Reports 1 before initELEQupu has loaded any page info.
        return svgPageInfos == null ? 1 : svgPageInfos.length;
    }

    public SVGPageInfo[] getPageInfos() {
        return svgPageInfos;
    }


    public int getPauseTick() {
        return pauseTick;
    }

    /**
     * 内存保存当前曲谱暂停的tick值，用于后续重播、暂停时刻
     *
     * @param pauseTick
     */
    public void setPauseTick(int pauseTick) {
        this.pauseTick = pauseTick;
    }

    public void initELEQupu() {
        // Reads page count and page sizes that GmnUtils holds after InitMusicXml; updataProgress
        // uses them for scale and page offsets.
        pagecount = GmnUtils.getInstance().getPages();
        svgPageInfos = GmnUtils.getInstance().getSvgPageInfo();
    }


    public void setHand(int staff, int hand) {
        this.mhand = hand;

        // Hand 0 maps to beat speed 1, hand 1 to 2 and any other value to 0, and only that speed
        // is sent to GmnUtils for the given staff.
        int beatSpeed = 0;

        //默认右手
        if (hand == 0) {
            beatSpeed = 1;
        } else if (hand == 1) {
            beatSpeed = 2;
        } else {
            beatSpeed = 0;
        }
        GmnUtils.getInstance().setBeatSpeed(staff, beatSpeed);
    }

    public Map<Integer, Integer> getTickPairs() {
        return tickPairs;
    }

    public void setTickPairs(Map<Integer, Integer> tickPairs) {
        this.tickPairs = tickPairs;
    }

    public void zhutanupdateprogress(int elepausetick, int elelogictick) {
        zhutanupdateprogress(elepausetick, elelogictick, false);
    }

    /**
     * True outside zhutanupdateprogress, so reset paths such as updateProgressToStart still draw
     * when a staff has no notes at the beat; cleared during a progress update so empty staves are
     * skipped there.
     */
    boolean isInitProgress = true;

    public void zhutanupdateprogress(int elepausetick, int elelogictick, boolean isElement) {
        // Without tickPairs nothing is drawn and pauseTick, mCurrentTick and refreshCount stay as
        // they were.
        if (tickPairs == null) return;

        this.pauseTick = elepausetick;

        //设置播放的结束Tick
        if (repeatMode && GmnUtils.getInstance().getEndPlayTick() > GmnUtils.getInstance().getStartPlayTick()) {
            mPlayEndTick = GmnUtils.getInstance().getEndPlayTick();
        } else {
            mPlayEndTick = GmnUtils.getInstance().allMeterTotalTick();
        }
        Log.e("dency", "prepareFinished mCurrentTick = " + mCurrentTick + " mPlayEndTick = " + mPlayEndTick);

        // Integer division by 30 truncates, so a logical tick of 915 gives beat index 30.
        int beatcount = elelogictick / 30;
        Log.d("jumper", "logictickbeatcount：" + beatcount);

        isInitProgress = false;
        // Both staves are drawn here; only the high staff may scroll, the low one is drawn with
        // doScroll false.
        if ((practiceType == SVG_TYPE_STEP2 || practiceType == SVG_TYPE_STEP3) && !isSing) {
            GmnUtils.getInstance().getRectByJiepai(currentpage, 1, elepausetick / 30);
            //高音
            SVGMidiKeyList svgmidi = GmnUtils.getInstance().svgStaffProgressRect(1, beatcount);
            updataProgress(svgmidi, 1);
            //低音
            svgmidi = GmnUtils.getInstance().svgStaffProgressRect(2, beatcount);
            updataProgress(svgmidi, 2, null, false);
        } else {
            // Element mode also passes the rectangle at the following index, so the scroll target
            // is the next beat rather than the one being drawn.
            if (isElement) {
                if (mhand == 2) { //左手
                    //左手，
                    SVGMidiKeyList svgmidi = GmnUtils.getInstance().svgStaffProgressRect(0, beatcount);
                    //左手指定页的拍信息
                    IndexTick indextick_left = GmnUtils.getInstance().tickStaffBeatCount(0, beatcount);
                    //右手指定页的拍信心
                    IndexTick indextick_right = GmnUtils.getInstance().tickStaffBeatCount(2, beatcount);

                    // Nothing is drawn unless the left-hand index is positive; the next right-hand
                    // rectangle steers scrolling only when that index is positive too, otherwise
                    // the call does not scroll.
                    if (indextick_left.index > 0) {
                        if (indextick_right.index > 0) {
                            updataProgress(svgmidi, 0, GmnUtils.getInstance().svgStaffRect(2, indextick_right.index + 1));
                        } else {
                            updataProgress(svgmidi, 0, null, false);
                        }
                    }
                }  else if (mhand == 1) { //右手
                    //右手
                    SVGMidiKeyList svgmidi = GmnUtils.getInstance().svgStaffProgressRect(1, beatcount);
                    //保留当前拍信息，供从此开始播放
                    IndexTick currentBeat = GmnUtils.getInstance().tickStaffBeatCount(1, beatcount);
                    updataProgress(svgmidi, 1, GmnUtils.getInstance().svgStaffRect(1, currentBeat.index + 1));
                } else {
                    SVGMidiKeyList svgmidi = GmnUtils.getInstance().svgStaffProgressRect(2, beatcount);
                    //保留当前拍信息，供从此开始播放
                    IndexTick currentBeat = GmnUtils.getInstance().tickStaffBeatCount(2, beatcount);
                    updataProgress(svgmidi, 2, GmnUtils.getInstance().svgStaffRect(2, currentBeat.index + 1));
                }
            } else {
                // Hand 2 draws both staves with only the high one scrolling, hand 1 only the high
                // staff, any other value only the low staff.
                if (mhand == 2) {
                    updataProgress(GmnUtils.getInstance().svgStaffProgressRect(1, beatcount), 1);
                    updataProgress(GmnUtils.getInstance().svgStaffProgressRect(2, beatcount), 2, null, false);
                } else if (mhand == 1) {
                    updataProgress(GmnUtils.getInstance().svgStaffProgressRect(1, beatcount), 1);
                } else {
                    updataProgress(GmnUtils.getInstance().svgStaffProgressRect(2, beatcount), 2);
                }
            }

        }
        // Restored before returning so later calls outside a progress update draw even empty
        // staves.
        isInitProgress = true;
        mCurrentTick = elepausetick;
        refreshCount++;
    }

    public void startJiePai(boolean issing) {
        GmnUtils.getInstance().startNativeJP(issing);
    }

    public void startJiePai(int syncType, boolean issing) {
        GmnUtils.getInstance().startNativeJP(syncType, issing);
    }

    public void startJiePai(int Num, int Denum, boolean issing) {
        GmnUtils.getInstance().startNativeJP(Num, Denum, issing);
    }


    /**
     * 标记曲目为灰色
     */
    public void markGray(int staff) {
        // Uses the GRAY value as state.
        markGray(staff, JsUtils.GRAY);
    }

    public void markGray(int staff, int state) {
        // Staff 0 sets all three recovery classes, 1 sets recovery_2 and recovery_3, 2 sets only
        // recovery_1; any other staff leaves the page unchanged.
        switch (staff) {
            case 0:
                JsUtils.setElementValue(webView, "recovery_1", state, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_2", state, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_3", state, JsUtils.BY_CLASSNAME);
                break;
            case 1:
                JsUtils.setElementValue(webView, "recovery_2", state, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_3", state, JsUtils.BY_CLASSNAME);
                break;
            case 2:
                JsUtils.setElementValue(webView, "recovery_1", state, JsUtils.BY_CLASSNAME);
                break;
        }

    }

    /**
     * 修改背景颜色
     *
     * @param color
     */
    public void changeBgColor(String color) {
        JsUtils.changeBgColor(webView, color);
    }

    /**
     * 情况小节的是否通过状态
     *
     * @param staff 高低音谱
     * @param color 颜色值,范围【1，0】
     */
    public void markRest(int staff, int color) {
        // Staff 0 sets both rest classes, 1 only rest_2, 2 only rest_1; other values do nothing.
        switch (staff) {
            case 0:
                JsUtils.setElementValue(webView, "rest_1", color, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "rest_2", color, JsUtils.BY_CLASSNAME);
                break;
            case 1:
                JsUtils.setElementValue(webView, "rest_2", color, JsUtils.BY_CLASSNAME);
                break;
            case 2:
                JsUtils.setElementValue(webView, "rest_1", color, JsUtils.BY_CLASSNAME);
                break;
        }
    }


    /**
     * 标记某个谱号为灰色
     *
     * @param staff
     */
    public void markGray1(int staff) {
        // Each case also sets the complementary classes to BLACK, so switching staff undoes the
        // gray of the previous choice.
        switch (staff) {
            case 0:
                JsUtils.setElementValue(webView, "recovery_1", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_2", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_3", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
                break;
            case 2:
                JsUtils.setElementValue(webView, "recovery_1", JsUtils.GRAY, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_2", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_3", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
                break;
            case 1:
                JsUtils.setElementValue(webView, "recovery_2", JsUtils.GRAY, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_3", JsUtils.GRAY, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_1", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
                break;
        }

        // Argument 0 selects the both-hands branch on page 0, so the bar returns to the start of
        // the first page on both staves.
        updateProgressToStart(0);
        JsUtils.clearTextShadow(webView);
        JsUtils.clearUnskilledRegion(webView);
    }


    /**
     * 根据当前页码和是否主谱号初识化指示位置，涉及到更新scoll的Y值
     *
     * @param hand 0（双手），1（右手）， 2（左手)
     */
    public void updateProgressToStart(int... hand) {
        // With no arguments the right hand on page 0 is used; one argument sets the hand, two set
        // hand and page, and more than two fall back to those defaults.
        clearProgress();

        int currentpageNo = 0, typeHand = 1;
        if (hand.length == 1) {
            currentpageNo = 0;
            typeHand = hand[0];
        } else if (hand.length == 2) {
            typeHand = hand[0];
            currentpageNo = hand[1];
        }

        //默认右手
        if (typeHand == 1) {
            updataProgress(GmnUtils.getInstance()
                    .svgStaffProgressRect(1, GmnUtils.getInstance().svgStaffRect(1, currentpageNo).beatCount), 1);
        } else if (typeHand == 2) {
            updataProgress(GmnUtils.getInstance()
                    .svgStaffProgressRect(2, GmnUtils.getInstance().svgStaffRect(2, currentpageNo).beatCount), 2);
        } else {
            // Both hands share the beat count of the staff-0 start rectangle, and only the high
            // staff's update may scroll.
            SVGMidiKeyList pageStart = GmnUtils.getInstance().svgStaffRect(0, currentpageNo);
            updataProgress(GmnUtils.getInstance()
                    .svgStaffProgressRect(1, pageStart.beatCount), 1);
            updataProgress(GmnUtils.getInstance()
                    .svgStaffProgressRect(2, pageStart.beatCount), 2, null, false);
        }
    }

    /**
     * 标记指定谱号为灰色，不更新进度
     */
    public void markGray1WithoutProgress(int staff) {
        // Same colouring as markGray1, but the progress bar is left where it is.
        switch (staff) {
            case 0:
                JsUtils.setElementValue(webView, "recovery_1", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_2", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_3", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
                break;
            case 2:
                JsUtils.setElementValue(webView, "recovery_1", JsUtils.GRAY, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_2", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_3", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
                break;
            case 1:
                JsUtils.setElementValue(webView, "recovery_2", JsUtils.GRAY, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_1", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, "recovery_3", JsUtils.GRAY, JsUtils.BY_CLASSNAME);
                break;
        }

        JsUtils.clearTextShadow(webView);
        JsUtils.clearUnskilledRegion(webView);
    }


    /**
     * 清除动画
     */
    public void clear() {
        // Resets all overlays and sets every recovery class back to BLACK.
        JsUtils.clearProgess(webView);
        JsUtils.clearTextShadow(webView);
        JsUtils.clearUnskilledRegion(webView);
        JsUtils.setElementValue(webView, "recovery_1", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
        JsUtils.setElementValue(webView, "recovery_2", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
        JsUtils.setElementValue(webView, "recovery_3", JsUtils.BLACK, JsUtils.BY_CLASSNAME);
    }


    public void clearProgress() {
        JsUtils.clearProgess(webView);
    }

    /**
     * 标记音符给蓝色
     *
     * @param eResult
     * @param color1
     * @param endTime
     */
    public void showairesult2(EResult eResult, int color1, int endTime, int color2,
                              int color3, boolean isFuGan, int graycolor,
                              boolean emphasisshow) {
        // Any exception, including the unboxing failure when a start beat has no entry in
        // tickPairs, is caught and printed, so nothing further is coloured for that result.
        try {
            int startBeat = 0, endBeat = 0;

            if (tickPairs == null) {
                startBeat = eResult.startTime / 30;
                // 结束位置两个包含拍的最接近的码
                endBeat = eResult.endTime / 30;
            } else {
                // With tickPairs only the start beat is mapped; the end keeps the original span,
                // e.g. times 900 and 1020 give beats 30 and 34, and if 30 maps to 12 the end
                // becomes 16.
                startBeat = tickPairs.get(eResult.startTime / 30);
                endBeat = tickPairs.get(eResult.startTime / 30) + (eResult.endTime / 30 - eResult.startTime / 30);
            }

            // The class id without the key covers every note of that start, staff, end and voice;
            // the id with the key targets one note head.
            String id1 = startBeat + "_" + eResult.getStaff() + "_"
                    + endBeat + "_" + eResult.voice;

            String id2 = startBeat + "_" + eResult.getStaff() + "_"
                    + endBeat + "_" + eResult.voice + "_" + (eResult.key);

            if (!emphasisshow) {
                JsUtils.setElementValue(webView, id1, color1, JsUtils.BY_CLASSNAME);
            }
            // The note head with the key and the element named by start beat and staff both
            // receive the endTime argument as their value.
            JsUtils.setElementValue(webView, id2, endTime, JsUtils.BY_ID);

            String idHaoZi = startBeat + "_" + eResult.getStaff();
            JsUtils.setElementValue(webView, idHaoZi, endTime, JsUtils.BY_ID);
            Log.d("jumper", "showairesult2 futou: " + id2);

            // 划线
            if (isFuGan) {
                String id2_1 = "tail_" + startBeat + "_" + 1;
                String id2_2 = "tail_" + startBeat + "_" + 2;

                JsUtils.setElementValue(webView, id2_1, graycolor, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, id2_2, graycolor, JsUtils.BY_CLASSNAME);
            } else {
                if (eResult.getStaff() == 1 && eResult.getTailType() == 2) {
                    String id2_1 = "tail_" + startBeat + "_" + eResult.getStaff();
                    JsUtils.setElementValue(webView, id2_1, color2, JsUtils.BY_CLASSNAME);
                } else if (eResult.getStaff() == 2 && eResult.getTailType() == 2) {
                    String id2_1 = "tail_" + startBeat + "_" + eResult.getStaff();
                    JsUtils.setElementValue(webView, id2_1, color3, JsUtils.BY_CLASSNAME);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void updataProgress(SVGMidiKeyList svgmidi, int staff) {
        updataProgress(svgmidi, staff, null);
    }

    public void updataProgress(SVGMidiKeyList svgmidi, int staff, SVGMidiKeyList svgmidi2) {
        updataProgress(svgmidi, staff, svgmidi2, true);
    }


    public void updataProgress(SVGMidiKeyList svgmidi, int staff, SVGMidiKeyList svgmidi2, boolean doScroll) {
        SVGMidiKeyList midikey = svgmidi;
        // Staff 0 is drawn as staff 1 with the caller's doScroll and then staff 2 without
        // scrolling, so at most one scroll request results.
        if (staff == 0) {
            updataProgress(svgmidi, 1, svgmidi2, doScroll);
            updataProgress(svgmidi, 2, svgmidi2, false);
            return;
        }

        if (staff == 1) {
            guidorect rect1 = svgmidi.rectStaffHight;
            // Returns before any scroll handling when the staff has no notes during a progress
            // update, or when the rectangle is null, has left equal to 10000 or bottom above
            // 10000.
            if (svgmidi.listCountHigh == 0 && !isInitProgress) {
                return;
            }
            if (rect1 == null || rect1.left == 10000 || rect1.bottom > 10000) {
                return;
            }
            // The bar is widened by 2 on each side, e.g. left 100 and right 120 give x 98 and
            // width 24.
            JsUtils.updateProgress(webView, rect1.left - 2, rect1.top, rect1.right - rect1.left + 4, rect1.bottom - rect1.top, 1, svgmidi.page);
            Log.d("updateProgress high:", rect1.left + "-" + rect1.top + "-" + rect1.right + "-" + rect1.bottom);
        }
        // Staff 3 draws the low bar like staff 2, but neither scroll branch below recomputes
        // scrollY for it.
        if (staff == 2 || staff == 3) {
            guidorect rect = svgmidi.rectStaffLow;
            if (svgmidi.listCountLow == 0 && !isInitProgress) {
                return;
            }
            if (rect == null || rect.left == 10000 || rect.bottom > 10000) {
                return;
            }
            JsUtils.updateProgress(webView, rect.left - 2, rect.top, rect.right - rect.left + 4, rect.bottom - rect.top, 2, svgmidi.page);
            Log.d("updateProgress low:", rect.left + "-" + rect.top + "-" + rect.right + "-" + rect.bottom);
        }
        float scale = 3;
        int currentpage = 0;
        if (svgPageInfos == null || svgPageInfos.length == 0) {
            scale = 3;
        } else {
            // Page units are scaled to screen width, e.g. a screen width of 1080 over a page width
            // of 360 gives 3.
            scale = screenWidth / svgPageInfos[0].width;
        }
        // A second rectangle, when given, decides page and scroll target while the first one
        // supplied the drawn bar.
        midikey = svgmidi2 == null ? svgmidi : svgmidi2;

        currentpage = midikey.page;
        this.currentpage = currentpage;
        if (staff == 1 && midikey.rectStaffHight != null) {
            scrollY = (int) (midikey.rectStaffHight.top * scale);
        } else if (staff == 2 && midikey.rectStaffLow != null) {
            if (doScroll) {
                // Places the scroll one rectangle height above the low staff, e.g. top 200, bottom
                // 260, scale 3 gives (400 - 260) * 3 = 420.
                scrollY = (int) (midikey.rectStaffLow.top * 2 * scale - midikey.rectStaffLow.bottom * scale);
            }
        }
        midiContentHeight = 0;
        // Page 1 has no preceding pages; for later pages the heights of pages 1 to currentpage - 1
        // are summed, which needs svgPageInfos loaded by initELEQupu.
        if (currentpage > 1 && currentpage <= svgPageInfos.length) {
            for (int i = 0; i < this.currentpage - 1; i++) {
                if (i < pagecount - 1) {
                    midiContentHeight += svgPageInfos[i].height * scale;
                } else {
                    midiContentHeight += svgPageInfos[i].height * scale;
                }
            }
        }
        Log.e("jumper", "srolly:" + (scrollY + midiContentHeight - 100) + "y：" + scrollY);
        // Scrolls only when a listener is set, doScroll is true and the WebView is more than 100
        // away from the target; the request lands 100 above it, e.g. 420 + 2000 scrolls to 2320.
        if (scroll != null && Math.abs(webView.getScrollY() - (scrollY + midiContentHeight)) > 100) {
            if (doScroll) {
                scroll.scrolly(scrollY + midiContentHeight - 100);
            }
        }
    }

    /**
     * Optional; while null, updataProgress draws bars but never scrolls.
     */
    private onScorllListener scroll;

    public int getcurrentpage() {
        return currentpage;
    }


    /**
     * 精细化评测赋感 充当默认颜色
     *
     * @param svgMidiKey
     */

    public void getFuGanRect(SVGMidiKeyList svgMidiKey, int staff) {
        // A null list or index -1 is ignored, so currentpage keeps its value.
        if (svgMidiKey == null || svgMidiKey.index == -1) {
            return;
        }
        currentpage = svgMidiKey.page;

        if (staff == 0) {
            // GREEN is the default colour value for this marking.
            updataProgress1(svgMidiKey, 1, JsUtils.GREEN);
            updataProgress1(svgMidiKey, 2, JsUtils.GREEN);
        } else {
            updataProgress1(svgMidiKey, staff, JsUtils.GREEN);
        }
    }

    /**
     * Same as the two-argument form, but with the caller's colour.
     */
    public void getFuGanRect(SVGMidiKeyList svgMidiKey, int staff, int color) {
        if (svgMidiKey == null || svgMidiKey.index == -1) {
            return;
        }

        currentpage = svgMidiKey.page;


        if (staff == 0) {
            updataProgress1(svgMidiKey, 1, color);
            updataProgress1(svgMidiKey, 2, color);
        } else {
            updataProgress1(svgMidiKey, staff, color);
        }
    }


    private void updataProgress1(SVGMidiKeyList svgmidi, int staff, int color) {
        // A staff with an empty note list, or a staff other than 1 or 2, colours nothing, not even
        // the tail.
        if (staff == 1 && svgmidi.listCountHigh > 0) {
            for (int j = 0; j < svgmidi.listCountHigh; j++) {
                // Each high-staff note gets its class id and its keyed id, then the beat's element
                // by start and staff and the staff-1 tail class.
                String id1 = svgmidi.beatCount + "_" + (staff) + "_"
                        + (svgmidi.endBeatCountHigh[j]) + "_" + svgmidi.voiceNumHigh[j];
                String id2 = svgmidi.beatCount + "_" + (staff) + "_"
                        + (svgmidi.endBeatCountHigh[j]) + "_" + svgmidi.voiceNumHigh[j] + "_" + (svgmidi.midiKeyHigh[j]);
                JsUtils.setElementValue(webView, id1, color, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, id2, color, JsUtils.BY_ID);
                Log.d("jumper", "id_futou:" + id2);
            }
            String id2 = svgmidi.beatCount + "_" + (staff);
            JsUtils.setElementValue(webView, id2, color, JsUtils.BY_ID);
            String id2_1 = "tail_" + svgmidi.beatCount + "_" + 1;
            JsUtils.setElementValue(webView, id2_1, color, JsUtils.BY_CLASSNAME);

        } else if (staff == 2 && svgmidi.listCountLow > 0) {
            for (int j = 0; j < svgmidi.listCountLow; j++) {
                // Low notes are coloured under both staff numbers 2 and 3, matching ids the page
                // may use for either.
                String id11 = svgmidi.beatCount + "_2_" + (svgmidi.endBeatCountLow[j]) + "_" + svgmidi.voiceNumLow[j];
                String id21 = svgmidi.beatCount + "_2_" + (svgmidi.endBeatCountLow[j]) + "_" + svgmidi.voiceNumLow[j] + "_" + (svgmidi.midiKeyLow[j]);
                String id12 = svgmidi.beatCount + "_3_" + (svgmidi.endBeatCountLow[j]) + "_" + svgmidi.voiceNumLow[j];
                String id22 = svgmidi.beatCount + "_3_" + (svgmidi.endBeatCountLow[j]) + "_" + svgmidi.voiceNumLow[j] + "_" + (svgmidi.midiKeyLow[j]);
                JsUtils.setElementValue(webView, id11, color, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, id21, color, JsUtils.BY_ID);
                JsUtils.setElementValue(webView, id12, color, JsUtils.BY_CLASSNAME);
                JsUtils.setElementValue(webView, id22, color, JsUtils.BY_ID);
                Log.d("jumper", "id_futou:" + id21);
            }
            String id2 = svgmidi.beatCount + "_" + (staff);
            JsUtils.setElementValue(webView, id2, color, JsUtils.BY_ID);
            String id2_1 = "tail_" + svgmidi.beatCount + "_" + 2;
            JsUtils.setElementValue(webView, id2_1, color, JsUtils.BY_CLASSNAME);

        }
    }

    public int getResumePlayTick() {
        return resumePlayTick;
    }

    public void resumePlay(int elepausetick) {
        // Steps back from pauseTick by whole bars counted from elepausetick; bar length is 1920 /
        // denominator * numerator with integer division, e.g. in 4/4 with pauseTick 5000 and
        // elepausetick 1000, 4000 % 1920 = 160 gives 4840.
        mCurrentTick = pauseTick - (pauseTick - elepausetick) % (1920 / jiepaiName * jiepaicode);
        resumePlayTick = mCurrentTick;
        Log.d("jumper", "resumePlayTick: " + resumePlayTick);
        // The snapped tick is stored locally, in GmnUtils as the play start and reported to the
        // callback, in that order.
        setCurrenttick(mCurrentTick);
        GmnUtils.getInstance().setStartPlayTick(mCurrentTick);
        mEleCallback.progresscallback(mCurrentTick);
    }

    public void setStartEndPlay(int start, int end) {
        // Local tick and callback are updated before GmnUtils gets the new start and end.
        setCurrenttick(start);
        mEleCallback.progresscallback(start);
        GmnUtils.getInstance().setStartPlayTick(start);
        GmnUtils.getInstance().setEndPlayTick(end);
    }

    public void setCurrenttick(int tick) {
        // Tick 0 also returns to page 1 and restarts the refresh count.
        if (tick == 0) {
            currentpage = 1;
            refreshCount = 0;
            mCurrentTick = 0;
            Log.e("LTZ123", "setcurrenttick22:" + mCurrentTick + " refreshcount:" + refreshCount);
        } else {
            mCurrentTick = tick;
            //处理tick的累积误差
            refreshCount = tick * jiepaiName *  (64/jiepaiName) /1920;
            Log.e("LTZ123", "setcurrenttick:" + tick + " refreshcount:" + refreshCount);
        }
    }


    /**
     * 释放原生资源
     */
    public void releaseResource() {
        // GmnUtils is a shared singleton, so this releases native resources for every user of it.
        GmnUtils.getInstance().Release();
    }

    public void setScrollListener(onScorllListener scroll) {
        this.scroll = scroll;
    }

    //手型转换
    public static int hand2staff(int mode) {
        // Mode 1 gives staff 2, mode 2 gives staff 0 and every other mode staff 1.
        int pracStaff = 1;
        switch (mode) {
            case 1:
                pracStaff = 2;
                break;
            case 2:
                pracStaff = 0;
                break;
        }
        return pracStaff;
    }

}
