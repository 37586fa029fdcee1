/*
 * Plays a video, optionally with a MIDI file, and reports practice activity to the server when
 * opened from the AI flow with a music id and a library id. In that mode onCreate requests a
 * report id, starts a one-minute upload timer and listens for MIDI input. onStart builds the
 * player and a listener that turns playback segments into queued tool items through
 * toolsUsenotFull. uploadlianxidata sends the queued items and the accumulated practice time on
 * each tick and from onStop. startTime, EndTime, hasmidi, hastools and isAccompany are the state
 * shared by the listener, the timer and the upload.
 */
package com.melveren.pianoclass_student.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.ConstantsKt;
import com.example.commonlib.utils.CommonUtil;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.aiPractice.RTCBaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_student.utils.CountDownTimer;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.VideoHelp;
import com.melveren.pianoclass_student.view.PlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.aibean.ToolUploadItemBean;
import ysgq.yuehyf.com.communication.bean.GsonStringsBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

@Route(path = "/app/PlayVideoActivityLand")
public class PlayVideoActivityLand extends RTCBaseActivity {

    @Override
    public void onStart() {
        // A new player is built on every start, because onStop stops the previous one.
        super.onStart();
        if(GlobalUtils.isDengTiao){
            midipath=null;
        }
        mVideoPlayer =new VideoHelp(mContext,videopath,midipath,0,isLoop);
        // needupdateusetime is set only in the AI reporting mode. In that mode startTime changes
        // from the onCreate timestamp to the sentinel -1, meaning no playback segment is open yet.
        if(needupdateusetime){
            startTime=-1;
            mVideoPlayer.setOnPlayMsgListener(new PlayerView.OnPlayMsgListener() {
                @Override
                public void onProgress(int duration) {
                    Log.e("LTZ33","onProgress"+mVideoPlayer.getCurrentPosition());
                    // The first progress callback after a segment closes records its start
                    // position, so a segment runs from here until playOver, playStop or onStop
                    // queues it.
                    if (startTime == -1) {
                        isAccompany = true;
                        hastools = true;
                        startTime = mVideoPlayer.getCurrentPosition();

                    }
                    EndTime = duration;
                }

                @Override
                public void playOver() {
                    EndTime = mVideoPlayer.getDuration();
                        Log.e("LTZ33", "playOver: startTime:" + startTime + " endTime:" + EndTime);
                        long playerTotalTime = mVideoPlayer.getPlayerTotalTime();
                        // A finished playback is queued as complete with the player's total play
                        // time. toolsUsenotFull then resets startTime to -1, so a later playStop
                        // or onStop does not queue it again.
                        toolsUsenotFull(1, (int) playerTotalTime, true);

                    isAccompany = false;
                }
                @Override
                public void playStart() {
                    isAccompany = true;
                    hastools = true;
                    Log.e("LTZ33", "playStart");

                }

                @Override
                public void playPause() {
                    EndTime = mVideoPlayer.getCurrentPosition();
                        Log.e("LTZ33", "playPause: startTime:" + startTime + " endTime:" + EndTime);
                    isAccompany = false;
                }

                @Override
                public void playStop() {
                    // A zero position after stopping keeps the last EndTime taken from progress or
                    // pause instead of overwriting it.
                    if (mVideoPlayer.getCurrentPosition() > 0) {
                        EndTime = mVideoPlayer.getCurrentPosition();
                    }
                        Log.e("LTZ33", "PlayStop: startTime:" + startTime + " endTime:" + EndTime);
                        if (startTime != -1) {
                            toolsUsenotFull(1, (int) mVideoPlayer.getPlayerTotalTime(), false);
                        }

                    isAccompany = false;
                }
            });

        }

        // && binds tighter than ||, so this reads as isDengTiao || isA1DengTiao || (isAIPiano &&
        // ismustconnectAudioBle). Looping alone falls through to setvs.
        if (GlobalUtils.isDengTiao||GlobalUtils.isA1DengTiao || GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
            mVideoPlayer.setdengtiaoVs();
        } else if (isLoop) {
            mVideoPlayer.setvs();
        }
        mVideoPlayer.setOnlyFullScreen(false);
    }

    private String videopath;
    private String midipath;
    private VideoHelp mVideoPlayer;
    private boolean needupdateusetime;
    private boolean isLoop;
    protected String musicId;
    protected String musiclibraryId;
    protected String courseId;
    String sucaiId;
    protected Boolean ishasElefile=false;
    /**
     * Holds a millisecond timestamp from onCreate. In reporting mode it becomes a playback
     * position in ms, or -1 when no segment is open.
     */
    protected long startTime;
    protected long EndTime=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape=true;
        setContentView(R.layout.activity_play_midi);
        ButterKnife.bind(this);
        videopath = getIntent().getStringExtra("videopath");
        midipath = getIntent().getStringExtra("midipath");
        isLoop = getIntent().getBooleanExtra("isLoop", false);
        // finish() does not return early, so the remaining extras are still read after the error
        // toast.
        if (TextUtils.isEmpty(videopath)) {
            ToastUtils.showToast(mContext, getString(R.string.vedio_play_error));
            finish();
        }
        musicId = getIntent().getStringExtra("id");
        musiclibraryId = getIntent().getStringExtra("musiclibraryId");
        courseId= getIntent().getStringExtra("courseId");
        sucaiId= getIntent().getStringExtra("sucaiId");
        ishasElefile=getIntent().getBooleanExtra("isElectronic",false);
        startTime = System.currentTimeMillis();

