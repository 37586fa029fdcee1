/*
 * Lets a logged-in user change their password using three fields: old, new and confirmation. Each
 * field's watcher stores its trimmed text and re-checks whether the submit button should be
 * enabled, so submit() reads these cached values instead of the views. submit() checks the new
 * password locally and reads the stored phone number. It then hashes each password with the phone
 * appended and sends them with the user id on an IO thread. The result is handled on the main
 * thread: success clears stored user info and restarts at the login screen, and onDestroy disposes
 * the pending request.
 */
package com.melveren.pianoclass_student.activity.mine.security

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.example.commonlib.setOnDelayClickListener
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.activity.mine.LoginActivity
import com.melveren.pianoclass_student.base.BaseActivity
import com.melveren.pianoclass_student.databinding.ActivityResetPasswordBinding
import com.melveren.rtcmodule.util.MD5Util
import com.melveren.pianoclass_student.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.androidframework.UtilsTool
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

@Route(path = "/app/ResetPasswordNewActivity")
class ResetPasswordNewActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initToolBar and initView run, since both read it; touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityResetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolBar()
        initView()
    }

    private fun initToolBar() {
        binding.top.toolbarTitle.text = getString(R.string.alter_pwd)
        binding.top.ivBack.setOnClickListener { finish() }
    }

    private fun initView() {
        binding.etOldNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The trim drops leading and trailing spaces and control characters, so "  abc123
                // " is stored as "abc123" and counts as 6 characters.
                oldPwd = binding.etOldNumber.text.toString().trim { it <= ' ' }
                checkSubmitEnable()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.etNewNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                newPwd = binding.etNewNumber.text.toString().trim { it <= ' ' }
                checkSubmitEnable()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.etNewConfirmNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                confirmPwd = binding.etNewConfirmNumber.text.toString().trim { it <= ' ' }
                checkSubmitEnable()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.tvSubmit.setOnDelayClickListener {
            submit()
        }
    }

    /**
     * Holds the password-change request so onDestroy can cancel it; it stays null until the first
     * submit.
     */
    private var dispose: Disposable? = null
    /**
     * Cached trimmed texts of the three fields, written by the watchers and read by
     * checkSubmitEnable and submit; they start empty, so the length check fails until every field
     * is filled.
     */
    private var oldPwd = ""
    private var newPwd = ""
    private var confirmPwd = ""

    private fun submit() {
        // The new password is checked first; if the check fails, the user sees the password hint
        // and nothing is sent.
        if (!MD5Util.isStrongPwd(newPwd)) {
            ToastUtils.showToast(mContext, getString(R.string.pwd_hint))
            return
        }
        val phone = SharedPreferencesUtils.getString("phone", "")
        // Returns silently without a stored phone, which is needed both for the check below and as
        // the suffix added before hashing.
        if (TextUtils.isEmpty(phone)) {
            return
        }

        // Reject a new password made of "ys" followed by digits 6 to 11 of the phone number
        if ("ys${phone!!.substring(5,11)}" == newPwd){
            // Example: phone 12345678901 gives substring 678901, so the rejected new password is
            // ys678901.
            ToastUtils.showToast(mContext,getString(R.string.pwd_same_reset))
            return
        }

        val map = mutableMapOf<String, String>()
        // Each password is hashed with the phone appended; with phone 12345678901 and new password
        // abc123, the hashed input is abc12312345678901.
        map["confirmPwd"] = UtilsTool.md5("$confirmPwd$phone")
        map["newPwd"] = UtilsTool.md5("$newPwd$phone")
        map["oldPwd"] = UtilsTool.md5("$oldPwd$phone")
        map["userId"] = GlobalUtils.uid
        dispose = RetrofitUtils.getInstance().changeUserPasswordOnLogin(RetrofitUtils.getJsonRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    if (bean.isSuccess) {
                        ToastUtils.showCenterToast(this, getString(R.string.alter_success))
                        // Stored user info is emptied before the login screen opens.
                        SharedPreferencesUtils.saveString(GlobalUtils.USERINFO, "")
                        val intent = Intent(this, LoginActivity::class.java)
                        // NEW_TASK with CLEAR_TASK removes the activities in the current task, so
                        // Back cannot return to this screen.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    } else {
                        // A failed reply shows the server's message, or empty text when that
                        // message is null.
                        ToastUtils.showCenterToast(this, bean?.replyMsg ?: "")
                    }
                }) {
                    // Runs for any error raised by the request stream, where no reply bean exists.
                    ToastUtils.showCenterToast(this, getString(R.string.request_fail))
                }
    }

    private fun checkSubmitEnable() {
        // Only a length rule, with at least 6 trimmed characters per field; strength and the
        // phone-derived value are checked later in submit.
        binding.tvSubmit.isEnabled = oldPwd.length >= 6 && newPwd.length >= 6 && confirmPwd.length >= 6
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the subscription so its callbacks do not run against a destroyed
        // activity.
        if (dispose != null) {
            dispose!!.dispose()
        }
    }
}
