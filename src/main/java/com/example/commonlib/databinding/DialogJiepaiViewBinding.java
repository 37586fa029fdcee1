/*
 * View binding for the dialog_jiepai_view layout. It binds two TextViews, tvCode and tvCode1,
 * under a FrameLayout root. inflate creates the layout and bind finds both views, throwing if
 * either id is absent.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class DialogJiepaiViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  /**
   * Private; bind is the only way an instance is created, after both views are found.
   */
  private DialogJiepaiViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvCode1) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJiepaiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJiepaiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the FrameLayout root; the parent is added to
    // afterwards if requested.
    View root = inflater.inflate(R.layout.dialog_jiepai_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJiepaiViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tv_code is checked before tv_code1, and id names whichever lookup failed first.
    missingId: {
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

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogJiepaiViewBinding((FrameLayout) rootView, tvCode, tvCode1);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
