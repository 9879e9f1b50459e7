@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contracts

import kotlin.internal.ContractsDsl

/**
 * 可以通过[implies]附加条件的效果
 * ```
 * fun foo(arg: Any?) {
 *     contract {
 *         returnsNotNull() implies (arg != null)
 *     }
 *     ...
 * }
 * ```
 */
@ContractsDsl
@ExperimentalContracts
@SinceKotlin("1.3")
public interface ConditionalScope : ContractDescription {
    /**
     * 表达结果所蕴含的条件
     * @see ConditionalEffect
     */
    @ExperimentalContracts
    @ContractsDsl
    public infix fun implies(value: Boolean): ConditionalEffect
}
