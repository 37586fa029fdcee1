/*
 * A single shared wrapper around the dramebex score classes, created lazily by getInstance, whose
 * constructor runs guido.Init through tryRunNativeFunction. Most methods pass their arguments
 * straight to static guidoscorebase methods and return the result unchanged. A few go through the
 * private gmnscore instance instead: page count, load-status callback, JPQ speed and initJPQ. On
 * the Java side it keeps the play tick range, a time signature that scales task speeds, volume and
 * mode flags, whether a beat run is active, and static per-music speed maps. Release tears down
 * the native state and resets both play ticks, but leaves the speed maps and flags untouched.
 */
package fr.dorvelix.android.drawcommand;

import android.util.Log;

import dramebex.IndexTick;
import dramebex.Interface.GuidoLoadStatu;
import dramebex.JiePaiInfo;
import dramebex.SVGMidiKeyList;
import dramebex.SVGPageInfo;
import dramebex.SVGUnskilledRegion;
import dramebex.guido;
import dramebex.guidodate;
import dramebex.guidorect;
import dramebex.guidoscorebase;
import dramebex.notemidiinfo;

import java.util.HashMap;
import java.util.List;

public class GmnUtils extends NativeBaseClass {

    /**
     * The one guidoscorebase instance, used only for the calls that need an object rather than a
     * static method, and closed by Release.
     */
    private final guidoscorebase gmnscore = new guidoscorebase();

    /**
     * Starts at -1, but Release sets it to 0 along with startPlayTick.
     */
    private int endPlayTick = -1;
    private int startPlayTick;
    private int volumejb = 2;

    /**
     * fNum and fDenum default to 4 and 4; only fDenum affects results here, as the divisor in the
     * task-speed branch of getSpeed.
     */
    private int fNum = 4;
    private int fDenum = 4;
    /**
     * Set true by every startNativeJP overload and false only by pauseJPQ; resumeJPQ, releaseJPQ
     * and Release leave it as it is.
     */
    public boolean isJiePaiPlaying = false;
    /**
     * Null until initJPQ runs; afterwards it holds the list most recently passed there.
     */
    List<JiePaiInfo> jiePaiInfos;
    public int getfNum() {
        return fNum;
    }

    public void setfNum(int fNum) {
        this.fNum = fNum;
    }

    public int getfDenum() {
        return fDenum;
    }

    public void setfDenum(int fDenum) {
        this.fDenum = fDenum;
    }

    /**
     * Removes only the plain speed entry; the three task-speed maps are cleared separately by
     * clearTaskSpeed.
     */
    public void clearSpeed(String musicId) {
        speedlist.remove(musicId);
    }

    /**
     * Reads only speedlist, ignoring task speeds, and returns defaultSpeed when the id has no
     * entry.
     */
    public int getSpeed(String musicId, int defaultSpeed) {
        Integer speed = speedlist.get(musicId);
        return speed == null ? defaultSpeed : speed;
    }

    /**
     * Picks a task map by type: 0 both, 1 right, 2 left; any other type skips task speeds
     * entirely.
     */
    public int getSpeed(String musicId, int defaultSpeed, int type) {
        Integer taskSpeed;
        if (type == 0) taskSpeed = bothtaskspeed.get(musicId);
        else if (type == 1) taskSpeed = righttaskspeed.get(musicId);
        else if (type == 2) taskSpeed = lefttaskspeed.get(musicId);
        else taskSpeed = null;
        // A task speed is rescaled to a quarter-note base in integer arithmetic, multiplying
        // first. For example, 90 with fDenum 8 gives 360 / 8 = 45, and 75 gives 300 / 8 = 37. With
        // fDenum 4 the value comes back unchanged, and fDenum 0 throws ArithmeticException.
        if (taskSpeed != null)
            return (taskSpeed * 4) / fDenum;
        // The fallback value from speedlist is returned unscaled, whatever fDenum is.
        Integer speed = speedlist.get(musicId);
        return speed == null ? defaultSpeed : speed;
    }

