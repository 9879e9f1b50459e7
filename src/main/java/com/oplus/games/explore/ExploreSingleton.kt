/*
 * Declares an empty singleton object with no members or state.
 */
package com.oplus.games.explore

object ExploreSingleton
