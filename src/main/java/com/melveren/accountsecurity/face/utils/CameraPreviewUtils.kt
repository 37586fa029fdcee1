package com.melveren.accountsecurity.face.utils

import android.graphics.Point
import android.hardware.Camera
import kotlin.math.abs

/** Picks the camera preview size for the face screens. */
object CameraPreviewUtils {
    /** Frames larger than this many pixels only slow detection down. */
    private const val MAX_PIXELS = 1280 * 720
    private const val DEFAULT_WIDTH = 640
    private const val DEFAULT_HEIGHT = 480

    /**
     * The supported size (landscape, as the camera reports it) whose shape is nearest the
     * screen's, the larger one on a tie, no larger than 1280x720. Without parameters or sizes it is
     * 640x480.
     */
    @JvmStatic
    fun getBestPreview(parameters: Camera.Parameters?, screen: Point): Point {
        val sizes = parameters?.supportedPreviewSizes
        if (sizes.isNullOrEmpty()) {
            return Point(DEFAULT_WIDTH, DEFAULT_HEIGHT)
        }
        val screenRatio = maxOf(screen.x, screen.y).toFloat() / maxOf(1, minOf(screen.x, screen.y))
        val fitting = sizes.filter { it.width * it.height <= MAX_PIXELS }.ifEmpty { sizes }
        val best = fitting.minWithOrNull(compareBy<Camera.Size> {
            abs(maxOf(it.width, it.height).toFloat() / minOf(it.width, it.height) - screenRatio)
        }.thenByDescending { it.width * it.height })!!
        return Point(best.width, best.height)
    }
}