    /**
     * These maps are static and keyed by musicId, so their entries outlive Release and are only
     * removed by clearSpeed or clearTaskSpeed; putting the same id again replaces its value.
     */
    private static final HashMap<String, Integer> speedlist = new HashMap<>();
    private static final HashMap<String, Integer> lefttaskspeed = new HashMap<>();
    private static final HashMap<String, Integer> righttaskspeed = new HashMap<>();
    private static final HashMap<String, Integer> bothtaskspeed = new HashMap<>();

    public void setSpeedlist(String musicId, int speed) {
        speedlist.put(musicId, speed);
    }

    public void setTLSpeedlist(String musicId, int speed) {
        lefttaskspeed.put(musicId, speed);
    }

    public void setTRSpeedlist(String musicId, int speed) {
        righttaskspeed.put(musicId, speed);

    }

    public void setTAllSpeedlist(String musicId, int speed) {
        bothtaskspeed.put(musicId, speed);
    }

    /**
     * Removes the id from all three task maps, so a later getSpeed with any type falls back to
     * speedlist or the default.
     */
    public void clearTaskSpeed(String musicId) {

        bothtaskspeed.remove(musicId);
        lefttaskspeed.remove(musicId);
        righttaskspeed.remove(musicId);
    }


    public int getVolumejb() {
        return volumejb;
    }

    public void setVolumejb(int volumejb) {
        this.volumejb = volumejb;
    }

    /**
     * A plain flag stored for callers; nothing in this class reads it.
     */
    private boolean midiPlayMode;

    public boolean isMidiPlayMode() {
        return midiPlayMode;
    }

    public void setMidiPlayMode(boolean midiplayMode) {
        this.midiPlayMode = midiplayMode;
    }

    public int getStartPlayTick() {
        return startPlayTick;
    }

    public void setStartPlayTick(int startPlayTick) {
        this.startPlayTick = startPlayTick;
    }

    public int getEndPlayTick() {
        return endPlayTick;
    }

    public void setEndPlayTick(int endPlayTick) {
        this.endPlayTick = endPlayTick;
    }

    private static GmnUtils instance;

