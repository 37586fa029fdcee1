package com.melveren.accountsecurity.face.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * The mask over the camera preview: the screen dimmed but for a round window the face goes in,
 * with the detection's tip above it. [round] is the window's radius, 0 until the view is laid out.
 */
class FaceDetectRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var round = 0f
        private set
    private var centerX = 0f
    private var centerY = 0f
    private var tipTop: String? = null
    private val hole = Path()
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val tipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, resources.displayMetrics)
    }

    fun setTipTopText(text: String?) {
        tipTop = text
        invalidate()
    }

    fun getTipTopText(): String? = tipTop

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        round = w / 2f * (1 - WIDTH_SPACE_RATIO)
        centerX = w / 2f
        centerY = h / 2f - h / 2f * HEIGHT_RATIO
        hole.reset()
        hole.fillType = Path.FillType.EVEN_ODD
        hole.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
        hole.addCircle(centerX, centerY, round, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(hole, maskPaint)
        tipTop?.let { canvas.drawText(it, centerX, centerY - round - tipPaint.textSize, tipPaint) }
    }

    companion object {
        /** Share of the half width left beside the round window. */
        private const val WIDTH_SPACE_RATIO = 0.33f
        /** How far above the middle the window sits, as a share of the half height. */
        private const val HEIGHT_RATIO = 0.1f
        /** The face box is this much taller than the window is wide. */
        private const val HEIGHT_EXT_RATIO = 0.2f

        @JvmField var mDisplayWidth = 0
        @JvmField var mDisplayHeight = 0
        @JvmField var mPreviewWidth = 0
        @JvmField var mPreviewHight = 0

        /**
         * Where the face must be, in preview coordinates: for a screen [displayWidth] wide and a
         * (rotated) preview [previewWidth] x [previewHeight], the box around the round window.
         */
        @JvmStatic
        fun getPreviewDetectRect(context: Context, displayWidth: Int, previewWidth: Int, previewHeight: Int): Rect {
            val windowRadius = displayWidth / 2f * (1 - WIDTH_SPACE_RATIO)
            val x = previewWidth / 2f
            val y = previewHeight / 2f - previewHeight / 2f * HEIGHT_RATIO
            val r = minOf(previewWidth / 2f, windowRadius)
            val hr = r + r * HEIGHT_EXT_RATIO
            return Rect((x - r).toInt(), (y - hr).toInt(), (x + r).toInt(), (y + hr).toInt())
        }
    }
}
