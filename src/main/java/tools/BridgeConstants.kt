/*
 * Holds three integer mode constants, numbered from zero in declared order.
 */
package tools

object BridgeConstants {
    const val MODE_FIRST = 0
    const val MODE_SECOND = 1
    const val MODE_THIRD = 2
}
