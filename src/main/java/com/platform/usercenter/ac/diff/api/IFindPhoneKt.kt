/*
 * Declares top-level Int constants for find-phone connection states and whether a password check
 * is needed.
 */
package com.platform.usercenter.ac.diff.api

const val CONNECT_ING = -1

//未连接
const val CONNECT_FAIL = 0

//已连接
const val CONNECT_SUCCESS = 1

/**
 * 未安装查找手机
 */
const val NO_FP_APK = 2

/**
 * 已安装查找手机，需要验证密码
 */
const val IS_VERIFY_PD = 3

/**
 * 已安装查找手机，无需验证密码
 */
const val IS_NO_VERIFY_PD = 4
