/*
 * Builds each requested view model by reflection: it finds the constructor taking a
 * PagingViewModelConfig, makes it accessible, and calls it with the stored config.
 */
package com.oplus.common.paging.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates paging view models through their (PagingViewModelConfig) constructor. */
class PagingVMFactory(private val config: PagingViewModelConfig) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class without this constructor makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val constructor = modelClass.getDeclaredConstructor(PagingViewModelConfig::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(config)
    }
}
