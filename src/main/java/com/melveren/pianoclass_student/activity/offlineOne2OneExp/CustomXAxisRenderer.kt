/*
 * Draws x-axis labels that may span several lines: drawLabel splits each formatted label at
 * newline characters and draws every piece with the axis label paint, stacking the pieces downward
 * from the point the base renderer passes in.
 */
package com.melveren.pianoclass_student.activity.offlineOne2OneExp

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * @Desc 自定义轴
 */
class CustomXAxisRenderer(
    viewPortHandler: ViewPortHandler, xAxis: XAxis,
    trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(
        c: Canvas,
        formattedLabel: String, x: Float, y: Float, anchor: MPPointF,
        angleDegrees: Float
    ) {
        val split: List<String> = formattedLabel.split("\n")
        for (i in split.indices) {
            split[i].let {
                // Each line sits one text size below the previous one; with a textSize of 30 the
                // third line (i = 2) is drawn at y + 60.
                val line: Float = i * mAxisLabelPaint.textSize
                Utils.drawXAxisValue(c, it, x, y + line, mAxisLabelPaint, anchor, angleDegrees)
            }
        }
    }
}
