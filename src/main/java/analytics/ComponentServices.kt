package analytics

import com.heytap.cdo.component.service.ServiceRegistry

/**
 * The component registry as the feature code calls it: services by interface, and the router
 * services by key.
 */
object ComponentServices {

    @JvmStatic
    fun <T> get(api: Class<T>): T? = ServiceRegistry.getService(api)

    @JvmStatic
    fun <T> getModule(api: Class<T>, key: String): T? = ServiceRegistry.getService(api, key)

    @JvmStatic
    fun call(key: String, vararg args: Any?): Any? = ServiceRegistry.call(key, *args)
}
