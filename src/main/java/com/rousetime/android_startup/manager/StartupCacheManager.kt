/*
 * Keeps a lazily created, process-wide cache of startup results keyed by startup class, plus the
 * last config saved. Results go in through saveInitializedComponent and come out through
 * obtainInitializedResult; hadInitialized, remove and clear query or drop entries.
 */
package com.rousetime.android_startup.manager

import com.rousetime.android_startup.model.ResultModel
import com.rousetime.android_startup.model.StartupConfig
import java.util.concurrent.ConcurrentHashMap

class StartupCacheManager {

  /**
   * ConcurrentHashMap lets several threads save and read results without extra locking.
   */
  private val mInitializedComponents = ConcurrentHashMap<Class<out com.rousetime.android_startup.Startup<*>>, ResultModel<*>>()

  /**
   * the initialized config
   */
  var initializedConfig: StartupConfig? = null
    private set

  fun clear() {
    mInitializedComponents.clear()
  }

  fun hadInitialized(zClass: Class<out com.rousetime.android_startup.Startup<*>>) = mInitializedComponents.containsKey(zClass)

  /**
   * Returns null when the class has no entry or its stored result is null.
   */
  fun <T> obtainInitializedResult(zClass: Class<out com.rousetime.android_startup.Startup<*>>): T? {
    return mInitializedComponents[zClass]?.result as? T
  }

  fun remove(zClass: Class<out com.rousetime.android_startup.Startup<*>>) {
    mInitializedComponents.remove(zClass)
  }

  internal fun saveConfig(config: StartupConfig?) {
    initializedConfig = config
  }

  /**
   * Overwrites any earlier result for the same class.
   */
  internal fun saveInitializedComponent(zClass: Class<out com.rousetime.android_startup.Startup<*>>, result: ResultModel<*>) {
    mInitializedComponents[zClass] = result
  }

  companion object {
    @JvmStatic
    val instance: StartupCacheManager by lazy { StartupCacheManager() }
  }
}
