package app.topbar.data

import com.nearme.network.exception.BaseDALException
import kotlin.jvm.Throws

/**
 * desc: 页面数据接口
 */
interface TopBarDataSource {
    /**
     * 获取页面数据，抛出异常
     */
    @Throws(BaseDALException::class)
    suspend fun <T> getMainTopBarData(): T
}
