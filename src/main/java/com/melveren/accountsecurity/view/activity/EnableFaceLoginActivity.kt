/*
 * Lets the user turn face login on or off. The screen starts in one of three layouts: opened from
 * login, face login on, or face login off. The layout comes from intent extras checked against the
 * user's server-side flag, and onResume rebuilds it from the stored "face_register" value unless
 * the screen was opened from login. Turning it on goes through a phone-code dialog: requesting a
 * code starts a countdown and stores codeId, and confirming sends code and codeId to
 * verifyFaceCode, which opens FaceDetectActivity on success. Turning it off asks for confirmation,
 * calls closeFace, clears the stored flag and finishes.
 */
package com.melveren.accountsecurity.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.hide
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.show
import com.example.commonlib.router.PageNavigation
import com.example.commonlib.utils.ToastUtil
import com.example.commonlib.utils.hidePhoneNum
import com.example.commonlib.view.DialogButton
import com.example.commonlib.view.DialogMaker
import com.melveren.accountsecurity.R
import com.melveren.accountsecurity.databinding.ActivityEnableFaceLoginBinding
import com.melveren.accountsecurity.databinding.DialogPhoneVerifyBinding
import com.melveren.accountsecurity.face.FaceDetectActivity
import com.melveren.accountsecurity.http.IAccountSafeService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class EnableFaceLoginActivity : BaseActivity() {

    /**
     * Holds every request and the countdown timer, so onDestroy can cancel them all with one
     * dispose call.
     */
    private val disposable = CompositeDisposable()
    private val mService = RetrofitUtils.getInstance(IAccountSafeService::class.java)
    private var isFromLogin = false
    private lateinit var binding: ActivityEnableFaceLoginBinding
    /**
     * Current enable state; it decides which dialog the main button opens and which layout is
     * shown.
     */
    var isFaceEnable = false
    /**
     * Built on the first enable tap and reused after that, so the dialog's listeners and text
     * watcher are attached only once.
     */
    private var enableDialogMaker: DialogMaker? = null
    /**
     * Kept equal to the dialog's code field by its text watcher; read when confirming and passed
     * on to FaceDetectActivity.
     */
    var code = ""
    /**
     * Filled from the getFaceVerifyCode reply; it stays empty until a code has been requested, and
     * while empty it blocks confirmation.
     */
    private var codeId = ""

    companion object {
        const val INTENT_IS_FROM_LOGIN = "is_from_login"
        const val INTENT_IS_ENABLE_FACE = "enable_face"
    }

    // Timed by the weave proxy, which calls onCreateOriginal
    override fun onCreate(savedInstanceState: Bundle?) {
        EnableFaceLoginActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }

    /**
     * Order matters: the binding must be inflated before any view is touched, and getIntentData
     * must run before initView, which branches on isFromLogin and isFaceEnable.
     */
    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnableFaceLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initTopBar()
        initView()
        setClick()
    }

    private fun getIntentData() {
        // The extra can only be narrowed: extra true with server flag false gives false, and extra
        // false stays false without reading the server flag.
        isFaceEnable = intent?.getBooleanExtra(INTENT_IS_ENABLE_FACE, false) ?: false
        // 如果本地显示为启用，再判断后台是否关闭人脸，如果是关闭 就使用后台的返回值
        if (isFaceEnable) {
            isFaceEnable = GlobalUtils.userInfo.isEnableFace
        }
        isFromLogin = intent?.getBooleanExtra(INTENT_IS_FROM_LOGIN, false) ?: false
    }

    private fun setClick() {
        // 设置人脸
        binding.btnSettingFace.setOnDelayClickListener {
            // The agreement checkbox only gates enabling; when face login is already on, the tap
            // goes straight to the close dialog.
            if (!binding.cbAgree.isChecked && !isFaceEnable) {
                ToastUtil.showCenterToast(this, getString(R.string.check_face_login_agreement))
                return@setOnDelayClickListener
            }
            if (!isFaceEnable) {
                // 开通人脸
                showEnableFaceLoginDialog()
            } else {
                // 关闭
                showDisableFaceLogin()
            }
        }
    }

    private fun showDisableFaceLogin() {
        DialogMaker(this)
            .createNormalDialog(getString(R.string.close_face_msg)) { dialog, item ->
                val padding = resources.getDimension(com.example.commonlib.R.dimen.size20).toInt()
                item.setPadding(padding, padding, padding, padding)
                (item as TextView).gravity = Gravity.START
            }.addButton(arrayOf(
                DialogButton(getString(R.string.cancle), textColor = R.color.gray_66),
                DialogButton(getString(R.string.sure_close))
            )) { d, which ->
                if (which == 1) {
                    // Index 1 is the second button, sure_close; index 0 cancels, and in both cases
                    // the dialog is dismissed.
                    closeFaceLogin()
                }
                d.dismiss()
            }.show()
    }

    private fun showEnableFaceLoginDialog() {
        if (null == enableDialogMaker) {
            enableDialogMaker = DialogMaker(this).setContentView(R.layout.dialog_phone_verify) { dialog, view ->
                val binding = DialogPhoneVerifyBinding.bind(view)
                val phone = SharedPreferencesUtils.getString("phone", "")
                // The stored phone number is masked by hidePhoneNum before it is shown.
                binding.tvDesc.text = getString(R.string.input_tel, phone.hidePhoneNum())
                binding.ivClose.setOnDelayClickListener {
                    dialog.dismiss()
                }
                binding.tvGetCode.setOnDelayClickListener {
                    // countDown also sends the code request, so this one tap both asks for an SMS
                    // code and starts the timer.
                    countDown(binding)
                }

                binding.etCode.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        code = s?.toString() ?: ""
                    }

                })
            }
                .addButton(arrayOf(DialogButton(getString(R.string.sure_kaitong)))) { maker, _ ->
                    if (code.isEmpty()) {
                        // The checks run in order: an empty field shows the auth-code tip, and
                        // only then is codeId checked.
                        ToastUtil.showCenterToast(this, getString(R.string.tip_authcode))
                        return@addButton
                    }
                    if (codeId.isEmpty()) {
                        // This happens when no code has been requested yet or the getCode reply
                        // has not set codeId.
                        ToastUtil.showCenterToast(this, getString(R.string.code_error))
                        return@addButton
                    }
                    // The dialog stays open here; checkCode closes it only after a successful
                    // reply.
                    checkCode(maker)
                }
        }
        enableDialogMaker?.show()
    }

    /**
     * 验证验证码
     */
    private fun checkCode(maker: DialogMaker) {
        // The JSON body carries the typed code, the codeId from getCode, the stored phone and the
        // current user id.
        val map = mutableMapOf<String, String>()
        map["code"] = code
        map["codeId"] = codeId
        map["phoneNum"] = SharedPreferencesUtils.getString("phone", "")
        map["userId"] = GlobalUtils.uid
        disposable.add(mService.verifyFaceCode(RetrofitUtils.getJsonRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null reply or one without isSuccess counts as failure; the server's replyMsg
                // is shown if present, otherwise a generic message.
                if (null != it && it.isSuccess) {
                    maker.dismiss()
                    val bundle = Bundle().apply {
                        putString("code", code)
                        putString("codeId", codeId)
                    }
                    // FaceDetectActivity receives the verified code and codeId under the same keys
                    // that were sent.
                    openActivity(FaceDetectActivity::class.java, bundle)
                } else {
                    ToastUtil.showCenterToast(this, it?.replyMsg ?: getString(R.string.verifi_failed))
                }
            }, {
                // A network or parsing error shows only the generic message, not the exception
                // text.
                ToastUtil.showCenterToast(this, getString(R.string.verifi_failed))
            }))
    }

    /**
     * 设置人脸弹框中的倒计时
     */
    private fun countDown(binding: DialogPhoneVerifyBinding) {
        // The code request and the countdown start together; the timer does not wait for the
        // reply.
        getCode()
        // Kept disabled until the countdown completes, so repeated taps cannot start overlapping
        // timers or extra requests.
        binding.tvGetCode.isEnabled = false
        // interval emits 0 at once and then once per second; take(61) stops after tick 60, so the
        // label shows 60s down to 0s over 60 seconds. Completion then restores the text, the
        // orange colour and the enabled state.
        disposable.add(
            Observable.interval(0, 1, TimeUnit.SECONDS).take(61)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ time ->
                    binding.tvGetCode.text = "${resources.getString(R.string.re_get)}(${60 - time}s)"
                    binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.gray_99))
                }, {}, {
                    binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.orange))
                    binding.tvGetCode.setText(R.string.get_authcode)
                    binding.tvGetCode.isEnabled = true
                })
        )
    }

    private fun getCode() {
        val phone = SharedPreferencesUtils.getString("phone", "")
        disposable.add(
            mService.getFaceVerifyCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null reply sets codeId to empty; on error the handler does nothing, so
                    // codeId keeps its earlier value.
                    codeId = it?.resultData ?: ""
                }, {

                })
        )
    }

    /**
     * 关闭人脸
     */
    private fun closeFaceLogin() {
        // Every branch that ends the request closes this progress dialog, on success and on error.
        showProgressDialog(getString(R.string.wait))
        val map = mutableMapOf<String, String>()
        map["userId"] = GlobalUtils.userInfo?.userId ?: ""
        disposable.add(
            mService.closeFace(RetrofitUtils.getJsonRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    stopProgressDialog()
                    // onResume reads this flag, so clearing it keeps the off state if the screen
                    // comes back.
                    SharedPreferencesUtils.saveBoolean("face_register", false)
                    finish()
                }, {
                    stopProgressDialog()
                    ToastUtil.showCenterToast(this, it.message.orEmpty())
                })
        )
    }

    /**
     * Being opened from login takes precedence; the enable flag is then not consulted for the
     * layout.
     */
    private fun initView() {
        if (isFromLogin) {
            // 人脸登录
            handleFromLoginUi()
        } else {
            if (isFaceEnable) { // 已经设置了人脸
                handleEnableFaceUi()
            } else { // 否则按钮显示 开启人脸
                handleDisableFaceUi()
            }
        }
    }

    /**
     * [ActivityEnableFaceLoginBinding]
     */
    private fun handleFromLoginUi() = binding.apply {
        // With the agreement and the button hidden, this layout offers no way to toggle face
        // login.
        llAgreement.hide(true)
        btnSettingFace.hide(true)
        tvDesc.text = getString(R.string.not_set_face_login)
        tvEnableFaceFromLogin.show()
        ivImage.setImageResource(R.drawable.face2)
    }

    /**
     * [ActivityEnableFaceLoginBinding]
     */
    private fun handleEnableFaceUi() = binding.apply {
        llAgreement.hide(true)
        btnSettingFace.text = getString(R.string.close_face_login)
        tvDesc.text = getString(R.string.face_login_open)
    }

    /**
     * [ActivityEnableFaceLoginBinding]
     */
    private fun handleDisableFaceUi() = binding.apply {
        // Characters 3 to 12 (end index 13 is exclusive) become an orange, non-underlined link;
        // the string resource must be at least 13 characters long or setSpan throws.
        val str = getString(R.string.agree_face_protocol)
        val spannable = SpannableString(str)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this@EnableFaceLoginActivity, R.color.orange))
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bd = Bundle()
                bd.run {
                    putString("title", "面容协议")
                    putString("remarks", APIManager.H5_HOST + "sys/personFace.html")
                }
                // Opens the web page route with a title and a URL built from H5_HOST.
                PageNavigation.jumpActivity("/web/HtmlActivity", bd)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 3, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(colorSpan, 3, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvAgreement.text = spannable
        llAgreement.show()
        tvDesc.text = getString(R.string.after_set_face)
    }

    private fun initTopBar() {
        binding.top.run {
            toolbarTitle.text = getString(R.string.face_login)
            ivBack.setOnDelayClickListener {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending requests and the timer, so their callbacks no longer touch views after
        // destroy.
        disposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        if (isFromLogin) {
            // The login-entry layout set in initView is left unchanged.
            return
        }
        // onResume always follows onCreate, so outside login entry the stored flag replaces the
        // intent-based value even on first display, and again after returning from
        // FaceDetectActivity.
        isFaceEnable = SharedPreferencesUtils.getBoolean("face_register", false)
        // 如果本地显示为启用，再判断后台是否关闭人脸，如果是关闭 就使用后台的返回值
        if (isFaceEnable) {
            isFaceEnable = GlobalUtils.userInfo.isEnableFace
        }
        if (isFaceEnable) {
            handleEnableFaceUi()
        } else {
            // This rebuilds the link span and shows the agreement row again each time the screen
            // resumes in the off state.
            handleDisableFaceUi()
        }
    }
}
