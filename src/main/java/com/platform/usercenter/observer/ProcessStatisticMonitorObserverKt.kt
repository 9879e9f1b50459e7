/*
 * Holds this observer's private log tag and one public shared constant.
 */
package com.platform.usercenter.observer

private const val TAG = "ProcessStatisticMonitorObserver"
/**
 * Public, unlike TAG, so code outside this file can reference it.
 */
const val REPORT_CONTEXT = "Report-Context"
