/*
 * Draws a circular progress view: a white disc, a rounded arc that starts at the top and grows
 * clockwise, and optionally a filled centre button with a label. A new value becomes an angle
 * through degreesPerValue, and currentAngle is animated toward it. The animator listener also
 * writes curValues back, and onDraw reads it for the seconds label. The arc rectangle, centre and
 * paints are fixed in initView, so XML attributes have to be read before it runs.
 */
package com.melveren.pianoclass_student.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.melveren.pianoclass_student.R;

/**
 * 自定义带有渐变色弧形进度条
 */
public class ColorArcProgressBar extends View {

    // 圆心坐标
    private float centerX;
    private float centerY;
    //直径
    private int diameter = 500;
    // 控件宽，高
    private int mWidth;
    private int mHeight;
    // 整个圆弧的RectF
    private RectF bgRect;
    // 总进度的圆弧所使用的画笔
    private Paint allArcPaint;
    // 当前进度圆弧所使用的画笔
    private Paint progressPaint;
    // 进度条动画
    private ValueAnimator progressAnimator;
    // 圆弧起始角度和总角度
    private final float startAngle = 270;
    private float sweepAngle = 270;
    // 当前进度的圆弧所对应的圆心角
    private float currentAngle = 0;
    // 渐变颜色
    private int[] colors = {Color.GREEN, Color.YELLOW, Color.RED, Color.RED};
    // 最大值和当前值
    private float maxValues = 60;
    private float curValues = 0;
    // 每个值占多少角度
    private float degreesPerValue;
    // 所有圆弧的宽度
    private float bgArcWidth = dipToPx(2);
    // 当前进度圆弧的宽度
    private float progressWidth = dipToPx(2);
    // 内圆画笔
    private Paint vCirePaint;
    // 外圆画笔
    private Paint vCireoutPaint;
    // 中间文字画笔
    private Paint vTextPaint;
    // 进度条中间百分比字体大小
    private float textSize = dipToPx(13);
    // 进度条上方描述文字大小
    private float hintSize = dipToPx(15);
    private final float curSpeedSize = dipToPx(13);
    // 渐变渲染
    private SweepGradient sweepGradient;
    private Matrix rotateMatrix;
    private final int aniSpeed = 1000;
    // 进度条默认长长度
    private final float longdegree = dipToPx(0);
    // 进度框与圆环的距离
    private final int DEGREE_PROGRESS_DISTANCE = dipToPx(0);

    // 画抗锯齿
    private PaintFlagsDrawFilter mDrawFilter;
    private final String hintColor = "#676767";
    // 所有圆弧的颜色
    private final String bgArcColor = "#111111";

    /**
     * Gates the whole centre button in onDraw; it stays false unless the XML attribute turns it
     * on, so the one-argument constructor never shows it.
     */
    private boolean isNeedContent;

    //0:默认开始录制   1:表示录制完成可以点击预览  2播放完毕可以点击暂停
    private int isplayType = 0;


    /**
     * No attributes are read here, so maxValues keeps its default of 60 and degreesPerValue
     * becomes 270 / 60 = 4.5; without setMaxValues it would stay 0.
     */
    public ColorArcProgressBar(Context context) {
        super(context, null);
        initView();
        setMaxValues(maxValues);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before initView so the rectangle and paints are built with the widths
     * and colours from XML.
     */
    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCofig(context, attrs);
        initView();
    }

    private void initCofig(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorArcProgressBar);

        int color = a.getColor(3, Color.GREEN);
        // The second and third colours fall back to the first, and the last one is repeated to
        // make four stops.
        int color2 = a.getColor(4, color);
        int color3 = a.getColor(5, color);

        colors = new int[]{color, color2, color3, color3};

        sweepAngle = a.getInteger(14, 270);

        bgArcWidth = a.getDimension(1, dipToPx(2));

        progressWidth = a.getDimension(6, dipToPx(2));

        isNeedContent = a.getBoolean(7, false);

        curValues = a.getFloat(2, 0);

        // The maximum is 100 whatever the XML holds; with the default sweep of 270 that gives 2.7
        // degrees per unit.
        maxValues = 100;

