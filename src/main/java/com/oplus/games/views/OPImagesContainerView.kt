/*
 * Each setImages call rebuilds the row from scratch: the list is capped at maxColumn, and each
 * picture becomes a centre-cropped 72dp square with a 4dp end margin. setMaxColumn only stores the
 * cap, so it must be called before setImages to take effect.
 */
package com.oplus.games.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.oplus.common.ktx.loadImage
import com.oplus.games.core.utils.intDpToPxDefault

/** The pictures of a post or review in a row, at most [setMaxColumn] of them; hidden with none. */
class OPImagesContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Must not be negative, because take rejects negative counts; 0 hides the row.
     */
    private var maxColumn = 3
    private val imageWidth = intDpToPxDefault(72)

    init {
        orientation = HORIZONTAL
        // Hidden until setImages receives at least one address.
        isVisible = false
    }

    fun setMaxColumn(count: Int) {
        maxColumn = count
    }

    fun setImages(urls: List<String>?) {
        // Clears the previous pictures so a reused view does not keep them.
        removeAllViews()
        // For example, five addresses with the cap at 3 show the first three, and a null list
        // shows nothing and hides the row.
        val shown = urls.orEmpty().take(maxColumn)
        isVisible = shown.isNotEmpty()
        shown.forEach { url ->
            addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                loadImage(url)
            }, LayoutParams(imageWidth, imageWidth).apply { marginEnd = intDpToPxDefault(4) })
        }
    }
}
