package services

import android.content.Context
import com.heytap.cdo.component.service.ServiceRegistry

/** Platform services (log, cache, network engine) from the component registry. */
object ComponentRegistry {

    @JvmStatic
    fun <T> getService(api: Class<T>): T? = ServiceRegistry.getService(api)

    /** Hands the service (or null) to [block]. */
    @JvmStatic
    fun <T> requestService(api: Class<T>, block: (T?) -> Unit) = block(getService(api))

    /** The same, for a service that needs [context] to start (the block initialises it). */
    @JvmStatic
    fun <T> requestServiceWithContext(api: Class<T>, context: Context, block: (T?) -> Unit) = block(getService(api))
}
