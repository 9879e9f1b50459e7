/*
 * Holds the settings a paging list reads: page size, start index and direction, preload thresholds
 * at top and bottom, pull-to-refresh, quick back-to-top, header items, and the layouts shown for
 * loading, empty and error states. A PagingConfig can only be created through Builder. Each
 * Builder setter writes straight into one private instance and returns the builder for chaining.
 * build() hands back that same instance, not a copy. Apart from topPreloadThreshold, every
 * property has a private setter, so code outside the class can change it only through the builder
 * that made the object.
 */
package com.oplus.common.paging

import androidx.annotation.LayoutRes
import com.oplus.common.card.R
import paging.EmptyContentPage
import paging.ErrorPage
import paging.LoadingBar
import paging.LoadingPage

class PagingConfig private constructor() {

    var loadingPage: LoadingPage? = null
        private set
    var loadingBar: LoadingBar? = null
        private set
    var emptyContentPage: EmptyContentPage? = null
        private set
    var errorPage: ErrorPage? = null
        private set

    /**
     * 是否显示下拉刷新组件
     */
    var pullToRefreshEnabled: Boolean = false
        private set

    /**
     * 下拉刷新配置
     */
    var pullToRefreshConfig: PullToRefreshConfig? = null
        private set

    /**
     * 是否在滑动到底部时自动翻页加载数据
     */
    var autoPagingWhenBottom: Boolean = true
        private set

    /**
     * 是否在滑动到顶部时自动翻页加载数据
     */
    var autoPagingWhenTop: Boolean = false
        private set

    /**
     * 当滑动到距离尾部n个Item时开始无感加载下一页数据, 默认n=5
     */
    var bottomPreloadThreshold: Int = 5
        private set

    /**
     * 当滑动到距离头部n个Item时开始无感加载下一页数据, 默认n=5
     */
    var topPreloadThreshold: Int = 5

    /**
     * 每页数据数量, 默认10条
     */
    var pageSize: Int = 10
        private set

    var pageStartIndex: Int = 0
        private set

    /**
     * 默认true, 从前往后加载, 加载时递增pageIndex增加一页领取数据
     * false, 从后往前加载, 加载时递减pageIndex减少一页领取数据
     */
    var startForward: Boolean = true
        private set

    /**
     * 空内容页面layout
     */
    @LayoutRes
    var emptyLayout: Int = R.layout.layout_paging_empty_content
        private set

    /**
     * 错误页面layout
     */
    @LayoutRes
    var errorLayout: Int = R.layout.layout_paging_error
        private set

    /**
     * 扩展列表自定义布局支持
     */
    var componentFactory: ViewHolderFactory? = null
        private set

    /**
     * 加载更多进度占位Item layout
     */
    @LayoutRes
    var loadingLayout: Int = R.layout.layout_paging_loading
        private set

    /**
     * 全页loading进度占位layout
     */
    @LayoutRes
    var loadingBarLayout: Int = R.layout.layout_paging_loading_bar
        private set


    /**
     * 是否支持一键返回顶部
     */
    var quickBackToTopEnabled: Boolean = false
        private set


    /**
     * 不可见Item数量大于等于该阈值时才会显示一键返回顶部按钮
     */
    var invisibleItemCountThreshold: Int = 8
        private set

    /**
     * 头部Item列表
     */
    var headers: MutableList<PagingItem>? = null
        private set

    /**
     * attach时是否曝光
     */
    var exposeAVHWhenAttached: Boolean = true
        private set

    /**
     * 横竖屏旋转配置变更时是否允许自动恢复当前刷新页数据
     */
    var surviveConfigChange: Boolean = true
        private set

    /**
     * DEFAULT is built once with no setters called, so it carries every field default, for example
     * pageSize 10 and bottomPreloadThreshold 5.
     */
    companion object {
        @JvmField
        val DEFAULT: PagingConfig = Builder().build()
    }

    class Builder {

        /**
         * This is the only instance this builder ever creates. Setter calls made after build()
         * still change the object that was already returned.
         */
        private val mPagingConfig: PagingConfig = PagingConfig()

        /**
         * @param threshold 当[autoPaging]为true时, 距离头部n个Item时开始预加载, 不能小于0
         */
        fun setAutoPagingWhenTop(autoPaging: Boolean, threshold: Int): Builder {
            // The flag is written before the threshold is checked. The sign check runs only when
            // autoPaging is true, so with autoPaging false any threshold is stored, negative ones
            // included.
            mPagingConfig.autoPagingWhenTop = autoPaging
            if (autoPaging && threshold < 0) {
                throw IllegalArgumentException("'threshold' must >= 0")
            } else {
                mPagingConfig.topPreloadThreshold = threshold
            }

            return this
        }

