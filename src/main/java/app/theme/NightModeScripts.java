/*
 * String constants: "javascript:" URLs that call the page's applyNightMode, removeNightMode or
 * refreshNightMode function only when the page defines it, and a tag name for the theme.
 */
package app.theme;

public interface NightModeScripts {
    interface NightModeJs {
        // 应用夜间模式脚本
        String APPLY_NIGHT_MODE_JS = "javascript:if(window.applyNightMode){window.applyNightMode();}";

        // 移除夜间模式脚本
        String REMOVE_NIGHT_MODE_JS = "javascript:if(window.removeNightMode){window.removeNightMode();}";

        // 刷新夜间模式脚本
        String REFRESH_NIGHT_MODE_JS = "javascript:if(window.refreshNightMode){window.refreshNightMode();}";
    }

    interface ThemeTags {
        String THEME_TAG = "HeytapTheme";
    }
}
