/*
 * Lets the user choose one IP camera from a list and saves the chosen address. The list comes from
 * the "ips" intent extra, or, unless "needrescan" is set, from the service's cached list. If no
 * list arrived and the service exists, a scan starts and its callback adds each new device on the
 * UI thread. A message handled five seconds later stops the scan and re-enables the re-search
 * button, which repeats the cycle after clearing the list. Picking a row stores its IP in
 * GlobalUtils.currentip and shared preferences, and OK closes the dialog only once currentip is
 * non-empty.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.BlueList2Adapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.service.WifiCameraScanService;
import com.melveren.pianoclass_student.utils.UmengUtils;

import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class IPCameraConnectDialogActivity extends BaseActivity {

    @BindView(R.id.rv_device)
    RecyclerView rvDevice;
    @BindView(R.id.tipst)
    TextView tipst;

    /**
     * myDevices is the list handed to the adapter, and every change to it after the adapter exists
     * is followed by notifyDataSetChanged.
     */
    BlueList2Adapter mBlueListAdapter;
    List<MyDevice> myDevices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup lives in onCreateOriginal; this call runs it inside the timing wrapper.
        IPCameraConnectDialogActivityBoostWeave.methodProxyOnCreate(this, savedInstanceState);
    }

    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipcamera_dialog_connect);
        ButterKnife.bind(this);
        myDevices = new ArrayList<>();
        // An explicit "ips" extra wins. Without it, the service's cached list is used unless
        // needrescan is true. A null result leaves iplists null, which starts a fresh scan further
        // down.
        String[] iplists = getIntent().getStringArrayExtra("ips");
        boolean rescan = getIntent().getBooleanExtra("needrescan", false);
        if (iplists == null && !rescan && application.getService() != null) {
            iplists = application.getService().getipcameralist();
        }
        if (iplists != null) {
            for (String ip : iplists) {
                // Addresses passed in become unconnected "IPCAM" entries, while devices found by a
                // scan arrive as ready-made MyDevice objects.
                MyDevice myDevice = new MyDevice();
                myDevice.setName("IPCAM");
                myDevice.setIp(ip);
                myDevice.setConnect(false);
                myDevices.add(myDevice);
            }
        }

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvDevice.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBlueListAdapter = new BlueList2Adapter(this, myDevices, R.layout.item_bluelist);
        rvDevice.setAdapter(mBlueListAdapter);
        // Cleared on every open, so OK keeps showing the toast until a row is picked in this
        // dialog.
        GlobalUtils.currentip = null;
        mBlueListAdapter.setOnItemClickListener(position -> {
            if (!onBaseClicked()) return;
            UmengUtils.toClick(mContext, "摄像头连接", "选择摄像头");
            final MyDevice device = myDevices.get(position);
            GlobalUtils.currentip = device.getIp();
            SharedPreferencesUtils.saveString("currentip", device.getIp());
            // Every entry whose IP equals the picked one is marked connected and all others are
            // unmarked. For example, picking B from A, B leaves A false and B true.
            for (MyDevice myDevice1 : myDevices) {
                myDevice1.setConnect(myDevice1.getIp().equals(device.getIp()));
            }
            mBlueListAdapter.notifyDataSetChanged();
        });
        // This applies only when nothing was passed in or cached; a scan started below can still
        // fill the list.
        if (myDevices.size() == 0) {
            tipst.setText(R.string.search_cam_none);
            rvDevice.setVisibility(View.GONE);
            tipst.setVisibility(View.VISIBLE);
        }
        // This runs after the empty check, so with a null list and an available service the
        // searching text replaces the none text.
        if (iplists == null && application.getService() != null) {
            tipst.setText(R.string.searching_cam);
            rvDevice.setVisibility(View.GONE);
            tipst.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_reserarch).setEnabled(false);
            ((TextView) findViewById(R.id.tv_reserarch)).setTextColor(Color.GRAY);

            // Scan results are posted to the UI thread before touching the list and views.
            // contains relies on MyDevice equality to skip a device already listed.
            application.getService().resumeScan();
            application.getService().setWifiScanCallback(new WifiCameraScanService.MyCallback() {
                @Override
                public void callsomething(MyDevice myDevice) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!myDevices.contains(myDevice)) {
                                myDevices.add(myDevice);
                                mBlueListAdapter.notifyDataSetChanged();
                                rvDevice.setVisibility(View.VISIBLE);
                                tipst.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
            // After 5000 ms, what 1 ends the search in myHandler; OK removes this same what if the
            // dialog closes first.
            myHandler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    @Override
    protected void onDestroy() {
        // The service can be null here, as in onCreateOriginal, so the callback is cleared only
        // when it exists.
        if (application.getService() != null) {
            application.getService().clearWifiScanCallback();
        }
        super.onDestroy();
    }

    // Stops the scan once the search time is over and shows a hint if nothing was found
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message is handled as the end of a search whatever its what; this class only
            // sends what 1.
            application.getService().stopScan();
            findViewById(R.id.tv_reserarch).setEnabled(true);
            ((TextView) findViewById(R.id.tv_reserarch)).setTextColor(Color.BLACK);
            if (myDevices.size() == 0) {
                tipst.setText(getString(R.string.ip_com_hint));
                rvDevice.setVisibility(View.GONE);
                tipst.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick({R.id.tv_ok, R.id.tv_reserarch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                UmengUtils.toClick(mContext, "摄像头连接", "确定");
                // isEmpty covers both the null set in onCreateOriginal and an empty string.
                if (TextUtils.isEmpty(GlobalUtils.currentip)) {
                    Toast.makeText(this, getString(R.string.chose_a_cam), Toast.LENGTH_SHORT).show();
                } else {
                    finish();
                    myHandler.removeMessages(1);
                }
                break;
            case R.id.tv_reserarch:
                UmengUtils.toClick(mContext, "摄像头连接", "重新搜索");
                myDevices.clear();
                mBlueListAdapter.notifyDataSetChanged();
                tipst.setText(R.string.searching_cam);
                rvDevice.setVisibility(View.GONE);
                tipst.setVisibility(View.VISIBLE);
                view.setEnabled(false);
                ((TextView) view).setTextColor(Color.GRAY);
                application.getService().setWifiScanCallback(new WifiCameraScanService.MyCallback() {
                    @Override
                    public void callsomething(MyDevice myDevice) {
                        // This runs before the UI post, so a re-found camera that matches the
                        // current choice is shown already marked connected.
                        if (myDevice.getIp().equals(GlobalUtils.currentip)) {
                            myDevice.setConnect(true);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!myDevices.contains(myDevice)) {
                                    myDevices.add(myDevice);
                                    mBlueListAdapter.notifyDataSetChanged();
                                    rvDevice.setVisibility(View.VISIBLE);
                                    tipst.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
                // The button stays disabled until this message is handled, so this branch cannot
                // queue a second timeout while one is pending.
                myHandler.sendEmptyMessageDelayed(1, 5000);
                break;
        }
    }
}
