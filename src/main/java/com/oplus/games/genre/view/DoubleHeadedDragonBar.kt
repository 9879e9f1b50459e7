/*
 * Draws a track with a highlighted segment between two round heads and lets a drag move either
 * head. The state is minSelected, maxSelected and which head is being dragged. setRange sets both
 * values from outside and touch moves one; each change calls invalidate, so onDraw repaints
 * through xOf. xOf and valueAt convert between values and pixels along the track, which is inset
 * by the head radius.
 */
package com.oplus.games.genre.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A bar with two heads that pick a range of whole values from 0 to [maxValue]: a drag moves the
 * nearer head, and the heads never cross.
 */
class DoubleHeadedDragonBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var maxValue = 10
    var minSelected = 0
        private set
    /**
     * Takes maxValue's value when the bar is built, so the upper head starts at the top.
     */
    var maxSelected = maxValue
        private set

    private val density = resources.displayMetrics.density
    private val radius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#33000000")
        strokeWidth = 4 * density
        strokeCap = Paint.Cap.ROUND
    }
    private val rangePaint = Paint(trackPaint).apply { color = Color.parseColor("#FF2AD181") }
    private val headPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF2AD181") }
    /**
     * 0 means no head, 1 the lower head and 2 the upper head. It is set on ACTION_DOWN and cleared
     * on up or cancel.
     */
    private var dragging = 0

    fun setRange(min: Int, max: Int) {
        minSelected = min.coerceIn(0, maxValue)
        // The upper value is clamped to at least the lower one, so setRange(7, 3) gives 7 to 7.
        maxSelected = max.coerceIn(minSelected, maxValue)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((radius * 3).toInt(), heightMeasureSpec)
        )
    }

    /**
     * The inset keeps the heads inside the view. With width 220 and radius 10, value 5 gives 10 +
     * 200 * 5 / 10 = 110.
     */
    private fun xOf(value: Int) = radius + (width - 2 * radius) * value / maxValue

    /**
     * The inverse of xOf, rounded to the nearest whole value and clamped, so a touch past either
     * end picks 0 or maxValue.
     */
    private fun valueAt(x: Float) = ((x - radius) / (width - 2 * radius) * maxValue).roundToInt().coerceIn(0, maxValue)

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(radius, y, width - radius, y, trackPaint)
        canvas.drawLine(xOf(minSelected), y, xOf(maxSelected), y, rangePaint)
        canvas.drawCircle(xOf(minSelected), y, radius, headPaint)
        canvas.drawCircle(xOf(maxSelected), y, radius, headPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val value = valueAt(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer head is taken. On a tie, including both heads on the same value, the
                // lower head wins.
                dragging = if (abs(event.x - xOf(minSelected)) <= abs(event.x - xOf(maxSelected))) 1 else 2
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            // Cleared before the move below, so lifting the finger moves no head.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = 0
        }
        when (dragging) {
            // The coercion keeps the heads from crossing: a drag past the other head stops at its
            // value.
            1 -> minSelected = value.coerceAtMost(maxSelected)
            2 -> maxSelected = value.coerceAtLeast(minSelected)
        }
        invalidate()
        return true
    }
}
