/*
 * Concrete binding for activity_practice_piano_svg_step2. It walks the inflated tree once,
 * collects each view into a slot of a 46-entry array, and hands the slots to the parent
 * constructor in field order. The static sViewsWithIds table tells that walk which slot each view
 * id belongs in. Slots 0 and 1 have no id entry and become the DrawerLayout root and the rootView
 * FrameLayout. No variables or observable fields are bound, so the invalidateAll,
 * hasPendingBindings and executeBindings cycle only sets and clears a dirty flag.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveren.pianoclass_student.R;

public class ActivityPracticePianoSvgStep2BindingImpl extends ActivityPracticePianoSvgStep2Binding {

    /**
     * Null, so no included layouts are declared through this table; the player view in slot 2 is
     * bound by hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.tv_ab lands in
        // slot 16, which the constructor casts to CheckBox and passes as tvAb. Slots run from 2 to
        // 45. Adding a view needs a new entry here, a larger count than 46 in the public
        // constructor, and a cast at the matching parameter position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banzou_player, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.ll_webview, 4);
        sViewsWithIds.put(R.id.webView1, 5);
        sViewsWithIds.put(R.id.header_view, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_hands, 8);
        sViewsWithIds.put(R.id.horizontal, 9);
        sViewsWithIds.put(R.id.tv_ab1, 10);
        sViewsWithIds.put(R.id.tv_loop1, 11);
        sViewsWithIds.put(R.id.tv_speed1, 12);
        sViewsWithIds.put(R.id.tv_jiepai1, 13);
        sViewsWithIds.put(R.id.tv_banzou1, 14);
        sViewsWithIds.put(R.id.tv_repeat1, 15);
        sViewsWithIds.put(R.id.tv_ab, 16);
        sViewsWithIds.put(R.id.tv_loop, 17);
        sViewsWithIds.put(R.id.tv_speed, 18);
        sViewsWithIds.put(R.id.tv_jiepai, 19);
        sViewsWithIds.put(R.id.tv_banzou, 20);
        sViewsWithIds.put(R.id.tv_repeat, 21);
        sViewsWithIds.put(R.id.tv_play1, 22);
        sViewsWithIds.put(R.id.tv_play, 23);
        sViewsWithIds.put(R.id.tv_help, 24);
        sViewsWithIds.put(R.id.tv_volume, 25);
        sViewsWithIds.put(R.id.tv_banzou_music, 26);
        sViewsWithIds.put(R.id.tv_stars, 27);
        sViewsWithIds.put(R.id.tv_code, 28);
        sViewsWithIds.put(R.id.tv_code1, 29);
        sViewsWithIds.put(R.id.ll_sing, 30);
        sViewsWithIds.put(R.id.tv_replay_sing, 31);
        sViewsWithIds.put(R.id.finish, 32);
        sViewsWithIds.put(R.id.tv_task, 33);
        sViewsWithIds.put(R.id.anim_taskimg, 34);
        sViewsWithIds.put(R.id.task_finisheddetail, 35);
        sViewsWithIds.put(R.id.tv_sing, 36);
        sViewsWithIds.put(R.id.tv_sing_midi, 37);
        sViewsWithIds.put(R.id.iv_kaka, 38);
        sViewsWithIds.put(R.id.shupingstart, 39);
        sViewsWithIds.put(R.id.drawer_right, 40);
        sViewsWithIds.put(R.id.ll_switch_content, 41);
        sViewsWithIds.put(R.id.indicator, 42);
        sViewsWithIds.put(R.id.vp_content, 43);
        sViewsWithIds.put(R.id.ll_banzou_music, 44);
        sViewsWithIds.put(R.id.recycle_banzou, 45);
    }

    public ActivityPracticePianoSvgStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the slot count: indices 0 through 45. mapBindings fills each slot it finds a view
        // for and leaves the rest null, which is what the slot-2 null check below relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityPracticePianoSvgStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can return
        // false. Each cast must match the view's type in the layout, or construction throws
        // ClassCastException. Slot 2 is wrapped in its own ItemBanzouMusicPlayerBinding only when
        // a view was found there; otherwise banzouPlayer is null.
        super(bindingComponent, root, 0
            , (com.example.commonlib.view.AnimaImageView) bindings[34]
            , (bindings[2] != null) ? com.example.commonlib.databinding.ItemBanzouMusicPlayerBinding.bind((View) bindings[2]) : null
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[42]
            , (android.widget.ImageView) bindings[7]
            , (pl.droidsonroids.gif.GifImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (androidx.viewpager.widget.ViewPager) bindings[43]
            , (android.webkit.WebView) bindings[3]
            , (android.webkit.WebView) bindings[5]
            );
        // Resets the tags of the two views mapped without an id (slots 0 and 1) to null.
        this.drawerLayout.setTag(null);
        this.rootView.setTag(null);
        // Tags root with this binding, so a later bind or DataBindingUtil.getBinding call on the
        // same root returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the clear in executeBindings and the
        // read in hasPendingBindings.
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings: mDirtyFlags starts with all
            // 64 bits set, and invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field: with no observable fields registered, no change triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing bindings only clears the flag;
            // that is what makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
