/*
 * Gives typed access to the views of the activity_welcome layout, whose root is a FrameLayout.
 * Both inflate methods build the view tree and pass its root to bind. bind finds the six required
 * children by id and either returns a binding holding them or throws, naming the first id it could
 * not find. The constructor is private, so every binding comes from bind with all fields non-null.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final Button confim;

  @NonNull
  public final LinearLayout firstDialog;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView tvXieyi;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull Button back,
      @NonNull Button confim, @NonNull LinearLayout firstDialog, @NonNull ImageView image,
      @NonNull ImageView image2, @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.back = back;
    this.confim = confim;
    this.firstDialog = firstDialog;
    this.image = image;
    this.image2 = image2;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because with attaching on it would return the parent
    // rather than this layout's root. The parent is passed only so the root gets layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // When attachToParent is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the failing id: if back exists
      // but confim does not, id ends as R.id.confim.
      id = R.id.back;
      Button back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confim;
      Button confim = rootView.findViewById(id);
      if (confim == null) {
        break missingId;
      }

      id = R.id.first_dialog;
      LinearLayout firstDialog = rootView.findViewById(id);
      if (firstDialog == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((FrameLayout) rootView, back, confim, firstDialog, image,
          image2, tvXieyi);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