        // Reporting mode needs both ids to be non-empty and isFromAi to be true. onStop checks the
        // same condition before it queues or uploads anything.
        if (!TextUtils.isEmpty(musicId) && !TextUtils.isEmpty(musiclibraryId)&&getIntent().getBooleanExtra("isFromAi", false)) {
            requestId();
            needupdateusetime = true;
            inituploadTimer();
            MyApplication.getContext().getService().setmMidiSenderCallback(new RTCMidiSendCallBack() {
                @Override
                public void SendAMidi(byte[] array) {
                    // Any MIDI message marks the current interval as effective practice.
                    // uploadlianxidata clears the flag after each report.
                    hasmidi = true;
                }
            });
        }
    }


    @OnClick(R.id.iv_play_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. If it handles it, the activity stays open.
        if (mVideoPlayer != null && mVideoPlayer.onBackPressed()) {
            return;
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVideoPlayer != null) {
            mVideoPlayer.stopPlay();
        }
        if (!TextUtils.isEmpty(musicId) && !TextUtils.isEmpty(musiclibraryId)&&getIntent().getBooleanExtra("isFromAi", false)) {
            // A segment that is still open (startTime not -1) is queued as incomplete, but only
            // when the player counted some play time. The final upload follows with isFinished
            // false.
            if (startTime != -1) {
                int playerTotalTime = (int) mVideoPlayer.getPlayerTotalTime();
                if(playerTotalTime>0){
                    toolsUsenotFull(1, playerTotalTime, false);
                }
            }
            uploadlianxidata(false, false);
        }
    }


    private long lastupdatetime = 0;
    int sumTime = 0;
    private int updatetime=0;
    boolean hasmidi = false;

    //一天的毫秒数，上报间隔为其1/1440（60秒）
    private final long onedayminsecondtime = 24 * 60 * 60 * 1000;
    private CountDownTimer uploadTimer;

    private void inituploadTimer() {
        lastupdatetime = System.currentTimeMillis();
        sumTime = 0;
        // The timer runs only in reporting mode and is cancelled in onDestroy.
        uploadTimer = new CountDownTimer(onedayminsecondtime, onedayminsecondtime / 1440) {
            @Override
            public void onTick(long millisUntilFinished) {
                lastupdatetime = System.currentTimeMillis();
                // The upload runs before sumTime is set, so each report carries the previous
                // minute. On the first tick sumTime is 0, so no duration is sent. The tick then
                // sets sumTime to 60,000 / 1000 = 60 for the next report.
                uploadlianxidata(false,false);
                sumTime = (int) (onedayminsecondtime / 1440 / 1000);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadTimer != null) {
            uploadTimer.cancel();
            uploadTimer = null;
        }
    }

    boolean hastools = false;
    boolean isAccompany = false;

    private ArrayList<ToolUploadItemBean> toolUploadItemBeans = new ArrayList<ToolUploadItemBean>();
    int whenfinishedTime=0;
    /**
     * Builds one report. isFinished keeps sumTime in whenfinishedTime so the next regular call
     * subtracts what was already sent. noDuration sends no duration. Nothing is sent when
     * there is no activity and no queued tool item.
     */
    public void uploadlianxidata(Boolean isFinished,Boolean noDuration) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("aiType", ConstantsKt.getAiType());
        // The teaching, course and platform fields are sent only with a course id. They default to
        // 7, 7 and 2 when the intent lacks them.
        if(!TextUtils.isEmpty(courseId)){
            map.put("courseId",courseId);
            map.put("teachingType",getIntent().getIntExtra("teachingType",7));
            map.put("courseType",getIntent().getIntExtra("courseType",7));
            map.put("classPlatform",getIntent().getIntExtra("classPlatform",2));
        }
        map.put("type",0);
        map.put("isElectronic", ishasElefile?1:0);
        map.put("musicId", musicId);
        map.put("musiclibraryId", musiclibraryId);
        map.put("systemType",2);
        map.put("userType",CommonUtil.isTeacher()?2:1);
        map.put("userId", GlobalUtils.uid);
        boolean needuploadtime = false;
        // The report goes out whenever there was MIDI input or tool use, even when no practice
        // duration is added.
        if (hasmidi || hastools) {
            HashMap<String,Object> hashMap=new HashMap<>();
            int sutime=sumTime;
            if(noDuration){
                sutime=0;
            }else {
                if(whenfinishedTime>0){
                    // Example: sumTime 60 and whenfinishedTime 60 from a finished call give sutime
                    // 0, so that minute is not reported twice.
                    sutime=sutime-whenfinishedTime;
                    whenfinishedTime=0;
                }
            }

            if(sutime>0){
                hashMap.put("practiceDuration",sutime);
                hashMap.put("isComplete",isFinished?1:0);
                hashMap.put("isEffectiveDuration",hasmidi?1:0);
                hashMap.put("isAccompany",hastools?1:0);
                hashMap.put("electronicNumId", uploadModleUserId);
                map.put("electronicNumDTO",RetrofitUtils.getJson(hashMap));
            }
            needuploadtime = true;
            hasmidi = false;
            // hastools survives while accompaniment is still playing, so the next minute still
            // counts as accompanied practice.
            if (!isAccompany) {
                hastools = false;
            }
        }
        if(isFinished){
            whenfinishedTime=sumTime;
        }else {
            sumTime=0;
            whenfinishedTime=0;
        }



        // Queued tool items are sent once and cleared, whatever happened to the practice block.
        // startNum takes the value of getPhraseNum.
        if (toolUploadItemBeans.size() > 0) {
            needuploadtime = true;
            HashMap<String, Object> hashMap = new HashMap<>();
            List<HashMap<String, Object>> hashMapList=new ArrayList<>();
            for (ToolUploadItemBean itemBean:toolUploadItemBeans){
                HashMap<String, Object> stringObjectHashMap=new HashMap<>();
                stringObjectHashMap.put("hand",itemBean.getHand());
                stringObjectHashMap.put("toolType",itemBean.getToolType());
                stringObjectHashMap.put("duration",itemBean.getDuration());
                stringObjectHashMap.put("isComplete",itemBean.getIsComplete());
                stringObjectHashMap.put("playAmount",itemBean.getPlayAmount());
                stringObjectHashMap.put("startNum",itemBean.getPhraseNum());
                stringObjectHashMap.put("endNum",itemBean.getEndNum());
                stringObjectHashMap.put("musicFileId",itemBean.getId());
                hashMapList.add(stringObjectHashMap);
            }
            toolUploadItemBeans.clear();
            hashMap.put("toolItemList",RetrofitUtils.getJsonArray(hashMapList));
            hashMap.put("taskPianoId","");
            map.put("insertMusicElectronicToolDTO", RetrofitUtils.getJson(hashMap));
        }
        // The request is enqueued asynchronously. Responses arrive through the mcallpolicy
        // callback in OnSuccess.
        if (needuploadtime) {
            RetrofitUtils.getInstance().insertElectronicReported(
                    RetrofitUtils.getJsonRequestBody(map)).enqueue(mcallpolicy.getCallbackInstance(this));
        }
    }

    /**
     * Queues one tool item for a playback segment. isComplete is 2 when isFinish is true,
     * otherwise 5. With worktype 1 the start and end are stored in seconds: for example, startTime
     * 12,500 and EndTime 47,900 give 12 and 47. The cast binds before the division, so the
     * millisecond values are first narrowed to int.
     */
    public void toolsUsenotFull(int worktype, int playerTotalTime, Boolean isFinish){
        Log.e("LTZ33", "playFinished: startTime:" + startTime + " endTime:" + EndTime + " duration:" + playerTotalTime);
        ToolUploadItemBean toolUploadItemBean = new ToolUploadItemBean();
        toolUploadItemBean.setDuration(playerTotalTime);
        toolUploadItemBean.setIsComplete(isFinish ? 2 : 5);
        toolUploadItemBean.setPlayAmount(1);
        toolUploadItemBean.setToolType(1);
        toolUploadItemBean.setId(sucaiId);
        if (worktype == 1) {
            toolUploadItemBean.setPhraseNum((int)startTime / 1000);
            toolUploadItemBean.setEndNum((int) EndTime / 1000);
        }
        // Any duration above 600 is capped at 600.
        if(playerTotalTime>600){
            toolUploadItemBean.setDuration(600);
        }
        toolUploadItemBeans.add(toolUploadItemBean);
        // Closing the segment lets the next onProgress open a fresh one and stops playStop or
        // onStop from queuing this one again.
        startTime = -1;
    }
    private String uploadModleUserId;
    public void requestId() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // Asks for a single id. OnSuccess keeps it only when exactly one string comes back.
        stringObjectHashMap.put("number",1);
       RetrofitUtils.getInstance().getSnowflakeIdsByNumber(RetrofitUtils.getJsonRequestBody(stringObjectHashMap)).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl httpUrl, Object o) {
        // OnSuccess receives responses to both requests. Only the id list is handled here, and the
        // stored id is later sent as electronicNumId.
        if(o instanceof GsonStringsBean){
            GsonStringsBean bean = (GsonStringsBean)o;
            if (bean.getResultData().size() == 1) {
                uploadModleUserId = bean.getResultData().get(0);
            }
        }
    }

    /**
     * Runs the same activity logic. onCreate goes through the timing proxy, which calls
     * onCreate$original and so reaches PlayVideoActivityLand.onCreate.
     */
    public static class PlayVideoActivityPortrait extends  PlayVideoActivityLand {

        final void onCreate$original(Bundle bundle) {
            super.onCreate(bundle);
        }

        @Override
        public void onCreate(Bundle bundle) {
            PlayVideoActivityLand$PlayVideoActivityPortrait$_boostWeave.MethodProxy_onCreate2(this, bundle);
        }
    }
}
