/*
 * Binds the activity_o2m_detail layout into typed fields for its fourteen required child views,
 * among them a RecyclerView, a ViewPager and a ScrollView. Callers either inflate through one of
 * the overloads, which routes the new tree to bind, or call bind on an existing tree. bind
 * resolves the ids one after another. It either builds the binding with all of them non-null or
 * throws for the first absent id; no partial binding is returned.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_student.R;

import ysgq.yuehyf.com.customview.CircleImageView;

/**
 * Fields are final and set only through the private constructor, so a binding never changes which
 * views it points at.
 */
public final class ActivityO2mDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final CircleImageView ivHead;

  public final ImageView ivReceived;

  public final RecyclerView listQupu;

  public final RelativeLayout rlNote;

  public final RelativeLayout rlNote2;

  public final RelativeLayout rlTime;

  public final ScrollView slMain;

  public final TextView tvConfirmReceived;

  public final TextView tvName;

  public final TextView tvNowTime;

  public final TextView tvQupu;

  public final TextView tvTitle;

  public final ViewPager vpQupu;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityO2mDetailBinding(LinearLayout rootView, ImageView ivBack, CircleImageView ivHead,
      ImageView ivReceived, RecyclerView listQupu, RelativeLayout rlNote, RelativeLayout rlNote2,
      RelativeLayout rlTime, ScrollView slMain, TextView tvConfirmReceived, TextView tvName,
      TextView tvNowTime, TextView tvQupu, TextView tvTitle, ViewPager vpQupu) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivReceived = ivReceived;
    this.listQupu = listQupu;
    this.rlNote = rlNote;
    this.rlNote2 = rlNote2;
    this.rlTime = rlTime;
    this.slMain = slMain;
    this.tvConfirmReceived = tvConfirmReceived;
    this.tvName = tvName;
    this.tvNowTime = tvNowTime;
    this.tvQupu = tvQupu;
    this.tvTitle = tvTitle;
    this.vpQupu = vpQupu;
  }

  /**
   * Returns the LinearLayout root, which bind cast from its argument.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityO2mDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityO2mDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's root. Attaching, when
    // requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_o2m_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in alphabetical order, iv_back first and vp_qupu last; the first null
   * found decides the reported id.
   */
  public static ActivityO2mDetailBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Storing the id before each lookup keeps id in step with the view under test. For example,
      // if every view up to tv_title exists but vp_qupu does not, the block exits with id equal to
      // R.id.vp_qupu after thirteen successful lookups.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // iv_head is typed as CircleImageView from the ysgq.yuehyf.com.customview package. A view of
      // another type under that id would fail this assignment with ClassCastException.
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_received;
      ImageView ivReceived = rootView.findViewById(id);
      if (ivReceived == null) {
        break missingId;
      }

      id = R.id.list_qupu;
      RecyclerView listQupu = rootView.findViewById(id);
      if (listQupu == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = rootView.findViewById(id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_note2;
      RelativeLayout rlNote2 = rootView.findViewById(id);
      if (rlNote2 == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.sl_main;
      ScrollView slMain = rootView.findViewById(id);
      if (slMain == null) {
        break missingId;
      }

      id = R.id.tv_confirm_received;
      TextView tvConfirmReceived = rootView.findViewById(id);
      if (tvConfirmReceived == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now_time;
      TextView tvNowTime = rootView.findViewById(id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = R.id.tv_qupu;
      TextView tvQupu = rootView.findViewById(id);
      if (tvQupu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_qupu;
      ViewPager vpQupu = rootView.findViewById(id);
      if (vpQupu == null) {
        break missingId;
      }

      // All fourteen children are non-null by this point; the cast of rootView assumes the layout
      // root is a LinearLayout.
      return new ActivityO2mDetailBinding((LinearLayout) rootView, ivBack, ivHead, ivReceived,
          listQupu, rlNote, rlNote2, rlTime, slMain, tvConfirmReceived, tvName, tvNowTime, tvQupu,
          tvTitle, vpQupu);
    }
    // getResourceName maps the int id to a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
