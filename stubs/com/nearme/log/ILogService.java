package com.nearme.log;

import com.nearme.IComponent;

/**
 * Stand-in for the maker's platform library: the app's log. The flagged forms are kept apart by
 * the maker's log for upload; here they are written like the others.
 */
public interface ILogService extends IComponent {

    void v(String tag, String message);

    void v(String tag, String message, boolean flagged);

    void d(String tag, String message);

    void d(String tag, String message, boolean flagged);

    void i(String tag, String message);

    void i(String tag, String message, boolean flagged);

    void w(String tag, String message);

    void w(String tag, String message, boolean flagged);

    void e(String tag, String message);

    void e(String tag, String message, boolean flagged);
}
