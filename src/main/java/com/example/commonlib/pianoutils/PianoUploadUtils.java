/*
 * Builds firmware upload command frames and shows two upgrade dialogs: a confirmation tip and a
 * progress view. Both dialog methods share the static mAlertDialog, so while one of them is
 * showing, another call returns without building a new dialog. Each dialog's dismiss listener
 * clears the field only if the field still refers to that dialog. Exceptions thrown while a dialog
 * is built are printed and swallowed, so callers may get back partly filled results.
 */
package com.example.commonlib.pianoutils;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.commonlib.R;
import com.example.commonlib.utils.DialogUtils;

public class PianoUploadUtils {


    /**
     * There are three fixed frame templates, one for each FirmwareType; getUploadCommand
     * overwrites bytes 4 and 5 on every call.
     */
    private byte[] mainuploadcommand = new byte[]{(byte) 0xF0, (byte) 0xB0, (byte) 0xB1, (byte) 0xAF, 0x01, 0x02, 0x00};
    private byte[] boraduploadcommand = new byte[]{(byte) 0xF0, (byte) 0xB1, (byte) 0xB2, (byte) 0xAF, 0x01, 0x02, 0x00};
    private byte[] rainbowuploadcommand = new byte[]{(byte) 0xF0, (byte) 0xB0, (byte) 0xB1, (byte) 0xAF, 0x01, 0x02, 0x00};

    /**
     * 获取固件封包数据
     */
    public byte[] getUploadCommand(FirmwareType type, int index, int all){
        byte[] uploadByte = null;
        // A null type throws NullPointerException at the switch. The array returned is the stored
        // template itself, so the values written below carry over into later calls for the same
        // type.
        switch (type) {
            case PIANO_MAIN:
                uploadByte = mainuploadcommand;
                break;
            case PIANO_BORAD:
                uploadByte = boraduploadcommand;
                break;
            case PIANO_RAINBOW:
                uploadByte = rainbowuploadcommand;
                break;
        }
        // The casts keep only the low 8 bits, so an index of 300 is stored as 44 (300 - 256).
        uploadByte[4] = (byte)index;
        uploadByte[5] = (byte)all;
        return uploadByte;
    }

    /**
     * Shared by both dialog methods and by the button handlers, which act on whatever dialog it
     * holds at the moment of the click.
     */
    public static AlertDialog mAlertDialog;

    /**
     * Carries the progress dialog's seek bar and two text views back to the caller.
     */
    public static class ViewHolder{
        public SeekBar progressBar;
        public TextView tv_progress;
        public TextView tv_msg;
    }

    public static ViewHolder showUpPianoDialog(Context mContext) {
        ViewHolder viewHolder = new ViewHolder();
        // If a dialog is already showing, the holder comes back with every field null, so callers
        // must null-check it before updating progress.
        if(mAlertDialog != null && mAlertDialog.isShowing()) {
            return viewHolder;
        }
        try{
            DialogUtils dialogUtils = new DialogUtils(mContext);
            mAlertDialog  = dialogUtils.initDialog(R.layout.dialog_update_gjuploadprogress);
            mAlertDialog.setCancelable(false);
            final AlertDialog progressDialog = mAlertDialog;
            progressDialog.setOnDismissListener(d -> {
                // The identity check stops a late dismissal of an older dialog from clearing a
                // newer one stored since then.
                if (mAlertDialog == progressDialog) mAlertDialog = null;
            });
            viewHolder.progressBar = (SeekBar) dialogUtils.getView(R.id.pg_update);
            viewHolder.tv_progress = (TextView) dialogUtils.getView(R.id.tv_progress);
            viewHolder.tv_msg= (TextView) dialogUtils.getView(R.id.tv_msg);
            viewHolder.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Disabling the bar on the first touch keeps the user from dragging the
                    // progress display.
                    seekBar.setEnabled(false);
                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return viewHolder;
    }

    public interface Callback {
        void onSubmit();
    }

    /**
     *
     * @param mContext
     * @param callback
     * @param textStr  升级信息
     * @param flag  是否隐藏取消按钮
     */
    public static void showUpPianoUpdateTip(Context mContext, PianoUploadUtils.Callback callback, String textStr,boolean flag) {
        // While another dialog is showing, nothing is shown and the callback never fires.
        if(mAlertDialog != null && mAlertDialog.isShowing()) {
            return;
        }
        try{
            DialogUtils dialogUtils = new DialogUtils(mContext);
            mAlertDialog  = dialogUtils.initDialog(R.layout.dialog_update_gjuploadtip);
            mAlertDialog.setCancelable(false);
            final AlertDialog tipDialog = mAlertDialog;
            tipDialog.setOnDismissListener(d -> {
                if (mAlertDialog == tipDialog) mAlertDialog = null;
            });
            Button updateButton = (Button) dialogUtils.getView(R.id.btn_update);
            dialogUtils.getView(R.id.btn_cancel).setOnClickListener(v -> {
                mAlertDialog.dismiss();
            });
            // The dialog is dismissed before onSubmit runs, so a progress dialog opened from the
            // callback passes the showing check.
            updateButton.setOnClickListener(v -> {
                mAlertDialog.dismiss();
                callback.onSubmit();
            });
            // A true flag removes the cancel button; because the dialog is also not cancelable,
            // update becomes the only way to close it.
            if(flag){
                dialogUtils.getView(R.id.btn_cancel).setVisibility(View.GONE);
            }
            TextView updateTipTv = (TextView) dialogUtils.getView(R.id.updatetips);
            updateTipTv.setText(textStr);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public enum FirmwareType{
        PIANO_MAIN,
        PIANO_BORAD,
        PIANO_RAINBOW
    }
}
