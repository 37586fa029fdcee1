/*
 * Shows a bottom sheet of the accounts that belong to one login and acts on the one the user taps.
 * Builder fills requestMap for one mode: password login, code login, account switch or password
 * change. onCreateView reads switchType from that map to set the highlight and the tap rules. A
 * tap opens identity verification, the password reset screen, or posts switchAccount and then
 * stores the returned user and opens the next screen. A Builder mode method must run before the
 * dialog is shown, because requestMap is lateinit and is read in onCreateView and
 * onSaveInstanceState.
 */
package com.melveren.pianoclass_student.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.base.GJHHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.WelcomeActivity
import com.melveren.pianoclass_student.activity.MainActivity
import com.melveren.pianoclass_student.activity.mine.security.FindPasswordSetActivity
import com.melveren.pianoclass_student.activity.mine.security.IdentityVerifyActivity
import com.melveren.pianoclass_student.base.MyApplication
import com.melveren.pianoclass_student.databinding.DialogSwitchAccountBinding
import com.melveren.pianoclass_student.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.androidframework.UtilsTool
import ysgq.yuehyf.com.communication.entry.MoreUserInfo
import ysgq.yuehyf.com.communication.entry.UserInfo
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class SwitchAccountDialog private constructor(var data: List<MoreUserInfo>) : BottomSheetDialogFragment() {
    // For the system, which rebuilds a shown dialog with it; onCreate then takes back the state saved below.
    constructor() : this(emptyList())

    private lateinit var binding: DialogSwitchAccountBinding
    /**
     * Set by every Builder mode method and also sent as the request body. Its switchType entry,
     * which is absent in password-change mode, selects the tap rules, the highlight and the
     * post-login branch.
     */
    private lateinit var requestMap:MutableMap<String,Any>
    private var mAdapter: SwitchAccountAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog_shadow)
        savedInstanceState?.let {
            data = it.getParcelableArrayList<MoreUserInfo>("data")!!
            @Suppress("UNCHECKED_CAST")
            requestMap = it.getSerializable("requestMap") as MutableMap<String, Any>
            phone = it.getString("phone")
            password = it.getString("password")
            isChangePwd = it.getBoolean("isChangePwd")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("data", ArrayList(data))
        // Copying into a HashMap gives the Serializable type that putSerializable needs; onCreate
        // casts it back.
        outState.putSerializable("requestMap", HashMap(requestMap))
        outState.putString("phone", phone)
        outState.putString("password", password)
        outState.putBoolean("isChangePwd", isChangePwd)
    }

    private var disposable: Disposable? = null
    private var isChangePwd = false
    /**
     * Closes the sheet and opens the reset screen with the tapped account and the code and codeId
     * given to changePassword. The result returns to the host activity under request code 1000.
     */
    private fun changePwd(moreUserInfo: MoreUserInfo) {
        dismiss()
        val intent = Intent(context, FindPasswordSetActivity::class.java)
        intent.putExtra("phone", moreUserInfo.phoneNumber)
        intent.putExtra("smId", requestMap["codeId"]?.toString())
        intent.putExtra("scode", requestMap["code"]?.toString())
        intent.putExtra("userId", moreUserInfo.id)
        activity?.startActivityForResult(intent,1000)
    }

    private var phone: String? = null
    private var password: String? = null
    private fun loginSelectAccount(info: MoreUserInfo) {
        // This is the same map, not a copy, so the entries added here stay in requestMap and later
        // taps and saved state carry them too.
        val requestMaps = requestMap
        requestMaps["deviceNo"] = Hawk.get<String>("umdeviceToken") ?: ""
        requestMaps["terminal"] = 3
        requestMaps["type"] = 1
        requestMaps["userId"] = info.id
        // The current token is kept and then cleared before the call. Both the in-memory copy and
        // the Hawk copy are put back on a failed reply or an error.
        val oldToken = GlobalUtils.token
        val oldHawkToken: String? = Hawk.get<String>("token")
        GlobalUtils.token = null
        Hawk.put("token","")
        disposable = RetrofitUtils.getInstance().switchAccount(RetrofitUtils.getJsonRequestBody(requestMaps))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null && it.isSuccess) {
                    it.resultData?.apply {
                        // switchType is read from the same map; with none, setInfoAndGoMain saves
                        // the user but opens no screen.
                        setInfoAndGoMain(this, requestMaps["switchType"] as Int?)
                    }
                } else {
                    GlobalUtils.token = oldToken
                    Hawk.put("token", oldHawkToken ?: "")
                    ToastUtils.showCenterToast(context, it?.replyMsg ?: "")
                }
            }, {
                GlobalUtils.token = oldToken
                Hawk.put("token", oldHawkToken ?: "")
                ToastUtils.showCenterToast(context, getString(R.string.request_fail))
                it.printStackTrace()
            })

    }

    /**
     * Runs on the main thread after a successful switch. It closes the sheet and stores the
     * returned user, token and face flag, then picks the next screen by mode. A type that matches
     * no constant leaves the user on the current screen.
     */
    private fun setInfoAndGoMain(uinfo: UserInfo, type: Int?) {
        dismiss()
        MyApplication.getContext()?.setUserInfo(uinfo)
        GlobalUtils.token = uinfo.token
        SharedPreferencesUtils.saveBoolean("face_register", uinfo.isEnableFace)
        when (type) {
            LOGIN_PWD -> {
                // By this point the user and token are already saved; without both phone and
                // password, no screen opens.
                if (phone == null || password == null) {
                    return
                }
                val intent = Intent(context, MainActivity::class.java)
                SharedPreferencesUtils.saveString("phone", phone)
                // The value saved is the same digest that loginByPwd puts in the request.
                SharedPreferencesUtils.saveString("password", UtilsTool.md5(password.plus(phone)))
                intent.putExtra("password", password)
                ToastUtils.showToast(context, getString(R.string.login_tip_login_true))
                GJHHelper.initLanguage(context)
                startActivity(intent)
                activity?.finish()
            }
            LOGIN_CODE -> {
                SharedPreferencesUtils.saveString("phone", phone)
                // No password is entered in this mode, so the stored value comes from the returned
                // UserInfo.
                SharedPreferencesUtils.saveString("password", uinfo.password)
                val intent = Intent(context, MainActivity::class.java)
                GJHHelper.initLanguage(context)
                startActivity(intent)
                activity?.finish()
            }
            SWITCH_ACCOUNT -> {
                GJHHelper.initLanguage(context)
                ToastUtils.showToast(context, getString(R.string.change_account_success))
                val intent = Intent(context, WelcomeActivity::class.java)
                // Clearing the task leaves WelcomeActivity as the only activity, so no screen of
                // the old account stays in the back stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_switch_account, container, false)
        binding = DialogSwitchAccountBinding.bind(root)
        // isSwitch is true only in switch mode, so only then does the adapter highlight the
        // account matching GlobalUtils.uid. The adapter gets its own copy of data.
        mAdapter = context?.let { SwitchAccountAdapter(it, data.toMutableList(), requestMap["switchType"] == SWITCH_ACCOUNT) }
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter?.setOnItemClickListener {
            // The position indexes the dialog's data, which show(fm, data) keeps in step with the
            // adapter's list.
            val info = data[it]
            // Inactive accounts must be verified first, except when logging in by code
            if (info.isActivation || requestMap["switchType"] == LOGIN_CODE) {
                if (isChangePwd) {
                    changePwd(info)
                } else {
                    loginSelectAccount(info)
                }
            } else {
                // Otherwise the account goes to identity verification with its phone and id, and
                // no request is sent.
                dismiss()
                val intent = Intent(context, IdentityVerifyActivity::class.java)
                intent.putExtra("phone", info.phoneNumber)
                intent.putExtra("userId", info.id)
                startActivity(intent)
            }
        }
        binding.tvCancel.setOnDelayClickListener {
            dismiss()
        }
        return root
    }

    fun show(fm: FragmentManager) {
        if (!isAdded) {
            show(fm, "SwitchAccountDialog")
        }
    }

    fun show(fm: FragmentManager, data: List<MoreUserInfo>? = null) {
        // Any other fragment under the same tag is removed at once with commitNow, so only this
        // instance holds the tag before it is shown.
        val existing = fm.findFragmentByTag("SwitchAccountDialog")
        if (existing != null && existing !== this) {
            fm.beginTransaction().remove(existing).commitNow()
        }
        data?.let {
            this.data = it
        }
        if (!isAdded) {
            show(fm, "SwitchAccountDialog")
        } else {
            // When the dialog is already shown, only the adapter list is replaced and no new
            // transaction runs.
            mAdapter?.setmData(this.data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.e("kmz", "onDestroyView")
        // Disposing the pending switch request stops its callback from running after the view is
        // gone.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    /**
     * These values are stored under switchType and compared in onCreateView and setInfoAndGoMain.
     */
    private companion object {
        const val LOGIN_PWD = 1
        const val LOGIN_CODE = 2
        const val SWITCH_ACCOUNT = 3

    }

    /**
     * Each Builder wraps one dialog. Every mode method replaces requestMap, so the last one called
     * decides the mode, and isChangePwd stays true once changePassword has run.
     */
    class Builder(data: List<MoreUserInfo>) {
        private val obj: SwitchAccountDialog = SwitchAccountDialog(data)
        fun loginByPwd(phone: String, password: String): Builder {
            obj.requestMap = mutableMapOf()
            // The password is sent as md5 of the password followed by the phone; for example,
            // password abc and phone 123 give md5 of abc123.
            obj.requestMap["password"] = UtilsTool.md5(password.plus(phone))
            obj.requestMap["switchType"] = LOGIN_PWD
            obj.phone = phone
            obj.password = password
            return this
        }

        /**
         * This sets no switchType, so no row is highlighted and an inactive account goes to
         * verification instead of the reset screen.
         */
        fun changePassword(code: String, codeId: String): Builder {
            obj.isChangePwd = true
            obj.requestMap = mutableMapOf()
            obj.requestMap["code"] = code
            obj.requestMap["codeId"] = codeId
            return this
        }
        fun loginByCode(code: String, codeId: String,phoneNumber:String): Builder {
            obj.requestMap = mutableMapOf()
            obj.requestMap["code"] = code
            obj.requestMap["codeId"] = codeId
            // The phone number is also kept in phone, which the code-login branch saves after a
            // successful switch.
            obj.requestMap["phoneNumber"] = phoneNumber
            obj.requestMap["switchType"] = LOGIN_CODE
            obj.phone = phoneNumber
            return this
        }
        fun switchAccount(): Builder {
            obj.requestMap = mutableMapOf()
            obj.requestMap["switchType"] = SWITCH_ACCOUNT
            return this
        }
        fun build(): SwitchAccountDialog {
            return obj
        }
    }
}
