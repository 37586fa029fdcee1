/*
 * Lists discovered devices with a display name, a connecting spinner, a connection label and a
 * Wi-Fi settings button. Each of these comes from the MyDevice fields and from values saved in
 * SharedPreferences. The name depends on whether the device is named "IPCAM", is type 1, or is
 * some other device. Connection state comes from the bean, but a saved "CONNECTWIFIDEVICE" value
 * equal to the device IP also marks the row connected. The settings button leaves the current
 * screen for SetWifiActivity.
 */
package com.melveren.pianoclass_student.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.SetWifiActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

public class BlueList2Adapter extends CommonRecyclerAdapter<MyDevice> {
    private final Context mContext;

    public BlueList2Adapter(Context context, List<MyDevice> data, int mLayoutId) {
        super(context, data, mLayoutId);
        this.mContext = context;
    }

    /**
     * Replacing the list also refreshes every visible row, so callers need no separate notify
     * call.
     */
    @Override
    public void setmData(List<MyDevice> mData) {
        super.setmData(mData);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder viewHolder, MyDevice bean) {
        if ("IPCAM".equals(bean.getName())) {
            // Only the part of the IP before the first colon is shown, so "host:port" becomes
            // "host".
            viewHolder.setText(R.id.name, mContext.getString(R.string.sxt) + bean.getIp().split(":")[0]);
        } else {
            if (bean.getType() == 1) {//蓝牙设备
                    viewHolder.setText(R.id.name, mContext.getString(R.string.piano) + bean.getName());
                }else{
                    // Other devices use a name saved under the device name as key; when none is
                    // saved the IP is shown instead.
                    String name= SharedPreferencesUtils.getString(bean.getName());
                    if(TextUtils.isEmpty(name)){
                        viewHolder.setText(R.id.name, mContext.getString(R.string.piano) + bean.getIp());
                    }else {
                        viewHolder.setText(R.id.name, mContext.getString(R.string.piano) + "Piano_" + name);
                    }
                }
        }

        ProgressBar connecting = (ProgressBar) viewHolder.getView(R.id.connecting);
        TextView textView = (TextView) viewHolder.getView(R.id.lianjie);
        if (bean.connecting) {
            connecting.setVisibility(View.VISIBLE);
        } else {
            connecting.setVisibility(View.GONE);
        }
        // A connected device gets the connected text and color and shows the Wi-Fi button; any
        // other device gets the click_connect text and hides it.
        if (bean.isConnect()) {
            textView.setText(R.string.connected);
            textView.setTextColor(mContext.getResources().getColor(R.color.orange));
            viewHolder.getView(R.id.wifi_set).setVisibility(View.VISIBLE);
        } else {
            if (!bean.connecting) {
                connecting.setVisibility(View.GONE);
            }
            textView.setText(R.string.click_connect);
            textView.setTextColor(mContext.getResources().getColor(R.color.black_21));
            viewHolder.getView(R.id.wifi_set).setVisibility(View.GONE);
        }
        // This check runs after the connection check, so it can override it. A device whose IP
        // matches the saved "CONNECTWIFIDEVICE" value reads as connected, and a device with any IP
        // never shows the Wi-Fi button.
        if (bean.getIp() != null) {
            if (SharedPreferencesUtils.getString("CONNECTWIFIDEVICE").equals(bean.getIp())) {
                textView.setText(mContext.getString(R.string.connected));
                textView.setTextColor(mContext.getResources().getColor(R.color.orange));
            }
            viewHolder.getView(R.id.wifi_set).setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, so its 500 ms guard against repeated taps
        // starts fresh each time a row is bound.
        viewHolder.getView(R.id.wifi_set).setOnClickListener(new View.OnClickListener() {
            private long lastTime;

            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastTime < 500) {
                    return;
                }
                lastTime = System.currentTimeMillis();
                // The context must be an Activity, because it is cast and finished right after the
                // settings screen starts with a "tag" extra of 1.
                Intent intent = new Intent(mContext, SetWifiActivity.class);
                intent.putExtra("tag", 1);
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });
    }
}
