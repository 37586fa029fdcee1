/*
 * Binds the activity_search layout, whose root must be a LinearLayout, to six required views: a
 * clear icon, a search bar container, a RecyclerView, an emoji-filtering input from the common
 * library, a SwipeRefreshLayout and a right-hand text view. Both inflate overloads inflate the
 * layout and hand the root to bind. bind resolves ids in field order and either returns a complete
 * binding or throws NullPointerException naming the first id not found.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.example.commonlib.view.ForbidEmojiEditText;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final LinearLayout linearLayoutSeach;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed as the common library's ForbidEmojiEditText, so the view with id search_et_input must be
   * that class or a subclass of it, or the lookup cast fails with ClassCastException.
   */
  @NonNull
  public final ForbidEmojiEditText searchEtInput;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so instances exist only through bind, with every argument already checked non-null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView clean,
      @NonNull LinearLayout linearLayoutSeach, @NonNull RecyclerView list,
      @NonNull ForbidEmojiEditText searchEtInput, @NonNull SwipeRefreshLayout swipeList,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.clean = clean;
    this.linearLayoutSeach = linearLayoutSeach;
    this.list = list;
    this.searchEtInput = searchEtInput;
    this.swipeList = swipeList;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; attaching, when
    // requested, is done separately just below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clean;
      ImageView clean = rootView.findViewById(id);
      if (clean == null) {
        break missingId;
      }

      // The id name linearLayout_seach is used exactly as declared in the layout; renaming it
      // there changes this constant and the field name together.
      id = R.id.linearLayout_seach;
      LinearLayout linearLayoutSeach = rootView.findViewById(id);
      if (linearLayoutSeach == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_et_input;
      ForbidEmojiEditText searchEtInput = rootView.findViewById(id);
      if (searchEtInput == null) {
        break missingId;
      }

      // swipe_list is the same constant used by the activity_qupulist binding. The lookup is
      // scoped to this root, so only a view under this layout can match.
      id = R.id.swipe_list;
      SwipeRefreshLayout swipeList = rootView.findViewById(id);
      if (swipeList == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The LinearLayout cast requires that root type and is reached only once all six views are
      // found.
      return new ActivitySearchBinding((LinearLayout) rootView, clean, linearLayoutSeach, list,
          searchEtInput, swipeList, tvRight);
    }
    // Gives the full resource name of the first missing id. For example, if list is absent, the
    // message ends with :id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
