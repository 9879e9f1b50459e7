/*
 * Declares a callback type with one method that takes no arguments and returns nothing.
 */
package com.oplus.games.search

interface ActionCallback {

    fun onAction()
}
