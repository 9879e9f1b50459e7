/*
 * Implements ITrackDataDbIO without storage: writes report 0 through their callback, queries
 * deliver null, and saving and closing do nothing. One shared instance is created lazily on first
 * access.
 */
package com.heytap.nearx.track.internal.storage.db

import com.heytap.nearx.track.internal.storage.data.ITrackMetaBean
import com.heytap.nearx.track.internal.storage.data.TrackAccountData
import com.heytap.nearx.track.internal.storage.db.dao.ITrackDataDbIO

internal class EmptyTrackDataDbIO : ITrackDataDbIO {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses get the same
         * instance.
         */
        val instance: EmptyTrackDataDbIO by lazy { EmptyTrackDataDbIO() }
    }
     /**
      * Passing 0 tells callers that no rows were affected.
      */
     override fun insert(beanList: List<ITrackMetaBean>, callBack: ((Int) -> Unit)?) {
        callBack?.invoke(0)
    }

    override fun update(beanList: List<ITrackMetaBean>, callBack: ((Int) -> Unit)?) {
         callBack?.invoke(0)
    }

     override fun delete(beanList: List<ITrackMetaBean>, callBack: ((Int) -> Unit)?) {
        callBack?.invoke(0)
     }

     override fun deleteById(overdueTime: Long, callBack: ((Int) -> Unit)?) {
        callBack?.invoke(0)
     }
    override fun deleteOverdue(overdueTime: Long, callBack: ((Int) -> Unit)?) {
        callBack?.invoke(0)
    }

    /**
     * Callers receive null rather than an empty list and must handle that case.
     */
    override fun queryAccountData(limit: Int, callBack: (List<TrackAccountData>?) -> Unit) {
        callBack.invoke(null)
    }

    override fun <T : ITrackMetaBean> queryMetaBeans(
        startIndex: Long,
        limit: Int,
        clazz: Class<T>,
        callBack: (List<T>?) -> Unit
    ) {
        callBack.invoke(null)
    }

    /**
     * Account data passed here is discarded.
     */
    override fun saveAccountData(trackAccountData: TrackAccountData) {

    }

    override fun close() {
        return
    }

}
