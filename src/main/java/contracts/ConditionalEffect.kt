@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contracts

import kotlin.internal.ContractsDsl

/**
 * 带条件的效果。
 *
 * 由[ConditionalScope.implies]创建[ConditionalEffect]的实例。
 */
@ContractsDsl
@ExperimentalContracts
@SinceKotlin("1.3")
public interface ConditionalEffect : ContractDescription
