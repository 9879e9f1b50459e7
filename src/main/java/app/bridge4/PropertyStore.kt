package app.bridge4

/** System properties, read and written through the system's profile service. */
interface PropertyStore {
    fun getBoolean(key: String, def: Boolean): Boolean
    fun getInt(key: String, def: Int): Int
    fun getString(key: String): String
    fun getString(key: String, def: String): String
    fun setString(key: String, value: String)
}
