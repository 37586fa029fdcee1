/*
 * Binds the activity_mymsg layout. Inflating or binding a view tree yields one object whose six
 * child fields, one CircleImageView and five TextViews, are guaranteed non-null. bind checks each
 * id in turn and, if one is missing, throws an exception naming the first such id instead of
 * returning a partial binding.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;

import ysgq.yuehyf.com.customview.CircleImageView;

/**
 * All fields are final and assigned once by the private constructor, so the references stay fixed
 * for the life of the binding.
 */
public final class ActivityMymsgBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageView ivHead;

  public final TextView tvCampus;

  public final TextView tvName;

  public final TextView tvNichen;

  public final TextView tvOrganization;

  public final TextView tvPhone;

  private ActivityMymsgBinding(LinearLayout rootView, CircleImageView ivHead, TextView tvCampus,
      TextView tvName, TextView tvNichen, TextView tvOrganization, TextView tvPhone) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvCampus = tvCampus;
    this.tvName = tvName;
    this.tvNichen = tvNichen;
    this.tvOrganization = tvOrganization;
    this.tvPhone = tvPhone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMymsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMymsgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout itself; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_mymsg, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_head, tv_campus, tv_name, tv_nichen, tv_organization and tv_phone in that order.
   * If, say, tv_name is missing, id stays R.id.tv_name, and the two views found before it are
   * discarded.
   */
  public static ActivityMymsgBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_campus;
      TextView tvCampus = rootView.findViewById(id);
      if (tvCampus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nichen;
      TextView tvNichen = rootView.findViewById(id);
      if (tvNichen == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      TextView tvOrganization = rootView.findViewById(id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMymsgBinding((LinearLayout) rootView, ivHead, tvCampus, tvName, tvNichen,
          tvOrganization, tvPhone);
    }
    // The resource name read from id identifies the failing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
