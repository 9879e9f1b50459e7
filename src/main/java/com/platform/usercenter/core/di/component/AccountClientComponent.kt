package com.platform.usercenter.core.di.component

import com.platform.usercenter.work.traffic.TrafficWork
import retrofit2.Retrofit

/** The login's application-wide graph: the account server, the settings, the login's parts. */
interface AccountClientComponent {
    fun provideAccountCoreComponentFactory(): AccountCoreComponent.Factory

    /** The carrier pre-token, one for the app: it watches the network from when it is made. */
    fun trafficWork(): TrafficWork

    /** The account server's client, for the pages that make their view models themselves. */
    fun retrofit(): Retrofit
}
