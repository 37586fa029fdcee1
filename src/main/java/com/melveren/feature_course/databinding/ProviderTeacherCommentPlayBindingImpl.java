/*
 * Keeps the teacher comment play layout in step with one ITeacherComment through dirty bits in
 * mDirtyFlags. setComment, onChangeComment and invalidateAll set bits; requestRebind later leads
 * to executeBindings, which copies and clears the bits under a lock. It then reads only the
 * comment properties whose bits are set. audioPath drives the audio group's visibility and the
 * root's audio source, isShow drives the root's visibility, and teacherComment becomes tvDianpin's
 * text.
 */
package com.melveren.feature_course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.adapter.ViewAdapter;

public class ProviderTeacherCommentPlayBindingImpl extends ProviderTeacherCommentPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 2 (root,
        // tvDianpin and cgAudio) are not in this map; the constructor clears their tags after
        // mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1_useless, 3);
        sViewsWithIds.put(R.id.sb_play, 4);
        sViewsWithIds.put(R.id.tv_play_start_time, 5);
        sViewsWithIds.put(R.id.tv_play_end_time, 6);
        sViewsWithIds.put(R.id.iv_play_before, 7);
        sViewsWithIds.put(R.id.iv_play_midi, 8);
        sViewsWithIds.put(R.id.iv_play_next, 9);
        sViewsWithIds.put(R.id.v1_useless, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProviderTeacherCommentPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 sizes the bindings array, one slot for each index from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProviderTeacherCommentPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects: the comment alone, registered at index 0 in
        // setComment. The bindings indexes match the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            );
        this.cgAudio.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDianpin.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which every mask in executeBindings includes, so the first pass writes
        // every bound view even before a comment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x8 by itself already selects every
                // update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.comment is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.comment == variableId) {
            setComment((com.melveren.feature_course.databinding.bean.ITeacherComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable com.melveren.feature_course.databinding.bean.ITeacherComment Comment) {
        // Registers the new comment as observed object 0, so its property changes reach
        // onFieldChange case 0.
        updateRegistration(0, Comment);
        this.mComment = Comment;
        synchronized(this) {
            // 0x1 lies in every mask below, so all three comment properties are read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComment((com.melveren.feature_course.databinding.bean.ITeacherComment) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property change to a dirty bit: BR._all to 0x1, audioPath to 0x2 and teacherComment
     * to 0x4. Returning true asks for a rebind, while other ids return false. isShow has no bit of
     * its own, so only a whole-comment change refreshes the root's visibility.
     */
    private boolean onChangeComment(com.melveren.feature_course.databinding.bean.ITeacherComment Comment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.audioPath) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.teacherComment) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are copied and cleared under the lock, changes that arrive while
            // the views update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.databinding.bean.ITeacherComment comment = mComment;
        java.lang.String audioPath = null;
        boolean commentIsShow = false;
        boolean audioPathIsNonEm = false;
        java.lang.String teacherComment = null;

        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is comment, teacherComment and invalidate (0x1, 0x4 and 0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                if (comment != null) {
                    // read teacherComment
                    teacherComment = comment.getTeacherComment();
                }
            }
            // 0xb is comment, audioPath and invalidate. For example, an audioPath change alone
            // gives dirtyFlags 0x2: 0x2 & 0xb is nonzero, but 0x2 & 0xd and 0x2 & 0x9 are 0, so
            // only the audio views are touched.
            if ((dirtyFlags & 0xbL) != 0) {

                // With a null comment, audioPath stays null and isEmpty returns true, so the audio
                // group is hidden.
                if (comment != null) {
                    // read audioPath
                    audioPath = comment.getAudioPath();
                }

                // read android.text.TextUtils.isEmpty(audioPath)
                audioPathIsNonEm = !android.text.TextUtils.isEmpty(audioPath);
            }
            // 0x9 is comment and invalidate. With a null comment, commentIsShow stays false and
            // the root is hidden.
            if ((dirtyFlags & 0x9L) != 0) {

                if (comment != null) {
                    // read commentIsShow
                    commentIsShow = comment.isShow();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ViewAdapter.visible(this.cgAudio, audioPathIsNonEm);
            // The root receives the path even when it is null or empty.
            ViewAdapter.playAudioSource(this.mboundView0, audioPath);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewAdapter.visible(this.mboundView0, commentIsShow);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null comment leaves teacherComment null, and that null is passed on as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDianpin, teacherComment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): comment.audioPath
        flag 2 (0x4L): comment.teacherComment
        flag 3 (0x8L): null
    flag mapping end*/
}
