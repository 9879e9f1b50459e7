package com.nearme.log;

import android.util.Log;

import com.heytap.cdo.component.core.ComponentDebugger;
import com.nearme.AppGateway;

/** Stand-in for the maker's platform library: the component router's lines go to the app's log. */
public class ComponentLogAdapter implements ComponentDebugger.Logger {

    @Override
    public void d(String tag, String message) {
        AppGateway.getInstance().getLogService().d(tag, message);
    }

    @Override
    public void e(String tag, String message, Throwable t) {
        AppGateway.getInstance().getLogService().e(tag, message + "\n" + Log.getStackTraceString(t));
    }
}
