/*
 * Holds typed references to the views of one screen layout: two FrameLayouts, ImageViews, four
 * CustomRadioButtons inside a RadioGroup, TextViews, a CheckBox, a ViewPager2 with its
 * StepViewPagerGroup, and three nested bindings for included sub-layouts. inflate creates the tree
 * unattached and hands it to bind. bind looks up each view by id in a fixed order. It then either
 * fills the final fields through the private constructor or throws, naming the first id it could
 * not find. The nested bindings are bound from their include roots inside the same call, so their
 * children are checked there too.
 */
package com.melveren.feature_offline_group_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melveren.feature_offline_group_course.R;
import com.melveren.feature_offline_group_course.view.CustomRadioButton;
import com.melveren.feature_offline_group_course.view.StepViewPagerGroup;

/**
 * Instances exist only through bind, because the constructor is private. Every public field is
 * final and set once, so a binding always points at the single view tree it was bound to.
 */
public final class ActivityOfflineGroupClassTeachingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final FrameLayout flDemonstration;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final CustomRadioButton rbAvMaterialTool;

    @NonNull
    public final CustomRadioButton rbBanzouTool;

    @NonNull
    public final CustomRadioButton rbVideoExampleTool;

    @NonNull
    public final CustomRadioButton rbZhutanTool;

    @NonNull
    public final RadioGroup rgTools;

    /**
     * Typed as ImageView to match the cast in bind. If the layout's element type changes, this
     * field, the constructor parameter and that cast must all change together, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView tvBack;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCode1;

    @NonNull
    public final TextView tvConnectPiano;

    /**
     * Typed as CheckBox to match its cast in bind. Anything the layout places under
     * tv_demonstration must be a CheckBox or a subclass of it.
     */
    @NonNull
    public final CheckBox tvDemonstration;

    @NonNull
    public final TextView tvEndCourse;

    @NonNull
    public final TextView tvPage;

    @NonNull
    public final TextView tvPianoRoom;

    @NonNull
    public final TextView tvPianoVolume;

    @NonNull
    public final TextView tvTitle;

    /**
     * Holds the nested binding for the view found under view_av, not the raw View. Its inner views
     * are reached through this object's own fields.
     */
    @NonNull
    public final ViewAvMaterialControlerBinding viewAv;

    /**
     * Nested binding built by ViewZhutanControllerBinding.bind from the view under view_midi.
     */
    @NonNull
    public final ViewZhutanControllerBinding viewMidi;

    /**
     * Nested binding built by ViewBanzouControllerBinding.bind from the view under view_mp3.
     */
    @NonNull
    public final ViewBanzouControllerBinding viewMp3;

    @NonNull
    public final ViewPager2 vpContent;

    /**
     * Looked up separately from vpContent, so both the pager and this container must be present
     * under their own ids.
     */
    @NonNull
    public final StepViewPagerGroup vpContentContainer;

    /**
     * Argument order must match the call at the end of bind exactly. Many parameters share a type,
     * such as TextView and CustomRadioButton, so a swapped pair still compiles but stores the
     * wrong view in a field.
     */
    private ActivityOfflineGroupClassTeachingBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContent, @NonNull FrameLayout flDemonstration,
            @NonNull ImageView ivBack, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
            @NonNull LinearLayout llEmpty, @NonNull CustomRadioButton rbAvMaterialTool,
            @NonNull CustomRadioButton rbBanzouTool, @NonNull CustomRadioButton rbVideoExampleTool,
            @NonNull CustomRadioButton rbZhutanTool, @NonNull RadioGroup rgTools,
            @NonNull ImageView tvBack, @NonNull TextView tvCode, @NonNull TextView tvCode1,
            @NonNull TextView tvConnectPiano, @NonNull CheckBox tvDemonstration,
            @NonNull TextView tvEndCourse, @NonNull TextView tvPage, @NonNull TextView tvPianoRoom,
            @NonNull TextView tvPianoVolume, @NonNull TextView tvTitle,
            @NonNull ViewAvMaterialControlerBinding viewAv,
            @NonNull ViewZhutanControllerBinding viewMidi,
            @NonNull ViewBanzouControllerBinding viewMp3, @NonNull ViewPager2 vpContent,
            @NonNull StepViewPagerGroup vpContentContainer) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.flDemonstration = flDemonstration;
        this.ivBack = ivBack;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llEmpty = llEmpty;
        this.rbAvMaterialTool = rbAvMaterialTool;
        this.rbBanzouTool = rbBanzouTool;
        this.rbVideoExampleTool = rbVideoExampleTool;
        this.rbZhutanTool = rbZhutanTool;
        this.rgTools = rgTools;
        this.tvBack = tvBack;
        this.tvCode = tvCode;
        this.tvCode1 = tvCode1;
        this.tvConnectPiano = tvConnectPiano;
        this.tvDemonstration = tvDemonstration;
        this.tvEndCourse = tvEndCourse;
        this.tvPage = tvPage;
        this.tvPianoRoom = tvPianoRoom;
        this.tvPianoVolume = tvPianoVolume;
        this.tvTitle = tvTitle;
        this.viewAv = viewAv;
        this.viewMidi = viewMidi;
        this.viewMp3 = viewMp3;
        this.vpContent = vpContent;
        this.vpContentContainer = vpContentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfflineGroupClassTeachingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout params are not resolved against any
        // parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfflineGroupClassTeachingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root itself only when asked. attachToParent true
        // with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_offline_group_class_teaching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOfflineGroupClassTeachingBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the error below can name the missing view.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. When several views are
            // absent, the error names only the earliest one: fl_content is reported before
            // fl_demonstration, and so on down to vp_content_container.
            id = R.id.fl_content;
            FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.fl_demonstration;
            FrameLayout flDemonstration = (FrameLayout) rootView.findViewById(id);
            if (flDemonstration == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = (ImageView) rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = (ImageView) rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.rb_av_material_tool;
            CustomRadioButton rbAvMaterialTool = (CustomRadioButton) rootView.findViewById(id);
            if (rbAvMaterialTool == null) {
                break missingId;
            }

            id = R.id.rb_banzou_tool;
            CustomRadioButton rbBanzouTool = (CustomRadioButton) rootView.findViewById(id);
            if (rbBanzouTool == null) {
                break missingId;
            }

            id = R.id.rb_video_example_tool;
            CustomRadioButton rbVideoExampleTool = (CustomRadioButton) rootView.findViewById(id);
            if (rbVideoExampleTool == null) {
                break missingId;
            }

            id = R.id.rb_zhutan_tool;
            CustomRadioButton rbZhutanTool = (CustomRadioButton) rootView.findViewById(id);
            if (rbZhutanTool == null) {
                break missingId;
            }

            id = R.id.rg_tools;
            RadioGroup rgTools = (RadioGroup) rootView.findViewById(id);
            if (rgTools == null) {
                break missingId;
            }

            id = R.id.tv_back;
            ImageView tvBack = (ImageView) rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = (TextView) rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_code1;
            TextView tvCode1 = (TextView) rootView.findViewById(id);
            if (tvCode1 == null) {
                break missingId;
            }

            id = R.id.tv_connect_piano;
            TextView tvConnectPiano = (TextView) rootView.findViewById(id);
            if (tvConnectPiano == null) {
                break missingId;
            }

            id = R.id.tv_demonstration;
            CheckBox tvDemonstration = (CheckBox) rootView.findViewById(id);
            if (tvDemonstration == null) {
                break missingId;
            }

            id = R.id.tv_end_course;
            TextView tvEndCourse = (TextView) rootView.findViewById(id);
            if (tvEndCourse == null) {
                break missingId;
            }

            id = R.id.tv_page;
            TextView tvPage = (TextView) rootView.findViewById(id);
            if (tvPage == null) {
                break missingId;
            }

            id = R.id.tv_piano_room;
            TextView tvPianoRoom = (TextView) rootView.findViewById(id);
            if (tvPianoRoom == null) {
                break missingId;
            }

            id = R.id.tv_piano_volume;
            TextView tvPianoVolume = (TextView) rootView.findViewById(id);
            if (tvPianoVolume == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_av;
            View viewAv = rootView.findViewById(id);
            if (viewAv == null) {
                break missingId;
            }
            // view_av is found as a plain View and passed to ViewAvMaterialControlerBinding.bind.
            // That method casts it to ConstraintLayout and checks its own fourteen children. If
            // one is missing it throws its own NullPointerException naming that child's id, which
            // propagates out of this method uncaught, and the later lookups never run.
            ViewAvMaterialControlerBinding binding_viewAv = ViewAvMaterialControlerBinding.bind(viewAv);

            id = R.id.view_midi;
            View viewMidi = rootView.findViewById(id);
            if (viewMidi == null) {
                break missingId;
            }
            // Any exception from ViewZhutanControllerBinding.bind is not caught here. It leaves
            // this method directly, and view_mp3 and the pager lookups are skipped.
            ViewZhutanControllerBinding binding_viewMidi = ViewZhutanControllerBinding.bind(viewMidi);

            id = R.id.view_mp3;
            View viewMp3 = rootView.findViewById(id);
            if (viewMp3 == null) {
                break missingId;
            }
            // As with the two nested bindings above, a failure inside
            // ViewBanzouControllerBinding.bind ends this method before vp_content is looked up.
            ViewBanzouControllerBinding binding_viewMp3 = ViewBanzouControllerBinding.bind(viewMp3);

            id = R.id.vp_content;
            ViewPager2 vpContent = (ViewPager2) rootView.findViewById(id);
            if (vpContent == null) {
                break missingId;
            }

            id = R.id.vp_content_container;
            StepViewPagerGroup vpContentContainer = (StepViewPagerGroup) rootView.findViewById(id);
            if (vpContentContainer == null) {
                break missingId;
            }

            // Reached only when all 26 lookups and the three nested binds succeed. The FrameLayout
            // cast of the root happens here, after the lookups, so a missing view is reported
            // before a wrong root type could raise ClassCastException.
            return new ActivityOfflineGroupClassTeachingBinding((FrameLayout) rootView, flContent,
                    flDemonstration, ivBack, ivLeft, ivRight, llEmpty, rbAvMaterialTool,
                    rbBanzouTool, rbVideoExampleTool, rbZhutanTool, rgTools, tvBack, tvCode, tvCode1,
                    tvConnectPiano, tvDemonstration, tvEndCourse, tvPage, tvPianoRoom,
                    tvPianoVolume, tvTitle, binding_viewAv, binding_viewMidi, binding_viewMp3,
                    vpContent, vpContentContainer);
        }
        // id still holds the value assigned just before the failed lookup. For example, if
        // tv_title is absent, the message ends with that id's full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
