package com.platform.usercenter.ac.support.net

import com.platform.usercenter.basic.core.mvvm.CoreResponse

/** An account server's answer as the older protocols name it: the same answer as [CoreResponse]. */
typealias CommonResponse<T> = CoreResponse<T>
