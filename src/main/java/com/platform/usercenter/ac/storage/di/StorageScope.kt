/*
 * Dagger scope that gives one binding instance per storage component.
 */
package com.platform.usercenter.ac.storage.di

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class StorageScope
