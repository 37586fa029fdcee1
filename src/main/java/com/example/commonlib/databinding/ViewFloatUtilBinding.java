/*
 * Holds typed references to the three text views of the floating-tool layout. inflate adds the
 * layout's views straight into the given parent and then binds against that parent. As a result,
 * lookups search the parent's whole subtree, and getRoot returns the parent itself.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

import java.util.Objects;

public final class ViewFloatUtilBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvHideFloatUtil;

  @NonNull
  public final TextView tvInfoFloatUtil;

  @NonNull
  public final TextView tvShowFloatUtil;

  private ViewFloatUtilBinding(@NonNull View rootView, @NonNull TextView tvHideFloatUtil,
      @NonNull TextView tvInfoFloatUtil, @NonNull TextView tvShowFloatUtil) {
    this.rootView = rootView;
    this.tvHideFloatUtil = tvHideFloatUtil;
    this.tvInfoFloatUtil = tvInfoFloatUtil;
    this.tvShowFloatUtil = tvShowFloatUtil;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatUtilBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with a named message, before the inflater is reached.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_float_util, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFloatUtilBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out while id still holds that view's id, and the code after the block
    // turns it into a resource name for the error. For example, if only tv_show_float_util is
    // absent, the message names that id and the other two lookups have already succeeded.
    missingId: {
      id = R.id.tv_hide_float_util;
      TextView tvHideFloatUtil = rootView.findViewById(id);
      if (tvHideFloatUtil == null) {
        break missingId;
      }

      id = R.id.tv_info_float_util;
      TextView tvInfoFloatUtil = rootView.findViewById(id);
      if (tvInfoFloatUtil == null) {
        break missingId;
      }

      id = R.id.tv_show_float_util;
      TextView tvShowFloatUtil = rootView.findViewById(id);
      if (tvShowFloatUtil == null) {
        break missingId;
      }

      return new ViewFloatUtilBinding(rootView, tvHideFloatUtil, tvInfoFloatUtil, tvShowFloatUtil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
