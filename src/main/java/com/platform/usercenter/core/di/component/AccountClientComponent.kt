package com.platform.usercenter.core.di.component

/** The login's application-wide graph: the account server, the settings, the login's parts. */
interface AccountClientComponent {
    fun provideAccountCoreComponentFactory(): AccountCoreComponent.Factory
}
