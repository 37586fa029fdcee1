/*
 * Binds the dialog_dianzan_step3 layout to typed fields, nine views in all, including a RadarView.
 * inflate builds the tree and forwards it to bind. bind resolves the nine ids in a fixed order and
 * either returns a complete instance or throws, so no field of a returned object is null. The
 * fields are final and are set only in the private constructor.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.RadarView;

public final class DialogDianzanStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfim;

  @NonNull
  public final Button btnSure;

  /**
   * Here ivBg holds a RelativeLayout container rather than an ImageView, so image calls such as
   * setImageResource are not available on it.
   */
  @NonNull
  public final RelativeLayout ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final TextView tvScore;

  private DialogDianzanStep3Binding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnConfim, @NonNull Button btnSure, @NonNull RelativeLayout ivBg,
      @NonNull ImageView ivClose, @NonNull View line, @NonNull LinearLayout llButtons,
      @NonNull RadarView radarView, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfim = btnConfim;
    this.btnSure = btnSure;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.line = line;
    this.llButtons = llButtons;
    this.radarView = radarView;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDianzanStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDianzanStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens
    // below so that the flag alone controls it. A true flag with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.dialog_dianzan_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDianzanStep3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every missing view to one exit. Any break skips the constructor and
    // falls through to the error below, with id still holding the view that failed.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confim;
      Button btnConfim = rootView.findViewById(id);
      if (btnConfim == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RelativeLayout ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.radarView;
      // findViewById returns whatever type the assignment asks for, so if the view at radarView is
      // not a RadarView, a ClassCastException is raised on this line before the null check runs.
      RadarView radarView = rootView.findViewById(id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      return new DialogDianzanStep3Binding((RelativeLayout) rootView, btnClose, btnConfim, btnSure,
          ivBg, ivClose, line, llButtons, radarView, tvScore);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // For example, a missing tv_score gives a name ending in id/tv_score. It is called only on the
    // failure path, so successful binds do no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
