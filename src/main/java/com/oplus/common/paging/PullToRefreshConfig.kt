package com.oplus.common.paging

import android.view.View

/** Pull-to-refresh of a paged list: the view shown above the list while it refreshes. */
class PullToRefreshConfig(val refreshView: View)
