/*
 * Gives typed access to the 22 child views of the activity_practice_piano_include_ai layout plus
 * its FrameLayout root. Both inflate overloads build the tree from that layout and route it
 * through bind. bind resolves each child by ID in declaration order, stops at the first absent one
 * and throws with its resource name, and otherwise passes all of them to the private constructor.
 * Unlike the two activity bindings, this class keeps the root only in a private field reached
 * through getRoot. The root is cast directly in the constructor call rather than stored in a local
 * first.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.view.ScrollingTextView;
import com.melveren.pianoclass_student.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityPracticePianoIncludeAiBinding implements ViewBinding {
  /**
   * This is the only reference to the root, since there is no public rootView field here; callers
   * use getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as GifImageView, so the view with ID iv_kaka must be that class or a subclass; any other
   * type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final GifImageView ivKaka;

  @NonNull
  public final RecyclerView recyclerQupu;

  @NonNull
  public final LinearLayout rlPlayInclude;

  /**
   * step1, step2 and step3 each come with a Nocice and a Tasktip image, nine ImageViews in all,
   * and bind requires every one of them.
   */
  @NonNull
  public final ImageView step1;

  @NonNull
  public final ImageView step1Nocice;

  @NonNull
  public final ImageView step1Tasktip;

  @NonNull
  public final ImageView step2;

  @NonNull
  public final ImageView step2Nocice;

  @NonNull
  public final ImageView step2Tasktip;

  @NonNull
  public final ImageView step3;

  @NonNull
  public final ImageView step3Nocice;

  @NonNull
  public final ImageView step3Tasktip;

  @NonNull
  public final TextView title;

  /**
   * A CheckBox rather than a plain TextView, so its checked state is available through this field.
   */
  @NonNull
  public final CheckBox tvBanzou;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvSwitchContent;

  @NonNull
  public final TextView tvSwitchContent1;

  @NonNull
  public final ScrollingTextView tvVideo;

  @NonNull
  public final TextView tvVolume;

  /**
   * Declared as plain View, so bind accepts a widget of any type carrying ID view.
   */
  @NonNull
  public final View view;

  /**
   * Its ID is the camelCase R.id.viewPage, unlike the snake_case IDs of the other views, so the
   * layout must use exactly that name.
   */
  @NonNull
  public final NestedScrollView viewPage;

  /**
   * Private and fed only by bind, which passes the cast root and all 22 children in field order.
   */
  private ActivityPracticePianoIncludeAiBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull GifImageView ivKaka, @NonNull RecyclerView recyclerQupu,
      @NonNull LinearLayout rlPlayInclude, @NonNull ImageView step1, @NonNull ImageView step1Nocice,
      @NonNull ImageView step1Tasktip, @NonNull ImageView step2, @NonNull ImageView step2Nocice,
      @NonNull ImageView step2Tasktip, @NonNull ImageView step3, @NonNull ImageView step3Nocice,
      @NonNull ImageView step3Tasktip, @NonNull TextView title, @NonNull CheckBox tvBanzou,
      @NonNull TextView tvConnect, @NonNull TextView tvSwitchContent,
      @NonNull TextView tvSwitchContent1, @NonNull ScrollingTextView tvVideo,
      @NonNull TextView tvVolume, @NonNull View view, @NonNull NestedScrollView viewPage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivKaka = ivKaka;
    this.recyclerQupu = recyclerQupu;
    this.rlPlayInclude = rlPlayInclude;
    this.step1 = step1;
    this.step1Nocice = step1Nocice;
    this.step1Tasktip = step1Tasktip;
    this.step2 = step2;
    this.step2Nocice = step2Nocice;
    this.step2Tasktip = step2Tasktip;
    this.step3 = step3;
    this.step3Nocice = step3Nocice;
    this.step3Tasktip = step3Tasktip;
    this.title = title;
    this.tvBanzou = tvBanzou;
    this.tvConnect = tvConnect;
    this.tvSwitchContent = tvSwitchContent;
    this.tvSwitchContent1 = tvSwitchContent1;
    this.tvVideo = tvVideo;
    this.tvVolume = tvVolume;
    this.view = view;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticePianoIncludeAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root carries no container layout params until someone adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticePianoIncludeAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only shapes the layout params. Attaching is done
    // by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_practice_piano_include_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticePianoIncludeAiBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block to the throw below, leaving id set to the lookup
    // that failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_kaka;
      GifImageView ivKaka = rootView.findViewById(id);
      if (ivKaka == null) {
        break missingId;
      }

      id = R.id.recycler_qupu;
      RecyclerView recyclerQupu = rootView.findViewById(id);
      if (recyclerQupu == null) {
        break missingId;
      }

      id = R.id.rl_play_include;
      LinearLayout rlPlayInclude = rootView.findViewById(id);
      if (rlPlayInclude == null) {
        break missingId;
      }

      // Lookups follow field declaration order, so when several views are absent the exception
      // reports the earliest one in this sequence, for example step1 before step2.
      id = R.id.step1;
      ImageView step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1_nocice;
      ImageView step1Nocice = rootView.findViewById(id);
      if (step1Nocice == null) {
        break missingId;
      }

      id = R.id.step1_tasktip;
      ImageView step1Tasktip = rootView.findViewById(id);
      if (step1Tasktip == null) {
        break missingId;
      }

      id = R.id.step2;
      ImageView step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2_nocice;
      ImageView step2Nocice = rootView.findViewById(id);
      if (step2Nocice == null) {
        break missingId;
      }

      id = R.id.step2_tasktip;
      ImageView step2Tasktip = rootView.findViewById(id);
      if (step2Tasktip == null) {
        break missingId;
      }

      id = R.id.step3;
      ImageView step3 = rootView.findViewById(id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step3_nocice;
      ImageView step3Nocice = rootView.findViewById(id);
      if (step3Nocice == null) {
        break missingId;
      }

      id = R.id.step3_tasktip;
      ImageView step3Tasktip = rootView.findViewById(id);
      if (step3Tasktip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_banzou;
      CheckBox tvBanzou = rootView.findViewById(id);
      if (tvBanzou == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_switch_content;
      TextView tvSwitchContent = rootView.findViewById(id);
      if (tvSwitchContent == null) {
        break missingId;
      }

      id = R.id.tv_switch_content1;
      TextView tvSwitchContent1 = rootView.findViewById(id);
      if (tvSwitchContent1 == null) {
        break missingId;
      }

      id = R.id.tv_video;
      ScrollingTextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      // findViewById also checks the view it is called on, so a root that itself carries ID view
      // would satisfy this lookup.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPage;
      NestedScrollView viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The root is cast only here, after all 22 lookups succeed. A root that is not a FrameLayout
      // therefore fails with ClassCastException only when every child is present.
      return new ActivityPracticePianoIncludeAiBinding((FrameLayout) rootView, ivBack, ivKaka,
          recyclerQupu, rlPlayInclude, step1, step1Nocice, step1Tasktip, step2, step2Nocice,
          step2Tasktip, step3, step3Nocice, step3Tasktip, title, tvBanzou, tvConnect,
          tvSwitchContent, tvSwitchContent1, tvVideo, tvVolume, view, viewPage);
    }
    // A tree lacking tv_volume but holding everything before it yields a message ending in
    // :id/tv_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
