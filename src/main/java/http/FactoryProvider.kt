/*
 * Builds a CallFactory from a value and a class of its type or a supertype.
 */
package http

interface FactoryProvider {
    fun <T: Any ?>createFactory(clazz: Class<in T>,  o: T): CallFactory
}
