/*
 * View binding for the dialog_chose_time layout: a title, close and confirm buttons and two
 * WheelView columns inside a LinearLayout root. inflate builds the view tree and hands it to bind.
 * bind fetches all five children by id and throws if any is absent, so a holder is only ever built
 * with every field set.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.melveren.feature_course.R;

public final class DialogChoseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfim;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final TextView tvTitle;

  private DialogChoseTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnConfim, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfim = btnConfim;
    this.options1 = options1;
    this.options2 = options2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attaching, so the caller has to place the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root joins parent only after inflation and only when asked. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dialog_chose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: btn_close, btn_confim, options1, options2, tv_title. If options1 is
    // absent, id still holds R.id.options1 when the block is left, so that resource name is
    // reported and the two buttons already found are discarded.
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

      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChoseTimeBinding((LinearLayout) rootView, btnClose, btnConfim, options1,
          options2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
