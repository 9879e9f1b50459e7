/*
 * Creates ViewModels from an injected map of classes to Providers. It looks up the exact requested
 * class first. Failing that, it takes the first entry whose key is a subclass of that class.
 */
package com.platform.usercenter.verify.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.platform.usercenter.verify.di.scope.ActivityScope

import javax.inject.Provider
import javax.inject.Inject

@ActivityScope
internal class VerifyViewModelFactory @Inject constructor(private val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = viewModels[modelClass]
        if (creator == null) {
            // fall back to the first registered subclass of the requested type
            for ((key, value) in viewModels) {
                // Matches the requested class or any subclass of it. For example, a request for
                // ViewModel matches whichever entry the map yields first.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        return creator?.get() as T
    }
}
