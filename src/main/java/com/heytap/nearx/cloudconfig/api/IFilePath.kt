package com.heytap.nearx.cloudconfig.api

/**
 * 配置文件路径获取接口
 */
interface IFilePath {
    /**
     * 构造文件路径
     * @param  suffix 配置文件的后缀
     */
    fun buildFilePath(
        configId: String,
        configVersion: Int,
        configType: Int = 0,
        suffix: String = ""
    ): String

}
