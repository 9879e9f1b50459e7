/*
 * Provider-scoped subcomponent for outside callers, offering only repository and helper bindings
 * and injecting just the verify provider.
 */
package com.platform.usercenter.verify.di.component

import com.platform.usercenter.verify.di.module.HelperModule
import com.platform.usercenter.verify.di.module.VerifyRepositoryModule
import com.platform.usercenter.verify.di.scope.ProviderScope
import com.platform.usercenter.verify.provider.VerifyProvider
import dagger.Subcomponent

/**
 * 适合对外暴露的 Component
 */
@ProviderScope
@Subcomponent(
    modules = [VerifyRepositoryModule::class, HelperModule::class]
)
interface VerifyBasicOpenComponent {

    @Subcomponent.Factory
    interface Factory {
        /**
         * Each call builds a new instance, and provider-scoped bindings are shared only inside it.
         */
        fun create(): VerifyBasicOpenComponent
    }

    // --------------------------------
    // 调用者 Provider 注入
    // --------------------------------
    fun inject(target: VerifyProvider?)
}
