/*
 * Holds typed, final references to the 29 child views of the activity_my_peilian layout plus its
 * LinearLayout root. The inflate overloads build the tree and hand it to bind, the only path to
 * the private constructor. bind looks each id up in a fixed order; the first one absent stops the
 * search and is reported by resource name in a NullPointerException. A successful bind therefore
 * yields a binding with no null fields, tied to the one tree it was built from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_student.R;
import com.melveren.view.MyRatingBar;

import ysgq.yuehyf.com.customview.CircleImageView;

/**
 * As a ViewBinding, it exposes the root through getRoot for code that does not know this layout's
 * fields.
 */
public final class ActivityMyPeilianBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which getRoot returns directly, so the layout's root element must be
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as CircleImageView, so bind accepts the view under iv_head only if it is that class or a
   * subclass.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivReceived;

  @NonNull
  public final MyRatingBar jiezouBar;

  @NonNull
  public final RecyclerView listQupu;

  @NonNull
  public final LinearLayout llXuesbx;

  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlKehou;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlNote2;

  @NonNull
  public final MyRatingBar shouxBar;

  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final TextView tvConfirmReceived;

  @NonNull
  public final TextView tvDianzan;

  @NonNull
  public final TextView tvFlower;

  @NonNull
  public final TextView tvJiezou;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQupu;

  @NonNull
  public final TextView tvShiyin;

  @NonNull
  public final TextView tvShouxing;

  @NonNull
  public final TextView tvTearcher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYanzou;

  @NonNull
  public final TextView tvZhifa;

  /**
   * Typed as plain View, so any view class under the v1 id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final ViewPager vpQupu;

  @NonNull
  public final MyRatingBar yanzouBar;

  @NonNull
  public final MyRatingBar zhifaBar;

  /**
   * Private, so every instance comes from bind after all 29 lookups have returned non-null views.
   */
  private ActivityMyPeilianBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivReceived,
      @NonNull MyRatingBar jiezouBar, @NonNull RecyclerView listQupu,
      @NonNull LinearLayout llXuesbx, @NonNull MyRatingBar ratingBar,
      @NonNull RelativeLayout rlKehou, @NonNull RelativeLayout rlNote,
      @NonNull RelativeLayout rlNote2, @NonNull MyRatingBar shouxBar, @NonNull ScrollView slMain,
      @NonNull TextView tvConfirmReceived, @NonNull TextView tvDianzan, @NonNull TextView tvFlower,
      @NonNull TextView tvJiezou, @NonNull TextView tvName, @NonNull TextView tvQupu,
      @NonNull TextView tvShiyin, @NonNull TextView tvShouxing, @NonNull TextView tvTearcher,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvYanzou,
      @NonNull TextView tvZhifa, @NonNull View v1, @NonNull ViewPager vpQupu,
      @NonNull MyRatingBar yanzouBar, @NonNull MyRatingBar zhifaBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivReceived = ivReceived;
    this.jiezouBar = jiezouBar;
    this.listQupu = listQupu;
    this.llXuesbx = llXuesbx;
    this.ratingBar = ratingBar;
    this.rlKehou = rlKehou;
    this.rlNote = rlNote;
    this.rlNote2 = rlNote2;
    this.shouxBar = shouxBar;
    this.slMain = slMain;
    this.tvConfirmReceived = tvConfirmReceived;
    this.tvDianzan = tvDianzan;
    this.tvFlower = tvFlower;
    this.tvJiezou = tvJiezou;
    this.tvName = tvName;
    this.tvQupu = tvQupu;
    this.tvShiyin = tvShiyin;
    this.tvShouxing = tvShouxing;
    this.tvTearcher = tvTearcher;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvYanzou = tvYanzou;
    this.tvZhifa = tvZhifa;
    this.v1 = v1;
    this.vpQupu = vpQupu;
    this.yanzouBar = yanzouBar;
    this.zhifaBar = zhifaBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root instance given to bind, the same one on every call.
    return rootView;
  }

  @NonNull
  public static ActivityMyPeilianBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller adds getRoot to the window or a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPeilianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root rather than parent, which is the view
    // bind must receive; parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_my_peilian, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root may already sit in parent when bind throws for a missing child.
    return bind(root);
  }

  @NonNull
  public static ActivityMyPeilianBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The generic findViewById result is cast on assignment; a view of another class under
      // iv_head throws ClassCastException instead of breaking out.
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_received;
      ImageView ivReceived = rootView.findViewById(id);
      if (ivReceived == null) {
        break missingId;
      }

      id = R.id.jiezouBar;
      MyRatingBar jiezouBar = rootView.findViewById(id);
      if (jiezouBar == null) {
        break missingId;
      }

      id = R.id.list_qupu;
      RecyclerView listQupu = rootView.findViewById(id);
      if (listQupu == null) {
        break missingId;
      }

      id = R.id.ll_xuesbx;
      LinearLayout llXuesbx = rootView.findViewById(id);
      if (llXuesbx == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MyRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_kehou;
      RelativeLayout rlKehou = rootView.findViewById(id);
      if (rlKehou == null) {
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

      id = R.id.shouxBar;
      MyRatingBar shouxBar = rootView.findViewById(id);
      if (shouxBar == null) {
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

      id = R.id.tv_dianzan;
      TextView tvDianzan = rootView.findViewById(id);
      if (tvDianzan == null) {
        break missingId;
      }

      id = R.id.tv_flower;
      TextView tvFlower = rootView.findViewById(id);
      if (tvFlower == null) {
        break missingId;
      }

      id = R.id.tv_jiezou;
      TextView tvJiezou = rootView.findViewById(id);
      if (tvJiezou == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qupu;
      TextView tvQupu = rootView.findViewById(id);
      if (tvQupu == null) {
        break missingId;
      }

      id = R.id.tv_shiyin;
      TextView tvShiyin = rootView.findViewById(id);
      if (tvShiyin == null) {
        break missingId;
      }

      id = R.id.tv_shouxing;
      TextView tvShouxing = rootView.findViewById(id);
      if (tvShouxing == null) {
        break missingId;
      }

      id = R.id.tv_tearcher;
      TextView tvTearcher = rootView.findViewById(id);
      if (tvTearcher == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yanzou;
      TextView tvYanzou = rootView.findViewById(id);
      if (tvYanzou == null) {
        break missingId;
      }

      id = R.id.tv_zhifa;
      TextView tvZhifa = rootView.findViewById(id);
      if (tvZhifa == null) {
        break missingId;
      }

      id = R.id.v1;
      // Even a plain View lookup returns null when no descendant carries the id, so v1 is required
      // like the rest.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.vp_qupu;
      ViewPager vpQupu = rootView.findViewById(id);
      if (vpQupu == null) {
        break missingId;
      }

      id = R.id.yanzouBar;
      MyRatingBar yanzouBar = rootView.findViewById(id);
      if (yanzouBar == null) {
        break missingId;
      }

      id = R.id.zhifaBar;
      // zhifaBar is the last of the 29 lookups; passing this check leads straight to construction.
      MyRatingBar zhifaBar = rootView.findViewById(id);
      if (zhifaBar == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root other than a LinearLayout
      // throws ClassCastException at this point.
      return new ActivityMyPeilianBinding((LinearLayout) rootView, ivBack, ivHead, ivReceived,
          jiezouBar, listQupu, llXuesbx, ratingBar, rlKehou, rlNote, rlNote2, shouxBar, slMain,
          tvConfirmReceived, tvDianzan, tvFlower, tvJiezou, tvName, tvQupu, tvShiyin, tvShouxing,
          tvTearcher, tvTime, tvTitle, tvYanzou, tvZhifa, v1, vpQupu, yanzouBar, zhifaBar);
    }
    // getResourceName turns the saved id into its package:type/entry name; for example, a missing
    // tv_flower is reported with a name ending in id/tv_flower.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here exposes a layout that does not match these fields at bind time, not when a view
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
