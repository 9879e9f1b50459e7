package com.platform.usercenter.core.di.component

/** The graph of one login screen: it hands its injectors to [AccountUiInject]. */
interface AccountCoreComponent {
    interface Factory {
        fun create(): AccountCoreComponent
    }

    fun injectComponent(inject: AccountUiInject)
}
