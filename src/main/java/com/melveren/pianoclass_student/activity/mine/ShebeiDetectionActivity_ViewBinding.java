/*
 * Connects ShebeiDetectionActivity's annotated fields to the views in its layout and routes clicks
 * from four views to its handler methods. The constructor fills every field and sets a listener on
 * each clickable view, keeping those views so that unbind can detach the listeners and null the
 * fields. After unbind the binding holds no reference to the activity.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class ShebeiDetectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses it to detect a second call.
   */
  private ShebeiDetectionActivity target;

  /**
   * Kept only so unbind can remove the click listener from each of these views.
   */
  private View btnOneView;
  private View btnLeftView;
  private View btnRightView;
  private View closeView;

  /**
   * Searches the activity's decor view, so the content view must already be set, as
   * onCreateOriginal does before ButterKnife.bind.
   */
  public ShebeiDetectionActivity_ViewBinding(ShebeiDetectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShebeiDetectionActivity_ViewBinding(final ShebeiDetectionActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw with the quoted field description if the id is missing
    // or the view has the wrong type, so a layout without any of these ids fails here.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivDian1 = Utils.findRequiredViewAsType(source, R.id.iv_dian1, "field 'ivDian1'", CheckBox.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.ivDian2 = Utils.findRequiredViewAsType(source, R.id.iv_dian2, "field 'ivDian2'", CheckBox.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.ivDian3 = Utils.findRequiredViewAsType(source, R.id.iv_dian3, "field 'ivDian3'", CheckBox.class);
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.ivDian4 = Utils.findRequiredViewAsType(source, R.id.iv_dian4, "field 'ivDian4'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // A single lookup serves both the btnOne field and its click handler, and the description
    // names both.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onBtnOneClicked'");
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", Button.class);
    btnOneView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before its reset
    // runs on the main thread. The activity's one-second guards apply on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onBtnLeftClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onBtnRightClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRightClicked();
      }
    });
    // iv_close has no field, only a click handler, so just the view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShebeiDetectionActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later unbind call hits the check above.
    this.target = null;

    target.ivPic = null;
    target.ivDian1 = null;
    target.v1 = null;
    target.ivDian2 = null;
    target.v2 = null;
    target.ivDian3 = null;
    target.v3 = null;
    target.ivDian4 = null;
    target.tvTitle = null;
    target.tvCode = null;
    target.tvMsg = null;
    target.btnOne = null;
    target.btnLeft = null;
    target.btnRight = null;

    // Removing the listeners drops their references to the activity, and nulling the fields drops
    // the binding's own references to the views.
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
