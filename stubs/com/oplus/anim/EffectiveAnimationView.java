package com.oplus.anim;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Stand-in for the maker's animation view (a Lottie-format player): Lottie's view, with the
 * short names the code calls for pause (l), resume (B) and cancel (K).
 */
public class EffectiveAnimationView extends LottieAnimationView {

    public EffectiveAnimationView(Context context) {
        super(context);
    }

    public EffectiveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectiveAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void l() {
        pauseAnimation();
    }

    public void B() {
        resumeAnimation();
    }

    public void K() {
        cancelAnimation();
    }
}
