/*
 * Callback a view implements to receive the UserInfo after face login.
 */
package com.melveren.accountsecurity.view

import ysgq.yuehyf.com.communication.entry.UserInfo

interface IFaceLoginView {
    fun onLogin(info: UserInfo)

}
