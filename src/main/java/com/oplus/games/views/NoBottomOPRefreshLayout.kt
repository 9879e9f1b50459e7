/*
 * A refresh layout whose slide config holds only the top refresh header, passing null for the
 * second slot.
 */
package com.oplus.games.views

import android.content.Context
import android.util.AttributeSet
import com.oplus.common.view.SlideRefreshLayout

class NoBottomOPRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : OPRefreshLayout(context, attrs, defStyle) {

    override fun createSlideConfig(): SlideRefreshLayout.SlideConfig {
        val header = ExpTopRefreshHeader(context)
        return SlideRefreshLayout.SlideConfig(header, null)
    }
}
