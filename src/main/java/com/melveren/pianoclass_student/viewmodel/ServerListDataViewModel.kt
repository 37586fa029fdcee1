/*
 * Requests the service line list through the shared Retrofit instance and exposes the response as
 * read-only LiveData; only the success callback writes a value.
 */
package com.melveren.pianoclass_student.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.commonlib.base.BaseViewModel
import com.example.commonlib.execute
import ysgq.yuehyf.com.communication.bean.GsonServerListBean
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class ServerListDataViewModel:BaseViewModel() {

    private val _result:MutableLiveData<GsonServerListBean> by lazy { MutableLiveData<GsonServerListBean>() }
    val result_livedata = _result as LiveData<GsonServerListBean>
    val server= RetrofitUtils.getInstance()
    fun getServerList(){
        // Uses setValue, so the success callback must run on the main thread.
        server.getserviceLineList().execute(onSuccess = {
            _result.value=it
        })
    }

}
