/*
 * Lets a student pick up to 18 sheet-music photos, name the set and upload it to a course.
 * onCreate parses the courseId extra into one of three request kinds and opens the image picker at
 * once. Picked paths go into qupuList, which the grid adapter shows and PicEvent messages edit.
 * Tapping upload fetches one token per image, uploads each file with Qiniu, and has mHandler poll
 * isUp so uploadPic runs only after every upload succeeds. A GsonSimpleBean response finishes the
 * screen, while OnFailed puts the upload button and overlay back.
 */
package com.melveren.pianoclass_student.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huxq17.handygridview.HandyGridView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.qupu.QupuFileDetailActivity;
import com.melveren.pianoclass_student.adapter.UploadPhoneAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;
import com.melveren.pianoclass_student.eventbus.PicEvent;
import com.melveren.pianoclass_student.utils.BitmapUtils;
import com.melveren.pianoclass_student.utils.DialogUtils;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.view.CropImageActivity;
import com.melveren.pianoclass_student.view.MultiImageSelectorActivity;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonTokensBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

@Route(path = "/app/UploadPhoneActivity")
public class UploadPhoneActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.list)
    HandyGridView list;
    @BindView(R.id.rl_1)
    View rl1;


    /**
     * Local image paths in grid order; the adapter holds this same list, so changes only need
     * notifyDataSetChanged.
     */
    private ArrayList<String> qupuList;
    /**
     * Remote URLs built in OnSuccess, index for index with qupuList, and sent as pathList.
     */
    private ArrayList<String> paths;
    private UploadPhoneAdapter adapter;
    private String otherCourseId;
    private String courseId;
    private final UploadManager uploadManager = new UploadManager();
    /**
     * Written by the upload callbacks and read by mHandler to decide when to send the final
     * request.
     */
    private boolean isUp;
    /**
     * At most one of these three flags is set by onCreate, and uploadPic picks its request by
     * them.
     */
    private boolean isoto = false;
    private boolean isclass = false;
    private boolean isotm = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_phone);
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("courseId");
        // Examples: "12:bk" or "12:hzk" sets isclass and leaves "12". "12:" splits to one part
        // because trailing empty strings are dropped, so endsWith sets isotm. "12" sets isoto. Any
        // other suffix, such as "12:x", sets no flag.
        if (courseId.split(":").length > 1) {
            if (courseId.split(":")[1].equals("bk") || courseId.split(":")[1].equals("hzk")) {
                isclass = true;
            }
            courseId = courseId.split(":")[0];
        } else {
            if (courseId.endsWith(":")) {
                isotm = true;
                courseId = courseId.split(":")[0];
            } else {
                isoto = true;
            }
        }
        otherCourseId = getIntent().getStringExtra("otherCourseId");
        initView();

        toaddPhone();
    }

    private void toaddPhone() {
        // Caps the set at 18 images. Each pick allows at most 9 and never more than the room left,
        // e.g. 12 held gives min(6, 9) = 6.
        if (qupuList.size() >= 18) {
            ToastUtils.showToast(mContext, getString(R.string.qupu_most_18));
            return;
        }
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", Math.min(18 - qupuList.size(), 9));
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // Static field, set before launch so the picker's crop step runs in this mode.
        CropImageActivity.type = 1;
        // Request code 1 is the one onActivityResult handles.
        startActivityForResult(intent, 1);
    }

    private void initView() {
        toolbarTitle.setText(R.string.chose_qupu);
        tvRight.setText(R.string.upload);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts the name to 30 characters. setText runs this watcher again, but the length
                // is then 30, so it doesn't repeat.
                if (s.length() > 30) {
                    ToastUtils.showToast(mContext, getString(R.string.most_30_text));
                    etName.setText(s.delete(30, s.length()));
                    etName.setSelection(30);
                }
            }
        });

        qupuList = new ArrayList<>();
        adapter = new UploadPhoneAdapter(mContext, qupuList, R.layout.item_qupu_edit2);
        list.setAdapter(adapter);
        list.setMode(HandyGridView.MODE.LONG_PRESS);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onBaseClicked()) {
                    // Index equal to the list size is the add cell, which reopens the picker; any
                    // other index opens the detail view with the whole list and that position.
                    if (position == qupuList.size()) {
                        toaddPhone();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("data", qupuList);
                        bundle.putInt("position", position);
                        openActivity(QupuFileDetailActivity.class, bundle);
                    }
                }
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.showDialog(mContext, getString(R.string.sure_to_finish));
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                finish();
            }

            @Override
            public void cancle() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same confirm dialog, so leaving always needs
        // confirming.
        onLlBackClicked();
    }

    @OnClick(R.id.tv_right)
    public void onTvRightClicked() {
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtils.showToast(mContext, getString(R.string.input_qupu_name));
            return;
        }
        if (qupuList.size() < 1) {
            ToastUtils.showToast(mContext, getString(R.string.plz_add_qupu));
            return;
        }
        // The overlay stays shown and the button disabled until OnFailed restores them or the
        // activity finishes.
        rl1.setVisibility(View.VISIBLE);
        tvRight.setEnabled(false);
        getTokens();
    }

    private void getTokens() {
        isUp = false;
        // Asks for one token per image, with the count sent as a string.
        RetrofitUtils.getInstance().getImageUploadTokens(qupuList.size() + "").enqueue(mcallpolicy.getCallbackInstance(this));
    }

    private void uploadPic() {
        Map<String, Object> map = new HashMap<>();
        map.put("amount", qupuList.size());
        map.put("courseId", courseId);
        // A missing otherCourseId is sent as an empty string.
        if (TextUtils.isEmpty(otherCourseId))
            otherCourseId = "";
        map.put("otherCourseId", otherCourseId);
        map.put("name", etName.getText());
        map.put("pathList", RetrofitUtils.getJsonStringArray(paths));
        map.put("userId", GlobalUtils.uid);
        Call<GsonSimpleBean> request = null;
        // isclass is checked first. With no flag set, request stays null and nothing is sent.
        if (isclass) {
            request = RetrofitUtils.getInstance().createNewBox(RetrofitUtils.getJsonRequestBody(map));
        } else if (isotm) {
            // Only the isotm request also carries studentUserId.
            map.put("studentUserId", GlobalUtils.uid);
            request = RetrofitUtils.getInstance().createCourseMusicOTM(RetrofitUtils.getJsonRequestBody(map));
        } else if (isoto) {
            request = RetrofitUtils.getInstance().createCourseMusicOTO(RetrofitUtils.getJsonRequestBody(map));
        }
        if (request == null)
            return;
        request.enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object response) {
        super.OnSuccess(url, response);
        if (response instanceof GsonTokensBean) {
            List<GsonTokensBean.ResultDataBean> resultData = ((GsonTokensBean) response).getResultData();
            paths = new ArrayList<>();
            // Single-element array so the anonymous callback can change the count. Example with 3
            // images: OK replies take it 3 to 2 to 1 to 0, and only 0 sets isUp.
            final int[] left = {resultData.size()};
            // Polling starts before the uploads are queued. The first check is after 2000 ms, then
            // every 500 ms until isUp is true or an upload fails.
            mHandler.sendEmptyMessageDelayed(0, 2000);
            for (int i = 0; i < resultData.size(); i++) {
                GsonTokensBean.ResultDataBean resultDataBean = resultData.get(i);
                //获得云端图片名
                String key = resultDataBean.getPath();
                String token = resultDataBean.getToken();
                String imageBaseUrl = resultDataBean.getVisitUrl();
                // Index i pairs token i with image i and URL i, keeping paths in qupuList order.
                paths.add(imageBaseUrl + "/" + key);
                uploadManager.put(qupuList.get(i), key, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // isUp is set once every upload has succeeded. The first failure stops
                        // the polling and restores the button as a failed request does.
                        if (info.isOK() && --left[0] == 0) {
                            isUp = true;
                        } else if (!info.isOK() && left[0] > 0) {
                            // Setting -1 means later OK replies count down to -2 and beyond, never
                            // 0, and later failures fail the left > 0 test, so isUp and OnFailed
                            // can't be reached again.
                            left[0] = -1;
                            mHandler.removeMessages(0);
                            OnFailed(1001, info.toString());
                        }
                    }
                }, new UploadOptions(null, "image/jpeg", true, null, null));
            }
        } else if (response instanceof GsonSimpleBean) {
            // Result code 2 and the "changeCourseMusicBox" event tell other screens the box
            // changed before closing.
            setResult(2, new Intent());
            EventBus.getDefault().post("changeCourseMusicBox");
            finish();
        }
    }

    @Override
    public void OnFailed(int code, String errorMsg) {
        super.OnFailed(code, errorMsg);
        // Clears isUp so a retry polls from scratch.
        isUp = false;
        tvRight.setEnabled(true);
        rl1.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // 选图片的回调
            if (resultCode == Activity.RESULT_OK) {
                //获取返回的图片列表
                final ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                // EXIF rotation runs off the main thread and overwrites each rotated file in place
                // with JPEG quality 60. Only paths containing "DCIM" are checked, and any degree
                // of 0 leaves the file alone.
                new Thread() {
                    @Override
                    public void run() {
                        for (String string : mSelectPath) {
                            if (string.contains("DCIM")) {
                                // Wrapped as a file URI because defineExifOrientation strips the
                                // scheme with ImageDownloader.Scheme.FILE.crop.
                                String imageUri = String.format("file:/%s", string);
                                int degree = defineExifOrientation(imageUri);
                                if (degree == 0)
                                    continue;
                                try {
                                    Bitmap bitmap = BitmapUtils.getLargerBitmap(new FileInputStream(string), MyApplication.getContext().getImgPathDir());
                                    Matrix m = new Matrix();
                                    m.postRotate(degree);
                                    Bitmap newbtm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                                    Log.e("LTZ", "old width:" + bitmap.getWidth() + " height:" + bitmap.getHeight() + " newbtm: width:" + newbtm.getWidth() + " height:" + newbtm.getHeight());
                                    FileOutputStream fileOutputStream = new FileOutputStream(string);
                                    newbtm.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }.start();
                // The paths are added right away on the main thread, without waiting for the
                // rotation thread.
                qupuList.addAll(mSelectPath);
                adapter.notifyDataSetChanged();
            } else {
                // The picker opens on arrival, so cancelling with nothing selected closes the
                // screen.
                if (qupuList.size() < 1) {
                    finish();
                }
            }
        }
    }

    /**
     * 返回值就是旋转角度
     */
    protected int defineExifOrientation(String imageUri) {
        // Stays 0 for normal or unknown orientations or an unreadable file, which the caller reads
        // as "leave as is".
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(ImageDownloader.Scheme.FILE.crop(imageUri));
            int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                // Mirrored orientations map to the same degrees as their rotation, and the caller
                // applies only the rotation.
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            L.w("Can't read EXIF tags from file [%s]", imageUri);
        }
        return rotation;
    }

    /**
     * Runs on the main thread and keeps re-posting itself until every upload succeeds. Then it
     * calls uploadPic once. A failed upload removes it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isUp) {
                uploadPic();
            } else {
                sendEmptyMessageDelayed(0, 500);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(PicEvent event) {
        // Type 0 removes the first path equal to event.data.
        if (event.type == 0) {
            qupuList.remove(event.data);
            adapter.notifyDataSetChanged();
        } else if (event.type == 1) {
            // Type 1 appends one path, and an empty path only shows a toast.
            if (TextUtils.isEmpty(event.data)) {
                ToastUtils.showToast(mContext, "未获取到图片，请检查是否有写文件的权限");
            } else {
                qupuList.add(event.data);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Any other type inserts at position, which must be 0 to size-1. With 3 images,
            // position 3 is rejected, so this can't append.
            if (event.position < 0 || event.position > qupuList.size() - 1)
                return;
            qupuList.add(event.position, event.data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
