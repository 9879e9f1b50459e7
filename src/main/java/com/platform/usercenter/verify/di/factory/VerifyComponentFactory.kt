package com.platform.usercenter.verify.di.factory

/**
 * 一个框架层的能力，提供相关的Component工厂
 */
interface VerifyComponentFactory : VerifyBasicComponentFactory, VerifyOpenComponentFactory
