/*
 * Binds the fragment_ai_practice layout: a LinearLayout root holding a search row, a category
 * RecyclerView, a ViewPager2 for content, and an empty-state layout with an image. inflate builds
 * the tree and delegates to bind. bind checks six children in a fixed order and throws a
 * NullPointerException naming the first missing id. The root is exposed both through getRoot and
 * through the public rootView field, which hold one object.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melveren.pianoclass_student.R;

public final class FragmentAiPracticeBinding implements ViewBinding {
  private final LinearLayout rootView_;

  public final RelativeLayout emptyView;

  public final TextView etSearch;

  public final ImageView kakaEmpty;

  public final LinearLayout llSearch;

  public final RecyclerView rvCategory;

  public final ViewPager2 vpContent;

  /**
   * Same object as rootView_; bind passes the cast root for both.
   */
  public final LinearLayout rootView;

  private FragmentAiPracticeBinding(LinearLayout rootView_, RelativeLayout emptyView,
      TextView etSearch, ImageView kakaEmpty, LinearLayout llSearch, LinearLayout rootView,
      RecyclerView rvCategory, ViewPager2 vpContent) {
    this.rootView_ = rootView_;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.kakaEmpty = kakaEmpty;
    this.llSearch = llSearch;
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.vpContent = vpContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView_;
  }

  public static FragmentAiPracticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root gets the parent's layout params but is attached only by the explicit addView, which
   * needs a non-null parent when attachToParent is true.
   */
  public static FragmentAiPracticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAiPracticeBinding bind(View rootView) {
    // Holds the id of the current lookup. If rv_category is missing, the break leaves
    // R.id.rv_category here and the message names it.
    int id;
    missingId: {
      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search;
      // et_search is bound as a TextView, so any TextView subclass with this id passes the
      // implicit cast.
      TextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.kaka_empty;
      ImageView kakaEmpty = rootView.findViewById(id);
      if (kakaEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The cast sits between lookups: when ll_search is found but the root is not a LinearLayout,
      // ClassCastException is thrown before rv_category and vp_content are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the lookup order: llSearch is followed
      // by rootView_, then rvCategory and vpContent.
      return new FragmentAiPracticeBinding(rootView_, emptyView, etSearch, kakaEmpty,
          llSearch, rootView_, rvCategory, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
