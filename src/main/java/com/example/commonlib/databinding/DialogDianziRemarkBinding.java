/*
 * View binding for the dialog_dianzi_remark layout. bind finds two TextViews, iknow and remarkBg,
 * plus an included view tipinfos. That included view is wrapped in its own NotetipsContentBinding,
 * so its children are reached through the tipinfos field. inflate creates the layout and delegates
 * to bind; any missing id raises a NullPointerException naming it.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.R;

public final class DialogDianziRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView iknow;

  @NonNull
  public final TextView remarkBg;

  @NonNull
  public final NotetipsContentBinding tipinfos;

  /**
   * Private; only bind constructs the binding, after all lookups succeed.
   */
  private DialogDianziRemarkBinding(@NonNull RelativeLayout rootView, @NonNull TextView iknow,
      @NonNull TextView remarkBg, @NonNull NotetipsContentBinding tipinfos) {
    this.rootView = rootView;
    this.iknow = iknow;
    this.remarkBg = remarkBg;
    this.tipinfos = tipinfos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDianziRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDianziRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's RelativeLayout; attaching to
    // parent, if asked, comes afterwards.
    View root = inflater.inflate(R.layout.dialog_dianzi_remark, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDianziRemarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run iknow, remark_bg, tipinfos; id records the last one tried for the error
    // message.
    missingId: {
      id = R.id.iknow;
      TextView iknow = rootView.findViewById(id);
      if (iknow == null) {
        break missingId;
      }

      id = R.id.remark_bg;
      TextView remarkBg = rootView.findViewById(id);
      if (remarkBg == null) {
        break missingId;
      }

      id = R.id.tipinfos;
      // Looked up as a plain View because its children are bound through NotetipsContentBinding,
      // not here.
      View tipinfos = rootView.findViewById(id);
      if (tipinfos == null) {
        break missingId;
      }
      // The included view is passed to NotetipsContentBinding.bind, which produces the nested
      // binding.
      NotetipsContentBinding binding_tipinfos = NotetipsContentBinding.bind(tipinfos);

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogDianziRemarkBinding((RelativeLayout) rootView, iknow, remarkBg,
          binding_tipinfos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
