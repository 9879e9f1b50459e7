@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contracts

import kotlin.internal.ContractsDsl
import kotlin.internal.InlineOnly

/**
 * 使用DSL构建一个关于函数行为的契约，[builder]以[ContractBuilder]为接收者。
 * 运行时不执行任何操作。
 */
@ExperimentalContracts
@SinceKotlin("1.3")
@ContractsDsl
@InlineOnly
private inline fun contract(builder: ContractBuilder.() -> Unit): Unit {
}
