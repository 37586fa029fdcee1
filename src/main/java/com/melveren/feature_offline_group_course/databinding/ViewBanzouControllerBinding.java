package com.melveren.feature_offline_group_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_offline_group_course.R;

/**
 * Binding for view_banzou_controller: the accompaniment (banzou) mp3 panel with its list button, name, play toggle and
 * seek bar.
 */
public final class ViewBanzouControllerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SeekBar sbPlay;

    @NonNull
    public final CheckBox tvAudioList;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final CheckBox tvPlay;

    private ViewBanzouControllerBinding(@NonNull LinearLayout rootView, @NonNull SeekBar sbPlay, @NonNull CheckBox tvAudioList, @NonNull TextView tvName, @NonNull CheckBox tvPlay) {
        this.rootView = rootView;
        this.sbPlay = sbPlay;
        this.tvAudioList = tvAudioList;
        this.tvName = tvName;
        this.tvPlay = tvPlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBanzouControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBanzouControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_banzou_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBanzouControllerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sb_play;
            SeekBar sbPlay = (SeekBar) rootView.findViewById(id);
            if (sbPlay == null) {
                break missingId;
            }

            id = R.id.tv_audio_list;
            CheckBox tvAudioList = (CheckBox) rootView.findViewById(id);
            if (tvAudioList == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_play;
            CheckBox tvPlay = (CheckBox) rootView.findViewById(id);
            if (tvPlay == null) {
                break missingId;
            }

            return new ViewBanzouControllerBinding((LinearLayout) rootView, sbPlay, tvAudioList, tvName, tvPlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
