package com.platform.usercenter.verify.di.module

import dagger.Module

/**
 * Dagger2
 */
@Module(includes = [BaseVerifyModule::class])
abstract class BaseUiModule private constructor()
