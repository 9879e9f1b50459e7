package com.platform.usercenter.sdk.verifysystembasic.di.scope

import javax.inject.Scope

/**
 * dagger Activity级别scope
 */
@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
