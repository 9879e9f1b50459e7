@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contracts

import kotlin.internal.ContractsDsl

/**
 * 表达跟函数执行相关的效果
 */
@ContractsDsl
@ExperimentalContracts
@SinceKotlin("1.3")
public interface ContractEffect : ContractDescription
