package com.oplus.common.entity

/**
 * @Package:        com.oplus.common.entity
 * @Description:    页面状态常量
 */
object ViewStateConstant {
    /** 页面初始化状态 **/
    const val Normal = 0
    /** 加载 **/
    const val Loading = Normal + 1
    /** 网络错误 **/
    const val NetError = Loading + 1
    /** 没有属于当前页的内容 **/
    const val NoContent = NetError + 1
    /** 没有下一页 **/
    const val NoMoreContent = NoContent + 1
    /** 空白页 **/
    const val ContentInvalid = NoMoreContent + 1
    /** 没有登录 **/
    const val NoLogin = ContentInvalid + 1
    /** 页面状态无效 **/
    const val StateInvalid = NoLogin + 1
    /** 无效数据 **/
    const val DataInvalid = StateInvalid + 1
    /** 错误请求 **/
    const val BadRequest = DataInvalid + 1
    /** 服务拒绝 **/
    const val ServerInvalid = BadRequest + 1
 }
