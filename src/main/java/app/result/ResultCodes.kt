/*
 * Holds integer result codes. The small values report success or a pending result, and 1001 to
 * 1015 are distinct error kinds, so a caller can tell errors from outcomes by range.
 */
package app.result

object ResultCodes {
    const val RESULT_OK = 1
    const val RESULT_PENDING = 2

    const val ERROR_CANCELLED = 1001
    const val ERROR_TIMEOUT = 1002
    const val ERROR_NETWORK = 1003
    const val ERROR_SERVER = 1004
    const val ERROR_DENIED = 1005
    const val ERROR_BUSY = 1006
    const val ERROR_IO = 1007
    const val ERROR_PARSE = 1008
    const val ERROR_AUTH = 1009
    const val ERROR_QUOTA = 1010
    const val ERROR_LIMIT = 1011
    const val ERROR_UNSUPPORTED = 1012
    const val ERROR_INVALID = 1013
    const val ERROR_RETRY = 1014
    const val ERROR_UNKNOWN = 1015
}
