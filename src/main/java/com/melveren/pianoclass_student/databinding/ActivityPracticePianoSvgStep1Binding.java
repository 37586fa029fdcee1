/*
 * Declares typed references to the views of the activity_practice_piano_svg_step1 layout, on top
 * of the data binding base class, which owns the root and the rebinding machinery. The static
 * inflate and bind methods only hand this layout's id to the data binding library. The overloads
 * without a component argument fill in DataBindingUtil's default component. The class is abstract:
 * a subclass supplies every view reference through the protected constructor, as
 * ActivityPracticePianoSvgStep1BindingImpl does from its mapped view array.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.commonlib.view.AnimaImageView;
import com.melveren.pianoclass_student.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityPracticePianoSvgStep1Binding extends ViewDataBinding {
  @NonNull
  public final AnimaImageView animTaskimg;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final View divide;

  /**
   * The subclass fills this from slot 0 of its mapped views, which no id in its table points to.
   * The rootView field below comes from the id rootView at slot 1, so the two are different views
   * despite the field's name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView finish;

  @NonNull
  public final HorizontalScrollView horizontal;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GifImageView ivKaka;

  @NonNull
  public final LinearLayout llSing;

  @NonNull
  public final LinearLayout llSwitchContent;

  @NonNull
  public final TextView replay;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView taskFinisheddetail;

  @NonNull
  public final Button testSufan;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final CheckBox tvJiepai;

  @NonNull
  public final CheckBox tvJiepai1;

  @NonNull
  public final TextView tvListenPiano;

  @NonNull
  public final TextView tvListenPiano1;

  @NonNull
  public final CheckBox tvLoop;

  @NonNull
  public final CheckBox tvLoop1;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvReplay1;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSing;

  @NonNull
  public final CheckBox tvSingMidi;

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

  /**
   * Arguments are positional and many neighbours share a type, so the subclass's casts must follow
   * this exact order. A swap such as tvJiepai with tvJiepai1 still compiles but binds the wrong
   * view. _localFieldCount is the number of observable fields the base class tracks, and the
   * subclass passes 0.
   */
  protected ActivityPracticePianoSvgStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AnimaImageView animTaskimg, Button btnSkip, View divide,
      DrawerLayout drawerLayout, TextView finish, HorizontalScrollView horizontal,
      MagicIndicator indicator, ImageView ivBack, GifImageView ivKaka, LinearLayout llSing,
      LinearLayout llSwitchContent, TextView replay, RelativeLayout rlToolbar, FrameLayout rootView,
      TextView taskFinisheddetail, Button testSufan, TextView tvCode, TextView tvCode1,
      TextView tvHelp, CheckBox tvJiepai, CheckBox tvJiepai1, TextView tvListenPiano,
      TextView tvListenPiano1, CheckBox tvLoop, CheckBox tvLoop1, TextView tvPractice,
      TextView tvReplay, TextView tvReplay1, TextView tvSelect, TextView tvSing, CheckBox tvSingMidi,
      TextView tvStars, LinearLayout tvTask, TextView tvVolume, ViewPager vpContent,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animTaskimg = animTaskimg;
    this.btnSkip = btnSkip;
    this.divide = divide;
    this.drawerLayout = drawerLayout;
    this.finish = finish;
    this.horizontal = horizontal;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivKaka = ivKaka;
    this.llSing = llSing;
    this.llSwitchContent = llSwitchContent;
    this.replay = replay;
    this.rlToolbar = rlToolbar;
    this.rootView = rootView;
    this.taskFinisheddetail = taskFinisheddetail;
    this.testSufan = testSufan;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvHelp = tvHelp;
    this.tvJiepai = tvJiepai;
    this.tvJiepai1 = tvJiepai1;
    this.tvListenPiano = tvListenPiano;
    this.tvListenPiano1 = tvListenPiano1;
    this.tvLoop = tvLoop;
    this.tvLoop1 = tvLoop1;
    this.tvPractice = tvPractice;
    this.tvReplay = tvReplay;
    this.tvReplay1 = tvReplay1;
    this.tvSelect = tvSelect;
    this.tvSing = tvSing;
    this.tvSingMidi = tvSingMidi;
    this.tvStars = tvStars;
    this.tvTask = tvTask;
    this.tvVolume = tvVolume;
    this.vpContent = vpContent;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPracticePianoSvgStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticePianoSvgStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload builds only
    // activity_practice_piano_svg_step1.
    return ViewDataBinding.<ActivityPracticePianoSvgStep1Binding>inflateInternal(inflater, R.layout.activity_practice_piano_svg_step1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPracticePianoSvgStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticePianoSvgStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the tree comes back detached from any container.
    return ViewDataBinding.<ActivityPracticePianoSvgStep1Binding>inflateInternal(inflater, R.layout.activity_practice_piano_svg_step1, null, false, component);
  }

  /**
   * Expects view to be the root of a tree already inflated from this layout.
   */
  public static ActivityPracticePianoSvgStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPracticePianoSvgStep1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for the given layout id, hence the
    // narrowing cast.
    return (ActivityPracticePianoSvgStep1Binding)bind(component, view, R.layout.activity_practice_piano_svg_step1);
  }
}
