/*
 * Wraps an already inflated practice layout whose root is a DrawerLayout. Its views go into the
 * numbered slots of one Object array, and each slot reaches the superclass constructor as a typed
 * field. The static id table tells mapBindings which slot each id-tagged view fills, while slots 0
 * and 1 are found through the views' binding tags instead. The layout has no variables or
 * observable fields, so the dirty flag only records whether the one scheduled rebind has run: the
 * constructor sets it, and executeBindings clears it without binding anything.
 */
package com.melveren.pianoclass_student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.pianoclass_student.R;

public class ActivityPracticePianoSvgStep3BindingImpl extends ActivityPracticePianoSvgStep3Binding {

    /**
     * Null, so mapBindings builds no nested bindings; the one included view, slot 2, is wrapped by
     * hand in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 2 to 40; each number is the index the constructor reads below,
     * and any view not listed here and not tagged is never collected.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banzou_player, 2);
        // This id comes from a dependency's R class rather than the app's, so the layout must use
        // that same id or slot 3 stays null.
        sViewsWithIds.put(com.umeng.R.id.webView, 3);
        sViewsWithIds.put(R.id.ll_webview, 4);
        sViewsWithIds.put(R.id.webView1, 5);
        sViewsWithIds.put(R.id.canhidetitle, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_hands, 8);
        sViewsWithIds.put(R.id.v1, 9);
        sViewsWithIds.put(R.id.horizontal, 10);
        sViewsWithIds.put(R.id.tv_speed1, 11);
        sViewsWithIds.put(R.id.tv_jiepai1, 12);
        sViewsWithIds.put(R.id.tv_banzou1, 13);
        sViewsWithIds.put(R.id.tv_repeat1, 14);
        sViewsWithIds.put(R.id.tv_speed, 15);
        sViewsWithIds.put(R.id.tv_jiepai, 16);
        sViewsWithIds.put(R.id.tv_banzou, 17);
        sViewsWithIds.put(R.id.tv_repeat, 18);
        sViewsWithIds.put(R.id.tv_play1, 19);
        sViewsWithIds.put(R.id.tv_play, 20);
        sViewsWithIds.put(R.id.tv_help, 21);
        sViewsWithIds.put(R.id.view_fenge, 22);
        sViewsWithIds.put(R.id.tv_score, 23);
        sViewsWithIds.put(R.id.tv_volume, 24);
        sViewsWithIds.put(R.id.tv_banzou_music, 25);
        sViewsWithIds.put(R.id.tv_stars, 26);
        sViewsWithIds.put(R.id.tv_huikan, 27);
        sViewsWithIds.put(R.id.tv_task, 28);
        sViewsWithIds.put(R.id.anim_taskimg, 29);
        sViewsWithIds.put(R.id.task_finisheddetail, 30);
        sViewsWithIds.put(R.id.tv_code, 31);
        sViewsWithIds.put(R.id.tv_code1, 32);
        sViewsWithIds.put(R.id.iv_kaka, 33);
        sViewsWithIds.put(R.id.shupingstart, 34);
        sViewsWithIds.put(R.id.drawer_right, 35);
        sViewsWithIds.put(R.id.ll_switch_content, 36);
        sViewsWithIds.put(R.id.indicator, 37);
        sViewsWithIds.put(R.id.vp_content, 38);
        sViewsWithIds.put(R.id.ll_banzou_music, 39);
        sViewsWithIds.put(R.id.recycle_banzou, 40);
    }

    public ActivityPracticePianoSvgStep3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array length, the highest slot (40) plus one; a new slot past 40 needs this
        // raised or mapBindings has no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityPracticePianoSvgStep3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the superclass constructor's parameter order,
        // and each cast must match the view type in the layout or construction throws
        // ClassCastException. Slot 2 is an included layout: when no view was found there, the
        // included binding field is set to null instead of calling bind on null.
        super(bindingComponent, root, 0
            , (com.example.commonlib.view.AnimaImageView) bindings[29]
            , (bindings[2] != null) ? com.example.commonlib.databinding.ItemBanzouMusicPlayerBinding.bind((View) bindings[2]) : null
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[37]
            , (android.widget.ImageView) bindings[7]
            , (pl.droidsonroids.gif.GifImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[38]
            , (android.webkit.WebView) bindings[3]
            , (android.webkit.WebView) bindings[5]
            );
        // Slots 0 and 1 were found through binding tags set on the DrawerLayout and on the
        // FrameLayout, so both tags are cleared once mapping is done, leaving getTag free for app
        // code.
        this.drawerLayout.setTag(null);
        this.rootView.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Marks the binding dirty and queues its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses; setting it replaces the all-ones start
                // value, and requestRebind then queues the pass rather than running it here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so callers
        // on other threads see the latest flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; clearing the flags is the whole pass, and hasPendingBindings then
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
