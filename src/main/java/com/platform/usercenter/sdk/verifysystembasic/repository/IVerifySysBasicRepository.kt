package com.platform.usercenter.sdk.verifysystembasic.repository

/**
 * The verify system's server calls. No page of the tree calls one (their pages and the
 * verification's protocol are not in the tree), so it declares none.
 */
interface IVerifySysBasicRepository
