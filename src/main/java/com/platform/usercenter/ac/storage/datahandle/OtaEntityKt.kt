@file:JvmName("OtaEntityKt")

package com.platform.usercenter.ac.storage.datahandle

/**
 * 用户信息表 [USER_TB]
 */
const val USER_TB = "user_tb"

/**
 * 第二个表
 */
const val SECOND_TB = "second_tb"
