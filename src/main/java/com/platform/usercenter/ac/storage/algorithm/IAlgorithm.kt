/*
 * Contract for a two-way transform; encrypt returns null unless overridden.
 */
package com.platform.usercenter.ac.storage.algorithm

interface IAlgorithm<X, Y> {
    fun encrypt(t: X): Y? {
        return null
    }

    fun decrypt(source: String): String
}
