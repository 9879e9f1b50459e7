package com.oplus.common.paging

/**
 * 按键存取分页数据的接口
 */
interface PageStore {
    /**
     * 查询是否存在该键对应的数据
     */
    fun <KEY> contains(key: KEY, block: (Boolean) -> Unit)

    /**
     * 获取元素，回调参数可能为null
     */
    fun <KEY, T : PagingItem> load(key: KEY, block: (T?) -> Unit)

    /**
     * 存储item
     */
    fun <KEY, T : PagingItem> store(key: KEY, data: T, block: (Boolean) -> Unit)
}
