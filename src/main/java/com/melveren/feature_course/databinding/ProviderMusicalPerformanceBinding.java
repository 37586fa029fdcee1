/*
 * Wraps an inflated provider_musical_performance layout and exposes its views as typed fields: six
 * LinearLayout groups, twelve RadioButtons paired as 0 and 1 per group, and one TextView. inflate
 * builds the view tree and hands it to bind. bind looks up every required view by id, in a fixed
 * order, and calls the private constructor only once all of them are found. A single absent id
 * stops the lookup and raises a NullPointerException that names that id, so no instance exists
 * with a null field.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

/**
 * Holds direct references to the views, so callers read views from these fields instead of calling
 * findViewById again.
 */
public final class ProviderMusicalPerformanceBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to RelativeLayout, so the layout's root element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each ll field is the container for one group, and its matching rb fields sit under the same
   * suffix, for example llCujian with rbCujian0 and rbCujian1.
   */
  @NonNull
  public final LinearLayout llCujian;

  @NonNull
  public final LinearLayout llDuluo;

  @NonNull
  public final LinearLayout llLianguan;

  @NonNull
  public final LinearLayout llLidu;

  @NonNull
  public final LinearLayout llQingxu;

  @NonNull
  public final LinearLayout llSudu;

  /**
   * The 0 and 1 buttons of each group are separate fields, so the two choices are handled one by
   * one.
   */
  @NonNull
  public final RadioButton rbCujian0;

  @NonNull
  public final RadioButton rbCujian1;

  @NonNull
  public final RadioButton rbDuluo0;

  @NonNull
  public final RadioButton rbDuluo1;

  @NonNull
  public final RadioButton rbLianguan0;

  @NonNull
  public final RadioButton rbLianguan1;

  @NonNull
  public final RadioButton rbLidu0;

  @NonNull
  public final RadioButton rbLidu1;

  @NonNull
  public final RadioButton rbQingxu0;

  @NonNull
  public final RadioButton rbQingxu1;

  @NonNull
  public final RadioButton rbSudu0;

  @NonNull
  public final RadioButton rbSudu1;

  @NonNull
  public final TextView tv1;

  /**
   * Private, so instances come only through bind, which passes views it has already checked for
   * null.
   */
  private ProviderMusicalPerformanceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCujian, @NonNull LinearLayout llDuluo, @NonNull LinearLayout llLianguan,
      @NonNull LinearLayout llLidu, @NonNull LinearLayout llQingxu, @NonNull LinearLayout llSudu,
      @NonNull RadioButton rbCujian0, @NonNull RadioButton rbCujian1, @NonNull RadioButton rbDuluo0,
      @NonNull RadioButton rbDuluo1, @NonNull RadioButton rbLianguan0, @NonNull RadioButton rbLianguan1,
      @NonNull RadioButton rbLidu0, @NonNull RadioButton rbLidu1, @NonNull RadioButton rbQingxu0,
      @NonNull RadioButton rbQingxu1, @NonNull RadioButton rbSudu0, @NonNull RadioButton rbSudu1,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.llCujian = llCujian;
    this.llDuluo = llDuluo;
    this.llLianguan = llLianguan;
    this.llLidu = llLidu;
    this.llQingxu = llQingxu;
    this.llSudu = llSudu;
    this.rbCujian0 = rbCujian0;
    this.rbCujian1 = rbCujian1;
    this.rbDuluo0 = rbDuluo0;
    this.rbDuluo1 = rbDuluo1;
    this.rbLianguan0 = rbLianguan0;
    this.rbLianguan1 = rbLianguan1;
    this.rbLidu0 = rbLidu0;
    this.rbLidu1 = rbLidu1;
    this.rbQingxu0 = rbQingxu0;
    this.rbQingxu1 = rbQingxu1;
    this.rbSudu0 = rbSudu0;
    this.rbSudu1 = rbSudu1;
    this.tv1 = tv1;
  }

  /**
   * Returns the same RelativeLayout passed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  public static ProviderMusicalPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderMusicalPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent's layout params apply while the tree is
    // built, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.provider_musical_performance, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderMusicalPerformanceBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the first view
    // that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. The order of the
    // checks only decides which id gets reported when more than one is absent.
    missingId: {
      id = R.id.ll_cujian;
      LinearLayout llCujian = rootView.findViewById(id);
      if (llCujian == null) {
        break missingId;
      }

      id = R.id.ll_duluo;
      LinearLayout llDuluo = rootView.findViewById(id);
      if (llDuluo == null) {
        break missingId;
      }

      id = R.id.ll_lianguan;
      LinearLayout llLianguan = rootView.findViewById(id);
      if (llLianguan == null) {
        break missingId;
      }

      id = R.id.ll_lidu;
      LinearLayout llLidu = rootView.findViewById(id);
      if (llLidu == null) {
        break missingId;
      }

      id = R.id.ll_qingxu;
      LinearLayout llQingxu = rootView.findViewById(id);
      if (llQingxu == null) {
        break missingId;
      }

      id = R.id.ll_sudu;
      LinearLayout llSudu = rootView.findViewById(id);
      if (llSudu == null) {
        break missingId;
      }

      id = R.id.rb_cujian_0;
      RadioButton rbCujian0 = rootView.findViewById(id);
      if (rbCujian0 == null) {
        break missingId;
      }

      id = R.id.rb_cujian_1;
      RadioButton rbCujian1 = rootView.findViewById(id);
      if (rbCujian1 == null) {
        break missingId;
      }

      id = R.id.rb_duluo_0;
      RadioButton rbDuluo0 = rootView.findViewById(id);
      if (rbDuluo0 == null) {
        break missingId;
      }

      id = R.id.rb_duluo_1;
      RadioButton rbDuluo1 = rootView.findViewById(id);
      if (rbDuluo1 == null) {
        break missingId;
      }

      id = R.id.rb_lianguan_0;
      RadioButton rbLianguan0 = rootView.findViewById(id);
      if (rbLianguan0 == null) {
        break missingId;
      }

      id = R.id.rb_lianguan_1;
      RadioButton rbLianguan1 = rootView.findViewById(id);
      if (rbLianguan1 == null) {
        break missingId;
      }

      id = R.id.rb_lidu_0;
      RadioButton rbLidu0 = rootView.findViewById(id);
      if (rbLidu0 == null) {
        break missingId;
      }

      id = R.id.rb_lidu_1;
      RadioButton rbLidu1 = rootView.findViewById(id);
      if (rbLidu1 == null) {
        break missingId;
      }

      id = R.id.rb_qingxu_0;
      RadioButton rbQingxu0 = rootView.findViewById(id);
      if (rbQingxu0 == null) {
        break missingId;
      }

      id = R.id.rb_qingxu_1;
      RadioButton rbQingxu1 = rootView.findViewById(id);
      if (rbQingxu1 == null) {
        break missingId;
      }

      id = R.id.rb_sudu_0;
      RadioButton rbSudu0 = rootView.findViewById(id);
      if (rbSudu0 == null) {
        break missingId;
      }

      id = R.id.rb_sudu_1;
      RadioButton rbSudu1 = rootView.findViewById(id);
      if (rbSudu1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast fails with a ClassCastException
      // if the root is not a RelativeLayout.
      return new ProviderMusicalPerformanceBinding((RelativeLayout) rootView, llCujian, llDuluo,
          llLianguan, llLidu, llQingxu, llSudu, rbCujian0, rbCujian1, rbDuluo0, rbDuluo1,
          rbLianguan0, rbLianguan1, rbLidu0, rbLidu1, rbQingxu0, rbQingxu1, rbSudu0, rbSudu1, tv1);
    }
    // Turns the numeric id into its resource name, so the message reads as the layout's id name
    // and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
