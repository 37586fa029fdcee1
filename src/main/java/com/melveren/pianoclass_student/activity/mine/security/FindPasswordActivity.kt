/*
 * Runs a password-recovery screen: the user types a phone number, asks for an SMS code, and then
 * submits the number and the code. The server's reply either opens FindPasswordSetActivity
 * directly or, when it lists several accounts, shows a SwitchAccountDialog. The text watchers and
 * the send reply share three fields: phone, verificationCode and smId. Next is enabled only when
 * all three are valid, so a code must be sent successfully before Next can be used. The screen
 * finishes once FindPasswordSetActivity returns RESULT_OK.
 */
package com.melveren.pianoclass_student.activity.mine.security

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import androidx.core.content.ContextCompat
import com.example.commonlib.setOnDelayClickListener
import com.melveren.feature_course.databinding.clicks.CommentClickEvent
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.databinding.ActivityFindPasswordBinding
import com.melveren.pianoclass_student.utils.ToastUtils
import com.melveren.pianoclass_student.view.SwitchAccountDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.entry.MoreUserInfo
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class FindPasswordActivity: BaseActivity() {

    /**
     * Assigned in onCreateOriginal before any listener or method reads it.
     */
    private lateinit var binding: ActivityFindPasswordBinding
    /**
     * Keeps only the most recently built dialog; each multi-account reply replaces it.
     */
    private var switchAccountDialog: SwitchAccountDialog? = null

    /**
     * Holds the number as read from etPhone.phoneText, not the raw EditText text.
     */
    private var phone = ""
    private var verificationCode = ""
    /**
     * Starts empty, so Next stays disabled until a successful send stores the id returned by the
     * server.
     */
    private var smId: String? = ""
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so a new send can clear the previous send call and
     * countdown without cancelling a forgot-password request in flight.
     */
    private val sendDisposables = CompositeDisposable()

    // Runs the real setup through the timing proxy, which logs how long it took
    override fun onCreate(savedInstanceState: Bundle?) {
        FindPasswordActivityBoostWeave.methodProxyOnCreate2(this, savedInstanceState)
    }

    /**
     * Called by the timing proxy. The binding must be inflated before clickEvent is set and before
     * initTitleBar and initView run, because all of them use it.
     */
    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFindPasswordBinding.inflate(layoutInflater)
        binding.includeTitle.clickEvent = CommentClickEvent()
        setContentView(binding.root)
        initTitleBar()
        initView()
    }

    private fun initTitleBar() {
        binding.includeTitle.toolbarTitle.text = getString(R.string.forget_pwd)
    }

    private fun initView() {
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The length > 10 rule means at least 11 characters: a 10-character entry keeps
                // Send disabled and an 11-character entry enables it.
                phone = binding.etPhone.phoneText
                binding.tvSend.isEnabled = phone.length > 10
                // Next is checked again here because the phone can be edited after the code has
                // arrived.
                binding.tvNext.isEnabled =
                    phone.length > 10 && verificationCode.length > 3 && !smId.isNullOrEmpty()
                Log.e("msg", "phone" + phone)
            }
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {}
        })
        binding.etAuthCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // A code needs at least 4 characters, together with a valid phone and a non-empty
                // smId, to enable Next.
                verificationCode = binding.etAuthCode.text.toString()
                binding.tvNext.isEnabled =
                    phone.length > 10 && verificationCode.length > 3 && !smId.isNullOrEmpty()
            }
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {}
        })
        // Clicks are throttled with a 1000 ms delay. Only an empty number is rejected here; the
        // length rule is applied through the button's enabled state set by the phone watcher.
        binding.tvSend.setOnDelayClickListener(1000L) {
           phone = binding.etPhone.phoneText
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(
                    mContext,
                    resources.getString(R.string.login_tip_phone)
                )
                return@setOnDelayClickListener
            }
            sendAuthCode()
        }

        binding.tvNext.setOnDelayClickListener {
            requestForgetPassword()
        }
    }

    /**
     * The phone extra comes from the server's user record, not from the typed text. smId and the
     * code are passed along so the next screen can send them again.
     */
    private fun jumpToSet(userInfo: MoreUserInfo) {
        val intent = Intent(this, FindPasswordSetActivity::class.java)
        intent.putExtra("phone", userInfo.phoneNumber)
        intent.putExtra("smId", smId)
        intent.putExtra("scode", verificationCode)
        intent.putExtra("userId", userInfo.id)
        // The request code is checked in onActivityResult to close this screen after a successful
        // reset.
        startActivityForResult(intent, FindPasswordSetActivity.REQUEST_CODE)
    }

    private fun requestForgetPassword() {
        // A LinkedHashMap keeps the JSON keys in insertion order. type is always 1, and a null
        // smId is sent as an empty string.
        val map = LinkedHashMap<String, Any?>()
        map["phonenum"] = phone
        map["scode"] = verificationCode
        map["smId"] = smId ?: ""
        map["type"] = 1
        compositeDisposable.add(
            RetrofitUtils.getInstance().forgetPassword(RetrofitUtils.getJsonRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it?.isSuccess == true) {
                        val userInfoList = it.resultData
                        // A successful reply with a null or empty list does nothing at all, with
                        // no toast and no navigation.
                        if (!userInfoList.isNullOrEmpty()) {
                            if (userInfoList.size > 1) {
                                // The dialog is built on every multi-account reply with the current
                                // account list, code and smId.
                                switchAccountDialog =
                                    SwitchAccountDialog.Builder(userInfoList)
                                        .changePassword(verificationCode, smId ?: "").build()
                                switchAccountDialog?.show(supportFragmentManager)
                            }else{
                                jumpToSet(userInfoList[0])
                            }
                        }
                    } else {
                        // A failure with no message shows an empty toast.
                        ToastUtils.showToast(this, it?.replyMsg ?: "")
                    }
                }, {
                    ToastUtils.showToast(this, getString(R.string.request_error))
                })
        )
    }

    private fun sendAuthCode() {
        // Clearing first disposes any earlier send call and any running countdown, so only one of
        // each is active at a time.
        sendDisposables.clear()
        sendDisposables.add(
            Observable.create<GsonSimpleBean> { emitter ->
                val call = RetrofitUtils.getInstance().getFPVerifiCode(phone)
                // Disposing the subscription, for example on a new send or in onDestroy, cancels
                // the HTTP call if it is still running.
                emitter.setCancellable {
                    if (!call.isCanceled) {
                        call.cancel()
                    }
                }
                val response = try {
                    call.execute()
                } catch (e: Exception) {
                    // tryOnError is used because the subscriber may already be disposed. In that
                    // case the error is dropped instead of going to RxJava's global error handler.
                    emitter.tryOnError(e)
                    return@create
                }
                response?.body()?.let {
                    emitter.onNext(it)
                }
                // A response without a body becomes an error, and the subscriber shows the
                // request_error toast.
                response.body() ?: emitter.tryOnError(NullPointerException("sendAuthCode error"))
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) {
                        // Storing resultData may be what finally enables Next, so the Next check
                        // runs again here.
                        smId = it.resultData
                        binding.tvNext.isEnabled =
                            phone.length > 10 && verificationCode.length > 3 && !smId.isNullOrEmpty()
                        ToastUtils.showToast(this, getString(R.string.code_send_success))
                        handleSendAuthCodeUI()
                    } else {
                        ToastUtils.showToast(this, it.replyMsg)
                    }
                }, {
                    ToastUtils.showToast(this, getString(R.string.request_error))
                })
        )
    }

    // 60-second resend countdown on the send button
    private fun handleSendAuthCodeUI() {
        // The button is disabled at once and only re-enabled when the countdown completes.
        binding.tvSend.isEnabled = false
        sendDisposables.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    binding.tvSend.text =
                        resources.getString(R.string.re_get) + "(" + (60 - t) + "s)"
                    binding.tvSend.setTextColor(
                        ContextCompat.getColor(
                            this@FindPasswordActivity,
                            R.color.gray_80
                        )
                    )
                }, {
                }, {
                    // On completion the orange color, the original label and the enabled state are
                    // restored. This is skipped if the countdown was disposed first.
                    val tvSend = binding.tvSend
                    tvSend.setTextColor(
                        ContextCompat.getColor(
                            this@FindPasswordActivity,
                            R.color.orange_f7
                        )
                    )
                    tvSend.setText(R.string.get_authcode)
                    tvSend.isEnabled = true
                })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e("dev", "onActivityResult :resultCode" + resultCode + ",requestCode:" + requestCode)
        // Any result other than RESULT_OK leaves this screen open.
        if (FindPasswordSetActivity.REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both containers are cleared, so no callback touches the binding after the activity is
        // destroyed.
        compositeDisposable.clear()
        sendDisposables.clear()
    }
}
