/*
 * Identity function over k that returns the passed instance unchanged.
 */
package com.oplus.offlineres

import com.oplus.nearx.cloudconfig.bean.k

object ConfigIdentityMapperTwo : (k) -> k {
    override fun invoke(cloudQuery: k): k =
        cloudQuery
}
