/*
 * Dagger component built from CoreNetworkModule that hands out its Retrofit binding.
 */
package com.platform.usercenter.ac.di

import dagger.Component
import retrofit2.Retrofit

@NetworkScope
@Component(modules = [CoreNetworkModule::class])
interface NetworkComponent {
    fun getRetrofit(): Retrofit
}
