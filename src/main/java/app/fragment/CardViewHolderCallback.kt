package app.fragment

/**
 * A card holder's hook to clear the views it bound before it binds again. Each holder overrides
 * the one it uses.
 */
interface CardViewHolderCallback {

    fun reset() {}

    fun resetViews() {}

    fun clearViews() {}
}
