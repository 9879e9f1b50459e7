/*
 * Declares a file-private log tag for the unfreeze observer.
 */
package com.platform.usercenter.observer

private const val TAG = "UnfreezeLoginObserver"
