/*
 * Binds the dialog_shebei layout: three Buttons, a close ImageView, four CheckBoxes ivDian1 to
 * ivDian4, another ImageView ivPic, three TextViews and three plain Views v1, v2 and v3. inflate
 * creates the tree and always routes through bind. bind checks fifteen ids one by one and builds
 * the object only if all of them exist. A missing id stops the lookups and raises a
 * NullPointerException carrying that id's resource name, and a caller that already has the
 * inflated root can call bind directly.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

/**
 * Warning: This class may be recreated in a subsequent build;
 * modifications may be substantially or fully overwritten.
 *
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DialogShebeiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView ivClose;

  // The iv_dian1 to iv_dian4 views are typed CheckBox here, so each must be a CheckBox or a
  // subclass in the layout, or the assignment in bind throws ClassCastException.
  @NonNull
  public final CheckBox ivDian1;

  @NonNull
  public final CheckBox ivDian2;

  @NonNull
  public final CheckBox ivDian3;

  @NonNull
  public final CheckBox ivDian4;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  // Typed only as View, so bind accepts any widget with id v1, and the field offers no subclass
  // methods without a further cast.
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  // Stores references in parameter order; the argument list in bind must match this order exactly
  // because many parameters share a type, and swapping btnLeft and btnRight would still compile
  // yet bind the wrong buttons.
  private DialogShebeiBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnOne, @NonNull Button btnRight, @NonNull ImageView ivClose,
      @NonNull CheckBox ivDian1, @NonNull CheckBox ivDian2, @NonNull CheckBox ivDian3,
      @NonNull CheckBox ivDian4, @NonNull ImageView ivPic, @NonNull TextView tvCode,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle, @NonNull View v1, @NonNull View v2,
      @NonNull View v3) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnOne = btnOne;
    this.btnRight = btnRight;
    this.ivClose = ivClose;
    this.ivDian1 = ivDian1;
    this.ivDian2 = ivDian2;
    this.ivDian3 = ivDian3;
    this.ivDian4 = ivDian4;
    this.ivPic = ivPic;
    this.tvCode = tvCode;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShebeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShebeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters at this step; attaching is
    // done separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shebei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Lookups run in the order below, so when both iv_dian2 and tv_msg are absent, the message names
  // iv_dian2 because it is checked first.
  @NonNull
  public static DialogShebeiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(R.id.btn_left);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_one;
      Button btnOne = rootView.findViewById(R.id.btn_one);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(R.id.btn_right);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dian1;
      CheckBox ivDian1 = rootView.findViewById(R.id.iv_dian1);
      if (ivDian1 == null) {
        break missingId;
      }

      id = R.id.iv_dian2;
      CheckBox ivDian2 = rootView.findViewById(R.id.iv_dian2);
      if (ivDian2 == null) {
        break missingId;
      }

      id = R.id.iv_dian3;
      CheckBox ivDian3 = rootView.findViewById(R.id.iv_dian3);
      if (ivDian3 == null) {
        break missingId;
      }

      id = R.id.iv_dian4;
      CheckBox ivDian4 = rootView.findViewById(R.id.iv_dian4);
      if (ivDian4 == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(R.id.tv_code);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(R.id.v2);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(R.id.v3);
      if (v3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root cast to RelativeLayout
      // throws ClassCastException for any other root type.
      return new DialogShebeiBinding((RelativeLayout) rootView, btnLeft, btnOne, btnRight, ivClose,
          ivDian1, ivDian2, ivDian3, ivDian4, ivPic, tvCode, tvMsg, tvTitle, v1, v2, v3);
    }
    // Runs only after a break, when id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
