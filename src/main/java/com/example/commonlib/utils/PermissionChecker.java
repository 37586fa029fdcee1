/*
 * Builds the permission-rationale dialogs and opens the app's settings screen. Each show method
 * creates a DialogUtils and gets an AlertDialog from initTopDialog with the shared
 * layout_permission_tip layout. It then fills the tip_title and permission_changjing text views
 * with a title and reason string pair, makes the dialog cancelable and returns it.
 * getAppDetailSettingIntent instead opens the system settings screen for this app's package.
 */
package com.example.commonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.commonlib.R;

/**
 * Holds only static methods and keeps no state, so each call builds a fresh dialog.
 */
public class PermissionChecker {
    public static AlertDialog showStorePermissionDialog(Context context) {
        DialogUtils mDialog = new DialogUtils(context);
        // The view lookups come after initTopDialog, which is given the layout that contains
        // tip_title and permission_changjing.
        AlertDialog tipdialog = mDialog.initTopDialog(R.layout.layout_permission_tip);
        TextView tip_title = mDialog.getView(R.id.tip_title);
        TextView content = mDialog.getView(R.id.permission_changjing);
        // Only these two strings differ between the show methods; the layout, view ids and
        // cancelable setting are the same in each.
        tip_title.setText(R.string.storagepermission_reason_tip);
        content.setText(R.string.storagepermission_reason);
        // setCancelable(true) lets the back key dismiss the dialog without any choice being made.
        tipdialog.setCancelable(true);
        return tipdialog;
    }

    public static AlertDialog showMicPhonePermissionDialog(Context context) {
        DialogUtils mDialog = new DialogUtils(context);
        AlertDialog tipdialog = mDialog.initTopDialog(R.layout.layout_permission_tip);
        TextView tip_title = mDialog.getView(R.id.tip_title);
        TextView content = mDialog.getView(R.id.permission_changjing);
        tip_title.setText(R.string.micphonepermission_reason_tip);
        content.setText(R.string.micphonepermission_reason);
        tipdialog.setCancelable(true);
        return tipdialog;
    }

    /**
     * Uses the combined camera-and-microphone strings rather than the two single-permission texts.
     */
    public static AlertDialog showMicPhoneAndCameraPermissionDialog(Context context) {
        DialogUtils mDialog = new DialogUtils(context);
        AlertDialog tipdialog = mDialog.initTopDialog(R.layout.layout_permission_tip);
        TextView tip_title = mDialog.getView(R.id.tip_title);
        TextView content = mDialog.getView(R.id.permission_changjing);
        tip_title.setText(R.string.cameramicpermission_reason_tip);
        content.setText(R.string.cameramicpermission_reason);
        tipdialog.setCancelable(true);
        return tipdialog;
    }

    public static AlertDialog showCameraPermissionDialog(Context context) {
        DialogUtils mDialog = new DialogUtils(context);
        AlertDialog tipdialog = mDialog.initTopDialog(R.layout.layout_permission_tip);
        TextView tip_title = mDialog.getView(R.id.tip_title);
        TextView content = mDialog.getView(R.id.permission_changjing);
        tip_title.setText(R.string.camerapermission_reason_tip);
        content.setText(R.string.camerapermission_reason);
        tipdialog.setCancelable(true);
        return tipdialog;
    }

    /**
     * Shares the title of showCameraPermissionDialog but shows the camerapermission_reason2 body.
     */
    public static AlertDialog showCameraPermissionDialog2(Context context){
        DialogUtils mDialog = new DialogUtils(context);
        AlertDialog tipdialog = mDialog.initTopDialog(R.layout.layout_permission_tip);
        TextView tip_title = mDialog.getView(R.id.tip_title);
        TextView content = mDialog.getView(R.id.permission_changjing);
        tip_title.setText(R.string.camerapermission_reason_tip);
        content.setText(R.string.camerapermission_reason2);
        tipdialog.setCancelable(true);
        return tipdialog;
    }
    public static AlertDialog showLocationPermissionDialog2(Context context) {
        DialogUtils mDialog = new DialogUtils(context);
        AlertDialog tipdialog = mDialog.initTopDialog(R.layout.layout_permission_tip);
        TextView tip_title = mDialog.getView(R.id.tip_title);
        TextView content = mDialog.getView(R.id.permission_changjing);
        tip_title.setText(R.string.locationpermission_reason_tip);
        content.setText(R.string.locationpermission_reason2);
        tipdialog.setCancelable(true);
        return tipdialog;
    }

    public static AlertDialog showFindAndConnectPermissionDialog2(Context context) {
        DialogUtils mDialog = new DialogUtils(context);
        AlertDialog tipdialog = mDialog.initTopDialog(R.layout.layout_permission_tip);
        TextView tip_title = mDialog.getView(R.id.tip_title);
        TextView content = mDialog.getView(R.id.permission_changjing);
        tip_title.setText(R.string.searchandconnnectpermission_reason_tip);
        // The body is locationpermission_reason2, the same reason text as
        // showLocationPermissionDialog2; only the title differs.
        content.setText(R.string.locationpermission_reason2);
        tipdialog.setCancelable(true);
        return tipdialog;
    }

    /**
     * 跳入权限设置界面
     * @param context
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an Activity, such as
        // an application context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This action, with a package: URI built from this app's own package name, opens the
        // system app-details screen where its permissions can be changed.
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }
}
