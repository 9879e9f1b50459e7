/*
 * Twelve constants naming primitive, String, Serializable, Parcelable and plain object kinds.
 */
package app.type;

/**
 * 值类型
 */

public enum ValueType {

    BOOLEAN,
    BYTE,
    SHORT,
    INT,
    LONG,
    CHAR,
    FLOAT,
    DOUBLE,
    STRING,
    SERIALIZABLE,
    PARCELABLE,
    OBJECT

}
