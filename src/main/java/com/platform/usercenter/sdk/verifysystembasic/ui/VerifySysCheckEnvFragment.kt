/*
 * Shows a non-cancelable dialog that reports an environment check, with a tip text and a staged
 * animation. A caller creates it through newInstance, which stores a title resource id in the
 * arguments, and then pushes progress through change(). For the safe and high-risk tips, change()
 * queues a follow-up animation segment to start when the current one ends, and schedules mRunnable
 * to dismiss the dialog after DELAY_TIME. onCreate must run before change() because it creates
 * mHandler, and onDestroyView drops any dismiss still pending.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.oplus.anim.EffectiveAnimationView
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.widget.VerifySysSuitableFontTextView
import com.platform.usercenter.tools.log.UCLogUtil

private const val TAG = "VerifySysCheckEnvFragment"
/**
 * Milliseconds between a final status reaching change() and the dialog dismissing itself.
 */
private const val DELAY_TIME = 2200L

class VerifySysCheckEnvFragment : DialogFragment(), IRefreshStatus {
    companion object {
        const val TITLE = "title"
        const val IS_CANCEL = "isCancel"
        val TAG: String = VerifySysCheckEnvFragment::class.java.simpleName
        fun newInstance(@StringRes titleResId: Int): VerifySysCheckEnvFragment {
            val bundle = Bundle()
            val fragment = VerifySysCheckEnvFragment()
            bundle.apply {
                putInt(TITLE, titleResId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreate, so change() and onDestroyView rely on onCreate having run first.
     */
    private lateinit var mHandler: Handler

    /**
     * Posted by change() for a final status; dismissAllowingStateLoss also dismisses after the
     * host's state has been saved.
     */
    private val mRunnable = Runnable {
        if (isAdded) {
            // 防止执行到这里fragment已经被销毁导致异常
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.verify_sys_dialog)
        mHandler = Handler(Looper.getMainLooper())
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.verify_sys_fragment_dialog_check_env, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches don't close the dialog, so only mRunnable dismisses it.
        isCancelable = false
        view.findViewById<EffectiveAnimationView>(R.id.check_animation_view).let {
            it.setMinAndMaxFrame(0, 14)
            it.loop(false)
            it.playAnimation()
            it.setMinAndMaxFrame(15, 74)
            it.loop(false)
            it.playAnimation()
        }
    }
    /**
     * Ignores updates that arrive while the fragment is not attached, so getString and view
     * lookups never run without a host.
     */
    override fun change(status: VerifySysProgressBean) {
        if (!isAdded) {
            return
        }
        // Every status, including ones with no branch below, replaces the tip text with its
        // resource id.
        view?.findViewById<VerifySysSuitableFontTextView>(R.id.verify_sys_tv_tip)
            ?.let { tipTextView ->
                tipTextView.text = getString(status.getTip())
            }

        when (status.getTip()) {
            R.string.verify_sys_check_env_str -> {
                UCLogUtil.i(TAG, "VerifySysEnvCheck")
            }
            R.string.verify_sys_check_env_safe_str -> {
                // Waits for the running segment to end, then clears all listeners so the next
                // segment's end doesn't fire this again, and plays frames 75 to 128.
                view?.findViewById<EffectiveAnimationView>(R.id.check_animation_view)
                    ?.let { animationView ->
                        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                view!!.findViewById<EffectiveAnimationView>(R.id.check_animation_view).let { animationView ->
                                    animationView.removeAllAnimatorListeners()
                                    animationView.setMinAndMaxFrame(75, 128)
                                    animationView.loop(false)
                                    animationView.playAnimation()
                                }
                            }
                        })
                    }
                // The delay counts from when the status arrives, not from when the animation ends:
                // a status at time t dismisses at t + 2200 ms.
                mHandler.postDelayed(mRunnable, DELAY_TIME)
            }
            R.string.verify_sys_check_env_high_risk_str -> {
                view?.findViewById<EffectiveAnimationView>(R.id.check_animation_view)
                    ?.let { animationView ->
                        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                view!!.findViewById<EffectiveAnimationView>(R.id.check_animation_view).let { animationView ->
                                    animationView.removeAllAnimatorListeners()
                                    // Switches the animation asset before setting the frame range
                                    // and playing.
                                    animationView.setAnimation("verify_sys_env_danger.json")
                                    animationView.setMinAndMaxFrame(75, 145)
                                    animationView.loop(false)
                                    animationView.playAnimation()
                                }
                            }

                        })
                    }
                // Uses the same delay as the safe branch.
                mHandler.postDelayed(mRunnable, DELAY_TIME)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The null token removes every pending message and callback, including mRunnable, so no
        // dismiss runs after the view is gone.
        mHandler.removeCallbacksAndMessages(null)
    }
}
