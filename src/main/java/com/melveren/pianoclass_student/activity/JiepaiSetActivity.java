/*
 * Metronome settings screen: one wheel picks a time signature from mItems and the other picks a
 * tempo from a list that depends on the note value. Each selection restarts a preview through
 * JiepaiHelp. JiepaiHelp posts beat messages to mHandler, which lights one dot per beat in
 * llPaizi. Both choices persist in SharedPreferences under "jiepaioptions1" and "jiepaioptions2".
 * Confirming posts the chosen signature and tempo on EventBus and closes the screen.
 */
package com.melveren.pianoclass_student.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.example.commonlib.ConstantsKt;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.JiepaiHelp;
import com.melveren.pianoclass_student.utils.SaveBitmapUtils;
import com.melveren.pianoclass_student.utils.UmengUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

public class JiepaiSetActivity extends BaseActivity {

    /**
     * Current tempo, always taken from mOptionsItems2, so it lies in 20..208.
     */
    private int sudu = 90;
    /**
     * Denominator of the chosen signature; it sets the tempo step in initPic.
     */
    private int jiepaiName = 4;
    /**
     * Numerator of the chosen signature, which is also the number of dots drawn.
     */
    private int jiepaiCode = 4;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_paizi)
    LinearLayout llPaizi;
    String[] mItems = {"1/2", "2/2", "1/4", "2/4", "3/4", "4/4", "5/4", "6/4", "3/8", "4/8", "5/8", "6/8", "8/8", "9/8", "12/8", "16/8", "9/16", "12/16"};
    @BindView(R.id.options1)
    WheelView options1;
    /**
     * Tempo values for options2, rebuilt only when the denominator changes.
     */
    final List<Integer> mOptionsItems2 = new ArrayList<>();
    @BindView(R.id.options2)
    WheelView options2;
    @BindView(R.id.tv_yvlian)
    TextView tvYvlian;
    /**
     * True while a preview is playing; it decides what the preview button does next.
     */
    private boolean isDo;
    private JiepaiHelp jiepaiHelp;
    /**
     * Denominator the tempo list was last built for; the starting 0 forces a build on the first
     * initPic.
     */
    private int lastjiePaiName = 0;
    /**
     * 1-based index of the highlighted dot.
     */
    private int lastpp = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiepai);
        ButterKnife.bind(this);
        init();
        initjiepai();
    }

    @Override
    public void OnMainEvent(String event) {
        if ("closeConnection".equals(event)) {
            finish();
        }
    }

    private void initjiepai() {
        try {
            // Sets WheelView's private itemsVisible field to 7 by reflection on both wheels. The
            // field is looked up on options2's class and reused for options1. If this fails, the
            // trace is printed and the wheels keep their default count.
            Field wheelView_mItemsVisibleCount = options2.getClass().getDeclaredField("itemsVisible");
            wheelView_mItemsVisibleCount.setAccessible(true);
            wheelView_mItemsVisibleCount.set(options2, 7);
            wheelView_mItemsVisibleCount.set(options1, 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
        options1.setCyclic(false);
        options2.setCyclic(false);
        final List<String> mOptionsItems1 = new ArrayList<>();
        for (String mItem : mItems) {
            mOptionsItems1.add(mItem);
        }
        options1.setAdapter(new ArrayWheelAdapter(mOptionsItems1));
        // A new signature redraws the dots, may rebuild the tempo list, and restarts the preview.
        // The wheel index is saved.
        options1.setOnItemSelectedListener(index -> {
            initPic(index);
            changeTick();
            SharedPreferencesUtils.saveInt("jiepaioptions1", index);
        });
        // The default 5 selects "4/4".
        int index = SharedPreferencesUtils.getInt("jiepaioptions1", 5);
        options1.setCurrentItem(index);
        initPic(index);

        options2.setOnItemSelectedListener(position -> {
            sudu = mOptionsItems2.get(position);
            changeTick();
            // Saves the tempo value rather than the wheel position, because positions shift when
            // the step changes.
            SharedPreferencesUtils.saveInt("jiepaioptions2", sudu);
        });
    }

    private void init() {
        toolbarTitle.setText(R.string.jpq);
        jiepaiHelp = new JiepaiHelp(mContext, mHandler);
    }

    /**
     * Parses mItems[index] into numerator and denominator, e.g. "6/8" gives jiepaiCode 6 and
     * jiepaiName 8. An index past the end skips parsing and redraws dots with the previous
     * numerator.
     */
    private void initPic(int index) {
        if (index < mItems.length) {
            String timeSignature = mItems[index];
            String[] split = timeSignature.split("/");
            if (split.length == 2) {
                jiepaiCode = Integer.parseInt(split[0]);
                jiepaiName = Integer.parseInt(split[1]);
            }

            // Signatures with the same denominator (e.g. 3/4 to 4/4) keep the existing tempo list
            // and sudu.
            if (lastjiePaiName != jiepaiName) {
                lastjiePaiName = jiepaiName;
                mOptionsItems2.clear();
                int step = 1;
                // Tempos are multiples of step: step is 2 for /8 (20, 22 … 208) and 4 for /16 (20,
                // 24 … 208).
                if (jiepaiName > 4)
                    step = jiepaiName / 4;
                for (int j = 20; j <= 208; j++) {
                    if (j % step == 0) {
                        mOptionsItems2.add(j);
                    }
                }
                options2.setAdapter(new ArrayWheelAdapter(mOptionsItems2));
                int savedSpeed = SharedPreferencesUtils.getInt("jiepaioptions2", 60);
                // Rounds the saved tempo up to a multiple of step. For example, 90 with step 4
                // gives 90 % 4 = 2, so roundUp is 2 and 92 is picked.
                int roundUp = savedSpeed % step;
                if (step > 1 && roundUp != 0)
                    roundUp = step - roundUp;
                else
                    roundUp = 0;
                int dxIndex = mOptionsItems2.indexOf(savedSpeed + roundUp);
                // When rounding up leaves the list (e.g. 209 with step 2 gives 210), rounds down
                // instead (208). If that value is also missing, for example a saved tempo below
                // 20, index 0 (20) is used.
                if (dxIndex == -1) {
                    dxIndex = mOptionsItems2.indexOf(savedSpeed - (savedSpeed % step));
                    if (dxIndex == -1)
                        dxIndex = 0;
                }
                sudu = mOptionsItems2.get(dxIndex);
                options2.setCurrentItem(dxIndex);
            }
        }
        // Draws one dot per beat. The first dot uses size21 instead of size18, and the last uses
        // size1 instead of size6.
        llPaizi.removeAllViews();
        for (int i = 0; i < jiepaiCode; i++) {
            if (i == 0) {
                ImageView imgYuan = SaveBitmapUtils.addYuan(mContext, R.drawable.shape_yuan_blue, R.dimen.size21, R.dimen.size6);
                llPaizi.addView(imgYuan);
            } else if (i == jiepaiCode - 1) {
                ImageView imgYuan = SaveBitmapUtils.addYuan(mContext, R.drawable.shape_yuan_blue, R.dimen.size18, R.dimen.size1);
                llPaizi.addView(imgYuan);
            } else {
                ImageView imgYuan = SaveBitmapUtils.addYuan(mContext, R.drawable.shape_yuan_blue, R.dimen.size18, R.dimen.size6);
                llPaizi.addView(imgYuan);
            }
        }
    }

    /**
     * getChildAt returns null for an index outside llPaizi, so each lookup is null-checked, for
     * example after fewer dots are redrawn.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Delayed reset: returns the last highlighted dot to blue.
                case 1002:
                case 1004:
                    ImageView chickImg = (ImageView) llPaizi.getChildAt(lastpp - 1);
                    if (chickImg != null)
                        chickImg.setImageResource(R.drawable.shape_yuan_blue);
                    break;
                case ConstantsKt.HANDLER_UPDATEJPUI:
                    // Cancels the previous beat's pending reset. Otherwise it would fire after
                    // lastpp moves and clear the new highlight early.
                    removeMessages(1002);
                    // msg.obj must be a boxed Integer holding the 1-based beat number.
                    int showPaiNum = (int) msg.obj;
                    // Reset the previous beat marker and highlight the current one
                    ImageView lastImg = (ImageView) llPaizi.getChildAt(lastpp - 1);
                    if (lastImg != null)
                        lastImg.setImageResource(R.drawable.shape_yuan_blue);
                    ImageView chickImg1 = (ImageView) llPaizi.getChildAt(showPaiNum - 1);
                    if (chickImg1 != null)
                        chickImg1.setImageResource(R.drawable.shape_yuan_yellow);
                    lastpp = showPaiNum;
                    // The beat highlight lasts 200 ms unless the next beat arrives sooner.
                    sendEmptyMessageDelayed(1002, (long) 200);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        jiepaiHelp.onResume();
    }

    public void jiepaiStop() {
        jiepaiHelp.stopClicked();
    }

    @OnClick(R.id.btn_sure)
    public void onBtnSureClicked() {
        UmengUtils.toClick(mContext, "设置节拍器", "确定");
        // The payload is numerator/tempo/denominator, e.g. 4/4 at 90 gives
        // "QiniuJiepaiEvent/4/90/4".
        EventBus.getDefault().post("QiniuJiepaiEvent/" + jiepaiCode + "/" + sudu + "/" + jiepaiName);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jiepaiHelp.onPause();
    }


    @OnClick(R.id.tv_yvlian)
    public void onYvlianClicked() {
        UmengUtils.toClick(mContext, "设置节拍器", "点击预览");
        // Toggles the preview and keeps the button label in step with isDo.
        if (isDo) {
            isDo = false;
            tvYvlian.setText(R.string.click_preview);
            jiepaiHelp.stopClicked();
        } else {
            isDo = true;
            tvYvlian.setText(R.string.stop_preview);
            jiepaiHelp.setType(1);
            jiepaiHelp.startClicked(sudu, jiepaiCode);
        }
    }

    /**
     * Always stops before starting so the new tempo and beat count take effect. It sets isDo so
     * the next tap stops the preview.
     */
    private void changeTick() {
        isDo = true;
        tvYvlian.setText(R.string.stop_preview);
        jiepaiHelp.stopClicked();
        jiepaiHelp.setType(1);
        jiepaiHelp.startClicked(sudu, jiepaiCode);
    }

    //返回
    @OnClick(R.id.ll_back)
    public void onBackClicked() {
        EventBus.getDefault().post("jiepaiBack");
        finish();
    }

    /**
     * Its onCreate goes through the timing wrapper, which calls back into onCreate$original.
     * onCreate$original runs JiepaiSetActivity.onCreate.
     */
    public static class JiepaiSetActivityPortrait extends JiepaiSetActivity {
        final void onCreate$original(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            JiepaiSetActivity$JiepaiSetActivityPortrait$_boostWeave.onCreate(this, savedInstanceState);
        }
    }
}
