package com.platform.usercenter.uws.view.observer

import androidx.lifecycle.DefaultLifecycleObserver

/** A part of a web page's fragment that follows the fragment's lifecycle. */
abstract class UwsBaseObserver : DefaultLifecycleObserver
