/*
 * Draws a row of star bitmaps as a rating and lets the user set the rating by tapping. The
 * constructor reads the bitmaps, the counts, the spacing and the flags from layout attributes,
 * then scales each bitmap to one square size. onMeasure and onDraw both size each slot by
 * mStarNormal plus mStartDistance. onTouchEvent turns the x of ACTION_UP into a star count and a
 * FULL or HALF state, redraws, and reports the grade to the listener. mSelectedNumber and mStatus
 * together decide how the last selected star is drawn.
 */
package com.melveren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melveren.feature_course.R;

public class MyRatingBar extends View {
    /**
     * Set through setmOnStarChangeListener. It is called only from onTouchEvent, and only when the
     * count or the half state changes.
     */
    private       OnStarChangeListener mOnStarChangeListener;

    private static enum Status {
        FULL, HALF
    }                                // 满星或半星

    /** bitmap */
    private Bitmap mStarNormal;                                        // 未选中的星星图片
    private Bitmap mStarSelected;                                      // 选中的星星图片
    private Bitmap mStarHalf;                                          // 半星
    private int mStartTotalNumber                                   = 5;                                           // 总共星星数
    /**
     * A float, so an XML value such as 3.5 keeps its fraction. Touches and setSelectedNumber store
     * whole numbers only.
     */
    private float mSelectedNumber;                                    // 选中的星星数
    private final int mStartDistance;                                  // 星星与星星之间的距离

    /**
     * Chooses between mStarSelected and mStarHalf for the last selected star. The constructor sets
     * it from a fractional XML value, and onTouchEvent sets it from the tap position.
     */
    private Status mStatus                                  = Status.FULL;                                  // 初始化星星满的

    private final float mStarWidth;
    private final float mStarHeight;
    /**
     * When true, a tap always yields FULL and the constructor never picks HALF.
     */
    private final boolean isFull;

    /** 画笔 */
    private final Paint mPaint                 = new Paint();

    /**
     * When true, touches are consumed without changing the rating. It is set from XML or by
     * isShow().
     */
    private boolean isShow;

    /**
     * 设置自定义属性
     * app:starEmptyRes
     * app:starHalfRes
     * app:starSelectedRes
     * app:startTotalNumber
     * app:selectedNumber
     * app:starDistance
     * app:starWidth
     * app:starHeight
     * app:starIsFull
     * app:starIsShow
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 将layout_xml配置的属性，保存到TypedArray中
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        // 获取属性值
        int resId = typedArray.getResourceId(R.styleable.RatingBar_starEmptyRes, attrs == null ? R.drawable.star_evaluate_empty : 0);
        // A layout must set the empty and selected star resources, else construction throws; made
        // from code, the bar takes the evaluation stars that every layout sets.
        if (resId == 0) {
            throw new IllegalArgumentException("请设置属性 starNormal");
        } else {
            mStarNormal = BitmapFactory.decodeResource(getResources(), resId);
        }

        // The half-star image is optional, and a value of 0 means it was not set.
        int halfResId = typedArray.getResourceId(R.styleable.RatingBar_starHalfRes, 0);
        if (halfResId != 0) {
            mStarHalf = BitmapFactory.decodeResource(getResources(), halfResId);
        }

        // 获取属性值
        resId = typedArray.getResourceId(R.styleable.RatingBar_starSelectedRes, attrs == null ? R.drawable.star_evaluate_selected : 0);
        if (resId == 0) {
            throw new IllegalArgumentException("请设置属性 starSelected");
        } else {
            mStarSelected = BitmapFactory.decodeResource(getResources(), resId);
            // 未设置半星图片时使用选中图片
            if ( halfResId==0 ){
                mStarHalf=mStarSelected;
            }
        }

        // 获取属性值
        mStartTotalNumber = typedArray.getInt(R.styleable.RatingBar_startTotalNumber, mStartTotalNumber);
        mSelectedNumber = typedArray.getFloat(R.styleable.RatingBar_selectedNumber, mSelectedNumber);
        // getDimension returns pixels, and the int cast drops the fraction.
        mStartDistance = (int) typedArray.getDimension(R.styleable.RatingBar_starDistance, 0);
        mStarWidth= typedArray.getDimension(R.styleable.RatingBar_starWidth, 0);
        mStarHeight= typedArray.getDimension(R.styleable.RatingBar_starHeight, 0);
        isFull=typedArray.getBoolean(R.styleable.RatingBar_starIsFull,true);
        isShow=typedArray.getBoolean(R.styleable.RatingBar_starIsShow,false);
        // Recycle only after all attributes have been read, because a TypedArray must not be used
        // after recycle.
        typedArray.recycle();

        // 重置星星大小
        int size=(int) Math.max(mStarWidth,mStarHeight);
        if ( size > 0 ){
            mStarNormal=resetBitmap(mStarNormal,size );
            mStarSelected=resetBitmap(mStarSelected,size );
            mStarHalf=resetBitmap(mStarHalf,size );
        }

        if ( !isFull ){
            // HALF when the fractional part is above 0 and at most 0.5: 3.5 gives HALF, 3 and 3.7 stay FULL.
            if( mSelectedNumber>(int)mSelectedNumber && mSelectedNumber<=(int)mSelectedNumber+0.5f){
                mStatus=Status.HALF;
            }
        }

    }

    /**
     * 设置 静态图
     * @param img
     */
    public void setStarNormal(Drawable img){
        // A Drawable that is not a BitmapDrawable leaves the old bitmap in place. The new bitmap
        // is not scaled to the starWidth or starHeight size.
        if (img instanceof BitmapDrawable) {
            this.mStarNormal = ((BitmapDrawable)img).getBitmap();
        }
        invalidate();
    }