        /**
         * @param threshold 当[autoPaging]为true时, 距离尾部n个Item时开始预加载, 不能小于0
         */
        fun setAutoPagingWhenBottom(autoPaging: Boolean, threshold: Int): Builder {
            // This mirrors setAutoPagingWhenTop. For example, (true, 3) stores 3, and (true, -1)
            // throws after autoPagingWhenBottom has already been set to true.
            mPagingConfig.autoPagingWhenBottom = autoPaging
            if (autoPaging && threshold < 0) {
                throw IllegalArgumentException("'threshold' must >= 0")
            } else {
                mPagingConfig.bottomPreloadThreshold = threshold
            }
            return this
        }

        /**
         * @param layout 全页面Loading layout
         */
        fun setLoadingBarLayout(@LayoutRes layout: Int): Builder {
            mPagingConfig.loadingBarLayout = layout
            return this
        }

        /**
         * @param layout 加载更多Loading layout
         */
        fun setLoadingLayout(@LayoutRes layout: Int): Builder {
            mPagingConfig.loadingLayout = layout
            return this
        }

        fun setErrorLayout(@LayoutRes layout: Int): Builder {
            mPagingConfig.errorLayout = layout
            return this
        }

        fun setEmptyLayout(@LayoutRes layout: Int): Builder {
            mPagingConfig.emptyLayout = layout
            return this
        }

        fun setPageSize(size: Int): Builder {
            // Zero and negative sizes are rejected. For example, setPageSize(20) stores 20 and
            // setPageSize(0) throws.
            if (size <= 0) {
                throw IllegalArgumentException("Size must > 0")
            } else {
                mPagingConfig.pageSize = size
                return this
            }
        }

        /**
         * @param index 开始页的index
         */
        fun setPageStartIndex(index: Int): Builder {
            // Any Int is accepted here. Together with startForward, this index sets the first page
            // requested and whether later page indexes count up from it or down.
            mPagingConfig.pageStartIndex = index
            return this
        }

        /**
         * @param forward 是否是页面index递增的从前往后加载的协议顺序, 默认为true, 设置为false时页面index递减处理, 也即从后往前加载数据
         */
        fun setStartForward(forward: Boolean): Builder {
            mPagingConfig.startForward = forward
            return this
        }

        fun setPullToRefresh(enabled: Boolean, p2rConfig: PullToRefreshConfig?): Builder {
            mPagingConfig.pullToRefreshEnabled = enabled
            // When enabled is false, p2rConfig is not read and any config stored by an earlier
            // call stays in place. When enabled is true, a config is required.
            if (enabled) {
                if (p2rConfig == null) {
                    throw IllegalArgumentException("null PullToRefreshConfig not allowed when 'enabled' is true")
                } else {
                    mPagingConfig.pullToRefreshConfig = p2rConfig
                }
            }
            return this
        }

        fun setComponentFactory(factory: ViewHolderFactory): Builder {
            mPagingConfig.componentFactory = factory
            return this
        }

        fun setInvisibleItemCountThreshold(threshold: Int): Builder {
            // Calling this setter also turns quick back-to-top on, and no other shown setter
            // changes that flag. The flag is set before the threshold is validated.
            mPagingConfig.quickBackToTopEnabled = true
            // A threshold of 0 is allowed. For example, with 8 the back-to-top button shows only
            // once at least 8 items are out of view.
            if (threshold >= 0) {
                mPagingConfig.invisibleItemCountThreshold = threshold
                return this
            } else {
                throw IllegalArgumentException("threshold must not be negative")
            }
        }

        fun setHeaders(headers: List<PagingItem>): Builder {
            // An empty list changes nothing, so headers stays null if no non-empty list was ever
            // passed. Repeated calls append, so passing [a] and then [b] gives [a, b]. The
            // elements are copied into the config's own list, so later changes to the caller's
            // list are not seen.
            if (headers.isNotEmpty()) {
                if (mPagingConfig.headers == null) {
                    mPagingConfig.headers = mutableListOf()
                }
                mPagingConfig.headers!!.addAll(headers)
            }
            return this
        }

        fun setExposeAVHWhenAttached(exposeWhenAttach: Boolean): Builder {
            mPagingConfig.exposeAVHWhenAttached = exposeWhenAttach
            return this
        }

        /**
         * @param survive 横竖屏旋转配置变更时是否允许自动恢复当前刷新页数据
         */
        fun setSurviveConfigChange(survive: Boolean): Builder {
            mPagingConfig.surviveConfigChange = survive
            return this
        }

        /**
         * This returns the builder's single instance. Calling build() twice returns the same
         * object both times.
         */
        fun build(): PagingConfig {
            return mPagingConfig
        }

    }
}
