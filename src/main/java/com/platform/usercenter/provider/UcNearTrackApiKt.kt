/*
 * Holds only a private log tag; the JvmName annotation sets the class name Java callers see.
 */
@file:JvmName("UcNearTrackApiKt")

package com.platform.usercenter.provider

private const val TAG = "UcNearTrackApi"
