/*
 * Binds the views of the fragment_ai_settings layout to typed, non-null fields so callers can
 * reach them without looking them up by id. A caller either inflates the layout through one of the
 * two inflate methods or passes an existing root to bind; both paths end in bind. bind looks up
 * every required id in a fixed order and builds an instance only if all are found. If any id is
 * missing, it throws with that id's resource name, so a half-filled binding is never returned.
 * Instances hold no state beyond these final view references, set once in the private constructor.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * Each public field is final and set only by the private constructor, so a binding's views cannot
 * be swapped after bind returns; rebinding means calling bind or inflate again.
 */
public final class FragmentAiSettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it with the same LinearLayout object as the public rootView
     * field, so the two always refer to one view.
     */
    @NonNull
    private final LinearLayout rootView_;

    /**
     * The eight CheckBox fields are filled by bind from ids of the matching snake_case names, e.g.
     * cbAnimDropstar from cb_anim_dropstar; a view with that id but a different type fails at the
     * typed assignment in bind.
     */
    @NonNull
    public final CheckBox cbAnimDropstar;

    @NonNull
    public final CheckBox cbAnimRainbow;

    @NonNull
    public final CheckBox cbAutostop;

    @NonNull
    public final CheckBox cbCuoyinTishi;

    @NonNull
    public final CheckBox cbGendeng;

    @NonNull
    public final CheckBox cbHuyanmode;

    @NonNull
    public final CheckBox cbKakaTishi;

    @NonNull
    public final CheckBox cbYanyin;

    /**
     * rb0 through rb4 and rbChange/rbChangeless are looked up one by one and held directly, so a
     * caller can set or read one button without going through its RadioGroup.
     */
    @NonNull
    public final RadioButton rb0;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioButton rb3;

    @NonNull
    public final RadioButton rb4;

    @NonNull
    public final RadioButton rbChange;

    @NonNull
    public final RadioButton rbChangeless;

    /**
     * The group views are stored alongside their buttons; a listener or checked-id query on a
     * group works on whatever buttons the layout nests inside it, which this class does not check.
     */
    @NonNull
    public final RadioGroup rgDelay;

    @NonNull
    public final RadioGroup rgYidiao;

    @NonNull
    public final RelativeLayout rlDelay;

    /**
     * Holds the root LinearLayout itself, the same object getRoot returns, because bind passes the
     * cast root view for both this field and rootView_.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The RelativeLayout fields prefixed with s are plain containers here; bind only requires that
     * each id exists and is a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout sAnimDropstar;

    @NonNull
    public final RelativeLayout sAnimRainbow;

    @NonNull
    public final RelativeLayout sAutostop;

    @NonNull
    public final RelativeLayout sCuoyinTishi;

    @NonNull
    public final RelativeLayout sDelay;

    @NonNull
    public final RelativeLayout sGendeng;

    @NonNull
    public final RelativeLayout sHuyanmode;

    @NonNull
    public final RelativeLayout sVolume;

    @NonNull
    public final RelativeLayout sYanyin;

    @NonNull
    public final RelativeLayout sYidiao;

    @NonNull
    public final RelativeLayout sZhilan;

    @NonNull
    public final TextView tCuoyinTishi;

    @NonNull
    public final TextView tKakaTishi;

    /**
     * Typed as plain View, so bind accepts any view class under tishi_fgx, and callers get only
     * View methods without casting.
     */
    @NonNull
    public final View tishiFgx;

    @NonNull
    public final TextView tvDelayTitle;

    @NonNull
    public final TextView tvDelayTitle2;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvYidiao;

    @NonNull
    public final TextView txDanwei;

    @NonNull
    public final TextView txDelay;

    @NonNull
    public final TextView txMs;

    /**
     * The only editable text field among the tx views; its id must be an EditText or a subclass in
     * the layout, or bind fails with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final EditText txVolume;

    @NonNull
    public final TextView txZhilan;

    /**
     * Both ImageView fields are required like every other field; bind rejects a layout lacking
     * either one.
     */
    @NonNull
    public final ImageView wenhao;

    @NonNull
    public final ImageView wenhao2;

    private FragmentAiSettingsBinding(@NonNull LinearLayout rootView_,
            @NonNull CheckBox cbAnimDropstar, @NonNull CheckBox cbAnimRainbow,
            @NonNull CheckBox cbAutostop, @NonNull CheckBox cbCuoyinTishi,
            @NonNull CheckBox cbGendeng, @NonNull CheckBox cbHuyanmode,
            @NonNull CheckBox cbKakaTishi, @NonNull CheckBox cbYanyin, @NonNull RadioButton rb0,
            @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
            @NonNull RadioButton rb4, @NonNull RadioButton rbChange,
            @NonNull RadioButton rbChangeless, @NonNull RadioGroup rgDelay,
            @NonNull RadioGroup rgYidiao, @NonNull RelativeLayout rlDelay,
            @NonNull LinearLayout rootView, @NonNull RelativeLayout sAnimDropstar,
            @NonNull RelativeLayout sAnimRainbow, @NonNull RelativeLayout sAutostop,
            @NonNull RelativeLayout sCuoyinTishi, @NonNull RelativeLayout sDelay,
            @NonNull RelativeLayout sGendeng, @NonNull RelativeLayout sHuyanmode,
            @NonNull RelativeLayout sVolume, @NonNull RelativeLayout sYanyin,
            @NonNull RelativeLayout sYidiao, @NonNull RelativeLayout sZhilan,
            @NonNull TextView tCuoyinTishi, @NonNull TextView tKakaTishi, @NonNull View tishiFgx,
            @NonNull TextView tvDelayTitle, @NonNull TextView tvDelayTitle2,
            @NonNull TextView tvTitle2, @NonNull TextView tvYidiao, @NonNull TextView txDanwei,
            @NonNull TextView txDelay, @NonNull TextView txMs, @NonNull EditText txVolume,
            @NonNull TextView txZhilan, @NonNull ImageView wenhao, @NonNull ImageView wenhao2) {
        // Assignments do no checks of their own; the non-null promise rests entirely on bind
        // having tested each view first.
        this.rootView_ = rootView_;
        this.cbAnimDropstar = cbAnimDropstar;
        this.cbAnimRainbow = cbAnimRainbow;
        this.cbAutostop = cbAutostop;
        this.cbCuoyinTishi = cbCuoyinTishi;
        this.cbGendeng = cbGendeng;
        this.cbHuyanmode = cbHuyanmode;
        this.cbKakaTishi = cbKakaTishi;
        this.cbYanyin = cbYanyin;
        this.rb0 = rb0;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.rbChange = rbChange;
        this.rbChangeless = rbChangeless;
        this.rgDelay = rgDelay;
        this.rgYidiao = rgYidiao;
        this.rlDelay = rlDelay;
        this.rootView = rootView;
        this.sAnimDropstar = sAnimDropstar;
        this.sAnimRainbow = sAnimRainbow;
        this.sAutostop = sAutostop;
        this.sCuoyinTishi = sCuoyinTishi;
        this.sDelay = sDelay;
        this.sGendeng = sGendeng;
        this.sHuyanmode = sHuyanmode;
        this.sVolume = sVolume;
        this.sYanyin = sYanyin;
        this.sYidiao = sYidiao;
        this.sZhilan = sZhilan;
        this.tCuoyinTishi = tCuoyinTishi;
        this.tKakaTishi = tKakaTishi;
        this.tishiFgx = tishiFgx;
        this.tvDelayTitle = tvDelayTitle;
        this.tvDelayTitle2 = tvDelayTitle2;
        this.tvTitle2 = tvTitle2;
        this.tvYidiao = tvYidiao;
        this.txDanwei = txDanwei;
        this.txDelay = txDelay;
        this.txMs = txMs;
        this.txVolume = txVolume;
        this.txZhilan = txZhilan;
        this.wenhao = wenhao;
        this.wenhao2 = wenhao2;
    }

    /**
     * Implements the ViewBinding contract, returning the top-level view that the layout was
     * inflated into or bound from.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns rootView_, which is identical to rootView, so either can be used as the layout
        // root.
        return rootView_;
    }

    /**
     * With a null parent, LayoutInflater cannot resolve the root element's layout_* attributes
     * against a parent, so the returned root may lack the layout params the XML declares.
     */
    @NonNull
    public static FragmentAiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add getRoot() to a
        // hierarchy itself if it needs to be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAiSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that the returned view is the layout's own
        // root, not the parent; passing parent still lets LayoutInflater build layout params from
        // it.
        View root = inflater.inflate(R.layout.fragment_ai_settings, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException; the root is added after any existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached, so both paths end with
        // the same id checks.
        return bind(root);
    }

    @NonNull
    public static FragmentAiSettingsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break out of the block it names
        // exactly the view that was not found.
        int id;
        // Every lookup breaks out of this labeled block on null, skipping the constructor call and
        // falling through to the error at the end; only a full pass reaches the return.
        missingId: {
            // The id is recorded before each lookup, because the null check after it breaks
            // without saying which view failed.
            id = R.id.cb_anim_dropstar;
            CheckBox cbAnimDropstar = rootView.findViewById(R.id.cb_anim_dropstar);
            if (cbAnimDropstar == null) {
                break missingId;
            }

            id = R.id.cb_anim_rainbow;
            CheckBox cbAnimRainbow = rootView.findViewById(R.id.cb_anim_rainbow);
            if (cbAnimRainbow == null) {
                break missingId;
            }

            id = R.id.cb_autostop;
            CheckBox cbAutostop = rootView.findViewById(R.id.cb_autostop);
            if (cbAutostop == null) {
                break missingId;
            }

            id = R.id.cb_cuoyin_tishi;
            CheckBox cbCuoyinTishi = rootView.findViewById(R.id.cb_cuoyin_tishi);
            if (cbCuoyinTishi == null) {
                break missingId;
            }

            id = R.id.cb_gendeng;
            CheckBox cbGendeng = rootView.findViewById(R.id.cb_gendeng);
            if (cbGendeng == null) {
                break missingId;
            }

            id = R.id.cb_huyanmode;
            CheckBox cbHuyanmode = rootView.findViewById(R.id.cb_huyanmode);
            if (cbHuyanmode == null) {
                break missingId;
            }

            id = R.id.cb_kaka_tishi;
            CheckBox cbKakaTishi = rootView.findViewById(R.id.cb_kaka_tishi);
            if (cbKakaTishi == null) {
                break missingId;
            }

            id = R.id.cb_yanyin;
            CheckBox cbYanyin = rootView.findViewById(R.id.cb_yanyin);
            if (cbYanyin == null) {
                break missingId;
            }

            // findViewById searches rootView and its descendants; if an id appears more than once,
            // the first match found is bound and the others are ignored.
            id = R.id.rb_0;
            RadioButton rb0 = rootView.findViewById(R.id.rb_0);
            if (rb0 == null) {
                break missingId;
            }

            id = R.id.rb_1;
            RadioButton rb1 = rootView.findViewById(R.id.rb_1);
            if (rb1 == null) {
                break missingId;
            }

            id = R.id.rb_2;
            RadioButton rb2 = rootView.findViewById(R.id.rb_2);
            if (rb2 == null) {
                break missingId;
            }

            id = R.id.rb_3;
            RadioButton rb3 = rootView.findViewById(R.id.rb_3);
            if (rb3 == null) {
                break missingId;
            }

            id = R.id.rb_4;
            RadioButton rb4 = rootView.findViewById(R.id.rb_4);
            if (rb4 == null) {
                break missingId;
            }

            id = R.id.rb_change;
            RadioButton rbChange = rootView.findViewById(R.id.rb_change);
            if (rbChange == null) {
                break missingId;
            }

            id = R.id.rb_changeless;
            RadioButton rbChangeless = rootView.findViewById(R.id.rb_changeless);
            if (rbChangeless == null) {
                break missingId;
            }

            id = R.id.rg_delay;
            RadioGroup rgDelay = rootView.findViewById(R.id.rg_delay);
            if (rgDelay == null) {
                break missingId;
            }

            id = R.id.rg_yidiao;
            RadioGroup rgYidiao = rootView.findViewById(R.id.rg_yidiao);
            if (rgYidiao == null) {
                break missingId;
            }

            id = R.id.rl_delay;
            RelativeLayout rlDelay = rootView.findViewById(R.id.rl_delay);
            if (rlDelay == null) {
                break missingId;
            }

            // Cast happens here, midway through the lookups, so a root that is not a LinearLayout
            // only throws a ClassCastException if all earlier ids were found. For example, a wrong
            // root type combined with a missing rg_delay reports the missing id instead.
            LinearLayout rootView2 = (LinearLayout) rootView;

            // Lookups continue in the same pattern; the order only decides which id is reported
            // when several are missing, since the first one reached wins.
            id = R.id.s_anim_dropstar;
            RelativeLayout sAnimDropstar = rootView.findViewById(R.id.s_anim_dropstar);
            if (sAnimDropstar == null) {
                break missingId;
            }

            id = R.id.s_anim_rainbow;
            RelativeLayout sAnimRainbow = rootView.findViewById(R.id.s_anim_rainbow);
            if (sAnimRainbow == null) {
                break missingId;
            }

            id = R.id.s_autostop;
            RelativeLayout sAutostop = rootView.findViewById(R.id.s_autostop);
            if (sAutostop == null) {
                break missingId;
            }

            id = R.id.s_cuoyin_tishi;
            RelativeLayout sCuoyinTishi = rootView.findViewById(R.id.s_cuoyin_tishi);
            if (sCuoyinTishi == null) {
                break missingId;
            }

            id = R.id.s_delay;
            RelativeLayout sDelay = rootView.findViewById(R.id.s_delay);
            if (sDelay == null) {
                break missingId;
            }

            id = R.id.s_gendeng;
            RelativeLayout sGendeng = rootView.findViewById(R.id.s_gendeng);
            if (sGendeng == null) {
                break missingId;
            }

            id = R.id.s_huyanmode;
            RelativeLayout sHuyanmode = rootView.findViewById(R.id.s_huyanmode);
            if (sHuyanmode == null) {
                break missingId;
            }

            id = R.id.s_volume;
            RelativeLayout sVolume = rootView.findViewById(R.id.s_volume);
            if (sVolume == null) {
                break missingId;
            }

            id = R.id.s_yanyin;
            RelativeLayout sYanyin = rootView.findViewById(R.id.s_yanyin);
            if (sYanyin == null) {
                break missingId;
            }

            id = R.id.s_yidiao;
            RelativeLayout sYidiao = rootView.findViewById(R.id.s_yidiao);
            if (sYidiao == null) {
                break missingId;
            }

            id = R.id.s_zhilan;
            RelativeLayout sZhilan = rootView.findViewById(R.id.s_zhilan);
            if (sZhilan == null) {
                break missingId;
            }

            id = R.id.t_cuoyin_tishi;
            TextView tCuoyinTishi = rootView.findViewById(R.id.t_cuoyin_tishi);
            if (tCuoyinTishi == null) {
                break missingId;
            }

            id = R.id.t_kaka_tishi;
            TextView tKakaTishi = rootView.findViewById(R.id.t_kaka_tishi);
            if (tKakaTishi == null) {
                break missingId;
            }

            // Looked up as View, so no type mismatch can occur for this id; only its absence stops
            // the bind.
            id = R.id.tishi_fgx;
            View tishiFgx = rootView.findViewById(R.id.tishi_fgx);
            if (tishiFgx == null) {
                break missingId;
            }

            id = R.id.tv_delay_title;
            TextView tvDelayTitle = rootView.findViewById(R.id.tv_delay_title);
            if (tvDelayTitle == null) {
                break missingId;
            }

            id = R.id.tv_delay_title2;
            TextView tvDelayTitle2 = rootView.findViewById(R.id.tv_delay_title2);
            if (tvDelayTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = rootView.findViewById(R.id.tv_title2);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_yidiao;
            TextView tvYidiao = rootView.findViewById(R.id.tv_yidiao);
            if (tvYidiao == null) {
                break missingId;
            }

            id = R.id.tx_danwei;
            TextView txDanwei = rootView.findViewById(R.id.tx_danwei);
            if (txDanwei == null) {
                break missingId;
            }

            id = R.id.tx_delay;
            TextView txDelay = rootView.findViewById(R.id.tx_delay);
            if (txDelay == null) {
                break missingId;
            }

            id = R.id.tx_ms;
            TextView txMs = rootView.findViewById(R.id.tx_ms);
            if (txMs == null) {
                break missingId;
            }

            // findViewById is generic, so the cast to EditText happens at this assignment; a
            // non-EditText under tx_volume throws ClassCastException here.
            id = R.id.tx_volume;
            EditText txVolume = rootView.findViewById(R.id.tx_volume);
            if (txVolume == null) {
                break missingId;
            }

            id = R.id.tx_zhilan;
            TextView txZhilan = rootView.findViewById(R.id.tx_zhilan);
            if (txZhilan == null) {
                break missingId;
            }

            // The last two lookups share a name stem; each is checked on its own, so wenhao
            // present and wenhao2 absent still fails.
            id = R.id.wenhao;
            ImageView wenhao = rootView.findViewById(R.id.wenhao);
            if (wenhao == null) {
                break missingId;
            }

            id = R.id.wenhao2;
            ImageView wenhao2 = rootView.findViewById(R.id.wenhao2);
            if (wenhao2 == null) {
                break missingId;
            }

            // Both rootView and rootView2 are the same object passed twice, once for getRoot and
            // once for the public field; argument order must match the constructor's parameter
            // list exactly, since several neighbouring parameters share a type and a swap would
            // still compile.
            return new FragmentAiSettingsBinding((LinearLayout) rootView, cbAnimDropstar,
                    cbAnimRainbow, cbAutostop, cbCuoyinTishi, cbGendeng, cbHuyanmode, cbKakaTishi,
                    cbYanyin, rb0, rb1, rb2, rb3, rb4, rbChange, rbChangeless, rgDelay, rgYidiao,
                    rlDelay, rootView2, sAnimDropstar, sAnimRainbow, sAutostop, sCuoyinTishi,
                    sDelay, sGendeng, sHuyanmode, sVolume, sYanyin, sYidiao, sZhilan, tCuoyinTishi,
                    tKakaTishi, tishiFgx, tvDelayTitle, tvDelayTitle2, tvTitle2, tvYidiao, txDanwei,
                    txDelay, txMs, txVolume, txZhilan, wenhao, wenhao2);
        }
        // getResourceName turns the numeric id into the full package:type/entry form. For example,
        // if wenhao2 were the first missing view, this yields
        // com.melveren.pianoclass_student:id/wenhao2. It throws Resources.NotFoundException if the
        // id itself is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind or inflate never receive a
        // partially filled binding; the message carries the resource name built above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
