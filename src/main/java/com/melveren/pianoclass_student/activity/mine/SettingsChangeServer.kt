/*
 * Shows the list of servers fetched by a view model. onCreateOriginal, run via the weave helper,
 * inflates the layout, asks ServerListDataViewModel for the list, attaches a vertical
 * ServerListAdapter, wires the back button and title, then observes result_livedata and hands each
 * result's data to the adapter.
 */
package com.melveren.pianoclass_student.activity.mine

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.databinding.clicks.IBackClickEvent
import com.melveren.pianoclass_student.R
import com.melveren.pianoclass_student.adapter.ServerListAdapter
import com.melveren.pianoclass_student.databinding.ActivitySettingServerBinding
import com.melveren.pianoclass_student.viewmodel.ServerListDataViewModel
import ysgq.yuehyf.com.communication.bean.GsonServerListBean

class SettingsChangeServer : BaseActivity() {
    /**
     * Created on first access by viewModels() and kept across configuration changes.
     */
    val dataviewmodel: ServerListDataViewModel by viewModels()
    lateinit var mAdapter: ServerListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        SettingsChangeServerBoostWeave.methodProxyOnCreate2(this, savedInstanceState)
    }

    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingServerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The request starts before the adapter and observer exist; LiveData hands the latest
        // value to the observer once it is registered and the activity is started.
        dataviewmodel.getServerList()
        mAdapter = ServerListAdapter()
        binding.serverlist.adapter = mAdapter
        binding.serverlist.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )

        binding.topinfo.setClickEvent(object : IBackClickEvent {
            override fun onBack(view: View) {
                this@SettingsChangeServer.finish()
            }
        })
        binding.topinfo.toolbarTitle.text = getString(R.string.server_setting)
        // Bound to this activity's lifecycle, so no updates arrive after it is destroyed; each
        // emission replaces the whole list with a mutable copy of resultData.
        dataviewmodel.result_livedata.observe(this) { dataBeanIListDataResultList ->
            val dataBeans: MutableList<GsonServerListBean.Data> =
                dataBeanIListDataResultList.resultData.toMutableList()
            // after we got the updated list, we need to change them on UI
            mAdapter.setNewInstance(dataBeans)
            mAdapter.notifyDataSetChanged()
        }
    }
}
