/*
 * Single-method factory that builds a Fragment for an integer type.
 */
package com.oplus.common.card.interfaces

import androidx.fragment.app.Fragment

fun interface CardFragmentFactory {
    fun createFragment(type: Int): Fragment
}
