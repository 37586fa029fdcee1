/*
 * Lets the user pick one of four options in each of two radio groups and toggle one check box. The
 * values are stored through SharedPreferencesUtils under AudioEnCoder, AudioEnCoder2 and
 * AudioYangShenQI. onCreate reaches onCreateOriginal through SettingAudioActivityTimer;
 * onCreateOriginal binds the views, checks the buttons that match the saved values, and only then
 * installs the group listeners that save each new choice as 0 to 3. A change in the second group
 * also calls reInitEngineEnv on the application. The check box is driven by the yang field from
 * its row's click handler.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.base.MyApplication;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

public class SettingAudioActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rg_audio)
    RadioGroup rgAudio;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rg_audio2)
    RadioGroup rgAudio2;
    @BindView(R.id.rb_21)
    RadioButton rb21;
    @BindView(R.id.rb_22)
    RadioButton rb22;
    @BindView(R.id.rb_23)
    RadioButton rb23;
    @BindView(R.id.rb_24)
    RadioButton rb24;
    @BindView(R.id.cb_yangshenqi)
    CheckBox yangshenqi;
    /**
     * Holds the saved AudioYangShenQI value as 0 or 1. The click handler toggles from this field,
     * not from the check box state.
     */
    private int yang;

    final void onCreateOriginal(Bundle savedInstanceState) {
        // super.onCreate runs here and not in onCreate, so the call chain through the timer class
        // must stay intact; otherwise Activity reports a missing super call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_audio);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.audio_setting1);
        // A missing key reads as 0 and checks rb1. A stored value outside 0 to 3 matches no case
        // and leaves the group with nothing checked.
        int audioenCoder = SharedPreferencesUtils.getInt("AudioEnCoder", 0);
        switch (audioenCoder) {
            case 0:
                rb1.setChecked(true);
                break;
            case 1:
                rb2.setChecked(true);
                break;
            case 2:
                rb3.setChecked(true);
                break;
            case 3:
                rb4.setChecked(true);
                break;
        }
        // This listener is installed after the saved value is shown, so restoring the selection
        // does not trigger a save.
        rgAudio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_1:
                        SharedPreferencesUtils.saveInt("AudioEnCoder", 0);
                        break;
                    case R.id.rb_2:
                        SharedPreferencesUtils.saveInt("AudioEnCoder", 1);
                        break;
                    case R.id.rb_3:
                        SharedPreferencesUtils.saveInt("AudioEnCoder", 2);
                        break;
                    case R.id.rb_4:
                        SharedPreferencesUtils.saveInt("AudioEnCoder", 3);
                        break;
                }
            }
        });

        int audio2enCoder = SharedPreferencesUtils.getInt("AudioEnCoder2", 0);
        switch (audio2enCoder) {
            case 0:
                rb21.setChecked(true);
                break;
            case 1:
                rb22.setChecked(true);
                break;
            case 2:
                rb23.setChecked(true);
                break;
            case 3:
                rb24.setChecked(true);
                break;
        }
        rgAudio2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_21:
                        SharedPreferencesUtils.saveInt("AudioEnCoder2", 0);
                        break;
                    case R.id.rb_22:
                        SharedPreferencesUtils.saveInt("AudioEnCoder2", 1);
                        break;
                    case R.id.rb_23:
                        SharedPreferencesUtils.saveInt("AudioEnCoder2", 2);
                        break;
                    case R.id.rb_24:
                        SharedPreferencesUtils.saveInt("AudioEnCoder2", 3);
                        break;
                }
                ((MyApplication) getApplication()).reInitEngineEnv();
            }
        });

        yang = SharedPreferencesUtils.getInt("AudioYangShenQI", 0);
        // Any nonzero stored value shows as checked, and the first click then sets yang to 0.
        yangshenqi.setChecked(yang != 0 ? true : false);
    }

    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        finish();
    }

    @OnClick(R.id.rl_yangshenqi)
    public void onClickedYangshengqi() {
        if (yang == 0) {
            yangshenqi.setChecked(true);
            yang = 1;
        } else {
            yang = 0;
            yangshenqi.setChecked(false);
        }
        SharedPreferencesUtils.saveInt("AudioYangShenQI", yang);
    }

    // Runs onCreateOriginal and logs how long it took
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SettingAudioActivityTimer.logOnCreateTime(this, savedInstanceState);
    }
}
