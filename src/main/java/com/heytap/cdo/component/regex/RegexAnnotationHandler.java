/*
 * Routes requests by matching their path against regular expressions. addRegex compiles a pattern,
 * asks InvokerFactory for a MethodInvoker and adds a RegexWrapperHandler at the given priority.
 * Annotated targets are loaded through refreshTask, which calls HandlerRegistry.register for
 * RegexAnnotation. start() launches that task, and every handle() call runs refreshTask.prepare()
 * before passing the request to the base class.
 */
package com.heytap.cdo.component.regex;

import androidx.annotation.NonNull;

import com.heytap.cdo.component.components.HandlerRegistry;
import com.heytap.cdo.component.components.InvokerFactory;
import com.heytap.cdo.component.core.AnnotationHandler;
import com.heytap.cdo.component.core.AnnotationParam;
import com.heytap.cdo.component.core.CallbackContext;
import com.heytap.cdo.component.core.Logger2;
import com.heytap.cdo.component.core.MethodInvoker;
import com.heytap.cdo.component.core.RouteRequest;
import com.heytap.cdo.component.utils.ManagedTask;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class RegexAnnotationHandler extends AnnotationHandler {
    /**
     * Wraps registerAnnotations so that loading is driven by start() and prepare() instead of
     * being called directly.
     */
    private final ManagedTask refreshTask = new ManagedTask("RegexAnnotationHandler") {
        @Override
        protected void execute() {
            registerAnnotations();
        }
    };
    
    /**
     * Returns null for a null or malformed regex. The syntax error is logged rather than thrown,
     * so addRegex silently skips that entry.
     */
    private Pattern compilePattern(String regex) {
        if (regex == null) return null;
        try {
            return Pattern.compile(regex);
        } catch (PatternSyntaxException e) {
            Logger2.error(e);
        }
        return null;
    }
    
    @Override
    public void handle(@NonNull RouteRequest request, @NonNull CallbackContext callback) {
        // Runs before super.handle, which consults the handlers that registerAnnotations and
        // addRegex add.
        refreshTask.prepare();
        super.handle(request, callback);
    }
    
    protected void registerAnnotations() {
        HandlerRegistry.register(this, RegexAnnotation.class);
    }
    
    public void start() {
        refreshTask.start();
    }
    
    /**
     * For example, "/game/.*" compiles, and a handler at that priority is added if InvokerFactory
     * returns an invoker. A regex such as "(" or a null invoker adds nothing and gives the caller
     * no signal.
     */
    public void addRegex(String regex, Object instance, boolean singleton, int priority, AnnotationParam... params) {
        final Pattern pattern = compilePattern(regex);
        if (pattern != null) {
            final MethodInvoker invoker = InvokerFactory.create(instance, singleton, params);
            if (invoker != null) {
                addHandler(new RegexWrapperHandler(pattern, priority, invoker), priority);
            }
        }
    }
    
    @Override
    public String toString() {
        return "RegexAnnotationHandler";
    }
}
