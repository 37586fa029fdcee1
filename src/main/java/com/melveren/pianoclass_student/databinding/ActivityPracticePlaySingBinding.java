/*
 * Declares the typed view fields of the sing-practice layout and the static entry points that
 * inflate or bind it through the data binding library. The fields are final and are filled once by
 * the protected constructor. A concrete subclass calls that constructor with the views it found in
 * the inflated hierarchy, so the parameter order is the contract between the two classes. inflate
 * runs inflateInternal with R.layout.activity_practice_play_sing and gets back the concrete
 * binding, while bind wraps a view that was already inflated from that layout. Each variant
 * without a component argument passes DataBindingUtil.getDefaultComponent().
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

import com.melveren.pianoclass_student.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityPracticePlaySingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final LinearLayout changpubg;

  /**
   * A plain View rather than a widget subclass, like guide, guide1, guideHelp and view, so only
   * generic View properties such as visibility or background apply through this type.
   */
  @NonNull
  public final View divider;

  /**
   * The layout root, which the concrete subclass reads from slot 0 of its bindings array.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView finish;

  @NonNull
  public final FrameLayout flGuide;

  @NonNull
  public final View guide;

  @NonNull
  public final View guide1;

  @NonNull
  public final View guideHelp;

  /**
   * Looked up by its own id, separately from every view it contains.
   */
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
  public final LinearLayout llYidiao;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView numAdd;

  @NonNull
  public final TextView numMinus;

  @NonNull
  public final TextView replay;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rlYidiao;

  /**
   * Not the binding's root view: a FrameLayout inside the DrawerLayout that the subclass finds by
   * id at slot 1, distinct from what getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * svg1 and svg2 are separate ViewPagers with their own ids, apart from vpContent.
   */
  @NonNull
  public final ViewPager svg1;

  @NonNull
  public final ViewPager svg2;

  @NonNull
  public final Button tancuo;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvConnect1;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvListenPiano;

  @NonNull
  public final TextView tvListenPiano1;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvPractice1;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvReplay1;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSing;

  /**
   * A CheckBox despite the tv prefix, so it carries a checked state; the other tv fields are
   * TextViews.
   */
  @NonNull
  public final CheckBox tvSingMidi;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolume1;

  @NonNull
  public final TextView tvYanyin;

  @NonNull
  public final TextView tvYbp;

  @NonNull
  public final TextView tvZhuchan;

  @NonNull
  public final TextView tvZhuchan1;

  /**
   * Filled from the constructor parameter named viewWidget, not one named view.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager vpContent;

  /**
   * The subclass finds this view by an id taken from a dependency's R class rather than the app's.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final Button zouni;

  /**
   * Parameters follow the fields' alphabetical order and are purely positional, so swapping two of
   * the same type still compiles but binds the wrong views; _localFieldCount is 0 because this
   * layout observes no fields.
   */
  protected ActivityPracticePlaySingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, Button btnSkip, LinearLayout changpubg, View divider, DrawerLayout drawerLayout,
      TextView finish, FrameLayout flGuide, View guide, View guide1, View guideHelp,
      HorizontalScrollView horizontal, MagicIndicator indicator, ImageView ivBack,
      GifImageView ivKaka, LinearLayout llSing, LinearLayout llSwitchContent, LinearLayout llYidiao,
      ImageView minus, TextView num, TextView numAdd, TextView numMinus, TextView replay,
      RelativeLayout rlToolbar, RelativeLayout rlYidiao, FrameLayout rootView, ViewPager svg1,
      ViewPager svg2, Button tancuo,
      TextView tvCode, TextView tvCode1, TextView tvConnect, TextView tvConnect1, TextView tvHelp,
      TextView tvListenPiano, TextView tvListenPiano1, TextView tvMode, TextView tvPractice,
      TextView tvPractice1, TextView tvReplay, TextView tvReplay1, TextView tvSelect, TextView tvSing,
      CheckBox tvSingMidi, TextView tvSpeed, TextView tvSpeed1, TextView tvVolume, TextView tvVolume1,
      TextView tvYanyin, TextView tvYbp, TextView tvZhuchan, TextView tvZhuchan1, View viewWidget,
      ViewPager vpContent, WebView webView, Button zouni) {
    // The superclass stores the root and component first; the view fields are assigned only
    // afterwards, so none of them is set while super runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.btnSkip = btnSkip;
    this.changpubg = changpubg;
    this.divider = divider;
    this.drawerLayout = drawerLayout;
    this.finish = finish;
    this.flGuide = flGuide;
    this.guide = guide;
    this.guide1 = guide1;
    this.guideHelp = guideHelp;
    this.horizontal = horizontal;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivKaka = ivKaka;
    this.llSing = llSing;
    this.llSwitchContent = llSwitchContent;
    this.llYidiao = llYidiao;
    this.minus = minus;
    this.num = num;
    this.numAdd = numAdd;
    this.numMinus = numMinus;
    this.replay = replay;
    this.rlToolbar = rlToolbar;
    this.rlYidiao = rlYidiao;
    this.rootView = rootView;
    this.svg1 = svg1;
    this.svg2 = svg2;
    this.tancuo = tancuo;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvConnect = tvConnect;
    this.tvConnect1 = tvConnect1;
    this.tvHelp = tvHelp;
    this.tvListenPiano = tvListenPiano;
    this.tvListenPiano1 = tvListenPiano1;
    this.tvMode = tvMode;
    this.tvPractice = tvPractice;
    this.tvPractice1 = tvPractice1;
    this.tvReplay = tvReplay;
    this.tvReplay1 = tvReplay1;
    this.tvSelect = tvSelect;
    this.tvSing = tvSing;
    this.tvSingMidi = tvSingMidi;
    this.tvSpeed = tvSpeed;
    this.tvSpeed1 = tvSpeed1;
    this.tvVolume = tvVolume;
    this.tvVolume1 = tvVolume1;
    this.tvYanyin = tvYanyin;
    this.tvYbp = tvYbp;
    this.tvZhuchan = tvZhuchan;
    this.tvZhuchan1 = tvZhuchan1;
    this.view = viewWidget;
    this.vpContent = vpContent;
    this.webView = webView;
    this.zouni = zouni;
  }

  @NonNull
  public static ActivityPracticePlaySingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticePlaySingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching only when attachToRoot is true, and returns the
    // concrete binding that the library's mapper built for it.
    return ViewDataBinding.<ActivityPracticePlaySingBinding>inflateInternal(inflater, R.layout.activity_practice_play_sing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPracticePlaySingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is left unattached, and the root element's XML layout params have no
    // parent to be applied against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticePlaySingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPracticePlaySingBinding>inflateInternal(inflater, R.layout.activity_practice_play_sing, null, false, component);
  }

  public static ActivityPracticePlaySingBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPracticePlaySingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this layout id and the result is cast, so the view must
    // come from activity_practice_play_sing.
    return (ActivityPracticePlaySingBinding)bind(component, view, R.layout.activity_practice_play_sing);
  }
}
