package com.heytap.nearx.cloudconfig.bean

/** The step of a config that was loaded from local storage. */
const val STEP_READY = 1

/** The step of a config updated from the server. */
const val STEP_SUCCESS = 2

fun isReady(step: Int): Boolean = step == STEP_READY

fun isSuccess(step: Int): Boolean = step == STEP_SUCCESS
