/*
 * Binds the RelativeLayout-rooted score list layout: a button and a RecyclerView found by id, plus
 * the root itself exposed a second time. inflate builds the tree and delegates to bind, which
 * throws a NullPointerException naming the first missing required id.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class LayoutLesssonsQupuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnQupu;

  @NonNull
  public final RecyclerView listQupu;

  /**
   * rlNote is the root view itself, cast in bind, so it and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout rlNote;

  private LayoutLesssonsQupuBinding(@NonNull RelativeLayout rootView, @NonNull Button btnQupu,
      @NonNull RecyclerView listQupu, @NonNull RelativeLayout rlNote) {
    this.rootView = rootView;
    this.btnQupu = btnQupu;
    this.listQupu = listQupu;
    this.rlNote = rlNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLesssonsQupuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLesssonsQupuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind, and passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_lesssons_qupu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLesssonsQupuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_qupu;
      Button btnQupu = rootView.findViewById(id);
      if (btnQupu == null) {
        break missingId;
      }

      id = R.id.list_qupu;
      RecyclerView listQupu = rootView.findViewById(id);
      if (listQupu == null) {
        break missingId;
      }

      // No lookup is made here because the root is reused, so this step cannot break out and
      // leaves id unchanged. It throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlNote = (RelativeLayout) rootView;

      return new LayoutLesssonsQupuBinding((RelativeLayout) rootView, btnQupu, listQupu, rlNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
