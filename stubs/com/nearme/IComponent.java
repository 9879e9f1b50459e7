package com.nearme;

import android.content.Context;

/**
 * Stand-in for the maker's platform library: a platform service that AppGateway starts and
 * announces by name to the callbacks registered with it.
 */
public interface IComponent {

    String getComponentName();

    default void initial(Context context) {
    }

    default void destroy() {
    }
}
