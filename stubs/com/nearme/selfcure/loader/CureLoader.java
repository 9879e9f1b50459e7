package com.nearme.selfcure.loader;

import android.app.Application;
import android.content.Intent;

import com.nearme.selfcure.entry.DefaultApplicationLike;

/**
 * Stand-in for the maker's self-cure loader: loads no patch; it only creates the application
 * delegate named by the Application, through the delegate's (Application, flags, verify flag,
 * start times, result intent) constructor.
 */
public class CureLoader {

    public DefaultApplicationLike createDelegate(Application application, String delegateClassName,
                                                 int flags, boolean loadVerifyFlag,
                                                 long startElapsedTime, long startMillisTime) {
        try {
            Class<?> delegateClass = Class.forName(delegateClassName, false, application.getClassLoader());
            return (DefaultApplicationLike) delegateClass.getConstructor(Application.class, int.class,
                    boolean.class, long.class, long.class, Intent.class).newInstance(application, flags,
                    loadVerifyFlag, startElapsedTime, startMillisTime, new Intent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create application delegate " + delegateClassName, e);
        }
    }
}
