/*
 * Binds the views of the activity_practice_piano_ai layout to typed final fields so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind can also be called directly on a tree inflated elsewhere. It finds each required
 * child by ID in a fixed order and passes them all to the private constructor. A missing child
 * stops construction with an exception, so a caller never receives a binding whose looked-up views
 * are null.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_student.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPracticePianoAiBinding implements ViewBinding {
  /**
   * Holds the same FrameLayout object as the public rootView field, because bind passes the cast
   * root for both; getRoot returns this one.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout drawerRight;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout llBanzouMusic;

  @NonNull
  public final LinearLayout llSwitchContent;

  @NonNull
  public final RecyclerView recycleBanzou;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final ViewPager vpContent;

  private ActivityPracticePianoAiBinding(@NonNull FrameLayout rootView_,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout drawerRight,
      @NonNull MagicIndicator indicator, @NonNull LinearLayout llBanzouMusic,
      @NonNull LinearLayout llSwitchContent, @NonNull RecyclerView recycleBanzou,
      @NonNull FrameLayout rootView, @NonNull TextView tvCode, @NonNull TextView tvCode1,
      @NonNull ViewPager vpContent) {
    this.rootView_ = rootView_;
    this.drawerLayout = drawerLayout;
    this.drawerRight = drawerRight;
    this.indicator = indicator;
    this.llBanzouMusic = llBanzouMusic;
    this.llSwitchContent = llSwitchContent;
    this.recycleBanzou = recycleBanzou;
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPracticePianoAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticePianoAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the addView below does the attaching. With attachToParent true, the parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_practice_piano_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticePianoAiBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first
    // missing view for the message below.
    int id;
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drawer_right;
      FrameLayout drawerRight = rootView.findViewById(id);
      if (drawerRight == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_banzou_music;
      LinearLayout llBanzouMusic = rootView.findViewById(id);
      if (llBanzouMusic == null) {
        break missingId;
      }

      id = R.id.ll_switch_content;
      LinearLayout llSwitchContent = rootView.findViewById(id);
      if (llSwitchContent == null) {
        break missingId;
      }

      id = R.id.recycle_banzou;
      RecyclerView recycleBanzou = rootView.findViewById(id);
      if (recycleBanzou == null) {
        break missingId;
      }

      // This cast runs only after the first six lookups succeed. A root that is not a FrameLayout
      // then fails with ClassCastException rather than the missing-view exception.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextView tvCode1 = rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityPracticePianoAiBinding((FrameLayout) rootView, drawerLayout, drawerRight,
          indicator, llBanzouMusic, llSwitchContent, recycleBanzou, rootLayout, tvCode, tvCode1,
          vpContent);
    }
    // Reached only through a break. The resource name has the form package:id/entry, so a tree
    // lacking tv_code yields a message ending in :id/tv_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
