@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contracts

import kotlin.internal.ContractsDsl

/**
 * [ContractBuilder]表达函数契约。
 * 它是[contract]中lambda的接收者。
 */
@ContractsDsl
@ExperimentalContracts
@SinceKotlin("1.3")
public interface ContractBuilder {
    /**
     * 返回给定值链式的表达
     */
    @ContractsDsl
    public fun returnsValue(value: Any?): ReturnsScope

    /**
     * 链式的描述表达非null值将被返回。
     */
    @ContractsDsl
    public fun returnsNotNull(): ReturnsNotNullScope

    /**
     * 链式的表达 调用契约内的[lambda]参数。
     */
    @ContractsDsl
    public fun <R> callsInPlace(lambda: Function<R>, kind: InvocationKind = InvocationKind.UNKNOWN): ContractEffect

    /**
     * 链式的表达，函数返回（任何有用的）值。
     */
    @ContractsDsl
    public fun returns(): ReturnsScope
}
