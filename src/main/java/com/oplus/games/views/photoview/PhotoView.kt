/*
 * Zoom is kept as a factor plus zoomMatrix, which works in view coordinates on top of a fit-centre
 * base. apply() combines the base with zoomMatrix and switches to MATRIX scaling, or resets to
 * FIT_CENTER at 1x. Every touch goes to both gesture detectors, and while zoomed the parent is
 * told not to intercept, so drags pan the picture instead of scrolling the parent.
 */
package com.oplus.games.views.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * A picture that fits the view and can be zoomed: pinch to scale (1x to 4x), drag to move while
 * zoomed, double tap to zoom in or back.
 */
class PhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Stays between 1 and 4 through onScale; a double tap sets exactly 2.
     */
    private var zoom = 1f
    private val zoomMatrix = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // For example, zoom 3 with a scale factor of 1.5 gives 4.5, clamped to 4; zoom 1.2
            // with a factor of 0.5 gives 0.6, clamped to 1.
            val next = (zoom * detector.scaleFactor).coerceIn(1f, 4f)
            // The matrix already holds the current zoom, so only the ratio is applied, about the
            // pinch's focus point.
            zoomMatrix.postScale(next / zoom, next / zoom, detector.focusX, detector.focusY)
            zoom = next
            apply()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            // At 1x the drag is not consumed.
            if (zoom <= 1f) return false
            // The detector passes the distance moved from the previous point to the current one,
            // so it is negated to move the picture with the finger.
            zoomMatrix.postTranslate(-dx, -dy)
            apply()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (zoom > 1f) {
                zoom = 1f
                zoomMatrix.reset()
            } else {
                zoom = 2f
                // setScale replaces any earlier pan and zooms about the tapped point.
                zoomMatrix.setScale(2f, 2f, e.x, e.y)
            }
            apply()
            return true
        }
    })

    private fun apply() {
        if (zoom <= 1f) {
            // Dropping back to 1x discards any pan, so the next zoom starts from the fitted
            // picture.
            zoomMatrix.reset()
            scaleType = ScaleType.FIT_CENTER
        } else {
            val base = Matrix()
            drawable?.let {
                // Maps the drawable's own size into the view, centred, as FIT_CENTER does, so
                // switching to MATRIX does not shift the picture; without a drawable the base
                // stays identity.
                base.setRectToRect(
                    android.graphics.RectF(0f, 0f, it.intrinsicWidth.toFloat(), it.intrinsicHeight.toFloat()),
                    android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat()),
                    Matrix.ScaleToFit.CENTER
                )
            }
            // zoomMatrix is applied after the fit, which is why its scale and pan are in view
            // pixels.
            base.postConcat(zoomMatrix)
            scaleType = ScaleType.MATRIX
            imageMatrix = base
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed, the parent is asked not to intercept the touches.
        parent?.requestDisallowInterceptTouchEvent(zoom > 1f)
        // Always consumes the touch so the rest of the gesture keeps arriving.
        return true
    }
}
