package com.platform.usercenter.sdk.verifysystembasic.ui

private const val TAG = "TeenageAuthActivity"
private const val KEY_CHILD_ACCOUNT_URL = "child.account.url"
/**
 * Public so code outside this file can find the bottom sheet by tag.
 */
const val DIALOG_FRAGMENT_TAG = "bottom_sheet"
