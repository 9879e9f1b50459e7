/*
 * Declares a named module contract whose two list methods may return null.
 */
package dalranex

interface BridgeModule {

    fun getEnabledNames(): List<String>?

    fun create(): List<String>?

    fun name(): String
}
