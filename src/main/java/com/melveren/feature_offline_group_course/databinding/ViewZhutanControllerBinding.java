package com.melveren.feature_offline_group_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.melveren.pianoclass_student.view.seekbar.SignSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_offline_group_course.R;

/**
 * Binding for view_zhutan_controller: the assist (zhutan) MIDI panel. Its seek bar counts bars with a float progress; the
 * other controls are looked up by id in the panel by the material helper.
 */
public final class ViewZhutanControllerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SignSeekBar sbPlay;

    @NonNull
    public final CheckBox tvAudioList;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final CheckBox tvPlay;

    @NonNull
    public final TextView tvSubtitle;

    private ViewZhutanControllerBinding(@NonNull LinearLayout rootView, @NonNull SignSeekBar sbPlay, @NonNull CheckBox tvAudioList, @NonNull TextView tvName, @NonNull CheckBox tvPlay, @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.sbPlay = sbPlay;
        this.tvAudioList = tvAudioList;
        this.tvName = tvName;
        this.tvPlay = tvPlay;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewZhutanControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewZhutanControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_zhutan_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewZhutanControllerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sb_play;
            SignSeekBar sbPlay = (SignSeekBar) rootView.findViewById(id);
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

            id = R.id.tv_subtitle;
            TextView tvSubtitle = (TextView) rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            return new ViewZhutanControllerBinding((LinearLayout) rootView, sbPlay, tvAudioList, tvName, tvPlay, tvSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
