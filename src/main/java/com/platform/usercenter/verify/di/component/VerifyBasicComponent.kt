/*
 * Activity-scoped Dagger subcomponent that injects the verify activity and its fragments from four
 * modules. Callers get its factory from the parent component, call create, then call inject on
 * each target.
 */
package com.platform.usercenter.verify.di.component

import com.platform.usercenter.verify.di.module.BaseUiModule
import com.platform.usercenter.verify.di.module.BaseVerifyViewModelModel
import com.platform.usercenter.verify.di.module.HelperModule
import com.platform.usercenter.verify.di.module.VerifyRepositoryModule
import com.platform.usercenter.verify.di.scope.ActivityScope
import com.platform.usercenter.verify.ui.VerifyFragment
import com.platform.usercenter.verify.ui.VerifyMainActivity
import com.platform.usercenter.verify.ui.VerifyMainFragment
import com.platform.usercenter.verify.ui.VerifySuccessFragment
import dagger.Subcomponent

/**
 * Scope 在这里控制（生命周期）
 * 子组件的 相关Component 写在同一个文件，便于管理
 */
@Subcomponent(
    modules = [VerifyRepositoryModule::class, BaseUiModule::class, BaseVerifyViewModelModel::class, HelperModule::class]
)
/**
 * Bindings with this scope are shared only within one created instance, so every create call
 * yields fresh ones.
 */
@ActivityScope
interface VerifyBasicComponent {
    @Subcomponent.Factory
    interface Factory {
        /**
         * Takes no arguments, so every binding comes from the listed modules or the parent
         * component.
         */
        fun create(): VerifyBasicComponent
    }

    /**
     * Members injection goes by the declared parameter type, so only that class's injected fields
     * are set.
     */
    fun inject(target: VerifyMainActivity?)
    fun inject(target: VerifyFragment?)
    fun inject(target: VerifySuccessFragment)
    fun inject(target: VerifyMainFragment?)
}
