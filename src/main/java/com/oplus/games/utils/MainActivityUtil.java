/*
 * Exposes two router services looked up by key. One reports whether MainGameActivity is visible;
 * the other maps an activity to page index 1 or 0.
 */
package com.oplus.games.utils;

import routerapi.FlowServiceCall;
import routerapi.RouterCall;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.heytap.cdo.component.annotation.RouterService;
import com.oplus.games.ui.main.MainGameActivity;

@Keep
@RouterService(interfaces = {FlowServiceCall.class}, key = "HasMainGameActivity")
public class MainActivityUtil implements FlowServiceCall<Boolean> {

    @Override
    public Boolean call() {
        return MainGameActivity.mainVisible;
    }

    @Keep
    @RouterService(interfaces = {RouterCall.class}, key = "GetSelectPage")
    public static class PageSelectUtil implements RouterCall<AppCompatActivity, Integer> {

        @Override
        public Integer call(AppCompatActivity appCompatActivity) {
            // Matching is by simple-name suffix, so any class whose name ends with either suffix
            // returns 1 and every other class returns 0.
            if (appCompatActivity.getClass().getSimpleName().endsWith("TemplateWebViewActivity")
                    || appCompatActivity.getClass().getSimpleName().endsWith("GameDetailActivity")) {
                return 1;
            }
            return 0;
        }
    }

}
