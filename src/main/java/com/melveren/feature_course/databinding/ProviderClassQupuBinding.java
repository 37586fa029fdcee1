/*
 * View binding for provider_class_qupu: a LinearLayout root with an upload Button, a RecyclerView
 * list and a bottom description TextView. inflate inflates without attaching, optionally adds the
 * root to the parent, and then calls bind. bind resolves the three children in a fixed order and
 * throws NullPointerException naming the first missing id.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

public final class ProviderClassQupuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final RecyclerView listQupu;

  @NonNull
  public final TextView tvBottomDesc;

  private ProviderClassQupuBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpload,
      @NonNull RecyclerView listQupu, @NonNull TextView tvBottomDesc) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.listQupu = listQupu;
    this.tvBottomDesc = tvBottomDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderClassQupuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderClassQupuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; attachToParent true then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.provider_class_qupu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderClassQupuBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order btn_upload, list_qupu, tv_bottom_desc, and a break leaves id
    // holding the first one missing, so only one absent view is reported per failure.
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.list_qupu;
      RecyclerView listQupu = rootView.findViewById(id);
      if (listQupu == null) {
        break missingId;
      }

      id = R.id.tv_bottom_desc;
      TextView tvBottomDesc = rootView.findViewById(id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      // All three children were found; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ProviderClassQupuBinding((LinearLayout) rootView, btnUpload, listQupu,
          tvBottomDesc);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
