package com.platform.usercenter.core.protocol

import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError
import com.platform.usercenter.data.UserInfo

/**
 * A login answer whose refusal carries data ([E]): the data rides on an empty [UserInfo] of the
 * error ([errorData]), so the page can act on it.
 */
abstract class BaseUserInfoError<E> {

    abstract fun errorData(result: UserInfo, error: E): UserInfo

    fun create(response: CoreResponseAndError<UserInfo, E>?): CoreResponse<UserInfo>? {
        if (response == null) return null
        if (response.isSuccess) return CoreResponse.success(response.data)
        val error = response.error ?: return null
        return CoreResponse.error(error.code, error.message, error.errorData?.let { errorData(UserInfo(), it) })
    }
}
