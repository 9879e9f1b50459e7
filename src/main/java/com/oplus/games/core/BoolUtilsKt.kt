/*
 * Converts a Boolean to a one-character string: "1" for true and "0" for false.
 */
package com.oplus.games.core

inline fun Boolean.toBitString(): String = if (this) "1" else "0"
