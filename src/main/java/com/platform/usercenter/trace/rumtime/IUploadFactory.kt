package com.platform.usercenter.trace.rumtime

/**
 * 上传流程的接口，外部依赖者需要复写
 */
interface IUploadFactory {
    /**
     * @param updateMap 需要上传的键值数据
     */
    fun upload(updateMap: Map<String, String>)
}
