package com.melveren.pianoclass_student.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melveren.pianoclass_student.R;

/**
 * A dialog with the progress of a download, in percent.
 */
public class DownloadProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView percent;

    public DownloadProgressDialog(Context context) {
        super(context, R.style.my_dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        percent = new TextView(context);
        percent.setGravity(Gravity.CENTER);
        root.addView(progressBar, new LinearLayout.LayoutParams((int) (220 * context.getResources().getDisplayMetrics().density),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(percent);
        setContentView(root);
        setCancelable(false);
        updateProgress(0);
    }

    /** Shows the given progress (0-100). */
    public void updateProgress(int progress) {
        progressBar.setProgress(progress);
        percent.setText(context().getString(R.string.downloading) + progress + "%");
    }

    private Context context() {
        return getContext();
    }
}
