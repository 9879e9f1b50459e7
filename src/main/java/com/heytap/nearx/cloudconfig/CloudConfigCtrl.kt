/*
 * Builder.build stores the optional AreaHost, HTTP client and retry policy as components and then
 * calls init. init registers the service interfaces and, on a single worker thread, loads stored
 * and hardcoded configs. Until that load finishes, initialized stays false and update requests are
 * dropped; its completion schedules the first refresh. Each create or subscribeConfig registers a
 * config id and schedules a refresh, and requests within the delay window merge into one. Updates
 * reach EntityProviders and observer lambdas held in concurrent maps; destroy clears both and
 * stops the worker.
 */
package com.heytap.nearx.cloudconfig

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.heytap.nearx.cloudconfig.anotation.AnnotationParser
import com.heytap.nearx.cloudconfig.api.AreaHost
import com.heytap.nearx.cloudconfig.api.ConfigParser
import com.heytap.nearx.cloudconfig.api.EntityAdapter
import com.heytap.nearx.cloudconfig.api.EntityConverter
import com.heytap.nearx.cloudconfig.api.EntityProvider
import com.heytap.nearx.cloudconfig.api.ExceptionHandler
import com.heytap.nearx.cloudconfig.api.FileService
import com.heytap.nearx.cloudconfig.api.ICloudConfig
import com.heytap.nearx.cloudconfig.api.IHardcodeSources
import com.heytap.nearx.cloudconfig.basekit.sp.SPUtils
import com.heytap.nearx.cloudconfig.bean.ConfigTrace
import com.heytap.nearx.cloudconfig.bean.CoreEntity
import com.heytap.nearx.cloudconfig.datasource.DataSourceManager
import com.heytap.nearx.cloudconfig.datasource.DirConfig
import com.heytap.nearx.cloudconfig.datasource.DiscreteTimeManager
import com.heytap.nearx.cloudconfig.device.ApkBuildInfo
import com.heytap.nearx.cloudconfig.device.MatchConditions
import com.heytap.nearx.cloudconfig.impl.AreaHostAdapter
import com.heytap.nearx.cloudconfig.impl.CountryCodeHandler
import com.heytap.nearx.cloudconfig.impl.EntitiesAdapterImpl
import com.heytap.nearx.cloudconfig.proxy.ParameterHandler
import com.heytap.nearx.cloudconfig.proxy.ProxyManager
import com.heytap.nearx.cloudconfig.retry.IRetryPolicy
import com.heytap.nearx.cloudconfig.util.Logger
import com.heytap.nearx.cloudconfig.util.getRawType
import com.heytap.nearx.cloudconfig.util.isNetworkConnected
import com.heytap.nearx.net.ICloudHttpClient
import com.heytap.nearx.net.INetworkCallback
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The cloud-config client of one product. Config services (interfaces marked @Config) are
 * created with create(); the client loads the configs it holds from storage (and from the
 * hardcoded sources), then asks the config server for newer versions of every config a service
 * was created for, and delivers each update to the services' observers.
 */
