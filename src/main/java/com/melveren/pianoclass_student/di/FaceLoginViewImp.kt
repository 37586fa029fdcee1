/*
 * Completes a face login. It copies the returned token and user info into app-wide state and saves
 * the username. Then it posts a "destroyLogin" event and opens the main activity, in that order.
 */
package com.melveren.pianoclass_student.di

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.example.commonlib.router.PageNavigation
import com.melveren.accountsecurity.view.IFaceLoginView
import com.melveren.pianoclass_student.base.MyApplication

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.entry.UserInfo
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * The class can be obtained through the ARouter path or through Hilt, and each of the two creates
 * its own instance.
 */
@Route(path = "/app/FaceLoginServiceImp")
class FaceLoginViewImp @Inject constructor() : IFaceLoginView, IProvider {
    // ARouter builds this provider for "/app/FaceLoginServiceImp"; it needs no setup.
    override fun init(context: Context?) {}

    override fun onLogin(uinfo: UserInfo) {
        // Only the token is copied into the existing global user. If GlobalUtils holds no user,
        // this line writes nothing.
        GlobalUtils.userInfo?.token = uinfo.token
        MyApplication.getContext()?.setUserInfo(uinfo)
        uinfo.username?.let {
            // A null username leaves the stored "phone" value unchanged.
            SharedPreferencesUtils.saveString("phone", it)
        }
        // Subscribers get this plain string event before navigation to the main activity starts.
        EventBus.getDefault().post("destroyLogin")
        PageNavigation.jumpActivity("/app/MainActivity")
    }
}
