/*
 * Holds three integer status code constants, numbered from zero in declared order.
 */
package tools

object StatusCodes {
    const val CODE_FIRST = 0
    const val CODE_SECOND = 1
    const val CODE_THIRD = 2
}
