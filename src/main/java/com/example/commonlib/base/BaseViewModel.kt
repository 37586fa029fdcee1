/*
 * ViewModel base exposing the Application stored in BaseApplication.mApplication, read once at
 * construction.
 */
package com.example.commonlib.base

import android.app.Application
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    val mApplication: Application = BaseApplication.mApplication
}
