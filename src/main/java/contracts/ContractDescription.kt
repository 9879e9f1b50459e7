@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contracts

import kotlin.internal.ContractsDsl

/**
 * 表达函数的契约结果或影响。
 */

@ContractsDsl
@ExperimentalContracts
@SinceKotlin("1.3")
public interface ContractDescription
