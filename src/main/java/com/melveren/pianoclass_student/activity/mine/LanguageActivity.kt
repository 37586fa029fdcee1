/*
 * Lets the user pick one of three display languages and restarts the app with that choice.
 * onCreateOriginal, reached through the weave helper, inflates the binding, then sets up the title
 * bar and initView, which ticks the row matching the shared GlobalUtils flags. Each row's click
 * saves a per-user language number with Hawk, updates those flags, shows a toast and relaunches
 * WelcomeActivity on a cleared task. The tick icons double as the selection state: a click on the
 * already ticked row does nothing.
 */
package com.melveren.pianoclass_student.activity.mine

import android.os.Bundle
import android.view.View
import com.example.commonlib.setOnDelayClickListener
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.WelcomeActivity
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.databinding.ActivityLanguageBinding
import com.melveren.pianoclass_student.utils.ToastUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * 语言选择页面
 */
class LanguageActivity : BaseActivity() {
    /**
     * Assigned in onCreateOriginal before initTitleBar and initView read it; any earlier access
     * throws.
     */
    private lateinit var binding: ActivityLanguageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The weave helper calls onCreateOriginal, so all setup, super.onCreate included, depends
        // on this line.
        LanguageActivityBoostWeave.methodProxyOnCreate2(this, savedInstanceState)
    }

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar()
        initView()
    }

    /**
     * Uses the included title layout: sets its text and makes the back icon close this screen.
     */
    private fun initTitleBar() {
        binding.includeTitle1.apply {
            toolbarTitle.text = getString(R.string.language_select)
            ivBack.setOnClickListener {
                finish()
            }
        }
    }

    fun initView() {
        // isEnglish is checked first, so with both flags true only the third row is ticked.
        if (GlobalUtils.isEnglish) {
            binding.ivLanguage3.visibility = View.VISIBLE;
            binding.ivLanguage1.visibility = View.GONE;
            binding.ivLanguage2.visibility = View.GONE
        } else {
            binding.ivLanguage3.visibility = View.GONE
            if (GlobalUtils.isFanti) {
                binding.ivLanguage2.visibility = View.VISIBLE;
                binding.ivLanguage1.visibility = View.GONE
            } else {
                binding.ivLanguage2.visibility = View.GONE;
                binding.ivLanguage1.visibility = View.VISIBLE
            }

        }
        // Row 1 saves 0 under "LanguageType" plus the user id, so each uid keeps its own choice,
        // and clears both flags.
        binding.rlLanguage1.setOnDelayClickListener(listener = {
            if (binding.ivLanguage1.visibility == View.VISIBLE) {
                // Already selected: skip saving, the toast and the restart.
                return@setOnDelayClickListener;
            }
            binding.ivLanguage1.visibility = View.VISIBLE;
            binding.ivLanguage2.visibility = View.GONE;
            binding.ivLanguage3.visibility = View.GONE;
            Hawk.put<Int>("LanguageType" + GlobalUtils.uid, 0)
            GlobalUtils.isEnglish = false;
            GlobalUtils.isFanti = false;
            ToastUtils.showLongToast(mContext, getString(R.string.setting_language_success))
            openActivityClearTask(WelcomeActivity::class.java, null);
            finish();
        })
        // Row 2 saves 1 and sets isFanti, so initView ticks the second row on the next visit.
        binding.rlLanguage2.setOnDelayClickListener(listener = {
            if (binding.ivLanguage2.visibility == View.VISIBLE) {
                return@setOnDelayClickListener;
            }
            binding.ivLanguage2.visibility = View.VISIBLE;
            binding.ivLanguage1.visibility = View.GONE;
            binding.ivLanguage3.visibility = View.GONE;
            Hawk.put("LanguageType" + GlobalUtils.uid, 1)
            GlobalUtils.isEnglish = false;
            GlobalUtils.isFanti = true;
            ToastUtils.showLongToast(mContext, getString(R.string.setting_language_success))
            openActivityClearTask(WelcomeActivity::class.java, null);
            finish();
        })
        // Row 3 saves 2 and sets isEnglish but leaves isFanti as it was; initView tests isEnglish
        // first, so the third row still shows as ticked.
        binding.rlLanguage3.setOnDelayClickListener(listener = {
            if (binding.ivLanguage3.visibility == View.VISIBLE) {
                return@setOnDelayClickListener;
            }
            binding.ivLanguage3.visibility = View.VISIBLE;
            binding.ivLanguage1.visibility = View.GONE;
            binding.ivLanguage2.visibility = View.GONE;
            Hawk.put("LanguageType" + GlobalUtils.uid, 2)
            GlobalUtils.isEnglish = true;
            ToastUtils.showLongToast(mContext, getString(R.string.setting_language_success))
            openActivityClearTask(WelcomeActivity::class.java, null);
            finish();
        })
    }

}
