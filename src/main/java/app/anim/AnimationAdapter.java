/*
 * Supplies empty end and repeat callbacks, so subclasses need only implement onAnimationStart.
 */
package app.anim;

import android.view.animation.Animation;

/**
 * 动画适配
 */

public abstract class AnimationAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
