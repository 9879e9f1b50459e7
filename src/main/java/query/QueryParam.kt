package query

/**
 * The parts of a SELECT on an entity's table; whereStr is given SQL, values in it are the caller's.
 */
data class QueryParam(
    val distinct: Boolean = false,
    val columns: Array<String>? = null,
    val whereStr: String? = null,
    val whereArgs: Array<String>? = null,
    val groupBy: String? = null,
    val having: String? = null,
    val orderBy: String? = null,
    val limit: String? = null
)
