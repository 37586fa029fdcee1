/*
 * Completes the binding for this layout with view references only; its bind step writes nothing to
 * the views. A static table maps view ids to slots in a 36-entry array. The public constructor has
 * mapBindings fill that array from the tree, and the private one casts each slot into the matching
 * superclass field. Rebinding state is one dirty-flag word: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.pianoclass_student.R;

public class ActivityPracticePianoSvgStep1BindingImpl extends ActivityPracticePianoSvgStep1Binding  {

    /**
     * Null, so no included layouts are mapped into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id its slot, 1 to 35. Slot 0 is absent from the table, and the constructor reads
     * it as drawerLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.rl_toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_select, 4);
        sViewsWithIds.put(R.id.tv_practice, 5);
        sViewsWithIds.put(R.id.horizontal, 6);
        sViewsWithIds.put(R.id.tv_loop1, 7);
        sViewsWithIds.put(R.id.tv_jiepai1, 8);
        sViewsWithIds.put(R.id.tv_listen_piano1, 9);
        sViewsWithIds.put(R.id.tv_replay1, 10);
        sViewsWithIds.put(R.id.tv_loop, 11);
        sViewsWithIds.put(R.id.tv_jiepai, 12);
        sViewsWithIds.put(R.id.divide, 13);
        sViewsWithIds.put(R.id.tv_listen_piano, 14);
        sViewsWithIds.put(R.id.tv_replay, 15);
        sViewsWithIds.put(R.id.tv_help, 16);
        sViewsWithIds.put(R.id.tv_volume, 17);
        sViewsWithIds.put(R.id.tv_stars, 18);
        sViewsWithIds.put(com.umeng.R.id.webView, 19);
        sViewsWithIds.put(R.id.ll_sing, 20);
        sViewsWithIds.put(R.id.replay, 21);
        sViewsWithIds.put(R.id.finish, 22);
        sViewsWithIds.put(R.id.iv_kaka, 23);
        sViewsWithIds.put(R.id.tv_task, 24);
        sViewsWithIds.put(R.id.anim_taskimg, 25);
        sViewsWithIds.put(R.id.task_finisheddetail, 26);
        sViewsWithIds.put(R.id.tv_sing, 27);
        sViewsWithIds.put(R.id.tv_sing_midi, 28);
        sViewsWithIds.put(R.id.tv_code, 29);
        sViewsWithIds.put(R.id.tv_code1, 30);
        sViewsWithIds.put(R.id.btn_skip, 31);
        sViewsWithIds.put(R.id.testSufan, 32);
        sViewsWithIds.put(R.id.ll_switch_content, 33);
        sViewsWithIds.put(R.id.indicator, 34);
        sViewsWithIds.put(R.id.vp_content, 35);
    }

    public ActivityPracticePianoSvgStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and puts each view whose id is in the table at its slot. The
        // 36 is the array length, one more than the highest index, 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityPracticePianoSvgStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class. A mismatch throws ClassCastException while
        // the binding is being constructed.
        super(bindingComponent, root, 0
            , (com.example.commonlib.view.AnimaImageView) bindings[25]
            , (android.widget.Button) bindings[31]
            , (android.view.View) bindings[13]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[34]
            , (android.widget.ImageView) bindings[3]
            , (pl.droidsonroids.gif.GifImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[35]
            , (android.webkit.WebView) bindings[19]
            );
        // Clears the tag on the root view. setRootTag then records this binding on root, so the
        // library can find the binding from the view later.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so a first binding pass is requested even though no variable is
        // ever stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the constructor's
            // invalidateAll sets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so no field change ever triggers a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; nothing is copied into any view.
            mDirtyFlags = 0;
        }
    }
    // All bits set until the first bind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
