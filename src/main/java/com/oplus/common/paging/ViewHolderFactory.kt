/*
 * Interface that builds optional holders for a paged list's content, loading, empty and error
 * states. Each method has a default body that returns null, so an implementer overrides only the
 * states it wants to draw.
 */
package com.oplus.common.paging

import android.view.ViewGroup
import paging.EmptyContentPage
import paging.ErrorPage
import paging.LoadingBar
import paging.LoadingPage

/**
 * 分页库各状态视图的工厂，默认均返回null
 */
interface ViewHolderFactory {
    /**
     * 创建一般内容的展示视图
     *
     * @param parent [ViewGroup] 加载的父容器
     */
    fun createPageHolder(parent: ViewGroup): EmptyContentPage? {
        // This default never reads parent and gives no holder.
        return null
    }

    /**
     * 当前正在加载Page时的展示界面
     */
    fun createLoadingHolder(parent: ViewGroup): LoadingPage? {
        return null
    }

    /**
     * 创建空内容时的显示界面
     */
    fun createEmptyHolder(parent: ViewGroup): ErrorPage? {
       return null
    }

    /**
     * 当前加载失败时的界面
     */
    fun createErrorHolder(parent: ViewGroup): LoadingBar? {
       return null
    }
}
