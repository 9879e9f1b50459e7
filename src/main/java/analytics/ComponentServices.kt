package analytics

import com.heytap.cdo.component.service.ServiceRegistry

/**
 * The component registry as the feature code calls it: services by interface, and the router
 * services by key (each of these names calls the service registered under the key).
 */
object ComponentServices {

    @JvmStatic
    fun <T> get(api: Class<T>): T? = ServiceRegistry.getService(api)

    @JvmStatic
    fun <T> getModule(api: Class<T>, key: String): T? = ServiceRegistry.getService(api, key)

    @JvmStatic
    fun call(key: String, vararg args: Any?): Any? = ServiceRegistry.call(key, *args)

    @JvmStatic
    fun dispatch(key: String, vararg args: Any?): Any? = call(key, *args)

    @JvmStatic
    fun query(key: String, vararg args: Any?): Any? = call(key, *args)

    @JvmStatic
    fun report(key: String, vararg args: Any?): Any? = call(key, *args)

    @JvmStatic
    fun track(key: String, vararg args: Any?): Any? = call(key, *args)

    @JvmStatic
    fun trackAction(key: String, vararg args: Any?): Any? = call(key, *args)

    @JvmStatic
    fun logEvent(key: String, vararg args: Any?): Any? = call(key, *args)

    @JvmStatic
    fun logAppEvent(key: String, vararg args: Any?): Any? = call(key, *args)

    @JvmStatic
    fun upload(key: String, vararg args: Any?): Any? = call(key, *args)
}