    /**
     * The first null check avoids locking once the instance exists; the second, under the class
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static GmnUtils getInstance() {
        if (instance == null) {
            synchronized (GmnUtils.class) {
                if (instance == null) {
                    instance = new GmnUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Only an Exception escaping the retry in tryRunNativeFunction is caught and printed, so the
     * instance is still created; an Error from the retry propagates out of getInstance.
     */
    private GmnUtils() {
        try {
            tryRunNativeFunction(() -> guido.Init("Guido2", "Times"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null abcPath is turned into an empty string first, so ELEInit always receives a non-null
     * third argument.
     */
    public void InitMusicXml(String path, String xmlName, String abcPath, int screenWidth) {
        if (abcPath == null) {
            abcPath = "";
        }
        guidoscorebase.ELEInit(path, xmlName, abcPath, screenWidth);
    }

    /**
     * Stops the JPQ, releases the native ELE state, then closes gmnscore. jiePaiInfos,
     * isJiePaiPlaying and the static speed maps are left as they are.
     */
    public void Release() {
        guidoscorebase.releaseJPQ();
        guidoscorebase.ELERelease();

        gmnscore.close();
        startPlayTick = endPlayTick = 0;
    }

    public guidodate[] getJiePaisInfo() {
        return guidoscorebase.GetMeters();
    }

    public void setBeatSpeed(int index, int speed) {
        guidoscorebase.setbeatspeed(index, speed);
    }

    /**
     * Asks the gmnscore instance rather than a static method, so the count comes from that
     * object's state.
     */
    public int getPages() {
        return gmnscore.GetPageCount();
    }

    public void getRectByJiepai(int jiepaiIndex, int page, int index) {
        guidoscorebase.GetRectByJiepai(jiepaiIndex, page, index);
    }

    //分解训练 return jiepaiNum
    public int decompositionExercise(byte[] midiData, int staff, int index) {


        return guidoscorebase.decompositionExercise(midiData, staff, index);


    }

    //AI纠错 传入midi数据
    public void aijiucuoinput(byte[] midiData, int millisecond) {
        guidoscorebase.aijiucuoinput(midiData, millisecond);
    }


    //AI纠错 整曲所有拍子完成返回最终对错数量
    public void aijiucuofinishAllSongs(int index) {

        guidoscorebase.aijiucuofinishedfull(index);
    }

    //练习特殊RECT 给直方图定位
    public SVGMidiKeyList svgStaffRect(int staff, int index) {
        return guidoscorebase.svgStaffRect(staff, index);
    }

    //教师示范顺序
    public notemidiinfo[] demonstrationOrderArrayStaff(int staff, int index) {
        return guidoscorebase.demonstrationOrderArrayStaff(staff, index);
    }

    /**
     * Registers the listener on gmnscore, the same instance that getPages and initJPQ use.
     */
    public void setguidoLoadStatuCallback(GuidoLoadStatu mGuidoLoadStatuCallback) {
        gmnscore.setguidoLoadStatuCallback(mGuidoLoadStatuCallback);
    }

    /**
     * @param functionType the practice type, see below
     * @apiNote 1.乐句训练 2.节奏专题 3.综合训练
     */
    public void updateFuntionType(int functionType, List<JiePaiInfo> jiePaiInfos) {
        guidoscorebase.updateFuntionType(functionType, jiePaiInfos);

    }


    //曲谱练习传入数据 与CPP运算返回数据
    public void songPractice(byte[] midiData, int miliSecond) {
        guidoscorebase.songPractice(midiData, miliSecond);
    }

    //清除曲谱练习缓存数据
    public void aiEvaluate_clearInputData() {
        guidoscorebase.aiEvaluateclearInputData();
    }

    //获取乐句哪个范围以内

    public int yueJuIsInclude(int staffOrder, int start, int end, int scannedIndex) {

        return guidoscorebase.yueJuIsInclude(staffOrder, start, end, scannedIndex);
    }

    public SVGMidiKeyList svgStaffProgressRect(int staffOrder, int beatCount) {
        return guidoscorebase.svgStaffProgressRect(staffOrder, beatCount);
    }

    //同部与异部的一拍 相等的
    public int getIndexInStaffTick(int staff, int newIndex) {
        return guidoscorebase.getIndexInStaffTick(staff, newIndex);
    }

    /**
     * @param type 1.音符模式 2.描述模式
     */
    public void setResolvModeType(int type) {
        guidoscorebase.setResolvModeType(type);
    }

    public void setHezouType(int type) {
        guidoscorebase.setHezouType(type);
    }

    //强肩
    public int weakBeat() {
        return guidoscorebase.weakBeat();
    }

    //拿页码 数量以及 大小
    public SVGPageInfo[] getSvgPageInfo() {
        return guidoscorebase.getSvgPageInfo();
    }

    //获得总拍子数
    public int allMeterTotalTick() {

        return guidoscorebase.allMeterTotalTick();
    }

    public int getLeftPosition(int crossSdWidth) {

        return guidoscorebase.getLeftPosition(crossSdWidth);
    }

    public int getRightPosition(int crossSdWidth) {

        return guidoscorebase.getRightPosition(crossSdWidth);
    }

    public int getStartBeatCount(int exerciseindex) {
        return guidoscorebase.getStartBeatCount(exerciseindex);
    }

    public int getLineCount() {
        return guidoscorebase.getLineCount();
    }

    public int getRightTotalCount(int exerciseindex) {
        return guidoscorebase.getRightTotalCount(exerciseindex);

    }

    public int getTrackTotalCount(int trackIndex) {
        return guidoscorebase.getTrackTotalCount(trackIndex);
    }

    //获取某乐句结束位置
    public int getEndIndex(int exerciseindex) {
        return guidoscorebase.endIndex(exerciseindex);
    }

    //DOUBLE CLICKED 返回特殊midikey
    public SVGMidiKeyList svgStaffNoteRect(int staff, int note) {
        return guidoscorebase.svgStaffNoteRect(staff, note);

    }

    //小节高亮用 不成熟 根据小节顺序, 以及是否有歌词 得到 必须从start开始 序列到end 才能确保高亮完整
    public SVGUnskilledRegion svgUnskilledRect(int type, int sdCount, int laterStart, int beatIndex) {
        return guidoscorebase.svgUnskilledRect(type, sdCount, laterStart, beatIndex);
    }

    public void startTagTick(int tick) {
        // The logged value is tick / 30 in integer division, so 95 logs 3; the native call still
        // receives the raw tick.
        Log.d("jumper", "startTagTick:" + (tick / 30));
        guidoscorebase.startTagTick(tick);
    }

    //需要外部传入 >= 1
    public void setJPQspeed(int speed) {
        gmnscore.setJPQspeed(speed);
    }

    /**
     * Same as the three-argument overload with start 0 and end -1.
     */
    public void startNativeJP(boolean isPlaySound) {
        Log.d("jumper", "startNativeJP+++++++++++");
        guidoscorebase.StartJiePai(0, -1, isPlaySound);
        isJiePaiPlaying = true;
    }

    /**
     * Same as the three-argument overload with end -1.
     */
    public void startNativeJP(int startproportind, boolean isPlaySound) {
        Log.d("jumper", "startNativeJP+++++++++++");
        guidoscorebase.StartJiePai(startproportind, -1, isPlaySound);
        isJiePaiPlaying = true;
    }

    public void startNativeJP(int startproportind, int endproportind, boolean isPlaySound) {
        Log.d("jumper", "startNativeJP+++++++++++");
        guidoscorebase.StartJiePai(startproportind, endproportind, isPlaySound);
        isJiePaiPlaying = true;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to it show through
     * getJiePaiInfos; the same list is then passed to gmnscore.
     */
    public void initJPQ(List<JiePaiInfo> infos) {
        jiePaiInfos = infos;
        gmnscore.initJPQ(infos);
    }

    public List<JiePaiInfo> getJiePaiInfos() {
        return jiePaiInfos;
    }

    /**
     * Clears isJiePaiPlaying after pausing, so resumeJPQ alone does not set the flag back to true.
     */
    public void pauseJPQ() {
        guidoscorebase.pauseJPQ();
        isJiePaiPlaying = false;
    }

    /**
     * Unlike pauseJPQ, this leaves isJiePaiPlaying unchanged.
     */
    public void releaseJPQ() {
        guidoscorebase.releaseJPQ();
    }

    public void resumeJPQ(boolean isPlaySound) {
        guidoscorebase.resumeJPQ(isPlaySound);
    }

    public int measureStartTick(int index) {
        // Index 0 returns 0 without a native call; any other index, negative ones included, is
        // passed through.
        return index == 0 ? 0 : guidoscorebase.measureStartTick(index);
    }

    public int measureEndTick(int index) {
        return guidoscorebase.measureEndTick(index);
    }

    public int getTotalBeatCount() {
        return guidoscorebase.getTotalBeatCount();
    }

    public int getLastBeatCount() {
        return guidoscorebase.getLastBeatCount();
    }

    public guidorect svgGuidoBarRect(int order, int index, boolean lastStart) {
        return guidoscorebase.svgGuidoBarRect(order, index, lastStart);
    }

    /** How far the playing judged note by note got, in beats: the beat where the notes last played right end. */
    public int getCurrentIndex() {
        return guidoscorebase.getCurrentIndex();
    }

    public int midiCount(int trackIndex) {
        return guidoscorebase.midiCount(trackIndex);
    }

    public IndexTick tickStaffBeatCount(int track, int tick) {
        return guidoscorebase.tickStaffBeatCount(track, tick);
    }

    public notemidiinfo[][] getNoteRangeList(int track, int beatIndex, int range) {
        return guidoscorebase.getNoteRangeList(track, beatIndex, range);
    }

    public int[] getSectionStartBeatCounts() {
        return guidoscorebase.getSectionStartBeatCounts();
    }

    public int[] yueJuStartBeats(int track, int measure, int beatPos) {
        return guidoscorebase.yueJuStartBeats(track, measure, beatPos);
    }

    public int yueJuStartIndex(int startBeat, int endBeat, int staff) {
        return guidoscorebase.yueJuStartIndex(startBeat, endBeat, staff);
    }

    public int analyzeXML(String srcPath, String destPath, int semitones) {
        return guidoscorebase.analyzeXML(srcPath, destPath, semitones);
    }

    public String analyzeKey(String xmlStringOrCommand) {
        return guidoscorebase.analyzeKey(xmlStringOrCommand);
    }

}
