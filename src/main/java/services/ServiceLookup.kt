package services

import com.heytap.cdo.component.service.ServiceRegistry

/** Service lookups in the component registry, and router services called by key. */
object ServiceLookup {

    @JvmStatic
    fun <T> getService(api: Class<T>): T? = ServiceRegistry.getService(api)

    @JvmStatic
    fun <T> getService(api: Class<T>, key: String): T? = ServiceRegistry.getService(api, key)

    @JvmStatic
    fun <T> getAllServices(api: Class<T>): Collection<T> = ServiceRegistry.getAllServices(api).values

    @JvmStatic
    fun call(key: String, vararg args: Any?): Any? = ServiceRegistry.call(key, *args)
}
