/*
 * Holds typed references to the views of the activity_practice_piano_svg_step2 layout for Android
 * data binding, so callers reach each view through a final field instead of looking it up by id. A
 * subclass supplies the views to the protected constructor, which passes the component, root and
 * observable-field count to ViewDataBinding and then stores each view. The static inflate
 * overloads build the view tree from the layout, and the bind overloads wrap a tree that already
 * exists. Each overload without a component delegates to the one that takes it, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.commonlib.databinding.ItemBanzouMusicPlayerBinding;
import com.example.commonlib.view.AnimaImageView;
import com.melveren.pianoclass_student.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityPracticePianoSvgStep2Binding extends ViewDataBinding {
  @NonNull
  public final AnimaImageView animTaskimg;

  /**
   * The only field here marked nullable: it wraps the included player view, and
   * ActivityPracticePianoSvgStep2BindingImpl passes null when that view is not found, so check it
   * before use.
   */
  @Nullable
  public final ItemBanzouMusicPlayerBinding banzouPlayer;

  /**
   * Outermost view of the layout (slot 0 in ActivityPracticePianoSvgStep2BindingImpl's view
   * array).
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout drawerRight;

  @NonNull
  public final TextView finish;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final HorizontalScrollView horizontal;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GifImageView ivKaka;

  @NonNull
  public final LinearLayout llBanzouMusic;

  @NonNull
  public final LinearLayout llSing;

  @NonNull
  public final LinearLayout llSwitchContent;

  @NonNull
  public final FrameLayout llWebview;

  @NonNull
  public final RecyclerView recycleBanzou;

  /**
   * Despite its name, this FrameLayout is not the binding root; the outermost view is
   * drawerLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout shupingstart;

  @NonNull
  public final TextView taskFinisheddetail;

  /**
   * tvAb and tvAb1, like the other fields ending in 1 (tvLoop1, tvSpeed1, tvJiepai1, tvBanzou1,
   * tvRepeat1, tvPlay1, tvCode1, webView1), are distinct views with their own ids. Nothing in this
   * class links a field to its twin, so each one must be updated on its own.
   */
  @NonNull
  public final CheckBox tvAb;

  @NonNull
  public final CheckBox tvAb1;

  @NonNull
  public final CheckBox tvBanzou;

  @NonNull
  public final CheckBox tvBanzou1;

  @NonNull
  public final CheckBox tvBanzouMusic;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvHands;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final CheckBox tvJiepai;

  @NonNull
  public final CheckBox tvJiepai1;

  @NonNull
  public final CheckBox tvLoop;

  @NonNull
  public final CheckBox tvLoop1;

  @NonNull
  public final CheckBox tvPlay;

  @NonNull
  public final CheckBox tvPlay1;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRepeat1;

  @NonNull
  public final TextView tvReplaySing;

  @NonNull
  public final TextView tvSing;

  @NonNull
  public final CheckBox tvSingMidi;

  /**
   * tvSpeed and tvSpeed1 are RadioButtons rather than CheckBoxes like the nearby toggles, so a
   * click can check them but never uncheck them.
   */
  @NonNull
  public final RadioButton tvSpeed;

  @NonNull
  public final RadioButton tvSpeed1;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final LinearLayout tvTask;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final ViewPager vpContent;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webView1;

  /**
   * Parameters arrive in field-declaration order, and each one is stored unchanged. Long runs
   * share a type, such as the CheckBoxes and TextViews, so a subclass that swaps two arguments
   * still compiles but wires the wrong view to a field.
   */
  protected ActivityPracticePianoSvgStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AnimaImageView animTaskimg, ItemBanzouMusicPlayerBinding banzouPlayer,
      DrawerLayout drawerLayout, FrameLayout drawerRight, TextView finish,
      RelativeLayout headerView, HorizontalScrollView horizontal, MagicIndicator indicator,
      ImageView ivBack, GifImageView ivKaka, LinearLayout llBanzouMusic, LinearLayout llSing,
      LinearLayout llSwitchContent, FrameLayout llWebview, RecyclerView recycleBanzou,
      FrameLayout rootView, LinearLayout shupingstart, TextView taskFinisheddetail, CheckBox tvAb,
      CheckBox tvAb1, CheckBox tvBanzou, CheckBox tvBanzou1, CheckBox tvBanzouMusic, TextView tvCode,
      TextView tvCode1, TextView tvHands, TextView tvHelp, CheckBox tvJiepai, CheckBox tvJiepai1,
      CheckBox tvLoop, CheckBox tvLoop1, CheckBox tvPlay, CheckBox tvPlay1, TextView tvRepeat,
      TextView tvRepeat1, TextView tvReplaySing, TextView tvSing, CheckBox tvSingMidi,
      RadioButton tvSpeed, RadioButton tvSpeed1, TextView tvStars, LinearLayout tvTask,
      TextView tvVolume, ViewPager vpContent, WebView webView, WebView webView1) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // ActivityPracticePianoSvgStep2BindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.animTaskimg = animTaskimg;
    this.banzouPlayer = banzouPlayer;
    this.drawerLayout = drawerLayout;
    this.drawerRight = drawerRight;
    this.finish = finish;
    this.headerView = headerView;
    this.horizontal = horizontal;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivKaka = ivKaka;
    this.llBanzouMusic = llBanzouMusic;
    this.llSing = llSing;
    this.llSwitchContent = llSwitchContent;
    this.llWebview = llWebview;
    this.recycleBanzou = recycleBanzou;
    this.rootView = rootView;
    this.shupingstart = shupingstart;
    this.taskFinisheddetail = taskFinisheddetail;
    this.tvAb = tvAb;
    this.tvAb1 = tvAb1;
    this.tvBanzou = tvBanzou;
    this.tvBanzou1 = tvBanzou1;
    this.tvBanzouMusic = tvBanzouMusic;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvHands = tvHands;
    this.tvHelp = tvHelp;
    this.tvJiepai = tvJiepai;
    this.tvJiepai1 = tvJiepai1;
    this.tvLoop = tvLoop;
    this.tvLoop1 = tvLoop1;
    this.tvPlay = tvPlay;
    this.tvPlay1 = tvPlay1;
    this.tvRepeat = tvRepeat;
    this.tvRepeat1 = tvRepeat1;
    this.tvReplaySing = tvReplaySing;
    this.tvSing = tvSing;
    this.tvSingMidi = tvSingMidi;
    this.tvSpeed = tvSpeed;
    this.tvSpeed1 = tvSpeed1;
    this.tvStars = tvStars;
    this.tvTask = tvTask;
    this.tvVolume = tvVolume;
    this.vpContent = vpContent;
    this.webView = webView;
    this.webView1 = webView1;
  }

  /**
   * Inflates with no parent, using the default binding component.
   */
  @NonNull
  public static ActivityPracticePianoSvgStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticePianoSvgStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root layout params are
    // not resolved against any parent; the caller must attach binding.getRoot() itself, for
    // example through setContentView.
    return ViewDataBinding.<ActivityPracticePianoSvgStep2Binding>inflateInternal(inflater, R.layout.activity_practice_piano_svg_step2, null, false, component);
  }

  @NonNull
  public static ActivityPracticePianoSvgStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticePianoSvgStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. When root is null, LayoutInflater has
    // no parent to attach to and attachToRoot has no effect.
    return ViewDataBinding.<ActivityPracticePianoSvgStep2Binding>inflateInternal(inflater, R.layout.activity_practice_piano_svg_step2, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view instead of inflating one; the view must be the root of an
   * activity_practice_piano_svg_step2 tree.
   */
  public static ActivityPracticePianoSvgStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPracticePianoSvgStep2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the cast depends on the layout id
    // matching this class.
    return (ActivityPracticePianoSvgStep2Binding)bind(component, view, R.layout.activity_practice_piano_svg_step2);
  }
}
