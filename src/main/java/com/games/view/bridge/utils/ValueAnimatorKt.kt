/*
 * Adds an Animator.AnimatorListener built from a builder block, so callers set only the callbacks
 * they need. The extension returns the same animator for chaining.
 */
package com.games.view.bridge.utils

import android.animation.Animator
import android.animation.ValueAnimator

inline fun ValueAnimator.addAnimatorListener(
    crossinline action: AnimatorListenerBuilder.() -> Unit,
) = apply {
    // The builder block runs once here. At each event only the callbacks left non-null are
    // invoked.
    val listener = AnimatorListenerBuilder().apply(action)
    this.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            listener.onStart?.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            listener.onEnd?.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            listener.onCancel?.invoke(animation)
        }

        override fun onAnimationRepeat(animation: Animator) {
            listener.onRepeat?.invoke(animation)
        }
    })
}
