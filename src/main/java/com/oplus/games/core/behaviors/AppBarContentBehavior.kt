/*
 * Keeps a CoordinatorLayout child directly below a given header view. It sizes the child to the
 * parent height left after the header's minimum height, the parent's vertical padding and,
 * optionally, the top system-bar inset. Declaring the header as a dependency makes
 * CoordinatorLayout call onDependentViewChanged whenever the header moves. Both that callback and
 * onLayoutChild place the child through layoutBelowDependency. The inset comes from window-inset
 * updates, and each update asks for a new layout.
 */
package com.oplus.games.core.behaviors

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import com.oplus.common.ktx.observeWindowInsets
import com.oplus.games.core.R

/**
 * 该Behavior针对CoordinatorLayout内headerLayout下方的Content,
 * 使Content布局在headerLayout的下方,并在测量时扣除headerLayout
 * 的最小高度(以及可选的状态栏高度)
 **/
class AppBarContentBehavior<T : View>(
    private val headerLayout: View,
    private val logTag: String = "AppBarContentBehavior",
    private val considerStatusBar: Boolean = true
) : CoordinatorLayout.Behavior<T>() {

    /**
     * Top system-bar inset in pixels; stays 0 when considerStatusBar is false, so nothing extra is
     * subtracted.
     */
    private var mInsetsTop: Int = 0

    init {
        // Requires the header's context to be a LifecycleOwner, since the cast throws otherwise.
        // Each inset update stores the new top value and relayouts the header so the child is
        // measured again.
        if (considerStatusBar) headerLayout.observeWindowInsets(headerLayout.context as LifecycleOwner) { compat ->
            compat?.getInsets(WindowInsetsCompat.Type.systemBars())?.let { inset ->
                mInsetsTop = inset.top
                headerLayout.requestLayout()
            }
        }
    }

    /**
     * 布局自己的child在headerLayout下面,这里需要注意:
     * 1. 需要基于headerLayout的bottom值
     * 2. 需要加上tag中记录的headerLayout底部额外占用的高度(若有)
     */
    private fun layoutBelowDependency(
        parent: CoordinatorLayout, child: T, dependency: View
    ) {
        val top = dependency.bottom
        // Lets CoordinatorLayout place the child first to settle its left and right edges; only
        // the vertical position is overridden next.
        parent.onLayoutChild(child, parent.layoutDirection)
        val bottomHeightUsed = (dependency.getTag(R.id.view_tag_key_bottom_height_used) as? Int) ?: 0
        // With a header bottom of 300, a tagged extra height of 40 and a measured height of 1720,
        // the child spans 340 to 2060.
        child.layout(
            child.left,
            top + bottomHeightUsed,
            child.right,
            top + bottomHeightUsed + child.measuredHeight
        )
    }

    /**
     * 告知CoordinatorLayout布局时跟headerLayout存在依赖关系
     */
    override fun layoutDependsOn(
        parent: CoordinatorLayout, child: T, dependency: View
    ): Boolean {
        return dependency == headerLayout
    }

    /**
     * 当headerLayout的位置变化时,需要重新布局自己
     */
    override fun onDependentViewChanged(
        parent: CoordinatorLayout, child: T, dependency: View
    ): Boolean {
        layoutBelowDependency(parent, child, dependency)
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true
    }

    /**
     * 自行把child布局在headerLayout下方
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: T, layoutDirection: Int): Boolean {
        // layoutBelowDependency returns Unit, so run turns it into true to show the child was laid
        // out here instead of by default.
        return layoutBelowDependency(parent, child, headerLayout).run { true }
    }

    /**
     * 高度为父布局高度减去headerLayout最小高度、父布局上下padding及状态栏高度
     */
    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: T,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        val lp = child.layoutParams as CoordinatorLayout.LayoutParams
        val childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(
            parentWidthMeasureSpec, child.paddingLeft + child.paddingRight
                    + lp.leftMargin + lp.rightMargin + widthUsed, lp.width
        )
        // The computed height is non-negative in normal use, so the child gets exactly that
        // height: a parent of 2000 with a header minimum of 200, no padding and an inset of 80
        // gives 1720.
        val childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(
            View.MeasureSpec.EXACTLY,
            child.paddingTop + child.paddingBottom +
                    lp.topMargin + lp.bottomMargin + heightUsed,
            parent.measuredHeight - headerLayout.minimumHeight - parent.paddingTop - parent.paddingBottom - mInsetsTop
        )
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        return true
    }

}
