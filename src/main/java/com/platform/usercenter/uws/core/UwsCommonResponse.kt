package com.platform.usercenter.uws.core

/**
 * The answer of a native step that a page waits for: success with its data, or a failure.
 */
class UwsCommonResponse<T>(val code: Int, val msg: String, val data: T?) {

    fun isSuccess(): Boolean = code == CODE_SUCCESS

    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_FAIL = -1

        @JvmStatic
        fun <T> successCreate(data: T): UwsCommonResponse<T> = UwsCommonResponse(CODE_SUCCESS, "success", data)

        @JvmStatic
        fun <T> fail(): UwsCommonResponse<T> = UwsCommonResponse(CODE_FAIL, "fail", null)

        @JvmStatic
        fun <T> fail(msg: String?): UwsCommonResponse<T> = UwsCommonResponse(CODE_FAIL, msg ?: "fail", null)
    }
}
