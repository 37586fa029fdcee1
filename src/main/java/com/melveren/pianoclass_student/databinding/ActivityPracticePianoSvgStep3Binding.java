/*
 * Holds typed references to the views of the activity_practice_piano_svg_step3 layout for Android
 * data binding. Each view is a final field, set once by the protected constructor from arguments a
 * subclass passes in field order. The static inflate overloads build the tree from the layout, and
 * the bind overloads wrap a tree already built; those without a component delegate to the ones
 * that take it, passing DataBindingUtil.getDefaultComponent(). Unlike
 * ActivityPracticePianoSvgStep2Binding, every field here is marked non-null, and the control set
 * differs, with tvScore, tvHuikan, v1 and viewFenge present and tvAb and tvLoop absent.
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

public abstract class ActivityPracticePianoSvgStep3Binding extends ViewDataBinding {
  @NonNull
  public final AnimaImageView animTaskimg;

  /**
   * Binding of the included player layout. It is declared non-null here, whereas
   * ActivityPracticePianoSvgStep2Binding allows null, so code written for both classes must still
   * handle null.
   */
  @NonNull
  public final ItemBanzouMusicPlayerBinding banzouPlayer;

  @NonNull
  public final RelativeLayout canhidetitle;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout drawerRight;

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
  public final LinearLayout llSwitchContent;

  @NonNull
  public final FrameLayout llWebview;

  @NonNull
  public final RecyclerView recycleBanzou;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout shupingstart;

  @NonNull
  public final TextView taskFinisheddetail;

  /**
   * tvBanzou and tvBanzou1, like the other fields ending in 1 (tvCode1, tvJiepai1, tvPlay1,
   * tvRepeat1, tvSpeed1, webView1), are distinct views. Nothing in this class links a field to its
   * twin, so each one is updated separately.
   */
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
  public final TextView tvHuikan;

  @NonNull
  public final CheckBox tvJiepai;

  @NonNull
  public final CheckBox tvJiepai1;

  @NonNull
  public final CheckBox tvPlay;

  @NonNull
  public final CheckBox tvPlay1;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRepeat1;

  @NonNull
  public final TextView tvScore;

  /**
   * tvSpeed and tvSpeed1 are RadioButtons among CheckBox toggles, so a click can check them but
   * never uncheck them.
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

  /**
   * v1 and viewFenge are typed only as View, so callers get the plain View API and must cast for
   * anything more specific.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View viewFenge;

  @NonNull
  public final ViewPager vpContent;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webView1;

  /**
   * Arguments must follow field-declaration order exactly. Adjacent parameters often share a type,
   * such as the TextViews from tvCode to tvHuikan, so a swapped pair still compiles but binds the
   * wrong view.
   */
  protected ActivityPracticePianoSvgStep3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AnimaImageView animTaskimg, ItemBanzouMusicPlayerBinding banzouPlayer,
      RelativeLayout canhidetitle, DrawerLayout drawerLayout, FrameLayout drawerRight,
      HorizontalScrollView horizontal, MagicIndicator indicator, ImageView ivBack,
      GifImageView ivKaka, LinearLayout llBanzouMusic, LinearLayout llSwitchContent,
      FrameLayout llWebview, RecyclerView recycleBanzou, FrameLayout rootView,
      LinearLayout shupingstart, TextView taskFinisheddetail, CheckBox tvBanzou, CheckBox tvBanzou1,
      CheckBox tvBanzouMusic, TextView tvCode, TextView tvCode1, TextView tvHands, TextView tvHelp,
      TextView tvHuikan, CheckBox tvJiepai, CheckBox tvJiepai1, CheckBox tvPlay,
      CheckBox tvPlay1, TextView tvRepeat, TextView tvRepeat1, TextView tvScore,
      RadioButton tvSpeed, RadioButton tvSpeed1, TextView tvStars, LinearLayout tvTask,
      TextView tvVolume, View v1, View viewFenge, ViewPager vpContent, WebView webView,
      WebView webView1) {
    // Passes the component, root and observable-field count to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.animTaskimg = animTaskimg;
    this.banzouPlayer = banzouPlayer;
    this.canhidetitle = canhidetitle;
    this.drawerLayout = drawerLayout;
    this.drawerRight = drawerRight;
    this.horizontal = horizontal;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivKaka = ivKaka;
    this.llBanzouMusic = llBanzouMusic;
    this.llSwitchContent = llSwitchContent;
    this.llWebview = llWebview;
    this.recycleBanzou = recycleBanzou;
    this.rootView = rootView;
    this.shupingstart = shupingstart;
    this.taskFinisheddetail = taskFinisheddetail;
    this.tvBanzou = tvBanzou;
    this.tvBanzou1 = tvBanzou1;
    this.tvBanzouMusic = tvBanzouMusic;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvHands = tvHands;
    this.tvHelp = tvHelp;
    this.tvHuikan = tvHuikan;
    this.tvJiepai = tvJiepai;
    this.tvJiepai1 = tvJiepai1;
    this.tvPlay = tvPlay;
    this.tvPlay1 = tvPlay1;
    this.tvRepeat = tvRepeat;
    this.tvRepeat1 = tvRepeat1;
    this.tvScore = tvScore;
    this.tvSpeed = tvSpeed;
    this.tvSpeed1 = tvSpeed1;
    this.tvStars = tvStars;
    this.tvTask = tvTask;
    this.tvVolume = tvVolume;
    this.v1 = v1;
    this.viewFenge = viewFenge;
    this.vpContent = vpContent;
    this.webView = webView;
    this.webView1 = webView1;
  }

  /**
   * Inflates with no parent, using the default binding component.
   */
  @NonNull
  public static ActivityPracticePianoSvgStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticePianoSvgStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached and its root layout
    // params are not resolved against a parent; the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<ActivityPracticePianoSvgStep3Binding>inflateInternal(inflater, R.layout.activity_practice_piano_svg_step3, null, false, component);
  }

  @NonNull
  public static ActivityPracticePianoSvgStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticePianoSvgStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. When root is null, LayoutInflater ignores
    // attachToRoot.
    return ViewDataBinding.<ActivityPracticePianoSvgStep3Binding>inflateInternal(inflater, R.layout.activity_practice_piano_svg_step3, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the view must be the root of an
   * activity_practice_piano_svg_step3 tree.
   */
  public static ActivityPracticePianoSvgStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPracticePianoSvgStep3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the cast depends on the layout id
    // matching this class.
    return (ActivityPracticePianoSvgStep3Binding)bind(component, view, R.layout.activity_practice_piano_svg_step3);
  }
}
