/*
 * Wraps a MethodInvoker as a handler that takes a request only when the whole request path matches
 * its compiled pattern. It keeps the priority for getPriority and shows the pattern in toString.
 */
package com.heytap.cdo.component.regex;

import androidx.annotation.NonNull;

import com.heytap.cdo.component.common.BaseWrapperHandler;
import com.heytap.cdo.component.core.MethodInvoker;
import com.heytap.cdo.component.core.RouteRequest;

import java.util.regex.Pattern;

public class RegexWrapperHandler extends BaseWrapperHandler {
    private final Pattern pattern;
    private final int priority;
    
    public RegexWrapperHandler(@NonNull Pattern pattern, int priority, @NonNull MethodInvoker method) {
        super(method);
        this.pattern = pattern;
        this.priority = priority;
    }
    
    @Override
    protected boolean accept(@NonNull RouteRequest request) {
        return match(request);
    }
    
    @Override
    protected boolean match(@NonNull RouteRequest request) {
        // matches() requires the entire path string to fit. The pattern "/game" rejects "/game/1",
        // so a prefix needs "/game.*".
        return pattern.matcher(request.getPath().toString()).matches();
    }
    
    public int getPriority() {
        return priority;
    }
    
    @Override
    public String toString() {
        return "RegexWrapperHandler(" + pattern + ")";
    }
}
