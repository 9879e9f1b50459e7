/*
 * Shows a list of strings as a row of styled TextViews, reusing existing children first and a
 * per-view pool after that. setTags hides or removes surplus children and pushes removed ones into
 * the pool. It then writes texts into children by position and appends pooled or new views for any
 * extra tags.
 */
package com.oplus.games.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.iterator
import com.oplus.games.core.utils.intDpToPxDefault
import com.oplus.games.explore.R
import java.util.LinkedList

/**
 * A row of small tag labels; surplus label views are kept in the view's own pool for reuse.
 */
class TagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    companion object {
        private val COLOR_LIST = arrayOf(0x333BD66B, 0x335476FF, 0x33E32E27)
        private const val MAX_RETAIN_TAG_SIZE = 3
    }

    /**
     * The pool belongs to this TagView, so its views share its context and go with it.
     */
    private val tagViewPool = TagViewPool()

    fun setTags(tags: List<String>?) {
        val iterator = iterator()
        var firstVisibleIndex = 0
        // At least three TextViews stay as children even when fewer tags are given, so later calls
        // can reuse them without going through the pool.
        val maxCount = Math.max(tags?.size ?: 0, MAX_RETAIN_TAG_SIZE.toInt())
        while (iterator.hasNext()) {
            val item = iterator.next()
            val isTarget = item is TextView
            // Example: five TextView children and two tags give maxCount 3; children 0 and 1 are
            // shown, child 2 is kept but hidden, and children 3 and 4 are removed and pooled.
            // Non-TextView children are always removed, so afterwards every child is a TextView.
            if (isTarget && firstVisibleIndex < maxCount) {
                if (firstVisibleIndex >= (tags?.size ?: 0)) {
                    item.visibility = GONE
                } else {
                    item.visibility = View.VISIBLE
                }
                firstVisibleIndex++
            } else {
                iterator.remove()
                (if (isTarget) item else null)?.let {
                    tagViewPool.recycle(it as TextView)
                }
            }
        }
        // Kept children match tags by position; tags beyond childCount get a pooled or new view
        // appended.
        tags?.forEachIndexed { index, v ->
            if (index < childCount) {
                (getChildAt(index) as? TextView)?.let {
                    it.text = v
                }
            } else {
                tagViewPool.obtain(context, index).also {
                    it.text = v
                    addView(it)
                }
            }
        }
    }

    class TagViewPool {
        private val tagViewList = LinkedList<TextView>()

        private fun createView(context: Context, index: Int): TextView {
            return TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setTextAppearance(
                    android.R.style.TextAppearance_Medium
                )
                setBackgroundResource(R.drawable.exp_search_tag_bg)
                // The tint follows index modulo three; the default index -1 gives -1 % 3 = -1,
                // which getOrNull maps to null, so the first color is used.
                COLOR_LIST.getOrNull(index % COLOR_LIST.size)
                    .let {
                        backgroundTintList = ColorStateList.valueOf(
                            it ?: COLOR_LIST.first()
                        )
                    }
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1

                setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                lineHeight = intDpToPxDefault(12)

                val paddingH = intDpToPxDefault(4)
                val paddingV = intDpToPxDefault(1)
                minHeight = lineHeight + paddingV * 2

                setPadding(
                    paddingH, paddingV, paddingH, paddingV
                )
                setTextColor(0x8CFFFFFF.toInt())
                text = ""
            }
        }

        /**
         * Visibility is reset because a recycled view may have been hidden, and obtain hands it
         * out unchanged.
         */
        fun recycle(itemView: TextView) {
            itemView.text = ""
            itemView.visibility = View.VISIBLE
            tagViewList.offer(itemView)
        }

        /**
         * The oldest recycled view is reused first; a pooled view keeps the tint of the index it
         * was created with, not the index passed here.
         */
        fun obtain(context: Context, index: Int = -1): TextView {
            return tagViewList.poll() ?: createView(context, index)
        }
    }
}
