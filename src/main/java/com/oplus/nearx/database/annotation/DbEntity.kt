package com.oplus.nearx.database.annotation

/**
 * An entity class of a TapDatabase: stored in the table tableName (the class name when empty).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DbEntity(val tableName: String = "")

/**
 * A stored field: column dbColumnName (the field name when empty). A field "_id" is the row id.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DbFieldEntity(val dbColumnName: String = "", val isUnique: Boolean = false)
