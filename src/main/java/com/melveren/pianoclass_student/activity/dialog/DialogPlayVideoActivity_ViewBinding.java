/*
 * Wires DialogPlayVideoActivity's views. The constructor fills the two top-box fields and attaches
 * a click listener to iv_play_close1 that calls onCloseClicked, and unbind clears them again.
 */
package com.melveren.pianoclass_student.activity.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class DialogPlayVideoActivity_ViewBinding implements Unbinder {
  private DialogPlayVideoActivity target;

  private View playCloseView;
  public DialogPlayVideoActivity_ViewBinding(DialogPlayVideoActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogPlayVideoActivity_ViewBinding(DialogPlayVideoActivity target, View source) {
    this.target = target;
    target.app_video_top_box=Utils.findRequiredView(source,R.id.app_video_top_box,"field 'app_video_top_box'");
    target.app_video_finish=Utils.findRequiredView(source,R.id.app_video_finish,"field 'app_video_finish'");

    View view =Utils.findRequiredView(source,R.id.iv_play_close1,"method 'onCloseClicked'");
    playCloseView=view;
    // The debouncing listener drops rapid repeated taps, so a quick double click does not post the
    // close event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogPlayVideoActivity target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.app_video_top_box=null;
    target.app_video_finish=null;
    playCloseView.setOnClickListener(null);
    playCloseView=null;
  }
}
