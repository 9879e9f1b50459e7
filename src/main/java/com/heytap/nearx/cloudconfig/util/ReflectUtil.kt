package com.heytap.nearx.cloudconfig.util

import android.content.Context
import android.net.ConnectivityManager
import com.heytap.nearx.cloudconfig.Env
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * The raw class of a type: List for List<String>, the array class for a generic array.
 */
fun getRawType(type: Type): Class<*> = when (type) {
    is Class<*> -> type
    is ParameterizedType -> type.rawType as Class<*>
    is GenericArrayType -> java.lang.reflect.Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
    is TypeVariable<*> -> Any::class.java
    is WildcardType -> getRawType(type.upperBounds[0])
    else -> throw IllegalArgumentException("Unexpected type $type of ${type.javaClass.name}")
}

/**
 * The type argument at index, with `? extends X` read as X.
 */
fun getParameterUpperBound(index: Int, type: ParameterizedType): Type {
    val types = type.actualTypeArguments
    require(index in types.indices) { "Index $index not in range [0,${types.size}) for $type" }
    val paramType = types[index]
    return if (paramType is WildcardType) paramType.upperBounds[0] else paramType
}

/**
 * True when the type holds a type variable or a wildcard anywhere.
 */
fun hasUnresolvableType(type: Type?): Boolean = when (type) {
    is Class<*> -> false
    is ParameterizedType -> type.actualTypeArguments.any { hasUnresolvableType(it) }
    is GenericArrayType -> hasUnresolvableType(type.genericComponentType)
    else -> true
}

fun methodError(method: Method, cause: Throwable?, message: String, vararg args: Any?): RuntimeException =
    IllegalArgumentException(
        String.format(message, *args) + "\n    for method " + method.declaringClass.simpleName + "." + method.name,
        cause
    )

fun parameterError(method: Method, p: Int, message: String, vararg args: Any?): RuntimeException =
    methodError(method, null, "$message (parameter #${p + 1})", *args)

fun adapterCallError(method: Method, cause: Throwable, message: String, vararg args: Any?): RuntimeException =
    methodError(method, cause, message, *args)

fun Method.reportMethodError(message: String): Nothing = throw methodError(this, null, message)

/**
 * A wrong use of the API: thrown in the test environment, logged in release.
 */
fun reportError(message: String, env: Env, logger: Logger) {
    if (env == Env.TEST) {
        throw IllegalArgumentException(message)
    }
    logger.error("CloudConfig", message)
}

/**
 * A config service must be an interface that extends no other.
 */
fun <T> validateServiceInterface(service: Class<T>): Class<T> {
    require(service.isInterface) { "API declarations must be interfaces." }
    require(service.interfaces.isEmpty()) { "API interfaces must not extend other interfaces." }
    return service
}

@Suppress("DEPRECATION")
fun isNetworkConnected(context: Context): Boolean = try {
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        ?.activeNetworkInfo?.isConnected == true
} catch (e: Exception) {
    false
}

object Util {
    /**
     * The generic form of supertype (a class or interface that type's raw class implements).
     */
    fun getSupertype(context: Type, contextRawType: Class<*>, supertype: Class<*>): Type {
        if (supertype == contextRawType) return context
        if (supertype.isInterface) {
            contextRawType.interfaces.forEachIndexed { i, itf ->
                if (itf == supertype) return contextRawType.genericInterfaces[i]
                if (supertype.isAssignableFrom(itf)) return getSupertype(contextRawType.genericInterfaces[i], itf, supertype)
            }
        }
        var raw: Class<*>? = contextRawType
        while (raw != null && raw != Any::class.java) {
            val parent = raw.superclass ?: break
            if (parent == supertype) return raw.genericSuperclass
            if (supertype.isAssignableFrom(parent)) return getSupertype(raw.genericSuperclass, parent, supertype)
            raw = parent
        }
        return supertype
    }
}
