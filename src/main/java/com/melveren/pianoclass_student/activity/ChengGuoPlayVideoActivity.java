/*
 * Plays a recorded video, optionally with a MIDI file, and lets the user share it to WeChat or
 * save it to the device gallery. onCreate reads the paths, caption, cover and id from the
 * launching intent. It also measures a video frame through Glide to choose landscape or portrait,
 * and that choice later goes into both kinds of share link. Each onStart builds a fresh VideoHelp
 * for full-screen playback, and onStop stops it. Clicks from the activity's own buttons and from
 * the bottom share dialog all arrive at one onClick, which picks share, share1 or download by view
 * id.
 */
package com.melveren.pianoclass_student.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.ShareUtils;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;
import com.melveren.pianoclass_student.utils.VideoHelp;
import com.melveren.pianoclass_student.view.DownloadProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ysgq.yuehyf.com.communication.download.AppDownLoadHelper;
import ysgq.yuehyf.com.communication.download.AppDownLoadManager;
import ysgq.yuehyf.com.communication.download.AppProgressListener;

@Route(path = "/app/ChengGuoPlayActivity")
public class ChengGuoPlayVideoActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = ChengGuoPlayVideoActivity.class.getSimpleName();
    @BindView(R.id.app_video_finish)
    ImageView mAppVideoFinish;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    /**
     * Null until the first onStart, which is why onStop and onBackPressed check it before use.
     */
    private VideoHelp videoHelp;
    private String videopath;
    private String midipath;
    private String content;
    private AlertDialog mAlertDialog;
    @BindView(R.id.iv_play_close)
    ImageView mIvPlayClose;
    private String mCover;
    private String id;
    /**
     * Produces the 14-digit timestamp prefix of saved video file names; it is used only from
     * onClick.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * 1 means portrait and 0 landscape; it stays 1 until Glide's frame arrives, so a share made
     * before then reports portrait.
     */
    int orientation = 1;//默认竖展示

    /**
     * Runs only through the woven proxy called from onCreate. The share button is shown unless the
     * intent passes isCanShare as false.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_midi);
        ButterKnife.bind(this);
        // Any missing extra comes back null; videopath and content are checked below before use.
        videopath = getIntent().getStringExtra("videopath");
        midipath = getIntent().getStringExtra("midipath");
        content = getIntent().getStringExtra("content");
        mCover = getIntent().getStringExtra("cover");
        id = getIntent().getStringExtra("id");

        // Loading the video URL as a bitmap yields a frame whose shape sets orientation; a
        // 1280x720 frame is wider than tall and gives 0, while 720x1280 gives 1. The callback
        // arrives asynchronously, after onCreate returns.
        Glide.with(mContext).asBitmap().load(videopath).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource.getWidth() > resource.getHeight()) {
                    //横展示
                    orientation = 0;
                } else {
                    orientation = 1;
                }
            }
        });

        // finish() only schedules closing, so the rest of this method still runs and the views
        // below are still set up.
        if (TextUtils.isEmpty(videopath)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.vedio_play_error));
            finish();
        }

        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        }

        boolean isCanShare = getIntent().getBooleanExtra("isCanShare", true);
        mIvShare.setVisibility(isCanShare ? View.VISIBLE : View.GONE);
        intEvent();

    }

    @Override
    public void onStart() {
        super.onStart();
        // A new helper is built on every start and replaces the one stopped in onStop, using the
        // same paths each time.
        videoHelp = new VideoHelp(mContext, videopath, midipath, 0, true);
        videoHelp.setOnlyFullScreen(true);
        videoHelp.setvs();
        // Visibility is set here rather than in onCreate, so it is reapplied after every start.
        mIvPlayClose.setVisibility(View.GONE);
        mAppVideoFinish.setVisibility(View.VISIBLE);
        mTvContent.setVisibility(View.VISIBLE);
    }

    private void intEvent() {
        mAppVideoFinish.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoHelp != null) {
            videoHelp.stopPlay();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API held for this activity.
        UMShareAPI.get(this).release();
        // Sends stop to the MIDI device; any exception, including a missing service or device, is
        // swallowed so destruction continues.
        try {
            application.getService().getMyNetMidiDevice().sendStop();
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back key first; the activity handles back only when the player
        // returns false.
        if (videoHelp != null && videoHelp.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // One handler serves both the activity's buttons and the share dialog's three items, which
        // showShareDialog registers with this listener. Those items can only be clicked once that
        // dialog exists, so mAlertDialog is set when their ids arrive.
        int viewId = v.getId();
        if (viewId == R.id.app_video_finish) {
            finish();
        } else if (viewId == R.id.iv_share) {
            showShareDialog();
        } else if (viewId == R.id.tv_wechat) {
            ToastUtils.showToast(this, getString(R.string.wx_friend));
            UmengUtils.toClick(mContext, "视频分享", "微信好友");
            mAlertDialog.dismiss();
            // WeChat friends get a mini-program card through share, while the moments branch below
            // sends a web link through share1.
            share(SHARE_MEDIA.WEIXIN);
        } else if (viewId == R.id.tv_friends_circle) {
            ToastUtils.showToast(this, getString(R.string.wx_cicle));
            UmengUtils.toClick(mContext, "视频分享", "朋友圈");
            mAlertDialog.dismiss();
            share1(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (viewId == R.id.tv_save_video) {
            UmengUtils.toClick(mContext, "视频分享", "保存视频");
            mAlertDialog.dismiss();
            // The name is the 14-digit timestamp followed directly by the epoch milliseconds, so
            // two saves within the same second still get different names.
            String fileName = format.format(new Date()) + System.currentTimeMillis();
            // Exceptions while preparing the download, such as an output stream that cannot be
            // opened, end in an error toast instead of a crash.
            try {
                download(fileName, videopath);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
                ToastUtils.showToast(mContext, getString(R.string.download_error));
            }
        }
    }

    private void share1(SHARE_MEDIA weixin) {
        // The link carries the video id and the current orientation as query parameters;
        // ShareUtils receives it with the caption, cover and a fixed description.
        String url = "https://m.videoshare.example/teach/pay/videoShare.html?id=" + id+"&orientation="+orientation;
        ShareUtils.share(this, url, content, mCover, "测试内容", weixin, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.showToast(ChengGuoPlayVideoActivity.this, getString(R.string.share_success));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.e(TAG, throwable.toString());
                ToastUtils.showToast(ChengGuoPlayVideoActivity.this, throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        });
    }

    private void share(SHARE_MEDIA weixin) {
        // Builds a mini-program card. The video path is the card's URL, the cover is its
        // thumbnail, the caption is its title, and the page path carries id and orientation.
        UMMin umMin = new UMMin(videopath);
        umMin.setThumb(new UMImage(this, mCover));
        umMin.setTitle(content);
        umMin.setPath("/pages/video/index?id=" + id+"&orientation="+orientation);
        umMin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");
        // Success shows a toast, while errors are logged and toasted with the throwable's message;
        // start and cancel do nothing.
        new ShareAction(this).withMedia(umMin).setPlatform(weixin).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.showToast(ChengGuoPlayVideoActivity.this, getString(R.string.share_success));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.e(TAG, throwable.toString());
                ToastUtils.showToast(ChengGuoPlayVideoActivity.this, throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        }).share();
    }

    /**
     * 下载视频
     *
     * @param fileName
     * @param videoUrl
     */
    private void download(String fileName, String videoUrl) throws FileNotFoundException {
        int androidVersion = android.os.Build.VERSION.SDK_INT;
        // A gallery entry under DCIM/Camera with type video/mp4 is inserted first, and the
        // download is later streamed into this entry's output stream.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Video.VideoColumns.RELATIVE_PATH, "DCIM/Camera");
        ContentResolver resolver = getContentResolver();
        Uri insertUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // The extension runs from the last dot, so a URL ending in clip.mp4 gives .mp4. With no
        // dot, lastIndexOf returns -1 and substring throws, and onClick catches that exception.
        int index = videoUrl.lastIndexOf(".");
        String substring = videoUrl.substring(index);

        // The same name also builds a plain file path, which is used for the exists check, the
        // helper's path and the media scan.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/" + fileName + substring;
        //如果已存在，则不下载
        File file = new File(path);
        if (file.exists()) {
            ToastUtils.showToast(this,getString(R.string.video_downloaded));
            return;
        }
        DownloadProgressDialog dialog = new DownloadProgressDialog(this);
        // The tag save_video marks the single save download. Tapping save while one is registered
        // cancels it instead of starting a second, and the progress dialog is shown only when a
        // new download starts.
        if (AppDownLoadManager.getInstance().getHelperByTag("save_video") != null) {
            AppDownLoadManager.getInstance().cancelHelperByTag("save_video");
        } else {
            dialog.show();
            // The builder gets both the file path and the output stream of the gallery entry.
            // openOutputStream throws FileNotFoundException if the entry cannot be opened, and
            // that exception propagates to onClick.
            new AppDownLoadHelper.Builder()
                    .setPath(path)
                    .setOutputStream(getContentResolver().openOutputStream(insertUri))
                    .setTag("save_video")
                    .setUrl(videoUrl)
                    .setDownLoadListener(new AppProgressListener() {
                        @Override
                        public void onStart() {
                            Log.i("tag", "========" + "开始");
                        }

                        @Override
                        public void update(long currentBytes, long contentLength, boolean done) {
                            // The percent is computed in float and then truncated, so 512000 of
                            // 2048000 bytes gives 25.
                            int p = (int) (currentBytes * 100f / contentLength);
                            Log.i("tag", "========" + p);
                            dialog.updateProgress(p);
                        }

                        @Override
                        public void onCompleted() {
                            ToastUtils.showToast(mContext, getString(R.string.download_finish));
                            dialog.cancel();
                            //通知媒体库扫描该文件
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            // A scan request for the file path lets the media library index the
                            // finished video.
                            Uri uri = Uri.fromFile(new File(path));
                            intent.setData(uri);
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtils.showToast(mContext, getString(R.string.download_error));
                            // Both completion and failure cancel the progress dialog, so it never
                            // stays on screen after the download ends.
                            dialog.cancel();
                        }
                    })
                    .create().execute();
        }
    }

    private void showShareDialog() {
        DialogUtils dialogUtils = new DialogUtils(mContext);
        // Each call builds a new dialog and replaces mAlertDialog, which the item branches of
        // onClick later dismiss.
        mAlertDialog = dialogUtils.initDialog(R.layout.dialog_share, true);
        // The dialog sits at the bottom at full width, with its height fitting its content.
        mAlertDialog.getWindow().setGravity(Gravity.BOTTOM);
        mAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView mTvWechat = (TextView) dialogUtils.getView(R.id.tv_wechat);
        TextView mTvFriendsCircle = (TextView) dialogUtils.getView(R.id.tv_friends_circle);
        TextView mTvSaveVideo = (TextView) dialogUtils.getView(R.id.tv_save_video);
        // Routing the items to this activity's onClick keeps all share and save handling in one
        // place.
        mTvWechat.setOnClickListener(this);
        mTvFriendsCircle.setOnClickListener(this);
        mTvSaveVideo.setOnClickListener(this);
    }

    // 通过织入代理执行 onCreate$original，并记录耗时
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ChengGuoPlayVideoActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
