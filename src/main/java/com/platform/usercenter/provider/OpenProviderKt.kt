/*
 * Declares a public top-level string constant CN for use across the module.
 */
package com.platform.usercenter.provider

const val CN = "CN"
