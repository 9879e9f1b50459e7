package com.oplus.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The search bar's hint: shows the default word until hint words are set, then steps through the
 * words that are currently in their time span, one every [INTERVAL_MS] while scrolling.
 */
class TextTicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        const val INTERVAL_MS = 3000L
    }

    private var defaultWord: String = ""
    private var items: List<SearchWordItem> = emptyList()
    private var words: List<String> = emptyList()
    private var index = 0
    private var scrolling = false

    private val next = object : Runnable {
        override fun run() {
            words = activeWords()
            if (words.isNotEmpty()) {
                index = (index + 1) % words.size
                text = words[index]
            } else {
                index = 0
                text = defaultWord
            }
            postDelayed(this, INTERVAL_MS)
        }
    }

    fun setDefaultWord(word: String) {
        defaultWord = word
        if (words.isEmpty()) text = word
    }

    fun setTicker(list: List<SearchWordItem>?) {
        items = list.orEmpty()
        words = activeWords()
        index = 0
        text = words.firstOrNull() ?: defaultWord
    }

    private fun activeWords(): List<String> {
        val now = System.currentTimeMillis()
        return items.filter { it.isShowing(now) }.mapNotNull { it.keyword?.takeIf(String::isNotBlank) }
    }

    /** The word on show: the one to search for, or the default word. */
    fun getCurrentText(): String = words.getOrNull(index) ?: defaultWord

    fun startScroll() {
        if (scrolling) return
        scrolling = true
        postDelayed(next, INTERVAL_MS)
    }

    fun stopScroll() {
        scrolling = false
        removeCallbacks(next)
    }

    override fun onDetachedFromWindow() {
        stopScroll()
        super.onDetachedFromWindow()
    }
}
