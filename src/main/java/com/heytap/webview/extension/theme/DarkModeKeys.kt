package com.heytap.webview.extension.theme

/**
 * key in data for max lightness of backgrounds in dark mode.
 */
const val KEY_BACKGROUNDMAXL = "DarkMode_BackgroundMaxL"

/**
 * key in data for min lightness of foregrounds in dark mode.
 */
const val KEY_FOREGROUNDMINL = "DarkMode_ForegroundMinL"

/**
 * key in data for max lightness of dialogs in dark mode.
 */
const val KEY_DIALOGBGMAXL = "DarkMode_DialogBgMaxL"
