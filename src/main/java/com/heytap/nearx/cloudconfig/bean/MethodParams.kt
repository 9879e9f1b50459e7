/*
 * Builds, from one reflected interface method, the config id it reads and an array holding one
 * optional handler per parameter. The Builder captures method annotations, parameter annotations
 * and generic parameter types once, at construction. build then resolves the config id and nonull
 * flag, syncing the config type into the trace that ccfit keeps for that id. Only after that does
 * it turn each parameter's annotations into a handler. Bad parameter types throw through
 * parameterError, while duplicate Key or Default annotations and a missing Default go to
 * reportMethodError.
 */
package com.heytap.nearx.cloudconfig.bean

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.anotation.Default
import com.heytap.nearx.cloudconfig.anotation.Key
import com.heytap.nearx.cloudconfig.anotation.QueryLike
import com.heytap.nearx.cloudconfig.anotation.QueryMap
import com.heytap.nearx.cloudconfig.anotation.QueryName
import com.heytap.nearx.cloudconfig.proxy.ParameterHandler
import com.heytap.nearx.cloudconfig.util.getParameterUpperBound
import com.heytap.nearx.cloudconfig.util.getRawType
import com.heytap.nearx.cloudconfig.util.hasUnresolvableType
import com.heytap.nearx.cloudconfig.util.parameterError
import com.heytap.nearx.cloudconfig.util.reportMethodError
import com.heytap.nearx.cloudconfig.util.Util

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class MethodParams private constructor(
        val moduleId: String,
        val method: Method,
        val parameterHandlers: Array<ParameterHandler<Any>?>?
) {
    companion object {
        /**
         * The only public way in, since the Builder constructor is internal.
         */
        fun parse(ccfit: CloudConfigCtrl, method: Method): MethodParams {
            return MethodParams.Builder(ccfit, method).build()
        }
    }

    class Builder internal constructor(private val ccfit: CloudConfigCtrl, private val method: Method) {
        private val methodAnnotations: Array<Annotation>
        private val parameterTypes: Array<Type>

        private val parameterAnnotationsArray: Array<Array<Annotation>>

        private var parameterHandlers: Array<ParameterHandler<Any>?>? = null

        init {
            methodAnnotations = method.annotations
            parameterAnnotationsArray = method.parameterAnnotations
            // falls back to no types when the generic parameter types can't be read
            this.parameterTypes = try {
                method.genericParameterTypes
            } catch (E: Exception) {
                arrayOf<Type>()
            }
        }

        /**
         * Requires a resolvable Map whose key type, read through its Map supertype, is exactly
         * String. For example, Map<String, Int> passes, a raw Map fails the ParameterizedType
         * check, and Map<Int, String> fails the key check. The value type is never checked.
         */
        private fun validateQueryMap(p: Int, type: Type) {
            validateParameterType(p, type)
            val rawType = getRawType(type)
            if (!Map::class.java.isAssignableFrom(rawType)) {
                throw parameterError(method, p, "@QueryMap or @QueryLike parameter type must be Map.")
            }
            val mapType = Util.getSupertype(type, rawType, Map::class.java)
            if (mapType !is ParameterizedType) {
                throw parameterError(method, p, "Map must include generic types (e.g., Map<String, String>)")
            }
            val keyType = getParameterUpperBound(0, mapType)
            if (String::class.java != keyType) {
                throw parameterError(method, p, "@QueryMap or @QueryLike keys must be of type String: " + keyType)
            }
        }

        /**
         * Returns the config id paired with the nonull flag. When several Key annotations appear,
         * the duplicate is reported and the last one's values are kept.
         */
        private fun parseKeyAnnotation(): Pair<String, Boolean> {
            var configId = ""
            var type = -1
            var nonull = false
            for (annotation in methodAnnotations) {
                when (annotation) {
                    is Key -> {
                        if (configId.isNotBlank()) {
                            method.reportMethodError("unsupport duplicate Key annotation")
                        }
                        configId = annotation.configId
                        nonull = annotation.nonull
                        // A Key sets type to 0, so the class-level type below is skipped. If the
                        // trace type is still 0, it then becomes 1 with the "not set" warning.
                        type = 0
                    }
                    else -> {
                    }
                }
            }
            // With no Key on the method, the id comes from the declaring class's config
            // annotation, and the type is taken from there at the -1 check below.
            if (configId.isBlank()) {
                configId = ccfit.getConfigAnnotation(method.declaringClass).first
            }
            if (configId.isBlank()) {
                throw IllegalArgumentException("Key method annotation is required.")
            }
            val ccTrace = ccfit.getConfigTrace(configId)

            if (type == -1) {
                type = ccfit.getConfigAnnotation(method.declaringClass).second
            }
            // A trace type of 0 counts as unset and is filled from type, or 1 when type is not
            // positive. A mismatch with an already set trace type only logs a warning, and the
            // trace keeps its own value.
            if (ccTrace.getConfigType() == 0) {
                if (type > 0) {
                    ccTrace.setConfigType(type)
                } else {
                    ccTrace.setConfigType(1)
                    ccfit.logger.warn("MethodParams", "ConfigType类型未设置!....请检查Type类型参数设置! ")
                }
            } else if (ccTrace.getConfigType() != type) {
                ccfit.logger.warn("MethodParams", "@Config注解设置Type与Trace中的type类型不一致.ConfigTrace configType：" + ccTrace.getConfigType() + "  Config configType：" + type)
            }
            return Pair(configId, nonull)
        }

        /**
         * Annotations for which parseAnnotation gives null are ignored. A second one that yields a
         * handler throws. A parameter with null or no annotations gets a null handler.
         */
        private fun parseParameter(p: Int, parameterType: Type, annotations: Array<Annotation>?): ParameterHandler<Any>? {
            var result: ParameterHandler<Any>? = null
            if (!annotations.isNullOrEmpty()) {
                annotations.forEach { annotation ->
                    val annotationAction = parseAnnotation(p, parameterType, annotations, annotation)
                    if (annotationAction != null) {
                        if (result != null) {
                            throw parameterError(method, p, "Multiple annotations found, only one allowed.")
                        }
                        result = annotationAction
                    }
                }
            }
            return result
        }

        /**
         * The four built-in annotations are checked first. Any other annotation is passed to
         * ccfit, whose null result means "not handled".
         */
        private fun parseAnnotation(p: Int, parameterType: Type, annotations: Array<Annotation>, annotation: Annotation): ParameterHandler<Any>? {
            if (annotation is Default) {
                validateParameterType(p, parameterType)
                return ParameterHandler.DefaultValue(method,p)
            } else if (annotation is QueryName) {
                validateParameterType(p, parameterType)
                return ParameterHandler.QueryName(method,p, annotation.fieldName)
            } else if (annotation is QueryMap) {
                validateQueryMap(p, parameterType)
                return ParameterHandler.QueryMap(method,p)
            } else if (annotation is QueryLike) {
                validateQueryMap(p, parameterType)
                return ParameterHandler.QueryLike(method,p)
            }
            return ccfit.getParameterAnnotationHandler(method, p, parameterType, annotations, annotation)
        }

        /**
         * The handler array is sized from the parameter annotations and indexed in step with
         * parameterTypes. When the generic types could not be read, or there are none, every entry
         * stays null.
         */
        private fun parseParameters(nonull: Boolean) {
            val pCount = parameterAnnotationsArray.size
            parameterHandlers = arrayOfNulls(pCount)
            var defaultParam: ParameterHandler<Any>?=null
            for (p in 0 until pCount) {
                val handlers = parameterHandlers
                if (handlers != null && !parameterTypes.isNullOrEmpty()) {
                    handlers[p] = parseParameter(p,parameterTypes[p], parameterAnnotationsArray[p])
                    if (handlers[p] is ParameterHandler.DefaultValue){
                        if (defaultParam != null){
                            // Only the first Default parameter is kept as defaultParam, and each
                            // later one is reported.
                            method.reportMethodError("unspport duplicate default annotation")
                        }
                        defaultParam = handlers[p]
                    }
                }
            }
            // A Key marked nonull needs some parameter annotated with Default to supply the
            // fallback value.
            if (nonull && defaultParam == null){
                method.reportMethodError("you must annotate at least one param with @Default if you want a default value")
            }
        }

        private fun validateParameterType(p: Int, parameterType: Type) {
            if (hasUnresolvableType(parameterType)) {
                throw parameterError(method, p, "Parameter type must not include a type variable or wildcard: %s", parameterType)
            }
        }

        fun build(): MethodParams {

            // The Key must be parsed first, because its nonull flag drives the Default check in
            // parseParameters.
            val keyMetaData = parseKeyAnnotation()
            parseParameters(keyMetaData.second)

            return MethodParams(keyMetaData.first, method, parameterHandlers)
        }
    }
}
