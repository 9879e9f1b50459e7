package com.platform.usercenter.ac.di

import gf.d_2
import retrofit2.Retrofit

/**
 * Lists CoreNetworkModule as its only module and carries NetworkScope; getRetrofit is its sole
 * member.
 */
@NetworkScope
@d_2(modules = [CoreNetworkModule::class])
interface NetworkComponent {
    fun getRetrofit(): Retrofit
}
