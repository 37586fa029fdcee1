package dramebex;

import java.util.List;

import dramebex.Interface.GuidoLoadStatu;
import dramebex.Interface.NotpreficientListener;
import dramebex.Interface.OnDecompositionExerciseListener1;
import dramebex.Interface.OnJiepaiCallbackListener;
import dramebex.Interface.OnJiepaiFinishCallbackListener;
import dramebex.Interface.OnJiepaiProgressCallbackListener;
import dramebex.Interface.aClassInfo;
import dramebex.Interface.jiuCuo1;

/**
 * Java side of the native score engine (library DrameBex-android, loaded by
 * fr.dorvelix.android.drawcommand.NativeBaseClass). The engine parses the score, lays it out as
 * SVG pages, runs the beat player (JPQ) and compares played MIDI with the score.
 * <p>
 * The engine reports back through the static methods at the end of this class, which hand each
 * report to the listener set in the matching static field (the screen that set it last gets it).
 */
public class guidoscorebase {

    public static OnJiepaiCallbackListener jplistener;
    public static OnJiepaiProgressCallbackListener jpProgresslistener;
    public static OnJiepaiFinishCallbackListener jpFinishlistener;
    public static OnDecompositionExerciseListener1 ailistener;
    public static jiuCuo1 rstcallback;
    public static aClassInfo achievementlistener;
    public static NotpreficientListener unpreficientlistener;
    private static GuidoLoadStatu loadStatuCallback;
    /** The beat where the notes last judged right note by note end, 0 after a score loads. */
    private static int currentIndex;

    public guidoscorebase() {
    }

    // ---- score ----
    public static native void ELEInit(String path, String xmlName, String abcPath, int screenWidth);

    public static native void ELERelease();

    public static native int analyzeXML(String srcPath, String destPath, int semitones);

    public static native String analyzeKey(String xmlStringOrCommand);

    public native int GetPageCount();

    public native void close();

    public static native guidodate[] GetMeters();

    public static native SVGPageInfo[] getSvgPageInfo();

    public static native void GetRectByJiepai(int jiepaiIndex, int page, int index);

    public static native void updateFuntionType(int functionType, List<JiePaiInfo> jiePaiInfos);

    public static native void setResolvModeType(int type);

    public static native void setHezouType(int type);

    // ---- positions on the score ----
    public static native SVGMidiKeyList svgStaffRect(int staff, int index);

    public static native SVGMidiKeyList svgStaffProgressRect(int staffOrder, int beatCount);

    public static native SVGMidiKeyList svgStaffNoteRect(int staff, int note);

    public static native SVGUnskilledRegion svgUnskilledRect(int type, int sdCount, int laterStart, int beatIndex);

    public static native guidorect svgGuidoBarRect(int order, int index, boolean lastStart);

    public static native notemidiinfo[] demonstrationOrderArrayStaff(int staff, int index);

    public static native notemidiinfo[][] getNoteRangeList(int track, int beatIndex, int range);

    public static native IndexTick tickStaffBeatCount(int track, int tick);

    public static native int yueJuIsInclude(int staffOrder, int start, int end, int scannedIndex);

    public static native int[] yueJuStartBeats(int track, int measure, int beatPos);

    public static native int yueJuStartIndex(int startBeat, int endBeat, int staff);

    public static native int[] getSectionStartBeatCounts();

    public static native int getIndexInStaffTick(int staff, int newIndex);

    public static native int weakBeat();

    public static native int allMeterTotalTick();

    public static native int getLeftPosition(int crossSdWidth);

    public static native int getRightPosition(int crossSdWidth);

    public static native int getStartBeatCount(int exerciseindex);

    public static native int getLineCount();

    public static native int getRightTotalCount(int exerciseindex);

    public static native int getTrackTotalCount(int trackIndex);

    public static native int endIndex(int exerciseindex);

    public static native int measureStartTick(int index);

    public static native int measureEndTick(int index);

    public static native int getTotalBeatCount();

    public static native int getLastBeatCount();

    public static native int midiCount(int trackIndex);

    // ---- beat player ----
    public native void initJPQ(List<JiePaiInfo> infos);

    public native void setJPQspeed(int speed);

    public static native void setbeatspeed(int index, int speed);

    public static native void startTagTick(int tick);

    public static native void StartJiePai(int startproportind, int endproportind, boolean isPlaySound);

    public static native void pauseJPQ();

    public static native void resumeJPQ(boolean isPlaySound);

    public static native void releaseJPQ();

    // ---- comparing played MIDI with the score ----
    public static native int decompositionExercise(byte[] midiData, int staff, int index);

    public static native void aijiucuoinput(byte[] midiData, int millisecond);

    public static native void aijiucuofinishedfull(int index);

    public static native void songPractice(byte[] midiData, int miliSecond);

    public static native void aiEvaluateclearInputData();

    /** How far the playing judged note by note got: the beat where the notes last played right end. */
    public static int getCurrentIndex() {
        return currentIndex;
    }

    public void setguidoLoadStatuCallback(GuidoLoadStatu callback) {
        loadStatuCallback = callback;
    }

    // ---- reports from the engine ----
    public static void OnLoadStatu(int musicscoreNum, int locNum) {
        if (musicscoreNum == 3) currentIndex = 0;
        if (loadStatuCallback != null) loadStatuCallback.LoadStatu(musicscoreNum, locNum);
    }

    public static void OnJiepai(int index) {
        if (jplistener != null) jplistener.callbackbyJiePaiClick(index);
    }

    public static void OnJiepaiProgress(int index, int num) {
        if (jpProgresslistener != null) jpProgresslistener.callbackbyJiePaiClick(index, num);
    }

    public static void OnJiepaiFinish() {
        if (jpFinishlistener != null) jpFinishlistener.callbackbyJiePaiClick();
    }

    public static void OnDecompositionExercise(EResult[] result, int index, int flag) {
        if (flag == 1) {
            int end = 0;
            for (EResult r : result) end = Math.max(end, (r.endTime + 29) / 30);
            currentIndex = end;
        }
        if (ailistener != null) ailistener.callbackbyDecompositionExercise1(result, index, flag);
    }

    public static void OnJiucuo(EResult[] result) {
        if (rstcallback != null) rstcallback.jiucuocallback(result);
    }

    public static void OnAchievement(int[] achievement) {
        if (achievementlistener != null) achievementlistener.achievementcallback(achievement);
    }

    public static void OnUnpreficientScopes(AreaInfo[] areaInfos, int index) {
        if (unpreficientlistener != null) unpreficientlistener.unpreficientscopescallback(areaInfos, index);
    }
}
