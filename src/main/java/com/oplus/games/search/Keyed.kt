/*
 * Declares a type whose objects can supply a string key on request.
 */
package com.oplus.games.search

interface Keyed {

    fun key(): String
}
