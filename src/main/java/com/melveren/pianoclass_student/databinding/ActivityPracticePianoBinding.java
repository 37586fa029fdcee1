/*
 * Exposes the views of the activity_practice_piano layout as typed fields, using the same scheme
 * as the AI variant but without the drawer_right, ll_banzou_music and recycle_banzou lookups, so
 * it checks six child IDs instead of nine. inflate produces the tree and bind resolves it. bind
 * throws on the first missing ID, so a caller never gets a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_student.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPracticePianoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout llSwitchContent;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up
   * argument for null.
   */
  private ActivityPracticePianoBinding(@NonNull FrameLayout rootView_,
      @NonNull DrawerLayout drawerLayout, @NonNull MagicIndicator indicator,
      @NonNull LinearLayout llSwitchContent, @NonNull FrameLayout rootView,
      @NonNull TextView tvCode, @NonNull TextView tvCode1, @NonNull ViewPager vpContent) {
    this.rootView_ = rootView_;
    this.drawerLayout = drawerLayout;
    this.indicator = indicator;
    this.llSwitchContent = llSwitchContent;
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
  public static ActivityPracticePianoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticePianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here. To bind a tree built from another layout, call bind
    // directly; it fails unless the same IDs are present.
    View root = inflater.inflate(R.layout.activity_practice_piano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticePianoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below breaks out of this labeled block on null. That skips the constructor call
    // and falls through to the throw, and the remaining lookups are not attempted.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_switch_content;
      LinearLayout llSwitchContent = rootView.findViewById(id);
      if (llSwitchContent == null) {
        break missingId;
      }

      // Here the cast comes after only three lookups, so a root that is not a FrameLayout fails
      // with ClassCastException once drawer_layout, indicator and ll_switch_content have been
      // found.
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

      return new ActivityPracticePianoBinding((FrameLayout) rootView, drawerLayout, indicator,
          llSwitchContent, rootLayout, tvCode, tvCode1, vpContent);
    }
    // Turns the numeric ID back into its resource entry name, so when only the pager is absent the
    // message ends in :id/vp_content instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
