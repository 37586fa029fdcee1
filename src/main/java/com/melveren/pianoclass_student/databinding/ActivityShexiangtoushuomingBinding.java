/*
 * Wraps the activity_shexiangtoushuoming layout: a RelativeLayout root plus the Button btn_right,
 * the FrameLayout fl1 and the TextView item1, each held in a final public field. inflate creates
 * the views and passes the root to bind. bind resolves the three ids in that order and either
 * builds the binding or throws, naming the missing view.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityShexiangtoushuomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final TextView item1;

  private ActivityShexiangtoushuomingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRight, @NonNull FrameLayout fl1, @NonNull TextView item1) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.fl1 = fl1;
    this.item1 = item1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShexiangtoushuomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShexiangtoushuomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards by addView, so a true value with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.activity_shexiangtoushuoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShexiangtoushuomingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order btn_right, fl1, item1 decides which id is reported when several are
    // missing: with fl1 and item1 both absent, only fl1 is named.
    missingId: {
      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.fl1;
      FrameLayout fl1 = rootView.findViewById(id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.item1;
      TextView item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityShexiangtoushuomingBinding((RelativeLayout) rootView, btnRight, fl1,
          item1);
    }
    // id still holds the value set by the step that broke out, since every step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
