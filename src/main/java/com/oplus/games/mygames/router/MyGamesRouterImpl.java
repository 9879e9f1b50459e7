/*
 * Registers a router service under the "useage_permit_dialog" key. When called with a previous
 * page id, a context and a listener, it builds a usage-access permission dialog on that context
 * and shows it.
 */
package com.oplus.games.mygames.router;

import routerapi.ToolRouterCall;

import android.content.Context;

import androidx.annotation.Keep;

import com.heytap.cdo.component.annotation.RouterService;
import com.oplus.games.mygames.ui.main.UsagePermitDialog;

import commonCore.UsageAccessListener;

public class MyGamesRouterImpl {

    /**
     * router key = useage_permit_dialog
     * 该方法用于显示申请使用情况访问权限的弹窗
     */
    @Keep
    @RouterService(interfaces = ToolRouterCall.class, key = "useage_permit_dialog")
    public static class UseagePermitDlgHelper implements ToolRouterCall<String, Context, UsageAccessListener, Object> {

        @Override
        public Object call(String prePageNumId, Context context, UsageAccessListener usageAccessListener) {
            // A new dialog is built on every call, and the call always returns null, so callers
            // learn the outcome only through the listener.
            UsagePermitDialog usagePermitDialog = new UsagePermitDialog(context);
            usagePermitDialog.showPermitDialog(prePageNumId, usageAccessListener);
            return null;
        }
    }

}
