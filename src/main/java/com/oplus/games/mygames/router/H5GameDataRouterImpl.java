/*
 * Registers, under router key h5_app_data_update, an action that passes an H5 game id and a start
 * and end time to H5GameDataUpdater.update.
 */
package com.oplus.games.mygames.router;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.heytap.cdo.component.annotation.RouterService;

import routerapi.H5LauncherAction;

import utils.H5GameDataUpdater;

@Keep
@RouterService(interfaces = { H5LauncherAction.class }, key = "h5_app_data_update")
public class H5GameDataRouterImpl implements H5LauncherAction<Context, String, Long, Long, Object> {
    @Override
    public Object call(Context context, String h5Id, Long startTime, Long endTime) {
        // A null or empty id returns before any update is attempted; both paths return null, so
        // callers get no result either way.
        if(TextUtils.isEmpty(h5Id)) {
            return null;
        }
        //update H5 game data for the given time range
        H5GameDataUpdater.update(context, h5Id, startTime, endTime);
        return null;
    }
}
