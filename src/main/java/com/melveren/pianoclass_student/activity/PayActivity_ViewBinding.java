/*
 * Connects a PayActivity to its views: the constructor stores four required views in the
 * activity's fields and gives five more views debounced click listeners that call back into the
 * activity. The clicked views are kept in this object's own fields so that unbind can later detach
 * their listeners. Construction fails if any required id is absent from the source tree. unbind
 * may run only once per binding.
 */
package com.melveren.pianoclass_student.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    /**
     * These are kept here rather than on the activity because unbind must still reach these views
     * to remove their listeners after it has dropped the target.
     */
    private View view2131296407;
    private View view2131297206;
    private View view2131297204;
    private View view2131296533;
    private View view2131297927;

    public PayActivity_ViewBinding(PayActivity target) {
        // Searching from the decor view covers the whole window, so the activity's content must
        // already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        target.tvPopPrice = Utils.findRequiredViewAsType(source, R.id.tv_pop_price, "field 'tvPopPrice'", TextView.class);
        target.tvPopName = Utils.findRequiredViewAsType(source, R.id.tv_pop_name, "field 'tvPopName'", TextView.class);
        target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", CheckBox.class);
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
        view2131296407 = view;
        // A debouncing listener ignores further clicks until its posted reset runs, so a quick
        // double tap on the pay button calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Both pay rows call onPayClicked with the tapped view, so the activity must tell Weixin
        // from Alipay by that view's id.
        view = Utils.findRequiredView(source, R.id.rl_weixin, "method 'onPayClicked'");
        view2131297204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onPayClicked'");
        view2131297206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayClicked(v);
            }
        });
        // iv_close and v1 both call onIvCloseClicked, which gives that action two tap targets.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
        view2131296533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.v1, "method 'onIvCloseClicked'");
        view2131297927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        // The first call sets target to null, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPopPrice = null;
        target.tvPopName = null;
        target.ivWeixin = null;
        target.ivAlipay = null;

        // Each anonymous listener captures the activity, so clearing the listeners stops these
        // views from keeping the activity reachable.
        view2131296407.setOnClickListener(null);
        view2131296407 = null;
        view2131297204.setOnClickListener(null);
        view2131297204 = null;
        view2131297206.setOnClickListener(null);
        view2131297206 = null;
        view2131296533.setOnClickListener(null);
        view2131296533 = null;
        view2131297927.setOnClickListener(null);
        view2131297927 = null;
    }
}
