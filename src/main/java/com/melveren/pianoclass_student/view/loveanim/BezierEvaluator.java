/*
 * Computes points on a cubic Bezier curve for an Android animator. The animator supplies the
 * fraction t and the start and end points, and the two control points fixed at construction bend
 * the path between them.
 */
package com.melveren.pianoclass_student.view.loveanim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * tips：一个三次贝塞尔曲线估值器，
 *       根据时间参数t、起点、终点和两个控制点，
 *       计算出曲线上对应的点
 */

public class BezierEvaluator implements TypeEvaluator<PointF> {
    private final PointF pointF1;  // 第一个贝塞尔点
    private final PointF pointF2;  // 第二个贝塞尔点
    public BezierEvaluator(PointF pointF1, PointF pointF2) {

        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }


    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // A new PointF is built on each call, so each returned point is a separate object from
        // earlier ones.
        PointF finalPointF = new PointF();

        //此处为bezier函数：B(t)=(1-t)^3*p0+3*t*(1-t)^2*p1+3*t^2*(1-t)*p2+p3*t^3
        finalPointF.x = startValue.x * (1 - t) * (1 - t) * (1 - t) + 3 * pointF1.x * t * (1 - t) * (1 - t) + 3 * pointF2.x * t * t * (1 - t) + endValue.x * t * t * t;
        // Same weights as x: at t = 0.5 the four terms get 0.125, 0.375, 0.375 and 0.125, so the
        // point is (p0 + 3·p1 + 3·p2 + p3) / 8.
        finalPointF.y = startValue.y * (1 - t) * (1 - t) * (1 - t) + 3 * pointF1.y * t * (1 - t) * (1 - t) + 3 * pointF2.y * t * t * (1 - t) + endValue.y * t * t * t;
        return finalPointF;
    }

}
