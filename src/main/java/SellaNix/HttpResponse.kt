package SellaNix

import java.io.IOException
import kotlin.reflect.typeOf

// 通用 HTTP 响应扩展
// 提供 [awaitBody] / [awaitList] 两个 reified 包装：调用方只需传类型参数
// T，不必自己写 typeOf<...>()。

/**
 * 阻塞解析为 [T]。失败抛 [java.io.IOException]。
 */
@Throws(IOException::class)
inline fun <reified T> HttpResult.awaitBody(): T =
    parse(typeOf<T>())

/**
 * 阻塞解析为 [List]<[T]>。同 [awaitBody]。
 */
@Throws(IOException::class)
inline fun <reified T> HttpResult.awaitList(): List<T> =
    parse(typeOf<List<T>>())
