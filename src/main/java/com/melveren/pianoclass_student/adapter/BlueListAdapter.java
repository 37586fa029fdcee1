/*
 * Lists devices to connect to and builds each row's name from the bean, from SharedPreferences,
 * and from a BleDevice cached in Hawk under the device address. Type 1 rows also get a device-kind
 * icon and a signal-strength icon taken from RSSI. The kind icon shows only where the kind changes
 * from the row above. Connection state sets the spinner, the connected label and a Wi-Fi settings
 * button. Dialog mode and a saved "CONNECTWIFIDEVICE" address are applied last, so they override
 * the earlier choices. mList mirrors the shown data so that a row can read the row before it.
 */
package com.melveren.pianoclass_student.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.example.commonlib.utils.BleDevice;
import com.orhanobut.hawk.Hawk;
import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.SetWifiActivity;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class BlueListAdapter extends CommonRecyclerAdapter<MyDevice> {
    private final Context mContext;
    /**
     * When true, the Wi-Fi settings button is hidden on every row bound afterwards; setting it
     * does not refresh rows already on screen.
     */
    private boolean isDialog;
    /**
     * Device type of the row above the one being bound. A row with the same type hides its type
     * icon, so a run of same-type devices shows the icon once.
     */
    private int lastType=1;
    /**
     * Same list as the base adapter's data, kept here so a row can look up the device type of the
     * row above it; setmData keeps the two in step.
     */
    private List<MyDevice> mList;

    public BlueListAdapter(Context context, List<MyDevice> data, int mLayoutId) {
        super(context, data, mLayoutId);
        this.mContext = context;
        this.mList = data;
    }

    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    @Override
    public void setmData(List<MyDevice> mData) {
        // Replacing data also swaps the lookup list and refreshes all rows, so type comparisons
        // read the new list.
        super.setmData(mData);
        this.mList = mData;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder viewHolder, MyDevice bean) {
        // Cached device info for this address, or null when nothing is cached; only the A2 name
        // branches use it.
        BleDevice bleDevice = Hawk.get(bean.getAddress());


        if (bean.getType() == 1) {//蓝牙设备
            // The first matching rule sets the name. An empty name or the literal "null" shows the
            // IP. A CarodAI prefix shows the name as is. An A2Piano or A2PlusPiano prefix prefers
            // the cached device name. Anything else shows the bean's name.
            if(TextUtils.isEmpty(bean.getName()) || "null".equals(bean.getName())){
                viewHolder.setText(R.id.name, bean.getIp());
            }  else if(bean.getName().startsWith(GlobalUtils.CarodAI)){
                viewHolder.setText(R.id.name, bean.getName());
            }else if(bean.getName().startsWith(GlobalUtils.A2Piano)||bean.getName().startsWith(GlobalUtils.A2PlusPiano)){
                if(bleDevice!=null){
                    viewHolder.setText(R.id.name, bleDevice.getName());
                }else {
                    viewHolder.setText(R.id.name, bean.getName());
                }
            }else {
                viewHolder.setText(R.id.name, bean.getName());
            }
            //蓝牙图标区分类型
            int deviceType = bean.getDeviceType();
            // The icon view is checked for null, so layouts without it still bind the rest of the
            // row.
            if(viewHolder.getView(R.id.ble_type)!=null){
                //2彩虹； 3光印； 其他 钢琴
                if (deviceType == 2) {
                    viewHolder.setImageResource(R.id.ble_type,R.drawable.icon_dev_rainbow);
                } else if (deviceType == 3) {
                    viewHolder.setImageResource(R.id.ble_type,R.drawable.icon_dev_light);
                } else {
                    viewHolder.setImageResource(R.id.ble_type,R.drawable.icon_dev_piano);
                }
            }
            //隐藏同类型的
            int position = viewHolder.getAbsoluteAdapterPosition();
            if (mList != null && position > 0 && position <= mList.size()) {
                lastType = mList.get(position - 1).getDeviceType();
            }
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            viewHolder.setViewVisibility(R.id.ble_type,(deviceType==lastType)?View.INVISIBLE:View.VISIBLE);
            // The first row always shows its icon, whatever lastType holds.
            if(viewHolder.getAbsoluteAdapterPosition()==0){
                viewHolder.setViewVisibility(R.id.ble_type,View.VISIBLE);
            }
            // Stored so a later bind can fall back to it when its own position cannot be used.
            lastType=deviceType;
            //蓝牙信号
            ImageView imageView = (ImageView) viewHolder.getView(R.id.power);
            imageView.setVisibility(View.VISIBLE);
            // Tiers are checked from strongest down, and each one needs a value above its
            // threshold. -70 fails > -65 but passes > -71, so it gets R.drawable.si; -89 or lower
            // gets wuxinhao.
            if (bean.getRssi() > -65) {
                imageView.setImageResource(R.drawable.wu);
            } else if (bean.getRssi() > -71) {
                imageView.setImageResource(R.drawable.si);
            } else if (bean.getRssi() > -77) {
                imageView.setImageResource(R.drawable.san);
            } else if (bean.getRssi() > -83) {
                imageView.setImageResource(R.drawable.er);
            } else if (bean.getRssi() > -89) {
                imageView.setImageResource(R.drawable.yi);
            } else {
                imageView.setImageResource(R.drawable.wuxinhao);
            }
        } else {

            // Other devices look up a name saved under the device name and check it in the same
            // order, with only the A2Piano prefix. The fallback shows "IP(Piano_saved)", so IP "X"
            // with saved "7" gives "X(Piano_7)".
            String name= SharedPreferencesUtils.getString(bean.getName());
            if(TextUtils.isEmpty(name) ||"null".equals(name)){
                viewHolder.setText(R.id.name, bean.getIp());
            }  else if(name.startsWith(GlobalUtils.CarodAI)){
                viewHolder.setText(R.id.name, name);
            }else if(name.startsWith(GlobalUtils.A2Piano)){
                // The A2Piano branch falls back to the bean's name, not the saved name.
                if(bleDevice!=null){
                    viewHolder.setText(R.id.name, bleDevice.getName());
                }else {
                    viewHolder.setText(R.id.name, bean.getName());
                }
            }else {
                viewHolder.setText(R.id.name, bean.getIp() + "(Piano_" + name +")");
            }
        }
        ProgressBar connecting = (ProgressBar) viewHolder.getView(R.id.connecting);
        if (bean.connecting) {
            connecting.setVisibility(View.VISIBLE);
        } else {
            connecting.setVisibility(View.GONE);
        }
        if (bean.isConnect()) {
            viewHolder.getView(R.id.lianjie).setVisibility(View.VISIBLE);
            String name = bean.getName();
            // contains is used rather than startsWith, so CarodAI or A2Piano anywhere in the name
            // hides the Wi-Fi button; an empty name hides it too.
            if (!TextUtils.isEmpty(name) && !name.contains(GlobalUtils.CarodAI) && !name.contains(GlobalUtils.A2Piano)) {
                //已连接 显示WiFi 使用按钮
                viewHolder.getView(R.id.wifi_set).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(R.id.wifi_set).setVisibility(View.GONE);
            }
        } else {
            if (!bean.connecting) {
                connecting.setVisibility(View.GONE);
            }
            // INVISIBLE keeps the label's space while the device is not connected.
            viewHolder.getView(R.id.lianjie).setVisibility(View.INVISIBLE);
            viewHolder.getView(R.id.wifi_set).setVisibility(View.GONE);
        }
        // Applied after the connection checks, so dialog mode hides the button even on a connected
        // row.
        if (isDialog) {
            //弹窗
            viewHolder.getView(R.id.wifi_set).setVisibility(View.GONE);
        }

        // A device with any IP never shows the Wi-Fi button. A match with the saved
        // "CONNECTWIFIDEVICE" value shows the connected label even when the bean is not connected.
        if (bean.getIp() != null) {
            if (SharedPreferencesUtils.getString("CONNECTWIFIDEVICE").equals(bean.getIp())) {
                viewHolder.getView(R.id.lianjie).setVisibility(View.VISIBLE);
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
                // settings screen starts.
                Intent intent = new Intent(mContext, SetWifiActivity.class);
                intent.putExtra("tag", 1);
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });
    }
}
