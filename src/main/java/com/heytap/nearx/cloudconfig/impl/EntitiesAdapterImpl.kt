/*
 * Turns a config interface method's declared return type into an entity query and runs it. The
 * factory inspects the return type once. An Observable return makes an async adapter whose entity
 * type is the raw type of its first type argument. Any other return makes a sync adapter whose
 * entity type is the raw return type. When the method is called, adapt builds EntityQueryParams
 * from the config id, the derived types and the argument handlers, then passes them to a
 * QueryExecutor, with this adapter as the wrapper whose resolve shapes the results.
 */
package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.api.EntityAdapter
import com.heytap.nearx.cloudconfig.bean.EntityQueryParams
import com.heytap.nearx.cloudconfig.bean.MethodParams
import com.heytap.nearx.cloudconfig.observable.Observable
import com.heytap.nearx.cloudconfig.util.getParameterUpperBound
import com.heytap.nearx.cloudconfig.util.getRawType
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class EntitiesAdapterImpl<T, R> protected constructor(
    private val cloudConfigCtrl: CloudConfigCtrl,
    private val returnType: Type,
    private val entityType: Type,
    private val isAsync: Boolean
) : EntityAdapter<T, R>, IDataWrapper {


    override fun getResponseType(): Type {
        return when (entityType) {
            List::class.java -> {
                // For List results the element type comes from the declared return type: sync
                // List<Foo> gives Foo here, while async Observable<List<Foo>> gives List<Foo>,
                // which needs the second unwrap below to reach Foo.
                var elementType = getParameterUpperBound(0, returnType as ParameterizedType)
                if (isAsync) {
                    elementType = getParameterUpperBound(0, elementType as ParameterizedType)
                }
                getRawType(elementType)
            }
            else -> entityType
        }
    }

    @Throws(IOException::class)
    override fun adapt(configId: String?, methodParams: MethodParams, args: Array<out Any>): R? {
        val realConfigId = configId ?: methodParams.moduleId
        // The order is fixed: declared return type, raw entity type, then the element (response)
        // type.
        val genericTypes = arrayOf(returnType, entityType, getResponseType())
        val queryParams: EntityQueryParams =
            EntityQueryParams(realConfigId, genericTypes = genericTypes.asList())
        methodParams.parameterHandlers?.let {
            // only non-null handlers consume an argument
            var index = 0
            // For example, handlers [null, h1, h2] with args [a, b] give a to h1 and b to h2.
            it.forEach { h ->
                var arg: Any? = null
                if (h != null) {
                    arg = args?.get(index++)
                    h.apply(queryParams, arg)
                }
            }
        }
        queryParams.addQueryParam("config_code", queryParams.configCode)

        // The executor uses the same config id fallback and the isAsync flag, and calls back into
        // resolve through this adapter.
        return QueryExecutor.create<Any>(cloudConfigCtrl, configId ?: methodParams.moduleId, isAsync)
            .queryEntities<R>(queryParams, this)
    }

    override fun <ResultT, ReturnT> resolve(
        queryParams: EntityQueryParams,
        queryList: List<ResultT>?
    ): ReturnT? {
        return IDataWrapper.Default.resolve<ResultT, ReturnT>(queryParams, queryList)
    }

    companion object {
        val FACTORY: EntityAdapter.Factory
        init {
            FACTORY = object : EntityAdapter.Factory {
                override fun createAdapter(
                    returnType: Type,
                    annotations: Array<Annotation>,
                    cloudConfig: CloudConfigCtrl
                ): EntityAdapter<*, *>? {
                    val entityType: Type = getRawType(returnType)
                    // A non-Observable return such as List<Foo> keeps its raw type (List) as the
                    // entity type and is adapted synchronously.
                    if (entityType != Observable::class.java) {
                        return EntitiesAdapterImpl<Any, Any>(cloudConfig, returnType, entityType, false)
                    }
                    if (returnType !is ParameterizedType) {
                        throw IllegalStateException(
                            "Observable" + " return type must be parameterized"
                                    + " as " + "Observable" + "<Foo> or " + "Observable"
                                    + "<? extends Foo>"
                        )
                    }
                    // For example, Observable<? extends Foo> yields the upper bound Foo, so the
                    // entity type is Foo's raw class.
                    val entityTypez = getParameterUpperBound(0, returnType)
                    val type = getRawType(entityTypez)
                    return EntitiesAdapterImpl<Any, Any>(cloudConfig, returnType, type, true)
                }
            }
        }
    }
}
