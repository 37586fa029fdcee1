package com.example.commonlib.view.guide;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.commonlib.base.BusEvent;
import com.example.commonlib.databinding.LayoutGuideContainerBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen guide over the current screen: it dims everything but the target view(s) of the
 * current step and shows the step's hint beside them; a tap goes to the next step. Each step
 * posts BusEvent("showAnim", "time&index") when it appears, and closing the guide posts
 * BusEvent("dismissGuide").
 */
public class GuideViewFragment extends DialogFragment {
    private final List<GuideViewBundle> bundles = new ArrayList<>();
    private int guideType;
    private int current = -1;
    private LayoutGuideContainerBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar);
        binding = LayoutGuideContainerBinding.inflate(getLayoutInflater());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        binding.flContainer.post(this::showNext);
        return dialog;
    }

    private void showNext() {
        if (binding == null) {
            return;
        }
        current++;
        if (current >= bundles.size()) {
            dismissAllowingStateLoss();
            return;
        }
        GuideViewBundle bundle = bundles.get(current);
        FrameLayout container = binding.flContainer;
        container.removeAllViews();
        int[] origin = new int[2];
        container.getLocationOnScreen(origin);

        GuideView guideView = new GuideView(container.getContext(), bundle, origin);
        container.addView(guideView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (bundle.hintView != null) {
            if (bundle.hintView.getParent() instanceof ViewGroup) {
                ((ViewGroup) bundle.hintView.getParent()).removeView(bundle.hintView);
            }
            container.addView(bundle.hintView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            placeHint(bundle, guideView.targetRect, container);
        }
        container.setOnClickListener(v -> {
            if (bundle.dismissOnClicked) {
                showNext();
            }
        });
        EventBus.getDefault().post(new BusEvent("showAnim", System.currentTimeMillis() + "&" + bundle.index));
    }

    private void placeHint(GuideViewBundle bundle, Rect target, FrameLayout container) {
        View hint = bundle.hintView;
        hint.measure(View.MeasureSpec.makeMeasureSpec(container.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(container.getHeight(), View.MeasureSpec.AT_MOST));
        int x;
        int y;
        switch (bundle.hintViewDirection) {
            case GuideViewBundle.DIRECTION_LEFT:
                x = target.left - hint.getMeasuredWidth() - bundle.hintMarginRight;
                y = target.top + bundle.hintMarginTop;
                break;
            case GuideViewBundle.DIRECTION_TOP:
                x = target.left + bundle.hintMarginLeft;
                y = target.top - hint.getMeasuredHeight() - bundle.hintMarginBottom;
                break;
            case GuideViewBundle.DIRECTION_RIGHT:
                x = target.right + bundle.hintMarginLeft;
                y = target.top + bundle.hintMarginTop;
                break;
            default:
                x = target.left + bundle.hintMarginLeft;
                y = target.bottom + bundle.hintMarginTop;
                break;
        }
        hint.setTranslationX(Math.max(0, Math.min(x, container.getWidth() - hint.getMeasuredWidth())));
        hint.setTranslationY(Math.max(0, Math.min(y, container.getHeight() - hint.getMeasuredHeight())));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(new BusEvent("dismissGuide"));
    }

    /** The dimmed layer with a clear hole over the target view(s). */
    private static class GuideView extends View {
        private final Paint dimPaint = new Paint();
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final GuideViewBundle bundle;
        final Rect targetRect = new Rect();
        private final Rect targetRect2 = new Rect();

        GuideView(Context context, GuideViewBundle bundle, int[] origin) {
            super(context);
            this.bundle = bundle;
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            dimPaint.setColor(0xB3000000);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            locate(bundle.targetView, targetRect, origin);
            locate(bundle.targetView2, targetRect2, origin);
        }

        private void locate(View view, Rect out, int[] origin) {
            if (view == null) {
                return;
            }
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            out.set(loc[0] - origin[0] - bundle.transparentLeft, loc[1] - origin[1] - bundle.transparentTop,
                    loc[0] - origin[0] + view.getWidth() + bundle.transparentRight,
                    loc[1] - origin[1] + view.getHeight() + bundle.transparentBottom);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            clear(canvas, targetRect);
            clear(canvas, targetRect2);
        }

        private void clear(Canvas canvas, Rect rect) {
            if (rect.isEmpty()) {
                return;
            }
            if (bundle.outlineType == GuideViewBundle.OUTLINE_OVAL) {
                canvas.drawOval(new RectF(rect), clearPaint);
            } else {
                canvas.drawRect(rect, clearPaint);
            }
        }
    }

    public static class Builder {
        private final List<GuideViewBundle> bundles = new ArrayList<>();
        private boolean cancelable = true;

        public Builder addGuidViewBundle(GuideViewBundle bundle) {
            if (bundle != null) {
                bundles.add(bundle);
            }
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** type tells the screen's guides apart. */
        public GuideViewFragment build(int type) {
            GuideViewFragment fragment = new GuideViewFragment();
            fragment.bundles.addAll(bundles);
            fragment.guideType = type;
            fragment.setCancelable(cancelable);
            return fragment;
        }
    }
}
