/*
 * Binds the server list layout: a RecyclerView and an included view that is wrapped in its own
 * TopViewBlackBinding. inflate builds R.layout.activity_setting_server and passes its root to
 * bind, which looks up both ids and throws a NullPointerException naming the first missing one.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.databinding.TopViewBlackBinding;
import com.melveren.pianoclass_student.R;

public final class ActivitySettingServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView serverlist;

  /**
   * Holds a nested binding object rather than the View found under R.id.topinfo.
   */
  @NonNull
  public final TopViewBlackBinding topinfo;

  private ActivitySettingServerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView serverlist, @NonNull TopViewBlackBinding topinfo) {
    this.rootView = rootView;
    this.serverlist = serverlist;
    this.topinfo = topinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingServerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out when its view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.serverlist;
      RecyclerView serverlist = (RecyclerView) rootView.findViewById(id);
      if (serverlist == null) {
        break missingId;
      }

      id = R.id.topinfo;
      // Fetched as a plain View with no cast; only null is checked here before the view is passed
      // to TopViewBlackBinding.bind.
      View topinfo = rootView.findViewById(id);
      if (topinfo == null) {
        break missingId;
      }
      // This nested bind runs only after the null check, and anything it throws propagates out of
      // this method unchanged.
      TopViewBlackBinding binding_topinfo = TopViewBlackBinding.bind(topinfo);

      // The root cast requires a LinearLayout root, and the stored topinfo is the nested binding,
      // not the raw view.
      return new ActivitySettingServerBinding((LinearLayout) rootView, serverlist, binding_topinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
