/*
 * Builds dynamic proxy implementations of service interfaces and sends each interface method call
 * to a cached ServiceMethod, together with the config id given when the proxy was made. It also
 * records which ConfigInfoSource resolves each service class, and caches the config id and type
 * pair per service. A pair stored through registerServiceConfig before the first lookup is
 * returned as is, because getServiceConfig computes a pair only when none is cached. Annotation
 * parsers are searched in the order they were added to build parameter handlers.
 */
package com.oplus.nearx.cloudconfig.proxy

import app.cloudconfig.annotation.ProxyCallAdapterFactory
import com.oplus.nearx.cloudconfig.CloudConfig
import com.oplus.nearx.cloudconfig.ApiEnvironment
import com.oplus.nearx.cloudconfig.api.ConfigInfoSource
import com.oplus.nearx.cloudconfig.api.ConfigParserRegistry
import com.oplus.nearx.cloudconfig.api.FileService2
import com.oplus.nearx.cloudconfig.impl.FileServiceImpl2
import com.oplus.nearx.cloudconfig.util.ConfigUtils
import java.lang.annotation.Annotation
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import logging.Logger2

internal class ProxyManager(private val cloudConfigCtrl: CloudConfig) : ConfigInfoSource, ConfigParserRegistry {

    /**
     * Keyed by the reflective Method and filled lazily by loadServiceMethod, so each method is
     * parsed at most once until clearCaches runs.
     */
    private val serviceMethodCache = ConcurrentHashMap<Method, ServiceMethod<Any>>()

    private val annotationParsers = CopyOnWriteArrayList<ProxyCallAdapterFactory>()

    private val configParserMap = ConcurrentHashMap<Class<*>, ConfigInfoSource>()

    /**
     * Written either by registerServiceConfig or by the first getServiceConfig lookup, and not
     * emptied by clearCaches.
     */
    private val configServiceCache = ConcurrentHashMap<Class<*>, Pair<String, Int>>()

    /**
     * Created on first access and then returned by every createService call for a FileService2
     * interface.
     */
    internal val fileService by lazy {
        FileServiceImpl2(cloudConfigCtrl, cloudConfigCtrl.logger)
    }

    /**
     * Synchronized so that two threads missing the cache for the same method cannot both build and
     * store a ServiceMethod.
     */
    @Synchronized
    private fun loadServiceMethod(method: Method): ServiceMethod<*> {
        var result = serviceMethodCache[method]
        if (result != null) return result

        result = ServiceMethod.create(cloudConfigCtrl, method)
        serviceMethodCache[method] = result
        return result
    }

    /**
     * Uses the default ConfigInfoSource when no parser is registered for the service. The result
     * is cached, so a parser registered later does not change a service that is already resolved.
     */
    override fun getServiceConfig(service: Class<*>): Pair<String, Int> {
        return configServiceCache.getOrPut(service) {
            val configParser =
                    configParserMap[service] ?: ConfigInfoSource.DefaultConfigInfoSource.instance()
            configParser.getServiceConfig(service)
        }
    }

    /**
     * A custom parser is checked by asking it for each class's config id, and a null or empty id
     * is only logged, not rejected. Classes that already have a parser keep it, and a null parser
     * maps new classes to the default source.
     */
    override fun registerConfigParsers(
        configParser: ConfigInfoSource?,
            apiEnv: ApiEnvironment,
            logger: Logger2,
            vararg clazz: Class<*>
    ) {
        if (configParser != null) {
            for (c in clazz) {
                val configId = configParser.getServiceConfig(c).first
                if (configId.isNullOrEmpty())
                    ConfigUtils.logMessage(
                            "custom configParser ${c.name} configCode must not be null or empty !!!", apiEnv, logger
                    )
            }
        }
        clazz.toMutableList().filter { !configParserMap.containsKey(it) }
                .forEach { configParserMap[it] = configParser ?: ConfigInfoSource.DefaultConfigInfoSource.instance() }
    }

    /**
     * Leaves configServiceCache and the lazily created fileService untouched, so resolved config
     * ids survive a clear.
     */
    fun clearCaches() {
        serviceMethodCache.clear()
        annotationParsers.clear()
        configParserMap.clear()
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <T> createService(service: Class<T>, configId: String? = null, configType: Int = 1): T {
        // Invalid interfaces are rejected here, before any proxy exists.
        ConfigUtils.verifyService(service)

        // File service interfaces are served by the shared file service instance
        if (FileService2::class.java.isAssignableFrom(service)) {
            return fileService as T
        }

        return Proxy.newProxyInstance(
                service.classLoader,
                arrayOf(service),
                object : InvocationHandler {

                    // Passed on when a no-argument method is called, because args then arrives as
                    // null.
                    private val emptyArgs = arrayOf<Any?>()

                    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
                        // If the method is a method from Object then defer to normal invocation.
                        if (method.declaringClass == Any::class.java) {
                            // They run against the handler object itself, so equals, hashCode and
                            // toString never reach loadServiceMethod.
                            return method.invoke(this, *(args ?: emptyArgs))
                        }
                        // Every other call goes through the per-method cache and receives the
                        // configId fixed when this proxy was created, which may be null.
                        return loadServiceMethod(method).invoke(configId, args ?: emptyArgs)
                    }
                }) as T
    }

    fun <H> findParameterHandler(
            method: Method, index: Int, type: Type, annotations: Array<Annotation>, annotation: Annotation
    ): ParameterHandler2<H>? {
        // The first parser whose accepts matches wins. With no match the result is null.
        val annotationParser = annotationParsers.find { it.accepts(annotation) }
        return annotationParser?.createProxyAdapter(cloudConfigCtrl, method, index, type, annotations, annotation)
    }

    fun addAnnotationParser(annotationParser: ProxyCallAdapterFactory) {
        // Skips a parser that is already in the list, so no parser is queried twice in find.
        if (!annotationParsers.contains(annotationParser))
            annotationParsers.add(annotationParser)
    }

    /**
     * Registers the config id and type of a service unless the service is already registered.
     */
    fun registerServiceConfig(service: Class<*>, configId: String, configType: Int = 0) {
        if (!configServiceCache.containsKey(service)) {
            configServiceCache[service] = Pair(configId, configType)
        } else {
            // The first pair stays in place, and the warning shows it.
            cloudConfigCtrl.logger.warn("ProxyManager", "you have already registered $service, ${configServiceCache[service]}")
        }
    }
}
