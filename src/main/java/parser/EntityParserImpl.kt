/*
 * Maps entity classes to table names and typed columns by reflection, then turns them into CREATE
 * TABLE statements. Each class is read once and cached in tables. Because parse, tableName and
 * columns all go through table, getCreateSqls covers every class that any of them has seen.
 */
package parser

import com.oplus.nearx.database.annotation.DbEntity
import com.oplus.nearx.database.annotation.DbFieldEntity
import java.util.concurrent.ConcurrentHashMap

/**
 * Tables and columns from @DbEntity / @DbFieldEntity (fields of superclasses included). "_id" is
 * the autoincrement row id; Long/Int/Boolean columns are INTEGER, Float/Double REAL, others TEXT.
 */
class EntityParserImpl : EntityParser {

    private val tables = ConcurrentHashMap<Class<*>, Pair<String, List<EntityParser.Column>>>()

    override fun parse(classes: List<Class<*>>) {
        classes.forEach { table(it) }
    }

    private fun table(classType: Class<*>): Pair<String, List<EntityParser.Column>> = tables.getOrPut(classType) {
        val entity = classType.getAnnotation(DbEntity::class.java)
            ?: throw IllegalArgumentException("${classType.name} is not a @DbEntity")
        // Walks from the class up through every superclass, so a subclass's columns come before
        // the ones it inherits; only fields carrying @DbFieldEntity become columns.
        val columns = generateSequence<Class<*>>(classType) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .mapNotNull { field ->
                field.getAnnotation(DbFieldEntity::class.java)?.let { ann ->
                    field.isAccessible = true
                    val type = when (field.type) {
                        Long::class.javaPrimitiveType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                        Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> "INTEGER"
                        Float::class.javaPrimitiveType, Float::class.javaObjectType, Double::class.javaPrimitiveType,
                        Double::class.javaObjectType -> "REAL"
                        else -> "TEXT"
                    }
                    EntityParser.Column(ann.dbColumnName.ifEmpty { field.name }, field, type, ann.isUnique)
                }
            }.toList()
        entity.tableName.ifEmpty { classType.simpleName } to columns
    }

    override fun getCreateSqls(): List<String> = tables.values.map { (name, columns) ->
        columns.joinToString(", ", "CREATE TABLE IF NOT EXISTS $name (", ")") {
            when {
                // Example: on table Foo, columns _id (Long) and name (String, unique) give CREATE
                // TABLE IF NOT EXISTS Foo (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT
                // UNIQUE). The _id column is matched by name, whatever its field type.
                it.name == "_id" -> "_id INTEGER PRIMARY KEY AUTOINCREMENT"
                it.unique -> "${it.name} ${it.sqlType} UNIQUE"
                else -> "${it.name} ${it.sqlType}"
            }
        }
    }

    /**
     * Ignores oldVersion. Because of IF NOT EXISTS, tables that already exist are left unchanged
     * and only missing ones are created.
     */
    override fun getUpgradeSqls(oldVersion: Int): List<String> = getCreateSqls()

    override fun tableName(classType: Class<*>): String = table(classType).first

    override fun columns(classType: Class<*>): List<EntityParser.Column> = table(classType).second
}
