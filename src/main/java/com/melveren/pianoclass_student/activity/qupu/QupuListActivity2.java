/*
 * Shows the chapters and pieces of one music library, lets the user pick pieces to attach to a
 * course, and previews a piece's accompaniment audio in a bottom popup. onCreate reads intent
 * extras (a course id whose suffix picks the course kind, the library id, keyword, tag, an
 * AI-practice flag and a count added to the selection limit), builds the list with a header row,
 * then fetches the library detail. OnSuccess fills qupuList and the header, and OnFailed shows the
 * empty layout with a retry button. Picks live in checkQupuList, are toggled through changeCheck
 * and are sent by uploadQupu when the toolbar's right text is tapped. A posted NewMusicListBean
 * opens the player popup, and isRecording tracks idle (0), playing (1) and paused (2) for the play
 * button.
 */
package com.melveren.pianoclass_student.activity.qupu;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.ViewKt;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.aiPractice.RTCBaseActivity;
import com.melveren.pianoclass_student.adapter.QupuListAdapter2;
import com.melveren.pianoclass_student.eventbus.ListEvent;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.MediaPlayerHelp;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.view.WrapRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonGetMusiclibraryDetailBean2;
import ysgq.yuehyf.com.communication.bean.GsonGetMusiclibraryDetailBean3;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.EduMusicchapterServiceBean;
import ysgq.yuehyf.com.communication.entry.EduMusiclibraryBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.NewMusicListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 曲谱列表
 */

public class QupuListActivity2 extends RTCBaseActivity {

