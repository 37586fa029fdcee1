/*
 * Binds the fragment_ai_help layout, whose LinearLayout root contains an included notetips
 * section. bind finds the notetips view and wraps it in its own NotetipsContentBinding, so callers
 * reach those inner views through the notetips field. The public rootView field and the private
 * rootView_ behind getRoot refer to the same LinearLayout.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.commonlib.databinding.NotetipsContentBinding;
import com.melveren.pianoclass_student.R;

public final class FragmentAiHelpBinding implements ViewBinding {
  private final LinearLayout rootView_;

  public final NotetipsContentBinding notetips;

  /**
   * Holds the same object as rootView_, which bind passes in twice.
   */
  public final LinearLayout rootView;

  private FragmentAiHelpBinding(LinearLayout rootView_, NotetipsContentBinding notetips,
      LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.notetips = notetips;
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView_;
  }

  public static FragmentAiHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAiHelpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAiHelpBinding bind(View rootView) {
    int id;
    missingId: {
      // There is only one lookup here, so id is set only on the failure path just before the
      // break.
      View notetips = rootView.findViewById(R.id.notetips);
      if (notetips == null) {
        id = R.id.notetips;
        break missingId;
      }
      // The found view is bound by NotetipsContentBinding's own bind, and any exception thrown
      // there propagates unchanged out of this method.
      NotetipsContentBinding binding_notetips = NotetipsContentBinding.bind(notetips);

      // The root is cast after the include is found, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new FragmentAiHelpBinding(rootView_, binding_notetips, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
