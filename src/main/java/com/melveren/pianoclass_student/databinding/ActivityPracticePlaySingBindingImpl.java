/*
 * Concrete binding for the sing-practice layout. It maps an inflated hierarchy into a 55-slot
 * array, slots 1 to 54 by view id, and passes each slot, cast to its view type, to the abstract
 * base constructor. It then clears the DrawerLayout's binding tag, stores itself on the root and
 * schedules one rebind. There are no variables or observable fields, so the dirty flag only
 * records whether that scheduled pass has run: invalidateAll sets it, and executeBindings clears
 * it without touching any view.
 */
package com.melveren.pianoclass_student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.pianoclass_student.R;

public class ActivityPracticePlaySingBindingImpl extends ActivityPracticePlaySingBinding {

    /**
     * Null, so mapBindings builds no nested bindings; unlike the step-3 layout, no slot here holds
     * an included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 54 are found by view id. Slot 0 is the DrawerLayout root, found by its tag.
        // Unlike the step-3 layout, rootView is located here by id (slot 1), so the constructor
        // does not clear its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.rl_toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_mode, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.tv_select, 6);
        sViewsWithIds.put(R.id.horizontal, 7);
        sViewsWithIds.put(R.id.tv_practice1, 8);
        sViewsWithIds.put(R.id.guide1, 9);
        sViewsWithIds.put(R.id.tv_zhuchan1, 10);
        sViewsWithIds.put(R.id.tv_speed1, 11);
        sViewsWithIds.put(R.id.tv_listen_piano1, 12);
        sViewsWithIds.put(R.id.tv_replay1, 13);
        sViewsWithIds.put(R.id.tv_connect1, 14);
        sViewsWithIds.put(R.id.tv_volume1, 15);
        sViewsWithIds.put(R.id.tv_practice, 16);
        sViewsWithIds.put(R.id.fl_guide, 17);
        sViewsWithIds.put(R.id.guide, 18);
        sViewsWithIds.put(R.id.tv_zhuchan, 19);
        sViewsWithIds.put(R.id.tv_speed, 20);
        sViewsWithIds.put(R.id.tv_listen_piano, 21);
        sViewsWithIds.put(R.id.tv_replay, 22);
        sViewsWithIds.put(R.id.tv_yanyin, 23);
        sViewsWithIds.put(R.id.tv_help, 24);
        sViewsWithIds.put(R.id.divider, 25);
        sViewsWithIds.put(R.id.tv_connect, 26);
        sViewsWithIds.put(R.id.tv_volume, 27);
        // This id comes from a dependency's R class; the layout must reference that same id, or
        // slot 28 stays null and the base's webView field gets null.
        sViewsWithIds.put(com.umeng.R.id.webView, 28);
        sViewsWithIds.put(R.id.zouni, 29);
        sViewsWithIds.put(R.id.tancuo, 30);
        sViewsWithIds.put(R.id.ll_sing, 31);
        sViewsWithIds.put(R.id.replay, 32);
        sViewsWithIds.put(R.id.finish, 33);
        sViewsWithIds.put(R.id.iv_kaka, 34);
        sViewsWithIds.put(R.id.changpubg, 35);
        sViewsWithIds.put(R.id.tv_sing, 36);
        sViewsWithIds.put(R.id.rl_yidiao, 37);
        sViewsWithIds.put(R.id.add, 38);
        sViewsWithIds.put(R.id.ll_yidiao, 39);
        sViewsWithIds.put(R.id.num_add, 40);
        sViewsWithIds.put(R.id.num, 41);
        sViewsWithIds.put(R.id.num_minus, 42);
        sViewsWithIds.put(R.id.minus, 43);
        sViewsWithIds.put(R.id.tv_sing_midi, 44);
        sViewsWithIds.put(R.id.tv_code, 45);
        sViewsWithIds.put(R.id.tv_code1, 46);
        sViewsWithIds.put(R.id.btn_skip, 47);
        sViewsWithIds.put(R.id.guide_help, 48);
        sViewsWithIds.put(R.id.ll_switch_content, 49);
        sViewsWithIds.put(R.id.indicator, 50);
        sViewsWithIds.put(R.id.vp_content, 51);
        sViewsWithIds.put(R.id.svg1, 52);
        sViewsWithIds.put(R.id.svg2, 53);
        sViewsWithIds.put(R.id.tv_ybp, 54);
    }

    public ActivityPracticePlaySingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is the array length, the highest slot (54) plus one. It must grow with any new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private ActivityPracticePlaySingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the base constructor's next parameter in its alphabetical
        // order: slot 38 becomes add, slot 47 becomes btnSkip, and so on. A wrong type throws
        // ClassCastException when the binding is built, while a wrong slot of the right type
        // silently binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[38]
            , (android.widget.Button) bindings[47]
            , (android.widget.LinearLayout) bindings[35]
            , (android.view.View) bindings[25]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[33]
            , (android.widget.FrameLayout) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[48]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[50]
            , (android.widget.ImageView) bindings[3]
            , (pl.droidsonroids.gif.GifImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[52]
            , (androidx.viewpager.widget.ViewPager) bindings[53]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[36]
            , (android.widget.CheckBox) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[51]
            , (android.webkit.WebView) bindings[28]
            , (android.widget.Button) bindings[29]
            );
        // Slot 0 was found through the binding tag on the root DrawerLayout, so that tag is
        // cleared after mapping to leave getTag free for app code.
        this.drawerLayout.setTag(null);
        // Stores this binding on the root so the library can return this instance for that view
        // later.
        setRootTag(root);
        // Queues the first executeBindings pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout defines and means the whole binding is dirty;
                // requestRebind posts the pass instead of running it here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers hold, so a caller sees the latest flag even from
        // another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Neither the variable id nor the value is examined, because the layout declares no variables
     * to store.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass binds nothing; clearing the flags is all it does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
