/*
 * A frame layout that animates its own height between zero and its first child's height on each
 * toggle, adding its padding. The starting state comes from the expanded XML attribute and changes
 * only through toggle.
 */
package com.oplus.games.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.oplus.games.explore.R

class ExpandableFrameLayout @JvmOverloads constructor(
    cxt: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(cxt, attrs, defStyle) {

    private var isExpanded: Boolean=false

    init {
        // 获取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableFrameLayout )
        isExpanded = typedArray.getBoolean(R.styleable.ExpandableFrameLayout_expanded, false)
        typedArray.recycle()
    }

    private fun animateExpansion(expand: Boolean) {
        val child = getChildAt(0)
        // For a TextView, the height of its text layout is used rather than its measured height.
        val h=if(child is TextView){
            child.layout.height
        } else{
            child.measuredHeight
        }

        // With zero height nothing is animated, but toggle still flips the flag.
        if (h == 0) return

        val valueAnimator = if (expand) {
            // 展开状态：从0展开到实际高度
            ValueAnimator.ofInt(0, h)
        } else {
            // 收起状态：从实际高度收起到0
            ValueAnimator.ofInt(h, 0)
        }

        valueAnimator.duration = 250 // 动画持续时间
        valueAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            val params = layoutParams
            // Padding is added on top: a 100px child with 8px top and bottom padding ends at
            // 116px.
            params.height = animatedValue+paddingTop+paddingBottom
            layoutParams = params
        }

        valueAnimator.start()
    }

    // 获取当前是否为展开状态
    fun isExpanded(): Boolean = isExpanded

    fun toggle() {
        animateExpansion(!isExpanded)
        // The flag flips after the animation starts, so animateExpansion receives the target
        // state.
        isExpanded=!isExpanded
    }
}
