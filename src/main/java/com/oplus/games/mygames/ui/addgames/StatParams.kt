/*
 * Holds one private argument key for stat parameters.
 */
package com.oplus.games.mygames.ui.addgames

private const val ARG_PARAM = "stat_param"
