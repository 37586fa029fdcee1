/*
 * Verifies a user by SMS code, activates the account, then switches into it and opens the main
 * screen. onCreate reads the phone and user id extras, wires the views and requests a code at
 * once. A successful code request stores the returned id in smId and starts a 60-second resend
 * countdown. Confirm sends userId, phone, typed code and smId for activation, and success leads to
 * loginSelectAccount, which saves the session and starts MainActivity. Every subscription goes
 * into compositeDisposable, which onDestroy clears.
 */
package com.melveren.pianoclass_student.activity.mine.security

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import com.example.commonlib.setOnDelayClickListener
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.MainActivity
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.databinding.ActivityIdentityVerifyBinding
import com.melveren.pianoclass_student.utils.ToastUtils

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.androidframework.UtilsTool
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * @title : 身份认证
 */
class IdentityVerifyActivity : BaseActivity() {
    private lateinit var binding: ActivityIdentityVerifyBinding

    /**
     * Holds the code request, the countdown and both account calls so onDestroy can cancel them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()
    private var phone = ""
    private var verificationCode = ""
    /**
     * Id returned by a successful code request; it is sent as codeId on activation, so confirming
     * before any code was sent posts the initial empty value.
     */
    private var smId = ""
    private var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdentityVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initTitleBar()
        initView()
        // Sends a code on entry without the empty-phone check that the resend button makes.
        sendAuthCode()
    }

    private fun getIntentData() {
        phone = intent?.getStringExtra(INTENT_PHONE) ?: ""
        userId = intent?.getStringExtra(INTENT_USER_ID) ?: ""
    }

    private fun initTitleBar() {
        with(binding.includeTitle) {
            toolbarTitle.text = getString(R.string.authentication)
            llBack.setOnDelayClickListener {
                finish()
            }
        }
    }

    private fun initView() {
        with(binding) {
            tvSend.setOnDelayClickListener(1000) {
                // phone is only set from the intent, so this toast appears only when the extra was
                // missing.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mContext, resources.getString(R.string.login_tip_phone))
                } else {
                    sendAuthCode()
                }
            }
            etAuthCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    verificationCode = etAuthCode.text.toString()
                    // Both lengths must pass: an 11-digit phone with a 4-character code enables
                    // confirm, but a 3-character code leaves it disabled.
                    tvConfirm.isEnabled = (phone.length > 10 && verificationCode.length > 3)
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
            tvConfirm.setOnDelayClickListener {
                updateAppIsActivation()
            }
        }
    }

    /**
     * 获取验证码接口
     */
    private fun sendAuthCode() {
        // execute() is a blocking call, so it relies on subscribeOn(io) below to keep it off the
        // main thread; a thrown exception reaches the error consumer and shows request_error.
        val d: Disposable = Observable
            .create(ObservableOnSubscribe { emitter ->
                val gsonSimpleBean = RetrofitUtils.getInstance().getAVerifiCode(phone).execute().body()
                // A null body emits nothing, so neither a success nor an error toast appears.
                gsonSimpleBean?.apply {
                    emitter?.onNext(this)
                }
            } as ObservableOnSubscribe<GsonSimpleBean>?)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { gsonSimpleB ->
                    if (gsonSimpleB.replyCode == "0") {
                        // replyCode "0" marks success; resultData becomes the codeId used by
                        // updateAppIsActivation.
                        smId = gsonSimpleB.resultData
                        ToastUtils.showToast(
                            this@IdentityVerifyActivity,
                            getString(R.string.code_send_success)
                        )

                        with(binding) {
                            tvPhone.visibility = View.VISIBLE
                            tvPhone.text =
                                getString(R.string.code_send_to) + phone
                        }
                        // The countdown starts only after a confirmed send, so a failed request
                        // leaves the resend button enabled.
                        handleSendAuthCodeUI()
                    } else {
                        ToastUtils.showToast(
                            this@IdentityVerifyActivity,
                            gsonSimpleB.replyMsg
                        )
                    }
                }
            ) {
                ToastUtils.showToast(
                    this@IdentityVerifyActivity,
                    getString(R.string.request_error)
                )
            }

        compositeDisposable.add(d)
    }

    /**
     * 验证码倒计时更新ui
     */
    private fun handleSendAuthCodeUI() {
        // Disabled so no second code can be requested until the countdown completes.
        binding.tvSend.isEnabled = false
        compositeDisposable.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // interval starts at 0 and take(61) emits 0 through 60, so the label reads
                        // 60s first and 0s last.
                        binding.tvSend.text =
                            resources.getString(R.string.re_get) + "(" + (60 - it) + "s)"
                        binding.tvSend.setTextColor(ContextCompat.getColor(this, R.color.gray_80))
                    },
                    { error: Throwable -> }
                ) {
                    // Runs on completion after the 61st tick, restoring the color, the plain label
                    // and the enabled state.
                    binding.tvSend.apply {
                        setTextColor(ContextCompat.getColor(this@IdentityVerifyActivity, R.color.orange_f7))
                        setText(R.string.re_get)
                        isEnabled = true
                    }
                }
        )
    }

    private fun updateAppIsActivation(){
        // Insertion order is kept, so fields enter the JSON body in the order added here.
        val map = LinkedHashMap<String, String>()
        map["userId"] = userId
        map["phoneNum"] = phone
        map["code"] = verificationCode
        map["codeId"] = smId
        compositeDisposable.add(
            RetrofitUtils.getInstance().updateAppIsActivation(RetrofitUtils.getJsonRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({gsonSimpleBean ->
                    if (gsonSimpleBean != null && gsonSimpleBean.isSuccess) {
                        // Reuses the same userId to log into the account just activated.
                        loginSelectAccount(userId)
                    } else {
                        // A null reply or a reply without a message shows an empty toast.
                        ToastUtils.showCenterToast(
                            this@IdentityVerifyActivity,
                            gsonSimpleBean?.replyMsg?:""
                        )
                    }
                }) { e: Throwable ->
                    ToastUtils.showCenterToast(
                        this@IdentityVerifyActivity,
                        getString(R.string.request_fail)
                    )
                }

        )
    }
    /**
     * 切换账号
     */
    private fun loginSelectAccount(userId: String) {
        val map = LinkedHashMap<String, Any>()
        // Fixed request values sent unchanged on every switch.
        map["switchType"] = 3
        // Device token read from preferences under "deviceToken".
        map["deviceNo"] = SharedPreferencesUtils.getString("deviceToken")
        map["terminal"] = 3
        map["type"] = 1
        map["userId"] = userId
        val body = RetrofitUtils.getJsonRequestBody(map)
        val disposable: Disposable = RetrofitUtils.getInstance().switchAccount(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({gsonLoginBean ->
                if (gsonLoginBean != null && gsonLoginBean.isSuccess) {
                    // A successful reply with null resultData does nothing: no navigation and no
                    // toast.
                    gsonLoginBean.resultData?.apply {
                        // Posts the plain string event "destroyLogin" to any EventBus subscribers
                        // before the session is replaced.
                        EventBus.getDefault().post("destroyLogin")
                        MyApplication.getContext()?.setUserInfo(this)
                        // token here resolves through the apply receiver, the returned login data.
                        GlobalUtils.token = token
                        val mainIntent = Intent(this@IdentityVerifyActivity, MainActivity::class.java)
                        // Qualified with the activity so the activity's phone is used even inside
                        // apply on the result.
                        SharedPreferencesUtils.saveString("phone", this@IdentityVerifyActivity.phone)
                        SharedPreferencesUtils.saveString(
                            "password",
                            UtilsTool.md5(password + this@IdentityVerifyActivity.phone)
                        )
                        // The unhashed password is passed to MainActivity as an extra.
                        mainIntent.putExtra("password", password)
                        ToastUtils.showToast(
                            this@IdentityVerifyActivity,
                            getString(R.string.login_tip_login_true)
                        )
                        startActivity(mainIntent)
                        // Finishing removes this screen so back from MainActivity does not return
                        // to verification.
                        finish()
                    }
                } else {
                    ToastUtils.showCenterToast(
                        this@IdentityVerifyActivity,
                        gsonLoginBean?.replyMsg?:""
                    )
                }
            }) { e: Throwable ->
                ToastUtils.showCenterToast(
                    this@IdentityVerifyActivity,
                    getString(R.string.request_fail)
                )
                e.printStackTrace()
            }
        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        // clear disposes pending requests and the countdown so no callback updates views after
        // destruction.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Extra keys callers must use to pass the phone and user id read in getIntentData.
         */
        const val INTENT_PHONE = "phone"
        const val INTENT_USER_ID = "userId"
    }


}
