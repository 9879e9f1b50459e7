@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contracts

import kotlin.internal.ContractsDsl

/**
 * 描述lambda参数被调用次数的种类。
 */
@ContractsDsl
@ExperimentalContracts
@SinceKotlin("1.3")
public enum class InvocationKind {
    /** 函数根本不调用lambda，或者可能调用一次 */
    @ContractsDsl
    AT_MOST_ONCE,
    /** 函数可能调用Lambda一次或多次 */
    @ContractsDsl
    AT_LEAST_ONCE,
    /** 函数可能调用Lambda只有一次 */
    @ContractsDsl
    EXACTLY_ONCE,
    /** 一个辅助值，表示缺少信息 */
    @ContractsDsl
    UNKNOWN;
}
