/*
 * Holds the nullable, reassignable AuthorizedBean carried by a third-party sign-in result.
 */
package com.platform.usercenter.account.third.data

class ThirdPartyBean(
    var authorizedBean: AuthorizedBean?
) {

    /**
     * An unset authorizedBean prints as null.
     */
    override fun toString(): String {
        return "ThirdBean{" +
                "authorizedBean=" + authorizedBean +
                "'}"
    }
}
