/*
 * Checks runtime permissions for an activity and, when some are missing, shows a non-cancelable
 * explanation dialog listing them. Confirming that dialog starts a PermissionX request, or opens
 * the app's system settings page if an earlier request was denied. The outcome of each request is
 * stored in Hawk under "isAllGranted": 1 for all granted, -1 for any denied, and 0 by default. The
 * check methods return true only when nothing is missing at call time. A request started from the
 * dialog finishes later and never changes the value already returned.
 */
package com.melveren.pianoclass_student.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lzf.easyfloat.permission.PermissionUtils;
import com.orhanobut.hawk.Hawk;
import com.permissionx.guolindev.PermissionX;
import com.melveren.pianoclass_student.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class PermissionChecker {
    /**
     * The activity is used for permission checks, for building dialogs and as the PermissionX
     * host.
     */
    private final FragmentActivity mActivity;

    public PermissionChecker(FragmentActivity activity) {
        this.mActivity = activity;
    }

    public boolean checkPermission() {
        // Defaults to including camera and microphone in the check.
        return checkPermission(true);
    }

    /**
     * 仅检测相机权限
     */
    public boolean checkOnlyVideoPermission() {
        boolean isAllGranted = false;
        List<String> needPermission = new ArrayList<String>();
        List<String> missPermission = new ArrayList<String>();

        // 摄像头权限
        isAllGranted |= addPermission(needPermission, Manifest.permission.CAMERA);
        if (!isAllGranted) {
            missPermission.add(GlobalUtils.isEnglish?"Camera":"摄像头");
        }


        if (missPermission.size() > 0) {
            // 不获取权限或者点了不再提醒则 禁止使用软件
            if ((int) Hawk.get("isAllGranted", 0) == -1) {
                showMessageOKCancel(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        getAppDetailSettingIntent(mActivity);
                    }

                    @Override
                    public void cancle() {

                    }
                }, missPermission.toArray(new String[]{}));
                return false;
            }

            // Before Android 6.0 addPermission always reports granted, so missPermission stays
            // empty and this branch is never reached there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showMessageOKCancel(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PermissionX.init(mActivity)
                                    .permissions(needPermission)
                                    .request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {
                                            Hawk.put("isAllGranted", 1);
                                        } else {
                                            // Any single denial marks the whole set as denied,
                                            // which sends later checks down the settings-page
                                            // path.
                                            Hawk.put("isAllGranted", -1);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void cancle() {

                    }
                }, missPermission.toArray(new String[]{}));

            }
        } else {
            // 已经权限都获取了
            isAllGranted = true;
        }
        return isAllGranted;
    }

    /**
     * 检查软件需要的权限 仅需对于Android 6.0及以上软件 做权限检查
     *
     * @param checkCamera 相机权限是否检测
     */
    public boolean checkPermission(boolean checkCamera) {
        boolean isAllGranted = false;
        List<String> needPermission = new ArrayList<String>();
        List<String> missPermission = new ArrayList<String>();

        // 摄像头权限
        if (checkCamera) {
            if (!addPermission(needPermission, Manifest.permission.CAMERA)) {
                missPermission.add(GlobalUtils.isEnglish?"Camera":"摄像头");
            }
        }

        // 录音权限
      if (checkCamera) {
        if (!addPermission(needPermission, Manifest.permission.RECORD_AUDIO)) {
          missPermission.add(GlobalUtils.isEnglish?"Microphone":"录音");
        }
      }

      // From Android 12 (API 31), Bluetooth connect and scan permissions are checked. On older
      // versions, location is checked instead.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (!addPermission(needPermission, Manifest.permission.BLUETOOTH_CONNECT)) {
          missPermission.add(GlobalUtils.isEnglish ? "Ble Connect" : "连接蓝牙");
        }

        if (!addPermission(needPermission, Manifest.permission.BLUETOOTH_SCAN)) {
          missPermission.add(GlobalUtils.isEnglish ? "Ble Scan" : "扫描蓝牙");
        }
      }else {
        // 定位权限 1
        addPermission(needPermission, Manifest.permission.ACCESS_COARSE_LOCATION);

        //定位权限2
        if (!addPermission(needPermission, Manifest.permission.ACCESS_FINE_LOCATION)) {
          missPermission.add(GlobalUtils.isEnglish ? "Location" : "定位");
        }
      }

        if (missPermission.size() > 0) {
            // 不获取权限或者点了不再提醒则 禁止使用软件
            if ((int) Hawk.get("isAllGranted", 0) == -1) {
                showMessageOKCancel(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        getAppDetailSettingIntent(mActivity);
                    }

                    @Override
                    public void cancle() {

                    }
                }, missPermission.toArray(new String[]{}));
                return false;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showMessageOKCancel(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PermissionX.init(mActivity)
                                    .permissions(needPermission)
                                    .request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {
                                            Hawk.put("isAllGranted", 1);
                                        } else {
                                            Hawk.put("isAllGranted", -1);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void cancle() {

                    }
                }, missPermission.toArray(new String[]{}));

            }
        } else {
            // 已经权限都获取了
            isAllGranted = true;
        }
        return isAllGranted;
    }

    /**
     * Shows the same dialog layout for the floating-window (overlay) permission. OK hands off to
     * the EasyFloat request, and its result callback does nothing.
     */
    public void showMessageOKCancel() {
        DialogUtils dialog = new DialogUtils(mActivity);
        AlertDialog alertDialog = dialog.initDialog(R.layout.layout_permission);
        alertDialog.setCancelable(false);//使dialog不能被返回键关闭
        TextView tv_code2 = dialog.getView(R.id.tv_code2);
        tv_code2.setText(Html.fromHtml(mActivity.getResources().getString(R.string.permission_msg)));
        TextView tv_code1 = dialog.getView(R.id.tv_code1);
        tv_code1.setText(mActivity.getText(R.string.xuanfu_auth));
        View iv_close = dialog.getView(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
        View btn_sure = dialog.getView(R.id.btn_sure);
        btn_sure.setOnClickListener(v -> {
            alertDialog.dismiss();
            PermissionUtils.requestPermission(mActivity, isOpen -> {
            });
        });
    }

    /**
     * Labels are inserted into the string resource as Arrays.toString output, e.g. {"Camera",
     * "Microphone"} becomes "[Camera, Microphone]".
     */
    private void showMessageOKCancel(DialogUtils.Callback callback, String[] perm) {
        DialogUtils dialog = new DialogUtils(mActivity);
        AlertDialog alertDialog = dialog.initDialog(R.layout.layout_permission);
        alertDialog.setCancelable(false);//使dialog不能被返回键关闭
        TextView tv_code2 = dialog.getView(R.id.tv_code2);
        tv_code2.setText(Html.fromHtml(mActivity.getResources().getString(R.string.permission_msg)));
        TextView tv_code1 = dialog.getView(R.id.tv_code1);
        tv_code1.setText(String.format(mActivity.getResources().getString(R.string.need_cam_audio_auth), Arrays.toString(perm)));
        dialog.setCallBack(callback);

        View iv_close = dialog.getView(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            callback.cancle();
            alertDialog.dismiss();
        });
        View btn_sure = dialog.getView(R.id.btn_sure);
        btn_sure.setOnClickListener(v -> {
            // The callback runs before the dialog is dismissed, so the permission request or
            // settings screen starts while the dialog is still open.
            callback.confim();
            alertDialog.dismiss();
        });
    }

    /**
     * Returns whether the permission is granted. When it is not, the permission is appended to
     * permissionsList so the caller can request it later. Below API 23 it always returns true and
     * appends nothing.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        boolean isGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                isGranted = false;
            }
        }
        return isGranted;
    }

    public static void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets a non-activity context start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A "package:<name>" URI makes the settings page open on this app's detail screen.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }
}
