/*
 * Adds a press-scale effect to any View: it shrinks on touch down and scales back on up or cancel,
 * using two animators loaded once per call and bound to this view.
 */
package com.oplus.games.views

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.oplus.games.explore.R
import logging.Logger2

@SuppressLint("ClickableViewAccessibility")
fun View.setScaleOnTouch() {
    val animatorDown = AnimatorInflater.loadAnimator(context, R.animator.game_btn_scale_down)
    animatorDown.setTarget(this)
    val animatorUp = AnimatorInflater.loadAnimator(context, R.animator.game_btn_scale_up)
    animatorUp.setTarget(this)
    setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                animatorDown.start()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Logger2.d("msg", "setOnTouchListener-->" + event.action)
                animatorUp.start()
            }

            else -> {}
        }
        // Returning false leaves the event unconsumed, so click handling still runs; this listener
        // replaces any touch listener already set.
        false
    }

}
