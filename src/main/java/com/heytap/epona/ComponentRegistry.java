package com.heytap.epona;

import app.reflect.ReflectMethodCache;

/**
 * Specifies a service interface of the {@link Epona} to creating and loading map registry
 * relationship mechanism.
 */
public interface ComponentRegistry {
    /**
     * Register component ( transfer binder ) in the route table.
     *
     * @param component {@link FileChangeNotifier}
     */
    void registerComponent(FileChangeNotifier component);

    /**
     * Find component ( transfer binder ) by name( componentName ).
     *
     * @param componentName component name.
     * @return {@link FileChangeNotifier}
     */
    FileChangeNotifier findComponent(String componentName);

    /**
     * Unregister component ( transfer binder ) from the route table.
     *
     * @param componentName the component to unregister.
     */
    void unregisterComponent(FileChangeNotifier componentName);

    /**
     * Register module's own method (reflect method cache).
     *
     * @param reflectMethodCache {@link ReflectMethodCache}
     */
    void registerHandler(ReflectMethodCache reflectMethodCache);

    /**
     * Find module's handler by name( provider name ).
     *
     * @param providerName provider name.
     * @return {@link ReflectMethodCache}
     */
    ReflectMethodCache findHandler(String providerName);

    /**
     * Unregister module's method.
     *
     * @param providerName the handler to unregister.
     */
    void unregisterHandler(ReflectMethodCache providerName);

    /**
     * Registe listener.
     *
     * @param registrationListener {@link RegistryListener}
     */
    void registerListener(RegistryListener registrationListener);

    /**
     * Told after a removal from the route table. unregisterComponent takes the FileChangeNotifier
     * itself, but this listener receives only the component name as a String, so it cannot reach
     * the removed object through this call.
     */
    interface RegistryListener {
        /**
         * Do something after component removed from the route table.
         *
         * @param componentName component name.
         */
        void onUnregistered(String componentName);
    }
}