    /**
     * 设置 动态图
     * @param img
     */
    public void setStarSelected(Drawable img){
        if (img instanceof BitmapDrawable) {
            this.mStarSelected = ((BitmapDrawable)img).getBitmap();
        }
        invalidate();
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565;
        return Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), config);
    }

    /**
     * Switches the bar to display-only. Nothing shown here turns touches back on.
     */
    public void isShow(){
        isShow=true;
    }

    /**
     * 从代码中调用有参的构造函数
     * @param context
     */
    public MyRatingBar(Context context) {
        this(context,null);
    }

    /**
     * 从布局中调用，会调用带2个参数的构造方法。
     * @param context
     * @param attrs
     */
    public MyRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * 重置图片大小宽高
     * @param bitmap
     * @param size
     * @return
     */
    public Bitmap resetBitmap(Bitmap bitmap,int size ){
        // The bitmap is scaled to size by size with filtering, so a non-square image is stretched.
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /**
     * 设置手动设置选中的个数
     * @param selectedNumber
     */
    public void setSelectedNumber(int selectedNumber) {
        // Values outside 0 to mStartTotalNumber are ignored without a redraw, and mStatus is left
        // unchanged.
        if (selectedNumber >= 0 && selectedNumber <= mStartTotalNumber) {
            this.mSelectedNumber = selectedNumber;
            invalidate();
        }
    }

    /**
     * 设置总星星数量
     *
     * @param starTotalNumber
     */
    public void setStartTotalNumber(int starTotalNumber) {
        // Zero or negative totals are ignored.
        if (starTotalNumber > 0) {
            this.mStartTotalNumber = starTotalNumber;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size comes from mStarNormal only, so the other bitmaps are assumed to match it. Five
        // stars 40 px wide with a distance of 10 and no padding measure 5*40+4*10 = 240 by 40. The
        // result replaces whatever super.onMeasure chose.
        int h=getPaddingTop()+getPaddingBottom()+ mStarNormal.getHeight();
        int w=getPaddingLeft()+getPaddingRight()+ mStarNormal.getWidth()*mStartTotalNumber+(mStartTotalNumber-1)*mStartDistance;
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 根据总数来循环遍历
        for (int i = 0; i < mStartTotalNumber; i++) {

            float left =getPaddingLeft();

            // 第一个星星只有左边距, 后面的星星还需加上前面星星的宽度和间距
            if (i > 0) {
                // Star i starts at padding plus i slots: with 40 px stars and a distance of 10,
                // the third star (i=2) starts at padding+100.
                left = getPaddingLeft()+( mStarNormal.getWidth() + mStartDistance) * i;
            }
            float top =getPaddingTop();

            // With mSelectedNumber 3 and HALF, stars 0 and 1 are below 2 and draw full. Star 2 is
            // the last selected star, so it draws mStarHalf, and stars 3 and 4 draw mStarNormal.
            // With 3.5, stars 0 to 2 draw full and star 3 draws half.
            if ( i<mSelectedNumber ){
                if ( i<(mSelectedNumber-(float)1) ){
                    canvas.drawBitmap(mStarSelected, left, top, mPaint);
                }else {
                    if ( mStatus==Status.FULL ){
                        canvas.drawBitmap(mStarSelected, left, top, mPaint);
                    }else {
                        canvas.drawBitmap(mStarHalf, left, top, mPaint);
                    }
                }
            }else {
                canvas.drawBitmap(mStarNormal, left, top, mPaint);
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ( isShow ){
            return true;//仅展示时不响应打分
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 根据事件的坐标 来判断当前选择的星星数量
            float eventX = event.getX();

            // The slot is the whole view width, padding included, divided evenly among the stars.
            int slotWidth=getWidth()/mStartTotalNumber;
            // The +1 turns the zero-based slot into a count. With a width of 500 and 5 stars, the
            // slot is 100, and x=250 gives (int)3.5 = 3.
            int starNub=(int)((eventX/slotWidth)+1);

            // Taps past the right edge would give more than the total. A tap left of the view by
            // more than one slot gives a negative count.
            if (starNub < 0) {
                starNub = 0;
            } else if (starNub > mStartTotalNumber) {
                starNub = mStartTotalNumber;
            }

            Status status;
            // The state depends on the offset inside the tapped slot. For x=250, 250-200 = 50 is
            // not above 50, so it is HALF and the grade is 2.5. For x=260 it is FULL and the grade
            // is 3.
            if ( eventX-slotWidth*(starNub-1)>slotWidth*(float)0.5 ){
                status=Status.FULL;
            }else {
                status=Status.HALF;
            }

            if ( isFull ){
                status=Status.FULL;
            }

            // This avoids a redraw and a callback when the same star and state are tapped again.
            if (mSelectedNumber != starNub || status!=mStatus) {
                mSelectedNumber = starNub;
                mStatus=status;
                invalidate();

                if ( mOnStarChangeListener!=null ){
                    // The index is the zero-based index of the last selected star, clamped to 0
                    // when the count is 0.
                    int starIndex=(int)mSelectedNumber-1;
                    float grade=mSelectedNumber;
                    if ( status==Status.FULL){
                        grade=mSelectedNumber;
                    }else {
                        grade=mSelectedNumber-(float)0.5;
                    }
                    mOnStarChangeListener.OnStarChanged(grade, starIndex>=0?starIndex:0 );
                }
            }
        }

        // Returning true for every event, ACTION_DOWN included, keeps the gesture coming to this
        // view so that ACTION_UP arrives.
        return true;
    }


    /**
     * The grade is a whole number, or a number ending in .5 when HALF. The index is the zero-based
     * position of the last selected star.
     */
    public static interface OnStarChangeListener{
        /**
         * 打分回调字段
         * @param grade
         * @param index
         */
        void OnStarChanged( float grade ,int index);
    }

    /**
     * May return a fractional value that came from XML.
     */
    public float getmSelectedNumber() {
        return mSelectedNumber;
    }

    public void setmOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.mOnStarChangeListener = onStarChangeListener;
    }

}
