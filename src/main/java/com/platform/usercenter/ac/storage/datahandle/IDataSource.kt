package com.platform.usercenter.ac.storage.datahandle

import androidx.annotation.WorkerThread

/**
 * 数据源接口
 */
interface IDataSource {
    /*****************************
     * 写入数据  ——data source
     *****************************/
    /**
     * 备份数据
     * @param src 要备份的数据
     * @return 备份结果
     */
    @WorkerThread
    fun backUp(src: String): BackResult {
        // Default refuses to back up, so read-only sources need not override.
        return BackResult(false, "do not backup")
    }

    /**
     * 清除数据
     */
    @WorkerThread
    fun clean(): String {
        // Default deletes nothing and only reports that.
        return "do not clean"
    }


    /*****************************
     * 读取数据  ——data source
     *****************************/
    /**
     * 读取数据
     * @return 恢复结果
     */
    @WorkerThread
    fun restore(): RestoreResult


    /**
     * name of data source
     */
    fun name(): String
}
