package remote

import com.heytap.cdo.component.service.ServiceRegistry

/** Calls the router service registered under a key. */
object RemoteInvoker {
    @JvmStatic
    fun call(key: String, vararg args: Any?): Any? = ServiceRegistry.call(key, *args)
}