class CloudConfigCtrl private constructor(
    private val context: Context,
    val env: Env,
    val logger: Logger,
    val productId: String,
    private val buildInfo: ApkBuildInfo,
    private val countryCode: String,
    private val networkCallback: INetworkCallback?,
    private val debug: Boolean,
    val enableRandomTimeRequest: Boolean,
    private val statHandler: ((String, String, Map<String, String>) -> Unit)?,
    private val exceptionHandler: ExceptionHandler?
) : ICloudConfig {

    /**
     * Keyed by interface class; only Builder.build fills it, with AreaHost, ICloudHttpClient and
     * IRetryPolicy entries.
     */
    private val components = ConcurrentHashMap<Class<*>, Any>()
    /**
     * Copy-on-write because sources are added on the caller's thread during init and read on the
     * worker.
     */
    private val hardcodeSources = CopyOnWriteArrayList<IHardcodeSources>()
    private val providers = ConcurrentHashMap<String, EntityProvider<*>>()
    /**
     * Copy-on-write lists let onConfigUpdated iterate while observers are added or removed from
     * other threads.
     */
    private val observers = ConcurrentHashMap<String, CopyOnWriteArrayList<() -> Unit>>()
    /**
     * Order matters: firstNotNullOfOrNull in findEntityAdapter asks the area-host factory before
     * the entities one.
     */
    private val adapterFactories = listOf(AreaHostAdapter.FACTORY, EntitiesAdapterImpl.FACTORY)
    private val proxyManager = ProxyManager(this)
    /**
     * initialized holds scheduleUpdate back until the first load finishes; updatePending keeps at
     * most one delayed refresh waiting.
     */
    private val initialized = AtomicBoolean(false)
    private val updatePending = AtomicBoolean(false)
    /**
     * One daemon thread, so the initial load, delayed refreshes and requestUpdate tasks never run
     * at the same time as each other.
     */
    private val worker = Executors.newSingleThreadScheduledExecutor {
        Thread(it, "cloudconfig-$productId").apply { isDaemon = true }
    }

    val discreteTimeManager = DiscreteTimeManager(this)

    /**
     * Property initializers run top to bottom: dirConfig must stay above dataSourceManager, which
     * takes it, and env is already set from the constructor when isTestEnv runs.
     */
    private val dirConfig = DirConfig(context, productId, isTestEnv())

    private val dataSourceManager: DataSourceManager = DataSourceManager.create(
        this, productId, 0, dirConfig,
        MatchConditions.create(context, buildInfo, countryCode, SDK_VERSION)
    )

    private fun init(parser: ConfigParser?, services: Array<out Class<*>>) {
        proxyManager.addAnnotationParser(CountryCodeHandler.DEFAULT_PARSER)
        if (services.isNotEmpty()) {
            proxyManager.registerConfigParser(parser, env, logger, *services)
            // Only the ids are registered here; the refresh scheduled after loading covers them.
            dataSourceManager.registerConfigIds(services.map { proxyManager.configInfo(it).first })
        }
        // Runs before the worker task is queued, so hardcode sources that an AreaHost adds in
        // onAttach, as DynamicAreaHost does, are in hardcodeSources when initConfigs reads them.
        // component returns null when the Builder got no AreaHost.
        component(AreaHost::class.java)?.onAttach(this)
        worker.execute {
            dataSourceManager.initConfigs(context, hardcodeSources, emptyList()) { _, loaded ->
                loaded()
                // The flag is set only after loaded() runs, and the scheduleUpdate that follows
                // covers every id registered meanwhile, since the ids are read when the refresh
                // runs.
                initialized.set(true)
                scheduleUpdate()
            }
        }
    }

    /**
     * One update check for all configs created so far, a moment after the last request for one.
     */
    private fun scheduleUpdate() {
        // Example: three create calls within 500 ms after the load. The first wins compareAndSet
        // and schedules, the other two return, and the single refresh asks for all three ids.
        // Calls before the load end here and are covered by the call made when loading finishes.
        if (initialized.get() && updatePending.compareAndSet(false, true)) {
            worker.schedule({
                // Cleared before refreshing, so a registration during the refresh schedules
                // another one.
                updatePending.set(false)
                dataSourceManager.refreshConfigs(context, dataSourceManager.stateListener.configIds())
            }, UPDATE_DELAY_MS, TimeUnit.MILLISECONDS)
        }
    }

    private fun register(configId: String, configType: Int) {
        if (configId.isEmpty()) return
        // The type is written only when the trace has none, so the first positive type given for
        // an id is kept.
        if (configType > 0 && getConfigTrace(configId).configType == 0) {
            getConfigTrace(configId).setConfigType(configType)
        }
        dataSourceManager.registerConfigIds(listOf(configId))
        scheduleUpdate()
    }

    override fun <T> create(service: Class<T>): T {
        proxyManager.configInfo(service).let { register(it.first, it.second) }
        return proxyManager.createProxy(service)
    }

    /** A service for a config named here rather than by the interface's @Config. */
    fun <T> create(service: Class<T>, configId: String, configType: Int): T {
        // The id and type are registered for the interface before the proxy is built.
        proxyManager.registerService(service, configId, configType)
        register(configId, configType)
        return proxyManager.createProxy(service, configId, configType)
    }

    /** Asks for an update of all configs now; false when the network may not be used. */
    fun checkUpdate(): Boolean {
        // Unlike the scheduled path, this refresh runs on the calling thread, does not wait for
        // initialized, and returns its result.
        if (!isNetworkAllowed() || !isNetworkAvailable()) return false
        return dataSourceManager.refreshConfigs(context, dataSourceManager.stateListener.configIds())
    }

    /** Asks for the config when none of it is stored yet. */
    fun checkUpdate(configId: String) {
        // Network availability is passed as a flag rather than acted on here, so DataSourceManager
        // decides what happens offline.
        dataSourceManager.checkUpdate(context, configId, isNetworkAllowed() && isNetworkAvailable())
    }

    fun subscribeConfig(configId: String, configType: Int) = register(configId, configType)

    fun requestUpdate(isRetry: Boolean, keyList: List<String>) {
        // Queued on the worker, so it runs one at a time with the load and scheduled refreshes.
        worker.execute { dataSourceManager.refreshConfigs(context, keyList) }
    }

    /** A config was taken in: its provider and the observers of its services hear of it. */
    fun onConfigUpdated(configType: Int, configId: String, version: Int) {
        // The provider is updated before observers run; both run on the thread reporting the
        // update, and an id with neither does nothing.
        providers[configId]?.updateConfig(configId, version, productId)
        observers[configId]?.forEach { it() }
    }

    fun addConfigObserver(configId: String, observer: () -> Unit) {
        // Adding the same lambda twice makes it run twice; removeConfigObserver drops one
        // occurrence per call.
        observers.getOrPut(configId) { CopyOnWriteArrayList() }.add(observer)
    }

    fun removeConfigObserver(configId: String, observer: () -> Unit) {
        observers[configId]?.remove(observer)
    }

    fun getEntityProvider(configId: String, configType: Int): EntityProvider<*> =
        providers.getOrPut(configId) {
            val trace = getConfigTrace(configId)
            if (configType > 0 && trace.configType == 0) trace.setConfigType(configType)
            EntityProvider.defaultFactory.createProvider(context, trace).also {
                proxyManager.fileService.watchProvider(it)
            }
        }

    fun findEntityAdapter(returnType: Type, annotations: Array<Annotation>): EntityAdapter<*, *> =
        adapterFactories.firstNotNullOfOrNull { it.createAdapter(returnType, annotations, this) }
            ?: throw IllegalArgumentException("Could not locate adapter for $returnType")

    /** Turns database rows into the service's entity type (by field names). */
    @Suppress("UNCHECKED_CAST")
    fun <F> findEntityConverter(from: Class<F>, to: Type?): EntityConverter<F, Any>? {
        // null means no conversion: no target type, a target of the source class, or Any.
        // Otherwise a CoreEntity's values go through a Gson tree into the target type, so a value
        // under key name fills a name field; any other value passes through unchanged.
        if (to == null || getRawType(to) == from || getRawType(to) == Any::class.java) return null
        return object : EntityConverter<F, Any> {
            override fun convert(value: F): Any =
                if (value is CoreEntity) GSON.fromJson(GSON.toJsonTree(value.values), to) else value as Any
        }
    }

    fun <H> getParameterAnnotationHandler(
        method: Method, p: Int, type: Type, annotations: Array<Annotation>, annotation: Annotation
    ): ParameterHandler<H>? = proxyManager.getParameterHandler(method, p, type, annotations, annotation)

    fun addAnnotationParser(parser: AnnotationParser) = proxyManager.addAnnotationParser(parser)

    fun getConfigAnnotation(service: Class<*>): Pair<String, Int> = proxyManager.configInfo(service)

    fun getConfigTrace(configId: String): ConfigTrace = dataSourceManager.stateListener.trace(configId)

    /**
     * Unchecked cast on the map value; null when the Builder registered nothing for clazz.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> component(clazz: Class<T>): T? = components[clazz] as T?

    fun setHardcodeSources(sources: IHardcodeSources) {
        hardcodeSources.add(sources)
    }

    fun getContext(): Context = context

    fun countryCode(): String = countryCode

    fun regionCode(): String = buildInfo.region

    /**
     * The test environment is always treated as debuggable, whatever debug() set.
     */
    fun debuggable(): Boolean = debug || isTestEnv()

    fun isTestEnv(): Boolean = env == Env.TEST

    fun hasGateway(): Boolean = false

    fun isNetworkAllowed(): Boolean = true

    /**
     * A supplied network callback decides alone; otherwise the context's connectivity is checked.
     */
    fun isNetworkAvailable(): Boolean = networkCallback?.isNetworkAvailable() ?: isNetworkConnected(context)

    fun recordEvent(context: Context, categoryId: String, eventId: String, map: Map<String, String>) {
        // invoke returns Unit, never null, so the log line is written only when no stat handler is
        // set.
        statHandler?.invoke(categoryId, eventId, map) ?: logger.debug("Stat", "$categoryId/$eventId $map")
    }

    fun onError(msg: String, throwable: Throwable) {
        logger.error("CloudConfig", msg, throwable)
        exceptionHandler?.onError(msg, throwable)
    }

    /** A newer product version is known (e.g. from a gateway): check for updates. */
    override fun setVersion(version: Int) {
        // Only a version strictly higher than the stored product version schedules a refresh, and
        // only after initialization.
        if (version > dirConfig.productVersion()) scheduleUpdate()
    }

    override fun setDimen(dimen: Int) = dataSourceManager.setDimen(dimen)

    override fun getCurrentVersion(): Pair<String, Int> = productId to dirConfig.productVersion()

    override fun getVersionByCode(configCode: String): Pair<String, Int> = configCode to dirConfig.configVersion(configCode)

    override fun isInitialized(): Boolean = initialized.get()

    override fun getConfigs(): Map<String, String> =
        dataSourceManager.stateListener.configIds().associateWith { dirConfig.configVersion(it).toString() }

    override fun getFileService(): FileService = proxyManager.fileService

    override fun destroy() {
        observers.clear()
        providers.clear()
        proxyManager.clearCache()
        // shutdownNow drops a delayed refresh that has not started yet.
        worker.shutdownNow()
    }

    class Builder {
        /**
         * Defaults: release environment, INFO logging, no services, and an empty productId that
         * build rejects.
         */
        private var env = Env.RELEASE
        private var logLevel = Log.INFO
        private var productId = ""
        private var buildInfo = ApkBuildInfo()
        private var countryCode: String? = null
        private var areaHost: AreaHost? = null
        private var httpClient: ICloudHttpClient? = null
        private var retryPolicy: IRetryPolicy? = null
        private var networkCallback: INetworkCallback? = null
        private var configParser: ConfigParser? = null
        private var services: Array<out Class<*>> = emptyArray()
        private var debug = false
        private var randomTimeRequest = false
        private var statHandler: ((String, String, Map<String, String>) -> Unit)? = null
        private var exceptionHandler: ExceptionHandler? = null

        fun productId(productId: String) = apply { this.productId = productId }

        fun apiEnv(env: Env) = apply { this.env = env }

        fun logLevel(level: Int) = apply { this.logLevel = level }

        fun setBuildInfo(buildInfo: ApkBuildInfo) = apply { this.buildInfo = buildInfo }

        fun setCountryCode(countryCode: String) = apply { this.countryCode = countryCode }

        fun areaHost(areaHost: AreaHost) = apply { this.areaHost = areaHost }

        fun setHttpClient(client: ICloudHttpClient) = apply { this.httpClient = client }

        fun setRetryPolicy(policy: IRetryPolicy) = apply { this.retryPolicy = policy }

        fun setNetworkCallback(callback: INetworkCallback) = apply { this.networkCallback = callback }

        /**
         * Parser and services are set only together; without this call services stay empty and
         * init skips service registration.
         */
        fun setConfigParser(parser: ConfigParser, vararg services: Class<*>) = apply {
            this.configParser = parser
            this.services = services
        }

        fun debug() = apply { this.debug = true }

        fun enableRandomTimeRequest(enable: Boolean) = apply { this.randomTimeRequest = enable }

        fun setStatHandler(handler: (String, String, Map<String, String>) -> Unit) = apply { this.statHandler = handler }

        fun setExceptionHandler(handler: ExceptionHandler) = apply { this.exceptionHandler = handler }

        fun build(context: Context): CloudConfigCtrl {
            require(productId.isNotEmpty()) { "productId is required" }
            // The application context is kept when there is one, so the controller does not hold
            // on to the Activity it was built from.
            val appContext = context.applicationContext ?: context
            SPUtils.init(appContext)
            // Without setCountryCode, the build info's region serves as the country code.
            val ctrl = CloudConfigCtrl(
                appContext, env, Logger(logLevel), productId, buildInfo, countryCode ?: buildInfo.region,
                networkCallback, debug, randomTimeRequest, statHandler, exceptionHandler
            )
            // Components are stored before init, which looks up the AreaHost to attach it.
            areaHost?.let { ctrl.components[AreaHost::class.java] = it }
            httpClient?.let { ctrl.components[ICloudHttpClient::class.java] = it }
            retryPolicy?.let { ctrl.components[IRetryPolicy::class.java] = it }
            ctrl.init(configParser, services)
            return ctrl
        }
    }

    companion object {
        private const val SDK_VERSION = 2423
        private const val UPDATE_DELAY_MS = 500L
        /**
         * One Gson instance serves every converter made by findEntityConverter.
         */
        private val GSON = Gson()
    }
}
