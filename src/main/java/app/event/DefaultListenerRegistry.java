/*
 * Provides one lazily created, shared ListenerRegistry; the private constructor leaves getInstance
 * as the only way to obtain it.
 */
package app.event;

import app.marker.ThreadResourceNum;

/**
 * 监听注册器默认实现
 */

public class DefaultListenerRegistry implements ListenerRegistry {

    @ThreadResourceNum
    private static DefaultListenerRegistry instance;

    private DefaultListenerRegistry() {
    }

    /**
     * Synchronized on the class, so concurrent first calls still create just one instance.
     */
    public static synchronized DefaultListenerRegistry getInstance() {
        if (instance == null) {
            instance = new DefaultListenerRegistry();
        }
        return instance;
    }

    @Override
    public void register(LifecycleListener listener) {

    }

    @Override
    public void unregister(LifecycleListener listener) {

    }
}