    @BindView(R.id.recyclelist)
    WrapRecyclerView recyclelist;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.rl_top)
    View rlTop;

    private final int toolbarWidth = -1;

    private TextView tv_name;
    private TextView tv_author;
    private TextView tv_count;
    private ImageView iv_piano_class;
    private QupuListAdapter2 adapter;
    /**
     * Handed to the adapter at creation; OnSuccess appends the fetched chapters to it and then
     * notifies the adapter.
     */
    private final List<EduMusicchapterServiceBean> qupuList = new ArrayList<>();
    /**
     * Pieces the user has picked for upload, in pick order; changeCheck toggles entries and
     * uploadQupu joins their ids.
     */
    private final List<NewMusicListBean> checkQupuList = new ArrayList<>();
    /**
     * Course id with any ':' suffix stripped in onCreate; the adapter gets the raw extra instead.
     */
    private String courseId;
    private boolean isFromSearch;
    String keyWords;
    /**
     * 0 selects the regular library endpoint and allows the add-course text; any other value uses
     * the AI-practice endpoint.
     */
    private int isAipractice;
    private int libraryShowType = 0;
    private String otherCourseId;
    /**
     * Count from the intent added to the number of picks when changeCheck checks the limit of 12;
     * 0 when the extra is missing.
     */
    private int size;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qupulist);
        ButterKnife.bind(this);
        // The part after ':' picks the upload endpoint. Examples: "42:bk" or "42:hzk" splits into
        // two parts, sets isclass and leaves "42"; "42:" gives one part because split drops
        // trailing empty strings, so endsWith sets isotm; "42" sets isoto. Any other suffix, such
        // as "42:x", sets no flag, and uploadQupu later returns without a request.
        courseId = getIntent().getStringExtra("courseId");
        if (!TextUtils.isEmpty(courseId)) {
            if (courseId.split(":").length > 1) {
                if (courseId.split(":")[1].equals("bk") || courseId.split(":")[1].equals("hzk"))
                    isclass = true;
                courseId = courseId.split(":")[0];
            } else {
                if (courseId.endsWith(":")) {
                    isotm = true;
                    courseId = courseId.split(":")[0];
                } else {
                    isoto = true;
                }
            }
        }
        otherCourseId = getIntent().getStringExtra("otherCourseId");
        isFromSearch = getIntent().getBooleanExtra("isQuPuFromSearch", false);
        // initView must run before getData, because getData reads isAipractice and keyWords set
        // there, and OnSuccess uses the header views and adapter it creates.
        initView();
        showProgressDialog();
        getData();
    }

    private void initView() {
        // The header is inflated with no parent and added to the list as its first row; its views
        // are kept in fields for OnSuccess.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_musiclist_head, null);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_author = (TextView) view.findViewById(R.id.tv_author);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        iv_piano_class = (ImageView) view.findViewById(R.id.iv_piano_class);
        // The song count is made visible only when the screen was not opened from search;
        // otherwise it keeps the layout's default visibility.
        if (!isFromSearch) {
            tv_count.setVisibility(View.VISIBLE);
        }
        String tag = getIntent().getStringExtra("tag");
        keyWords = getIntent().getStringExtra("keyword");
        isAipractice = getIntent().getIntExtra("isAipractice", 0);
        size = getIntent().getIntExtra("size",0);
        // The add-course text is set only when tag is not "1" and this is not AI practice;
        // otherwise it is left unset here.
        if (!"1".equals(tag) && isAipractice == 0) {
            tvRight.setText(R.string.add_course);
        }
        toolbarTitle.setText(R.string.music_detail);
        // The adapter gets the unparsed courseId extra, suffix included, unlike the courseId
        // field.
        adapter = new QupuListAdapter2(mContext, qupuList, R.layout.item_qupu_list, tag, keyWords, isAipractice, getIntent().getStringExtra("courseId"), otherCourseId);
        recyclelist.setLayoutManager(new LinearLayoutManager(mContext));
        recyclelist.setAdapter(adapter);
        recyclelist.addHeaderView(view);
        View viewById = findViewById(R.id.tv_right);
        if(viewById!=null){
            // Taps on the right toolbar text start uploadQupu through the commonlib delayed-click
            // helper with a 2000 ms value; uploadQupu also disables the view while its request
            // runs.
            ViewKt.setOnDelayClickListener(viewById, 2000L, view1 -> {
                uploadQupu();
            });

        }
    }

    /**
     * EventBus matches on the event's class, so any posted ListEvent, whatever its type argument,
     * closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListEvent<MusicListBean> event) {
        finish();
    }

    /**
     * A tapped accompaniment arrives here. The popup is built first because it binds itemSongName
     * and ivPlay, which the next lines use, and playback then starts from the beginning of the new
     * path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewMusicListBean bean) {
        //点击的是mp3 需要播放
        showpupMidi();
        mp3Path = bean.getAccompanyPath();
        itemSongName.setText(bean.getName());
        onMp3ReClicked();
    }


    private void getData() {
        // Without a network the spinner started in onCreate is stopped and, if nothing was loaded
        // yet, the empty layout with its retry button is shown.
        if(!NetHelper.isNetWorkAvailable(mContext)){
            ToastUtils.showNoNetToast(mContext);
            stopProgressDialog();
            if(qupuList==null||qupuList.size()==0){
                flContener.setVisibility(View.VISIBLE);
            }
            return;
        }
        String id = getIntent().getStringExtra("id");
        // The library id is read from the intent on every call, so retries request the same
        // library.
        if(TextUtils.isEmpty(id)){
            ToastUtils.showToast(mContext, getString(R.string.get_pu_fail));
            stopProgressDialog();
            return;
        }
        // The reply comes back through mcallpolicy's callback for this activity; OnSuccess tells
        // the two reply types apart by class.
        if (isAipractice == 0)
            RetrofitUtils.getInstance().getMusiclibraryDetail2(GlobalUtils.uid, id, keyWords)
                    .enqueue(mcallpolicy.getCallbackInstance(this));
        else
            RetrofitUtils.getInstance().getEleMusicLibraryDetail2(id, keyWords).enqueue(mcallpolicy.getCallbackInstance(this));
    }


    @Override
    public void OnSuccess(HttpUrl httpUrl, Object result) {
        super.OnSuccess(httpUrl, result);
        // Any successful reply hides the empty layout before the body is checked.
        flContener.setVisibility(View.GONE);
        // Both reply classes are handled the same way; only the bean types differ.
        if (result instanceof GsonGetMusiclibraryDetailBean2) {
            GsonGetMusiclibraryDetailBean2.ResultDataBean resultData = ((GsonGetMusiclibraryDetailBean2) result).getResultData();
            if (resultData == null)
                return;

            List<EduMusicchapterServiceBean> qups = resultData.getEduMusicchapterList();
            EduMusiclibraryBean musiclibrary = resultData.getEduMusiclibrary();
            // Chapters are appended to whatever qupuList already holds, not swapped in.
            if (qups != null)
                qupuList.addAll(qups);
            // When a course id was passed, every piece gets trial flag 0. An exception from a
            // chapter whose music list cannot be walked stops the marking there, but the header
            // update below still runs.
            if (!TextUtils.isEmpty(courseId)) {
                try {
                    Iterator<EduMusicchapterServiceBean> iterator = qupuList.iterator();
                    while(iterator.hasNext())
                    {
                        EduMusicchapterServiceBean next = iterator.next();
                        for(NewMusicListBean bean : next.getMusicList()){
                            bean.setIsTrial(0);
                        }
                    }
                }catch (Exception e){

                }


            }
            // The show type goes to the adapter before notifyDataSetChanged so the redrawn rows
            // use it.
            libraryShowType = musiclibrary.getLibraryShowType();
            adapter.setLibraryShowType(libraryShowType);
            adapter.notifyDataSetChanged();
            tv_name.setText(musiclibrary.getName());
            tv_author.setText(musiclibrary.getContent());
            tv_count.setText(musiclibrary.getAmout() + getString(R.string.shou));
            ImageLoader.getInstance().displayImage(musiclibrary.getCover(), iv_piano_class, ImageLoadoptions.getFangOptions());
        } else if (result instanceof GsonGetMusiclibraryDetailBean3) {
            GsonGetMusiclibraryDetailBean3.ResultDataBean resultData = ((GsonGetMusiclibraryDetailBean3) result).getResultData();
            if (resultData == null)
                return;
            List<EduMusicchapterServiceBean> qups = resultData.getEduMusicchapterList();
            EduMusiclibraryBean musiclibrary = resultData.getEduMusiclibrary();
            if (qups != null)
                qupuList.addAll(qups);
            // Same trial-flag reset as in the first branch, for the second reply type.
            if (!TextUtils.isEmpty(courseId)) {
                try {
                    Iterator<EduMusicchapterServiceBean> iterator = qupuList.iterator();
                    while(iterator.hasNext())
                    {
                        EduMusicchapterServiceBean next = iterator.next();
                        for(NewMusicListBean bean : next.getMusicList()){
                            bean.setIsTrial(0);
                        }
                    }
                }catch (Exception e){

                }


            }
            libraryShowType = musiclibrary.getLibraryShowType();
            adapter.setLibraryShowType(libraryShowType);
            adapter.notifyDataSetChanged();
            tv_name.setText(musiclibrary.getName());
            tv_author.setText(musiclibrary.getContent());
            tv_count.setText(musiclibrary.getAmout() + getString(R.string.shou));
            ImageLoader.getInstance().displayImage(musiclibrary.getCover(), iv_piano_class, ImageLoadoptions.getFangOptions());
        }
    }

    @Override
    public void OnFailed(int code, String msg) {
        super.OnFailed(code, msg);
        // The empty layout appears only if no chapters were loaded before, so a failed refresh
        // keeps an existing list visible.
        if(qupuList==null||qupuList.size()==0){
            flContener.setVisibility(View.VISIBLE);
        }
    }

    // 空布局
    @BindView(R.id.fl_contener)
    FrameLayout flContener;
    /**
     * The empty layout's button repeats the fetch.
     */
    @OnClick(R.id.btn_send)
    public void onBtnSendClicked(){
        getData();
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    //#region 播放MP3 相关
    PopupWindow popWindow;
    View view;
    TextView tvTime;
    TextView itemSongName;
    SeekBar sbPlay;
    ImageView ivPlay;
    private MediaPlayerHelp playerHelp;
    private String mp3Path;
    int mp3Total;
    /**
     * Each call builds a fresh full-screen, focusable PopupWindow but inflates its content only
     * once and reuses it, so the control fields below are bound to the same views every time.
     */
    private void showpupMidi() {
        if(view==null)
            view=LayoutInflater.from(mContext).inflate(R.layout.pup_llplay, null, false);
        popWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        popWindow.setTouchable(true);
        // Returning false lets every touch reach the popup's normal handling.
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Closing the popup in any way stops playback and resets isRecording to 0.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPlayStop();
            }
        });
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_close:
                        popWindow.dismiss();
                        break;
                    case R.id.iv_play:
                        onMp3Clicked();
                        break;
                    case R.id.iv_replay:
                        onMp3ReClicked();
                        break;
                }
            }
        };
        view.findViewById(R.id.tv_close).setOnClickListener(onClickListener);
        view.findViewById(R.id.iv_play).setOnClickListener(onClickListener);
        view.findViewById(R.id.iv_replay).setOnClickListener(onClickListener);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        itemSongName = (TextView) view.findViewById(R.id.item_song_name);
        sbPlay = (SeekBar) view.findViewById(R.id.sb_play);
        ivPlay = (ImageView) view.findViewById(R.id.iv_play);
        // The list only supplies the window token; the popup fills the screen, placed from the
        // bottom.
        popWindow.showAtLocation(recyclelist, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Restarts the current path from the beginning through onPlay, whatever the state; used by the
     * replay button and for a newly tapped piece.
     */
    public void onMp3ReClicked() {
        onPlay(mp3Path);
        ivPlay.setImageResource(R.drawable.bofang1);
    }

    /**
     * The play button toggles on isRecording: 0 or any unknown value starts mp3Path from the
     * beginning, 1 (playing) pauses, and 2 (paused) resumes. The icon shows bofang1 while playing
     * and zanting while paused.
     */
    public void onMp3Clicked() {
        switch (isRecording) {
            case 0:
                onPlay(mp3Path);
                ivPlay.setImageResource(R.drawable.bofang1);
                break;
            case 1:
                onPlayPause();
                ivPlay.setImageResource(R.drawable.zanting);
                break;
            case 2:
                onPlayStart();
                ivPlay.setImageResource(R.drawable.bofang1);
                break;
            default:
                onPlay(mp3Path);
                ivPlay.setImageResource(R.drawable.bofang1);
                break;
        }
    }

    /**
     * 播放音频
     */
    public void onPlay(String path) {
        // One MediaPlayerHelp is reused for every path; each call sets the new path and replaces
        // the listener.
        if (playerHelp == null)
            playerHelp = new MediaPlayerHelp();
        playerHelp.setPath(path);
        playerHelp.setPlayListener(new MediaPlayerHelp.PlayListener() {
            @Override
            public void noPrepare() {
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the state returns to 0, so the next play tap starts over. The bar
                // is set to the top of its 1000 scale, and both times show the total.
                isRecording = 0;
                sbPlay.setProgress(1000);
                tvTime.setText(new DecimalFormat("00").format(mp3Total / 1000 / 60)
                        + ":" + new DecimalFormat("00").format(mp3Total / 1000 % 60)
                        + " / " + new DecimalFormat("00").format(mp3Total / 1000 / 60)
                        + ":" + new DecimalFormat("00").format(mp3Total / 1000 % 60)
                );
                ivPlay.setImageResource(R.drawable.zanting);
            }

            @Override
            public void prepare() {
                // Playback starts only while the popup is showing, so a dismissal before
                // preparation finishes leaves it silent; isRecording is still set to 1 in both
                // cases.
                if (popWindow != null && popWindow.isShowing()) {
                    playerHelp.start();
                }
                isRecording = 1;
                int currentIme = 0;
                mp3Total = playerHelp.getTotalTime();
                // Progress uses a 0 to 1000 scale, current * 1000 / total, guarded against a zero
                // total; at preparation the current time is 0.
                sbPlay.setProgress(mp3Total == 0 ? 0 : (currentIme * 1000 / mp3Total));
                // Milliseconds are shown as mm:ss. For example, 125000 ms is 125 s; 125 / 60 = 2
                // minutes and 125 % 60 = 5 seconds, giving "02:05".
                tvTime.setText(new DecimalFormat("00").format(currentIme / 1000 / 60)
                        + ":" + new DecimalFormat("00").format(currentIme / 1000 % 60)
                        + " / " + new DecimalFormat("00").format(mp3Total / 1000 / 60)
                        + ":" + new DecimalFormat("00").format(mp3Total / 1000 % 60)
                );
                ivPlay.setImageResource(R.drawable.bofang1
                );
            }

            @Override
            public void playTime(int currentIme, int totalIme) {
                // shown time runs one second ahead, capped at the total
                int shownTime = currentIme + 1000;
                // Example: at 59500 of 60000 ms, shownTime 60500 is capped to 60000, so the text
                // reads "01:00 / 01:00".
                if (shownTime > totalIme)
                    shownTime = totalIme;
                // A zero total would divide by zero below, so the bar is set to 1 and the time
                // text is left unchanged.
                if (totalIme == 0) {
                    sbPlay.setProgress(1);
                    return;
                }
                // Example: 30000 of 120000 ms gives 30000 * 1000 / 120000 = 250 on the 1000 scale.
                sbPlay.setProgress((currentIme * 1000 / totalIme));
                tvTime.setText(new DecimalFormat("00").format(shownTime / 1000 / 60)
                        + ":" + new DecimalFormat("00").format(shownTime / 1000 % 60)
                        + " / " + new DecimalFormat("00").format(totalIme / 1000 / 60)
                        + ":" + new DecimalFormat("00").format(totalIme / 1000 % 60)
                );
            }
        });
    }

    /**
     * 停止播放
     */
    public void onPlayStop() {
        // Stop, pause and start do nothing before the first onPlay creates the helper. Errors from
        // the helper are printed and leave isRecording unchanged.
        if (playerHelp == null) {
            return;
        }
        if (playerHelp != null) {
            try {
                playerHelp.stop();
                isRecording = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onPlayPause() {
        if (playerHelp == null) {
            return;
        }
        if (playerHelp != null) {
            try {
                playerHelp.pause();
                // 2 marks paused, so the next play tap resumes through onPlayStart.
                isRecording = 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onPlayStart() {
        if (playerHelp == null) {
            return;
        }
        if (playerHelp != null) {
            try {
                playerHelp.start();
                isRecording = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //判断当前是否开始播放
    private int isRecording = 0;

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops whenever the activity stops; the popup itself is not dismissed here.
        onPlayStop();
    }
    //#endregion

    private boolean isoto = false;
    /**
     * Course-kind flags, at most one set in onCreate from the courseId suffix; uploadQupu checks
     * them in the order isclass, isotm, isoto.
     */
    private boolean isclass = false;
    private boolean isotm = false;
    public void uploadQupu() {
        // With nothing picked, a prompt is shown and no request is sent.
        if(checkQupuList.size()==0) {
            ToastUtils.showToast(mContext, getString(R.string.plz_select_qupu));
            return;
        }
        // Ids are joined with commas in pick order; for example, picks with ids 5 and 8 give
        // "5,8". The list is non-empty here, so the loop always sets musicID.
        StringBuilder musicID = null;
        for(NewMusicListBean bean : checkQupuList){
            if (musicID == null) musicID = new StringBuilder(bean.getId());
            else musicID.append(",").append(bean.getId());
        }
        // Only the class endpoint takes otherCourseId; a missing value is sent as an empty string.
        if (TextUtils.isEmpty(otherCourseId))
            otherCourseId = "";
        showProgressDialog(getString(R.string.uploading));
        // The button stays disabled while the request runs and is re-enabled on every exit path
        // below.
        tvRight.setClickable(false);
        Call<GsonSimpleBean> call = null;
        if (isclass)
            call = RetrofitUtils.getInstance().uploadEduCourseMusic(courseId, otherCourseId, musicID.toString(), GlobalUtils.uid);
        else if (isotm)
            call = RetrofitUtils.getInstance().uploadEduCourseMusicOTM(courseId, musicID.toString(), GlobalUtils.uid);
        else if (isoto)
            call = RetrofitUtils.getInstance().uploadEduCourseMusicOTO(courseId, musicID.toString());
        // No flag set means no endpoint applies, so the dialog and button are restored and nothing
        // is sent.
        if (call == null) {
            stopProgressDialog();
            tvRight.setClickable(true);
            return;
        }
        call.enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                if (response.isSuccessful()) {
                    GsonSimpleBean body = response.body();
                    // Reply code "0" means success: a toast shows, the string event
                    // "changeCourseMusicBox" is posted on EventBus and this screen closes. Any
                    // other code shows the server's message and keeps the screen open.
                    if ("0".equals(body.getReplyCode())) {
                        ToastUtils.showToast(mContext, getString(R.string.qupu_uploading_success));
                        EventBus.getDefault().post("changeCourseMusicBox");
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, body.getReplyMsg());
                    }
                }
                // Reached for any HTTP status, so a non-2xx reply only clears the dialog and
                // re-enables the button.
                stopProgressDialog();
                tvRight.setClickable(true);
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                // A transport failure closes the screen without a message.
                stopProgressDialog();
                finish();
                tvRight.setClickable(true);
            }
        });
    }

    /**
     * Toggles a piece. Picked pieces are removed; a new pick is accepted only while picks plus
     * size stay under 12. For example, with size 10 at most 2 pieces can be picked, and a third
     * attempt shows the limit toast.
     */
    public void changeCheck(NewMusicListBean bean) {
        if (contains(bean))
            checkQupuList.remove(bean);
        else {
            if (checkQupuList.size()+size<12)
                checkQupuList.add(bean);
            else
                ToastUtils.showToast(mContext, getString(R.string.most_12));
        }
    }

    /**
     * Matching uses NewMusicListBean's equals, so whether two beans for the same piece count as
     * equal depends on that class.
     */
    public boolean contains(NewMusicListBean bean) {
        return checkQupuList.contains(bean);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
