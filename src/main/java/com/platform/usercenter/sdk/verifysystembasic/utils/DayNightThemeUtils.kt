/*
 * Reads the night bits of a context's UI mode to tell light mode from dark mode.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.content.Context
import android.content.res.Configuration

object DayNightThemeUtils {

    /**
     * 获取亮暗色状态
     *
     * @return true: 亮色模式
     */
    fun getDarkLightStatus(context: Context?): Boolean {
        // A null context reads as not light, and so does an undefined night mode.
        return if (context == null) {
            false
        } else (context.getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
    }


}
