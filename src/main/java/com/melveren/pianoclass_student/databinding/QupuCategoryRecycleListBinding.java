/*
 * Wraps the qupu_category_recycle_list layout in typed fields: a category RecyclerView, a
 * SwipeRefreshLayout and a ViewPager2 under a LinearLayout root. The inflate overloads create the
 * tree and pass it to bind, and bind also accepts a tree the caller inflated. Each field is found
 * with findViewById on the root, so the fields point at the views inside that very tree.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melveren.pianoclass_student.R;

public final class QupuCategoryRecycleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  @NonNull
  public final ViewPager2 vpContent;

  private QupuCategoryRecycleListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCategory, @NonNull SwipeRefreshLayout swipeList,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.swipeList = swipeList;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QupuCategoryRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QupuCategoryRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.qupu_category_recycle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QupuCategoryRecycleListBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before every lookup. For example, if rv_category is found but swipe_list is
    // not, the break leaves id equal to R.id.swipe_list, and the exception below names that
    // resource.
    missingId: {
      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.swipe_list;
      SwipeRefreshLayout swipeList = rootView.findViewById(id);
      if (swipeList == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed. The root must be a LinearLayout
      // for the cast to pass.
      return new QupuCategoryRecycleListBinding((LinearLayout) rootView, rvCategory, swipeList,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
