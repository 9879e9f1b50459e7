/*
 * Named integer error codes; each value equals the number in its name.
 */
package games.lobby.constants

/**
 * 错误码常量
 */
object ErrorCodes {
    const val ERROR_CODE_1011 = 1011
    const val ERROR_CODE_1012 = 1012
    const val ERROR_CODE_1013 = 1013
}
