package com.platform.usercenter.account.third.data

/** What a third party tells of the account it signed in. */
class AuthorizedBean(val email: String?, val photoUrl: String?)
