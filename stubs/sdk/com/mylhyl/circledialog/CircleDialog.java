// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry serves: only the members
// the app calls.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;

/** A dialog with a title, a text and up to two buttons; a button runs its listener and closes the dialog. */
public class CircleDialog {
    public static class Builder {
        final DialogParams dialog = new DialogParams();
        TitleParams title;
        TextParams text;
        String negative;
        View.OnClickListener negativeListener;
        String positive;
        View.OnClickListener positiveListener;
        boolean inputManualClose;

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(dialog);
            return this;
        }

        public Builder setTitle(String t) {
            if (title == null) title = new TitleParams();
            title.text = t;
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            if (title == null) title = new TitleParams();
            config.onConfig(title);
            return this;
        }

        public Builder setText(String t) {
            if (text == null) text = new TextParams();
            text.text = t;
            return this;
        }

        public Builder configText(ConfigText config) {
            if (text == null) text = new TextParams();
            config.onConfig(text);
            return this;
        }

        public Builder setWidth(float width) {
            dialog.width = width;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        /** For input dialogs: whether the positive button leaves closing to the app. */
        public Builder setInputManualClose(boolean manualClose) {
            inputManualClose = manualClose;
            return this;
        }

        public Builder setNegative(String label, View.OnClickListener listener) {
            negative = label;
            negativeListener = listener;
            return this;
        }

        public Builder setPositive(String label, View.OnClickListener listener) {
            positive = label;
            positiveListener = listener;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            Fragment f = new Fragment();
            f.builder = this;
            f.setCancelable(dialog.cancelable);
            f.show(manager, "circleDialog");
            return f;
        }
    }

    /** The shown dialog. */
    public static class Fragment extends DialogFragment {
        Builder builder;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) dismissAllowingStateLoss();
        }

        @Override
        public View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (builder == null) return root;
            if (builder.title != null && builder.title.text != null) {
                root.addView(text(builder.title.text, builder.title.textSize, builder.title.textColor));
            }
            if (builder.text != null && builder.text.text != null) {
                root.addView(text(builder.text.text, builder.text.textSize, builder.text.textColor));
            }
            LinearLayout buttons = new LinearLayout(requireContext());
            if (builder.negative != null) buttons.addView(button(builder.negative, builder.negativeListener), weight());
            if (builder.positive != null) buttons.addView(button(builder.positive, builder.positiveListener), weight());
            if (buttons.getChildCount() > 0) root.addView(buttons);
            return root;
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog d = getDialog();
            if (d == null || builder == null) return;
            d.setCanceledOnTouchOutside(builder.dialog.canceledOnTouchOutside);
            Window w = d.getWindow();
            if (w != null) {
                int width = (int) (getResources().getDisplayMetrics().widthPixels * builder.dialog.width);
                w.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        private TextView text(String s, int size, int color) {
            TextView t = new TextView(requireContext());
            t.setText(s);
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            t.setTextColor(color);
            t.setGravity(Gravity.CENTER);
            return t;
        }

        private Button button(String label, View.OnClickListener listener) {
            Button b = new Button(requireContext());
            b.setText(label);
            b.setOnClickListener(v -> {
                if (listener != null) listener.onClick(v);
                dismissAllowingStateLoss();
            });
            return b;
        }

        private static LinearLayout.LayoutParams weight() {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        }
    }
}
