/*
 * View binding for the dialog_connect_classic_ble layout. It uses the same four ids as the plain
 * connect dialog (close, connect, content, title), in the same order, over a RelativeLayout root.
 * inflate builds the view tree and bind finds each view, throwing on the first one that is
 * missing.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class DialogConnectClassicBleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView connect;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Private so that every instance comes from bind with all four views present.
   */
  private DialogConnectClassicBleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull TextView connect, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.connect = connect;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectClassicBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectClassicBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the layout's root, not the parent, is handed to
    // bind; attaching happens next if requested.
    View root = inflater.inflate(R.layout.dialog_connect_classic_ble, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectClassicBleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id naming that view; the checks stop at the first missing
    // one.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.connect;
      TextView connect = rootView.findViewById(id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the layout's root type
      // differs.
      return new DialogConnectClassicBleBinding((RelativeLayout) rootView, close, connect, content,
          title);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
