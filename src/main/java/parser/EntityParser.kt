package parser

import java.lang.reflect.Field

/**
 * Reads entity classes: their tables, columns and the SQL that creates them.
 */
interface EntityParser {
    fun parse(classes: List<Class<*>>)

    fun getCreateSqls(): List<String>?

    /** The SQL that brings a database of oldVersion to the current schema. */
    fun getUpgradeSqls(oldVersion: Int): List<String>?

    fun tableName(classType: Class<*>): String

    fun columns(classType: Class<*>): List<Column>

    class Column(val name: String, val field: Field, val sqlType: String, val unique: Boolean)
}
