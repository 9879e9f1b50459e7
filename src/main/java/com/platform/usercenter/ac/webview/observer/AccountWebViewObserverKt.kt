/*
 * Provides a file-level log tag taken from AccountWebViewObserver's simple class name.
 */
package com.platform.usercenter.ac.webview.observer

internal val TAG = AccountWebViewObserver::class.java.simpleName
