/*
 * Holds typed references to twenty-one views of the dialog_net layout, one GifImageView, five
 * RelativeLayout sections and fifteen TextViews, under a RelativeLayout root. Both inflate
 * overloads funnel into bind, which also serves a root inflated elsewhere. bind resolves each ID
 * in the root's subtree in a fixed order and constructs the holder only after all twenty-one are
 * non-null, so no field of a returned holder is null. A layout lacking any of these IDs fails at
 * bind time with a NullPointerException naming the first one missing in that order, rather than
 * later at the point of use.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogNetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The element with iv_net must be a GifImageView from pl.droidsonroids.gif or a subclass;
   * findViewById's generic result is cast on assignment in bind, so a plain ImageView there fails
   * with ClassCastException.
   */
  @NonNull
  public final GifImageView ivNet;

  @NonNull
  public final RelativeLayout rlBad;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final RelativeLayout rlGood;

  @NonNull
  public final RelativeLayout rlJianceing;

  @NonNull
  public final RelativeLayout rlOk;

  @NonNull
  public final TextView tvJieguo;

  @NonNull
  public final TextView tvJieguo0;

  @NonNull
  public final TextView tvJieguo1;

  @NonNull
  public final TextView tvJieguo10;

  @NonNull
  public final TextView tvJieguo11;

  @NonNull
  public final TextView tvJieguo2;

  @NonNull
  public final TextView tvJieguo20;

  @NonNull
  public final TextView tvJieguo21;

  @NonNull
  public final TextView tvLuyou;

  @NonNull
  public final TextView tvMoni;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvXianlu;

  /**
   * Private: instances come only from bind, once every view has been found.
   */
  private DialogNetBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView ivNet,
      @NonNull RelativeLayout rlBad, @NonNull RelativeLayout rlButton,
      @NonNull RelativeLayout rlGood, @NonNull RelativeLayout rlJianceing,
      @NonNull RelativeLayout rlOk, @NonNull TextView tvJieguo, @NonNull TextView tvJieguo0,
      @NonNull TextView tvJieguo1, @NonNull TextView tvJieguo10, @NonNull TextView tvJieguo11,
      @NonNull TextView tvJieguo2, @NonNull TextView tvJieguo20, @NonNull TextView tvJieguo21,
      @NonNull TextView tvLuyou, @NonNull TextView tvMoni, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvXianlu) {
    this.rootView = rootView;
    this.ivNet = ivNet;
    this.rlBad = rlBad;
    this.rlButton = rlButton;
    this.rlGood = rlGood;
    this.rlJianceing = rlJianceing;
    this.rlOk = rlOk;
    this.tvJieguo = tvJieguo;
    this.tvJieguo0 = tvJieguo0;
    this.tvJieguo1 = tvJieguo1;
    this.tvJieguo10 = tvJieguo10;
    this.tvJieguo11 = tvJieguo11;
    this.tvJieguo2 = tvJieguo2;
    this.tvJieguo20 = tvJieguo20;
    this.tvJieguo21 = tvJieguo21;
    this.tvLuyou = tvLuyou;
    this.tvMoni = tvMoni;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvXianlu = tvXianlu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it; the
    // inflater itself never attaches because false is passed.
    View root = inflater.inflate(R.layout.dialog_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // If the layout had iv_net through rl_ok but lacked tv_jieguo, six lookups would succeed, id
    // would end as R.id.tv_jieguo, and the remaining fourteen lookups would never run.
    missingId: {
      id = R.id.iv_net;
      GifImageView ivNet = rootView.findViewById(id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.rl_bad;
      RelativeLayout rlBad = rootView.findViewById(id);
      if (rlBad == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = rootView.findViewById(id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.rl_good;
      RelativeLayout rlGood = rootView.findViewById(id);
      if (rlGood == null) {
        break missingId;
      }

      id = R.id.rl_jianceing;
      RelativeLayout rlJianceing = rootView.findViewById(id);
      if (rlJianceing == null) {
        break missingId;
      }

      id = R.id.rl_ok;
      RelativeLayout rlOk = rootView.findViewById(id);
      if (rlOk == null) {
        break missingId;
      }

      id = R.id.tv_jieguo;
      TextView tvJieguo = rootView.findViewById(id);
      if (tvJieguo == null) {
        break missingId;
      }

      // Lookups follow field order, which puts tv_jieguo10 and tv_jieguo11 before tv_jieguo2; that
      // order, not the numeric suffix, decides which missing ID is reported first.
      id = R.id.tv_jieguo0;
      TextView tvJieguo0 = rootView.findViewById(id);
      if (tvJieguo0 == null) {
        break missingId;
      }

      id = R.id.tv_jieguo1;
      TextView tvJieguo1 = rootView.findViewById(id);
      if (tvJieguo1 == null) {
        break missingId;
      }

      id = R.id.tv_jieguo10;
      TextView tvJieguo10 = rootView.findViewById(id);
      if (tvJieguo10 == null) {
        break missingId;
      }

      id = R.id.tv_jieguo11;
      TextView tvJieguo11 = rootView.findViewById(id);
      if (tvJieguo11 == null) {
        break missingId;
      }

      id = R.id.tv_jieguo2;
      TextView tvJieguo2 = rootView.findViewById(id);
      if (tvJieguo2 == null) {
        break missingId;
      }

      id = R.id.tv_jieguo20;
      TextView tvJieguo20 = rootView.findViewById(id);
      if (tvJieguo20 == null) {
        break missingId;
      }

      id = R.id.tv_jieguo21;
      TextView tvJieguo21 = rootView.findViewById(id);
      if (tvJieguo21 == null) {
        break missingId;
      }

      id = R.id.tv_luyou;
      TextView tvLuyou = rootView.findViewById(id);
      if (tvLuyou == null) {
        break missingId;
      }

      id = R.id.tv_moni;
      TextView tvMoni = rootView.findViewById(id);
      if (tvMoni == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_xianlu;
      TextView tvXianlu = rootView.findViewById(id);
      if (tvXianlu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after every
      // child was found.
      return new DialogNetBinding((RelativeLayout) rootView, ivNet, rlBad, rlButton, rlGood,
          rlJianceing, rlOk, tvJieguo, tvJieguo0, tvJieguo1, tvJieguo10, tvJieguo11, tvJieguo2,
          tvJieguo20, tvJieguo21, tvLuyou, tvMoni, tvTitle, tvTitle2, tvTitle3, tvTitle4, tvXianlu);
    }
    // Reached only through a break; id still holds the last ID tried, the one not found, and
    // getResourceName gives its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
