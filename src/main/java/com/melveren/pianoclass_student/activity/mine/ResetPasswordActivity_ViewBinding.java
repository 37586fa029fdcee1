/*
 * Binds the reset-password screen's views into ResetPasswordActivity's fields, connects its five
 * clickable views, and clears both in unbind. Four of them (the send link, both delete icons and
 * the next button) call onViewClicked(View), which tells them apart by ID. The back row calls the
 * onViewClicked overload that takes no argument. Each clickable view is also kept here so unbind
 * can remove its listener, and unbind may run only once.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.view.PhoneEditText;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a repeated call can be detected.
     */
    private ResetPasswordActivity target;

    private View viewIvDelete;
    private View viewTvSend;
    private View viewIvDeleteWord;
    private View viewBtnNext;
    private View viewLlBack;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * binding.
     */
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws here with the field name in the message, so the
        // layout and the fields must agree.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        viewTvSend = view;
        // The listener passes the clicked view through, which lets one onViewClicked(View) method
        // switch on the ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.cbHintPwd = Utils.findRequiredViewAsType(source, R.id.cb_hint_pwd, "field 'cbHintPwd'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_word, "field 'ivDeleteWord' and method 'onViewClicked'");
        target.ivDeleteWord = Utils.castView(view, R.id.iv_delete_word, "field 'ivDeleteWord'", ImageView.class);
        viewIvDeleteWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The next button has no field, so it is looked up only to attach its listener and is kept
        // only for unbind.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back row calls the overload with no parameter, which finishes the activity.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // A second unbind finds target already null and fails at once instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.tvName = null;
        target.etPhone = null;
        target.tvSend = null;
        target.etAuthCode = null;
        target.etPassword = null;
        target.cbHintPwd = null;
        target.ivDelete = null;
        target.ivDeleteWord = null;

        // Removing the listeners means these views no longer reach the activity through the
        // anonymous click classes.
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
        viewIvDeleteWord.setOnClickListener(null);
        viewIvDeleteWord = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}
