/*
 * Turns service interfaces into dynamic proxies whose calls run through one cached ServiceMethod
 * per interface method, and resolves the config code and type pair each service maps to.
 * createProxy returns the shared file service for FileService types. For any other interface, each
 * call is resolved once by loadServiceMethod and then invoked with the proxy's configId.
 * configInfo answers from an explicit registerService entry, then from a registered ConfigParser,
 * then from the default parser, and caches the result. Annotation parsers are kept in the order
 * they were added, and getParameterHandler consults them in that order.
 */
package com.heytap.nearx.cloudconfig.proxy

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.Env
import com.heytap.nearx.cloudconfig.anotation.AnnotationParser
import com.heytap.nearx.cloudconfig.api.ConfigParser
import com.heytap.nearx.cloudconfig.api.FileService
import com.heytap.nearx.cloudconfig.api.IConfigParserRegister
import com.heytap.nearx.cloudconfig.impl.FileServiceImpl
import com.heytap.nearx.cloudconfig.util.reportError
import com.heytap.nearx.cloudconfig.util.validateServiceInterface
import com.heytap.nearx.cloudconfig.util.Logger
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal class ProxyManager constructor(private val cloudConfigCtrl: CloudConfigCtrl) :
    ConfigParser,
    IConfigParserRegister {

    /**
     *  cache for serviceMethod
     * */
    private val serviceMethodCache =
        ConcurrentHashMap<Method, ServiceMethod<Any>>()

    /**
     * Order matters here: getParameterHandler uses the first parser whose supportsAnnotation
     * matches, so a parser added earlier wins over later ones for the same annotation.
     */
    private val parameterAnnotationHandlers =
        CopyOnWriteArrayList<AnnotationParser>()

    /**
     *  cache for configHandlers
     * */
    private val configParserMap =
        ConcurrentHashMap<Class<*>, ConfigParser>()

    /**
     *  cache for configCodes
     * */
    private val configServiceCache =
        ConcurrentHashMap<Class<*>, Pair<String, Int>>()

    /**
     * Built on first access and then reused, so every proxy request for a FileService type gets
     * this same instance.
     */
    internal val fileService by lazy { FileServiceImpl(cloudConfigCtrl, cloudConfigCtrl.logger) }

    /**
     * Returns {@link ServiceMethod} corresponding to the {@code method}. This value is
     * memoized.
     */
    @Synchronized
    private fun loadServiceMethod(
        method: Method
    )
            : ServiceMethod<*> {
        var result: ServiceMethod<Any>? = null
        result = serviceMethodCache[method]
        // The lookup and the insert run together under @Synchronized, so two threads asking for
        // the same Method cannot each build and store their own ServiceMethod. If create throws,
        // nothing is cached and the next call tries again.
        if (result == null) {
            result = ServiceMethod.create(
                cloudConfigCtrl, method
            )
            serviceMethodCache[method] = result
        }

        return result
    }

    override fun configInfo(service: Class<*>): Pair<String, Int> {
        // An entry from registerService, or an earlier lookup, is returned as is, so parsers are
        // consulted only on a miss. clearCache does not empty this map, so a cached pair outlives
        // it.
        return if (configServiceCache.containsKey(service))
            configServiceCache[service]!!
        else run {
            val parser = configParserMap[service] ?: ConfigParser.defaultParser()
            parser.configInfo(service).apply {
                configServiceCache[service] = this
            }
        }

    }

    override fun registerConfigParser(
        parser: ConfigParser?,
        apiEnv: Env,
        logger: Logger,
        vararg clazz: Class<*>
    ) {
        parser?.apply {
            clazz.forEach {
                // Inside apply the receiver is the custom parser, so this asks that parser, not
                // this manager, for each class's code.
                if (configInfo(it).first.isNullOrEmpty()) {
                    reportError(
                        "custom configParser ${it.name} configCode must not be null or empty !!!",
                        apiEnv,
                        logger
                    )
                }
            }
        }
        // Only classes without a parser yet are assigned, so the first registration for a class
        // wins. A null parser stores the default parser.
        clazz.filter {
            !configParserMap.containsKey(it)
        }.forEach {
            configParserMap[it] = parser ?: ConfigParser.defaultParser()
        }

    }

    /**
     * configServiceCache and fileService are left untouched, so already resolved or registered
     * config pairs stay in effect.
     */
    fun clearCache(){
        serviceMethodCache.clear()
        parameterAnnotationHandlers.clear()
        configParserMap.clear()
    }

    internal fun <T> createProxy(
        service: Class<T>,
        configId: String? = null,
        configType: Int = 1
    ): T =
        validateServiceInterface(service)
            .run {
                // FileService and its subtypes skip the proxy entirely and get the shared instance
                // through an unchecked cast.
                if (FileService::class.java.isAssignableFrom(service)) {
                    fileService as T
                } else
                    Proxy.newProxyInstance(service.classLoader,
                        arrayOf<Class<*>>(service),
                        object : InvocationHandler {

                            private val emptyArgs = arrayOf<Any>()

                            override fun invoke(
                                proxy: Any,
                                method: Method,
                                os: Array<out Any>?
                            )
                                    : Any? {
                                // If the method is a method from Object then defer to normal invocation.
                                if (method.declaringClass == Any::class.java) {
                                    // Object methods such as equals, hashCode and toString run on
                                    // this handler object rather than going through a
                                    // ServiceMethod.
                                    return method.invoke(this, *(os ?: emptyArgs))
                                }

                                val serviceMethod =
                                    method.run(::loadServiceMethod)
                                // Every call made through this proxy carries the configId captured
                                // when the proxy was created, which is null when none was given.
                                return serviceMethod.invoke(
                                    configId,
                                    os ?: emptyArgs
                                )
                            }

                        }) as T
            }

    fun <H> getParameterHandler(
        method: Method,
        p: Int,
        type: Type,
        annotations: Array<Annotation>,
        annotation: Annotation
    ): ParameterHandler<H>? {
        // Returns null when no added parser supports the annotation.
        val parser = parameterAnnotationHandlers.firstOrNull {
            it.supportsAnnotation(annotation = annotation)
        }
        return parser?.parseParameter(
            cloudConfigCtrl,
            method,
            p,
            type,
            annotations,
            annotation
        )
    }

    fun addAnnotationParser(annotationParser: AnnotationParser) {
        if (!parameterAnnotationHandlers.contains(annotationParser)) {
            parameterAnnotationHandlers.add(annotationParser)
        }
    }

    fun registerService(
        service: Class<*>,
        configId: String,
        configType: Int = 0
    ) {

        // The first registration for a service wins. A repeat call only logs and keeps the
        // existing pair.
        if (!configServiceCache.containsKey(service))
            configServiceCache[service] = configId to configType
        else
            cloudConfigCtrl.logger
                .log(
                    "ProxyManager",
                    "you have already registered $service, ${configServiceCache[service]}"
                )

    }
}