        // setMaxValues must come first: setCurrentValues multiplies by degreesPerValue, which
        // would still be 0 and would animate to angle 0.
        setMaxValues(maxValues);
        setCurrentValues(curValues);
        a.recycle();
    }

    // 实现wrap_content
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored and the view is always a square built from the stroke
        // width and diameter; at density 2 with default widths that is 4 + 198 = 202 px per side.
        setMeasuredDimension((int) (longdegree * 2 + progressWidth + diameter + DEGREE_PROGRESS_DISTANCE * 2),
                (int) (longdegree * 2 + progressWidth + diameter + DEGREE_PROGRESS_DISTANCE * 2));
    }

    private void initView() {
        // This overrides the field default of 500. The arc rectangle and centre are worked out
        // here and again in setDiameter; later calls to the width setters don't move them.
        diameter = dipToPx(99);

        bgRect = new RectF();
        // The rectangle is inset by half the stroke so the stroke's outer edge meets the view
        // edge; a 4 px stroke and 198 px diameter give 2 to 200, with the centre at 101.
        bgRect.top = longdegree + progressWidth / 2 + DEGREE_PROGRESS_DISTANCE;
        bgRect.left = longdegree + progressWidth / 2 + DEGREE_PROGRESS_DISTANCE;
        bgRect.right = diameter + (longdegree + progressWidth / 2 + DEGREE_PROGRESS_DISTANCE);
        bgRect.bottom = diameter + (longdegree + progressWidth / 2 + DEGREE_PROGRESS_DISTANCE);

        centerX = (longdegree * 2 + progressWidth + diameter + DEGREE_PROGRESS_DISTANCE * 2) / 2f;
        centerY = (longdegree * 2 + progressWidth + diameter + DEGREE_PROGRESS_DISTANCE * 2) / 2f;

        // 总进度
        allArcPaint = new Paint();
        allArcPaint.setAntiAlias(true);
        allArcPaint.setStyle(Paint.Style.STROKE);
        allArcPaint.setStrokeWidth(bgArcWidth);
        allArcPaint.setColor(Color.parseColor(bgArcColor));
        // 设置圆弧为圆角
        allArcPaint.setStrokeCap(Paint.Cap.ROUND);

        // 当前进度
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        // 设置圆弧为圆角
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setColor(getResources().getColor(R.color.orange));

        vTextPaint = new Paint();
        vTextPaint.setTextSize(textSize);
        vTextPaint.setColor(Color.WHITE);
        vTextPaint.setTextAlign(Paint.Align.CENTER);

        vCirePaint = new Paint();
        vCirePaint.setColor(getResources().getColor(R.color.orange));

        vCireoutPaint = new Paint();
        vCireoutPaint.setColor(Color.WHITE);

        // 抗锯齿
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        sweepGradient = new SweepGradient(centerX, centerY, colors, null);
        rotateMatrix = new Matrix();
    }

    // 绘制
    @Override
    protected void onDraw(Canvas canvas) {
        // 抗锯齿
        canvas.setDrawFilter(mDrawFilter);

        canvas.drawCircle(centerX, centerY, diameter / 2, vCireoutPaint);

        // 绘制进度圆弧
        canvas.drawArc(bgRect, startAngle, currentAngle, false, progressPaint);

        if (isNeedContent) {
            // The play state wins over the value: states 1 and 2 show fixed labels, and only other
            // states fall through to the start label on a larger 37 dp circle at value 0, or to
            // the truncated whole seconds otherwise.
            if (isplayType == 1) {
                canvas.drawCircle(centerX, centerY, dipToPx(33), vCirePaint);
                canvas.drawText("预览", centerX, centerY + textSize / 3, vTextPaint);
            } else if (isplayType == 2) {
                canvas.drawCircle(centerX, centerY, dipToPx(33), vCirePaint);
                canvas.drawText("暂停", centerX, centerY + textSize / 3, vTextPaint);
            } else if (curValues == 0) {
                canvas.drawCircle(centerX, centerY, dipToPx(37), vCirePaint);
                canvas.drawText("开始录制", centerX, centerY + textSize / 3, vTextPaint);
            } else {
                canvas.drawCircle(centerX, centerY, dipToPx(33), vCirePaint);
                canvas.drawText((int) curValues + "s", centerX, centerY + textSize / 3, vTextPaint);
            }

        }

        // 绘制
        invalidate();
    }

    /**
     * 设置当前值
     */
    public void setCurrentValues(float currentValues) {
        // Values above the maximum are ignored, so the value and the arc stay as they were;
        // negative values are clamped to 0.
        if (currentValues > maxValues) {
            return;
        }

        if (currentValues < 0) {
            currentValues = 0;
        }

        this.curValues = currentValues;
        lastAngle = currentAngle;
        // The animation starts from the angle being drawn now, so a new value set mid-animation
        // continues smoothly; at 2.7 degrees per unit, 50 animates toward 135 degrees.
        setAnimation(lastAngle, currentValues * degreesPerValue, aniSpeed);
    }

    public void setCurrentOver(int is) {
        this.isplayType = is;
    }

    // 设置最大值
    public void setMaxValues(float maxValues) {
        this.maxValues = maxValues;
        this.degreesPerValue = ((float) (sweepAngle)) / maxValues;
    }

    /**
     * 设置所有圆弧的宽度
     */
    public void setBgArcWidth(int width) {
        this.bgArcWidth = width;
    }

    /**
     * 设置当前进度圆弧的宽度
     */
    public void setProgressWidth(int width) {
        // Only the field changes: progressPaint keeps the stroke width set in initView, while
        // onMeasure and setDiameter read the new value.
        this.progressWidth = width;
    }

    public void setTextSize(int width) {
        this.textSize = width;
    }

    public void setHintSize(int width) {
        this.hintSize = width;
    }

    public void setDiameter(int diameter) {
        // The argument is in dp, and only right and bottom move while left and top keep the
        // half-stroke inset; at density 2 with a 4 px stroke, setDiameter(80) gives 160 px, right
        // = bottom = 162, centre 82.
        this.diameter = dipToPx(diameter);
        bgRect.right = this.diameter + (longdegree + progressWidth / 2 + DEGREE_PROGRESS_DISTANCE);
        bgRect.bottom = this.diameter + (longdegree + progressWidth / 2 + DEGREE_PROGRESS_DISTANCE);
        centerX = (longdegree * 2 + progressWidth + this.diameter + DEGREE_PROGRESS_DISTANCE * 2) / 2f;
        centerY = (longdegree * 2 + progressWidth + this.diameter + DEGREE_PROGRESS_DISTANCE * 2) / 2f;
    }

    private float lastAngle;

    // 设置动画
    private void setAnimation(float last, float current, int length) {
        // Cancelling the previous animator stops two listeners from writing currentAngle at the
        // same time.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(last, current);
        progressAnimator.setDuration(length);
        progressAnimator.setTarget(currentAngle);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngle = (float) animation.getAnimatedValue();
                // Working the value back from the angle keeps the seconds label in step with the
                // arc; at 2.7 degrees per unit, 67.5 degrees reads as 25.
                curValues = currentAngle / degreesPerValue;
            }
        });
        progressAnimator.start();
    }

    private int dipToPx(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: at density 2, 99 dp is 198.5 and becomes 198, and -1 dp is
        // -2.5 and becomes -2.
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }

}
