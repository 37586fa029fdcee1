/*
 * Account security screen, opened through its router path, with entries for face login, password
 * reset and account logoff. onCreate goes through a woven proxy that calls onCreateOriginal, which
 * binds the layout and shows or hides the face entry. onResume re-reads the stored face_register
 * flag on every return to the screen, so the status text does not depend on the state at creation.
 */
package com.melveren.accountsecurity.view

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.databinding.clicks.IBackClickEvent
import com.example.commonlib.hide
import com.example.commonlib.router.PageNavigation
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.show
import com.melveren.accountsecurity.databinding.ActivityAccountSecurityBinding
import com.melveren.accountsecurity.view.activity.EnableFaceLoginActivity
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.GlobalUtils

@Route(path = "/accountSafe/AccountSecurityActivity")
class AccountSecurityActivity : BaseActivity() {

    /**
     * Assigned in onCreateOriginal; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAccountSecurityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate is not called here; onCreateOriginal makes that call when the proxy
        // invokes it.
        AccountSecurityActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSecurityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 试听账号或英文环境下不显示人脸登录入口
        val intent: Intent? = getIntent()
        // && binds tighter than ||, so English mode hides the entry even when the intent is null
        // or lacks the extra.
        if (intent != null && intent.getBooleanExtra(INTENT_IS_AUDITION, false) || GlobalUtils.isEnglish) {
            binding.llFace.hide(true)
        }else{
            binding.llFace.show()
        }
        initTopBar()
        setClick()

    }

    override fun onResume() {
        super.onResume()
        // Defaults to false, so a flag never stored shows the not-open text.
        binding.tvFaceStatus.text = if (SharedPreferencesUtils.getBoolean("face_register",false)) {
            getString(com.melveren.accountsecurity.R.string.has_open)
        }else{
            getString(com.melveren.accountsecurity.R.string.not_open)
        }
    }

    private fun setClick() {
        binding.llFace.setOnDelayClickListener { _ ->
            openActivity(EnableFaceLoginActivity::class.java, Bundle().apply {
                // Passes the current flag as enable_face so the next screen receives the present
                // on or off state.
                putBoolean("enable_face", SharedPreferencesUtils.getBoolean("face_register",false))
            })
        }

        binding.tvResetPwd.setOnDelayClickListener {
            PageNavigation.jumpActivity("/app/ResetPasswordNewActivity", Bundle().apply {
                putString("title",resources.getString(com.melveren.accountsecurity.R.string.find_password))
            })
        }

        binding.tvUnRegister.setOnDelayClickListener {
            Bundle().apply {
                putString("title",getString(com.melveren.accountsecurity.R.string.logoff))
                putString("remarks", APIManager.H5_HOST + "appUserLogout/index.html")
            }.let {
                // Navigation goes by string path through PageNavigation rather than by class
                // reference.
                PageNavigation.jumpActivity("/web/HtmlActivity",it)
            }
        }
    }


    private fun initTopBar() {
        binding.top.toolbarTitle.text = getString(com.melveren.accountsecurity.R.string.account_safe)
        binding.top.setClickEvent(object : IBackClickEvent {
            override fun onBack(view: View) {
                finish()
            }
        })
    }

    companion object {
        /**
         * Extra key read in onCreateOriginal; when it is absent, the value is taken as false.
         */
        const val INTENT_IS_AUDITION = "is_audition"
    }

}
