package com.oplus.common.view

import android.content.Context
import android.util.AttributeSet
import paging.PagingError

/** The error page placed in layouts (web pages, detail tabs): title, summary and retry by error type. */
open class CommonErrorPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ErrorPageView(context, attrs, defStyleAttr) {

    fun showPagingError(error: PagingError) = showError(error)
}
