package router

import com.heytap.cdo.component.service.ServiceRegistry

/** Calls the router service registered under a key. */
object RouterServiceCaller {
    @JvmStatic
    fun callMethod(key: String, vararg args: Any?): Any? = ServiceRegistry.call(key, *args)
}
