/*
 * Registers four services with the router under fixed keys. Each is a static nested class marked
 * @Keep so code shrinking leaves it in place for key lookup.
 */
package com.oplus.games.explore.router;

import routerapi.ClientRouterCall;
import routerapi.FlowServiceCall;
import routerapi.RouterCall;

import android.content.Context;

import androidx.annotation.Keep;

import com.heytap.cdo.component.annotation.RouterService;

public class GlobalRouterImpl {

    private static final String TAG = "GlobalRouterImpl";

    @Keep
    @RouterService(interfaces = ClientRouterCall.class, key = "cocos_startGame")
    public static class CocosStartGame implements ClientRouterCall<Context, String, Object> {
        @Override
        public Object call(Context context, String url) {
            return null;
        }
    }

    @Keep
    @RouterService(interfaces = RouterCall.class, key = "cocos_init")
    public static class CocosInit implements RouterCall<Context, Object> {
        @Override
        public Object call(Context context) {
            return null;
        }
    }

    @Keep
    @RouterService(interfaces = FlowServiceCall.class, key = "cocos_available")
    public static class CocosAvailable implements FlowServiceCall<Boolean> {
        @Override
        public Boolean call() {
            return false;
        }
    }

    @Keep
    @RouterService(interfaces = FlowServiceCall.class, key = "epic_preload")
    public static class EpicPreload implements FlowServiceCall<Boolean> {
        @Override
        public Boolean call() {
            return false;
        }
    }

}
