/*
 * Binds a ConstraintLayout-rooted layout of fourteen views: a ConstraintLayout Group, an
 * ImageView, an AppCompatSeekBar, four CheckBoxes and seven TextViews. It can be inflated on its
 * own, or bound from an existing include root, as the teaching-screen binding does with view_av.
 * bind looks up each view in a fixed order and stops at the first miss. It throws a
 * NullPointerException naming that id, and the exception reaches whoever called bind, including an
 * enclosing binding's bind. On success, the private constructor stores every view in a final
 * field.
 */
package com.melveren.feature_offline_group_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_offline_group_course.R;

/**
 * Created only by bind. All fields are final, so a holder stays tied to the one tree it was bound
 * to.
 */
public final class ViewAvMaterialControlerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group is a helper whose visibility changes apply to the views it
     * references. Setting visibility here therefore affects those views, not a container around
     * them.
     */
    @NonNull
    public final Group avPlayerController;

    @NonNull
    public final CheckBox cbLoop;

    @NonNull
    public final ImageView ivPlayOrPause;

    /**
     * An AppCompatSeekBar, so the usual SeekBar listener and progress calls apply to it.
     */
    @NonNull
    public final AppCompatSeekBar skAudio;

    @NonNull
    public final TextView tvAudioDuration;

    @NonNull
    public final CheckBox tvAudioList;

    @NonNull
    public final TextView tvDown;

    @NonNull
    public final TextView tvMaterialName;

    @NonNull
    public final CheckBox tvOnlyVideo;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvReplay;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final CheckBox tvTeachingVideo;

    @NonNull
    public final TextView tvUp;

    /**
     * The parameter order must match the call at the end of bind. Five TextView parameters and
     * four CheckBox parameters share types, so a swapped argument compiles but binds the wrong
     * view.
     */
    private ViewAvMaterialControlerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group avPlayerController, @NonNull CheckBox cbLoop,
            @NonNull ImageView ivPlayOrPause, @NonNull AppCompatSeekBar skAudio,
            @NonNull TextView tvAudioDuration, @NonNull CheckBox tvAudioList,
            @NonNull TextView tvDown, @NonNull TextView tvMaterialName,
            @NonNull CheckBox tvOnlyVideo, @NonNull TextView tvProgress,
            @NonNull TextView tvReplay, @NonNull TextView tvSpeed,
            @NonNull CheckBox tvTeachingVideo, @NonNull TextView tvUp) {
        this.rootView = rootView;
        this.avPlayerController = avPlayerController;
        this.cbLoop = cbLoop;
        this.ivPlayOrPause = ivPlayOrPause;
        this.skAudio = skAudio;
        this.tvAudioDuration = tvAudioDuration;
        this.tvAudioList = tvAudioList;
        this.tvDown = tvDown;
        this.tvMaterialName = tvMaterialName;
        this.tvOnlyVideo = tvOnlyVideo;
        this.tvProgress = tvProgress;
        this.tvReplay = tvReplay;
        this.tvSpeed = tvSpeed;
        this.tvTeachingVideo = tvTeachingVideo;
        this.tvUp = tvUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAvMaterialControlerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout params are not resolved against any parent, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAvMaterialControlerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. The root is added by hand only when attachToParent is true,
        // which needs a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.view_av_material_controler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAvMaterialControlerBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the error below can name the missing view.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null. If av_player_controller and
            // cb_loop were both missing, the message would name only av_player_controller.
            id = R.id.av_player_controller;
            Group avPlayerController = (Group) rootView.findViewById(id);
            if (avPlayerController == null) {
                break missingId;
            }

            id = R.id.cb_loop;
            CheckBox cbLoop = (CheckBox) rootView.findViewById(id);
            if (cbLoop == null) {
                break missingId;
            }

            // This id is used exactly as written. Renaming it in the layout requires renaming the
            // R.id reference here too, or the build fails.
            id = R.id.iv_playOrPause;
            ImageView ivPlayOrPause = (ImageView) rootView.findViewById(id);
            if (ivPlayOrPause == null) {
                break missingId;
            }

            id = R.id.sk_audio;
            AppCompatSeekBar skAudio = (AppCompatSeekBar) rootView.findViewById(id);
            if (skAudio == null) {
                break missingId;
            }

            id = R.id.tv_audio_duration;
            TextView tvAudioDuration = (TextView) rootView.findViewById(id);
            if (tvAudioDuration == null) {
                break missingId;
            }

            id = R.id.tv_audio_list;
            // Typed as CheckBox to match this cast. The layout must place a CheckBox or a subclass
            // under tv_audio_list, and likewise for the other CheckBox fields, or
            // ClassCastException follows.
            CheckBox tvAudioList = (CheckBox) rootView.findViewById(id);
            if (tvAudioList == null) {
                break missingId;
            }

            id = R.id.tv_down;
            TextView tvDown = (TextView) rootView.findViewById(id);
            if (tvDown == null) {
                break missingId;
            }

            id = R.id.tv_material_name;
            TextView tvMaterialName = (TextView) rootView.findViewById(id);
            if (tvMaterialName == null) {
                break missingId;
            }

            id = R.id.tv_only_video;
            CheckBox tvOnlyVideo = (CheckBox) rootView.findViewById(id);
            if (tvOnlyVideo == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = (TextView) rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_replay;
            TextView tvReplay = (TextView) rootView.findViewById(id);
            if (tvReplay == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = (TextView) rootView.findViewById(id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_teaching_video;
            CheckBox tvTeachingVideo = (CheckBox) rootView.findViewById(id);
            if (tvTeachingVideo == null) {
                break missingId;
            }

            id = R.id.tv_up;
            TextView tvUp = (TextView) rootView.findViewById(id);
            if (tvUp == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. The ConstraintLayout cast of the
            // root comes last, so a missing child is always reported before a wrong root type.
            return new ViewAvMaterialControlerBinding((ConstraintLayout) rootView,
                    avPlayerController, cbLoop, ivPlayOrPause, skAudio, tvAudioDuration, tvAudioList,
                    tvDown, tvMaterialName, tvOnlyVideo, tvProgress, tvReplay, tvSpeed,
                    tvTeachingVideo, tvUp);
        }
        // id holds the last id assigned before the break. For example, a missing tv_speed yields a
        // message ending in that resource's full name, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
