/*
 * Lets the user set a new password in a recovery flow, using the phone number, verification code,
 * code id and user id passed in the launching Intent. onCreate reads those extras, then wires the
 * title bar and views. The next button runs checkPwd, which checks the typed password locally and
 * only then calls requestChangePwd. The request runs on an IO thread, and its result is handled on
 * the main thread. On success the activity returns RESULT_OK and finishes, and compositeDisposable
 * holds the pending request until onDestroy clears it.
 */
package com.melveren.pianoclass_student.activity.mine.security

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import com.example.commonlib.setOnDelayClickListener
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.databinding.ActivityFindPasswordSetBinding
import com.melveren.rtcmodule.util.MD5Util
import com.melveren.pianoclass_student.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ysgq.yuehyf.com.androidframework.UtilsTool
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * 设置新密码
 */
class FindPasswordSetActivity : BaseActivity() {

    private lateinit var binding: ActivityFindPasswordSetBinding
    /**
     * Filled from the Intent. checkPwd reads characters 5 to 10 of it, and requestChangePwd
     * appends it to the password before hashing.
     */
    private var phone: String = ""// 手机号
    private var sCode: String = ""// 验证码
    private var smId: String = ""// 验证码Id
    private var userId: String = ""
    /**
     * Set by checkPwd on each press of the button and then read by requestChangePwd, so checkPwd
     * must run first.
     */
    private var newPwd: String = ""
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFindPasswordSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extras are read before initView, so the fields are set before any click can reach
        // checkPwd.
        getIntentData()
        initTitleBar()
        initView()
    }

    private fun getIntentData() {
        // A missing extra becomes an empty string. For the code, id and user id, that makes
        // requestChangePwd stop with a toast.
        phone = intent?.getStringExtra(INTENT_PHONE) ?: ""
        sCode = intent?.getStringExtra(INTENT_SCODE) ?: ""
        smId = intent?.getStringExtra(INTENT_SMID) ?: ""
        userId = intent?.getStringExtra(INTENT_USER_ID) ?: ""
    }

    private fun initTitleBar() {
        binding.includeTitle.apply {
            toolbarTitle.text = getString(R.string.forget_pwd)
            llBack.setOnDelayClickListener { finish() }
        }
    }

    private fun initView() {
        binding.cbHintPwd.setOnCheckedChangeListener { _, isChecked ->
            binding.etNewPassword.inputType =
                if (isChecked) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Keeps the caret at the end of the typed text after switching between visible and
            // hidden input.
            binding.etNewPassword.setSelection(binding.etNewPassword.text.length)
        }
        binding.tvNext.setOnDelayClickListener { checkPwd() }
    }

    /**
     * 密码校验：不能为空，需满足强度要求，不能等于 "ys" 加手机号第6至11位
     */
    private fun checkPwd() {
        newPwd = binding.etNewPassword.text.toString()
        if (newPwd == "") {
            ToastUtils.showToast(applicationContext, resources.getString(R.string.login_tip_password))
            return
        }
        if (!MD5Util.isStrongPwd(newPwd)) {
            val hint = getString(R.string.pwd_hint)
            ToastUtils.showToast(mContext, hint)
            return
        }
        // Needs phone to have at least 11 characters. For 13812345678 this gives 345678, so the
        // password ys345678 is refused.
        val subPhone = phone.substring(5, 11)
        if (newPwd == "ys$subPhone") {
            ToastUtils.showToast(mContext, getString(R.string.pwd_same_reset))
            return
        }
        requestChangePwd()
    }

    private fun requestChangePwd() {
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(sCode) || TextUtils.isEmpty(smId) || TextUtils.isEmpty(
                userId
            )
        ) {
            ToastUtils.showToast(this, "请求参数有误")
            return
        }
        val jsonMap: LinkedHashMap<String, String> = LinkedHashMap()
        // The server receives UtilsTool.md5 of the password followed by the phone number, not the
        // plain password.
        jsonMap["passWord"] = UtilsTool.md5(newPwd + phone)
        jsonMap["scode"] = sCode
        jsonMap["smId"] = smId
        jsonMap["userId"] = userId
        // Adding the request to the composite lets onDestroy dispose it.
        compositeDisposable.add(
            RetrofitUtils.getInstance()
                .changePasswordByMoreAccount(RetrofitUtils.getJsonRequestBody(jsonMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bean ->
                        if (bean == null || !bean.isSuccess) {
                            // A null bean, or one whose isSuccess is false, shows the server's
                            // replyMsg, or an empty message when bean is null.
                            val msg = bean?.replyMsg ?: ""
                            ToastUtils.showCenterToast(this, msg)
                            return@subscribe
                        }
                        ToastUtils.showCenterToast(this, getString(R.string.find_pwd_success))
                        // Reports success to the calling activity before this screen closes.
                        setResult(RESULT_OK)
                        finish()
                    },
                    { ToastUtils.showCenterToast(this, getString(R.string.request_fail)) }
                )
        )
    }

    override fun onDestroy() {
        // Disposing the pending request keeps its callbacks from showing toasts or finishing after
        // the activity is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        const val INTENT_PHONE = "phone"
        const val INTENT_SCODE = "scode"
        const val INTENT_SMID = "smId"
        const val INTENT_USER_ID = "userId"
        const val REQUEST_CODE = 1000
    }
}
