/*
 * Connects ConfigAddressActivity's annotated fields and click methods to the views in its layout,
 * and disconnects them again. The constructor looks up each id in the source view and assigns the
 * typed view to the target field. It then installs debounced click listeners that call
 * onTvRightClicked, onAddressClicked or onLlBackClicked. unbind reverses all of this and may run
 * only once.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class ConfigAddressActivity_ViewBinding implements Unbinder {
  private ConfigAddressActivity target;

  /**
   * The three view fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131297851;

  private View view2131296644;

  /**
   * The back view is bound only for its click, so this field is the only reference to it held
   * here.
   */
  private View view2131296964;

  public ConfigAddressActivity_ViewBinding(ConfigAddressActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as
    // onCreate$original does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ConfigAddressActivity_ViewBinding(final ConfigAddressActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description string names the field and method in the exception thrown when the id is
    // absent, and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTvRightClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297851 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClicked();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onAddressClicked'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", EditText.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClicked();
      }
    });
    target.etAllAddress = Utils.findRequiredViewAsType(source, R.id.et_all_address, "field 'etAllAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigAddressActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvRight = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etAllAddress = null;

    // Clearing the listeners drops the anonymous classes, which reach the activity through target.
    view2131297851.setOnClickListener(null);
    view2131297851 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
  }
}
