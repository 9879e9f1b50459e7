package com.platform.usercenter.sdk.verifysystembasic.data

/**
 * The answer of `country/country-list`. No file of the tree reads a field of it, so none is
 * written here.
 */
class SupportCountriesResult
