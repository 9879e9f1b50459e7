package com.heytap.webview.extension.pool

/**
 * acquire returns a non-null PoolItem, so an implementation cannot signal an empty pool with null.
 * Items travel as PoolItem wrappers, never bare T.
 */
interface ObjectPool<T> {

    /**
     * Add a [PoolItem<T>] to the pool.
     *
     * @param pool The [PoolItem<T>] for the pool.
     */
    fun add(pool: PoolItem<T>)

    /**
     * Remove a [PoolItem<T>] from the pool.
     * @param pool The [PoolItem<T>] for the pool.
     *
     * @return true when can removed from pool.
     */
    fun remove(pool: PoolItem<T>): Boolean

    /**
     * Acquire an instance from the pool.
     *
     * @return The [PoolItem<T>].
     */
    fun acquire(): PoolItem<T>

    /**
     * Recycle a [PoolItem<T>] to the pool.
     *
     * @param pool The [PoolItem<T>] for the pool.
     */
    fun recycle(pool: PoolItem<T>)

    /**
     * mark idle a [PoolItem<T>] to pool.
     *
     * @param pool The [PoolItem<T>] for the pool.
     */
    fun markIdle(pool: PoolItem<T>)
}
