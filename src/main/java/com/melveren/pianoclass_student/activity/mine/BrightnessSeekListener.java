/*
 * Applies the first bar's level only when the user releases the thumb, never while dragging:
 * resetProgress snaps the bar to a step of ten, and that value goes to pianoUtilSet.setLight.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final LightSettingActivity activity;

    BrightnessSeekListener(LightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = activity.resetProgress(seekBar, seekBar.getProgress());
        // The cast is lossless because resetProgress returns 1 to 100.
        activity.pianoUtilSet.setLight((byte) progress);
    }
}
