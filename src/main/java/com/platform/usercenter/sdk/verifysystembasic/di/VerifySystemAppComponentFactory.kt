/*
 * Marker interface that adds nothing to VerifySystemBasicComponentFactory; VerifySystemAppInject
 * implements it.
 */
package com.platform.usercenter.sdk.verifysystembasic.di

interface VerifySystemAppComponentFactory : VerifySystemBasicComponentFactory
