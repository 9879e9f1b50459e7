/*
 * Limits how many live activities can share one key, where the key is the activity's class name
 * followed by its activityTag. register installs a single lifecycle callback on the application,
 * so only activities created after that call are tracked. Each creation adds the activity to the
 * list for its key. When a list grows past five entries, its oldest entry is removed and finished.
 * Each destruction removes the activity from its list.
 */
package com.oplus.games.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.oplus.common.app.ActivityLifecycleCallbacksAdapter
import com.oplus.common.ktx.activityTag
import com.oplus.common.ktx.resetDensity

object ActivityLimiter {

    /**
     * Per-key limit: creating a sixth instance with the same key finishes the earliest one.
     */
    private const val MaxCount = 5

    // activity 实例映射表(每个 activity 的类型和 tag 对应1个 activity 实例列表）
    private val activityStacks = mutableMapOf<String, MutableList<Activity>>()
    private val activityLimitCallbacks = ActivityLimitCallbacks()

    private fun activityKey(activity: Activity): String {
        // key 由 activity 的完全限定类名 + activity 的 tag 组成
        // 根据 activity 所属的类组合成对应的字符串形式的 key
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On API 26 and above, typeName gives names such as "java.lang.String[]" for array
            // classes, and classKey builds the same form on older versions.
            activity.javaClass.typeName + activity.activityTag
        } else {
            activity.javaClass.classKey + activity.activityTag
        }
    }

    // Builds the full class name
    private val Class<*>.classKey: String
        get() = when {
            !isArray -> name
            else -> {
                var elementType = this
                var dimensions = 0
                // Example: for String[][], the loop peels off two levels, leaving dimensions 2 and
                // elementType String, which produces "java.lang.String[][]".
                while (elementType.isArray) {
                    dimensions++
                    elementType = elementType.componentType
                }
                // The capacity is the element name's length plus two characters for each bracket
                // pair.
                buildString(elementType.name.length + dimensions * 2) {
                    append(elementType.name)
                    while (dimensions > 0) {
                        append("[]")
                        dimensions--
                    }
                }
            }
        }

    fun register(application: Application) {
        application.resetDensity()
        application.registerActivityLifecycleCallbacks(activityLimitCallbacks)
    }

    private class ActivityLimitCallbacks : ActivityLifecycleCallbacksAdapter() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activity.resetDensity()
            // The first creation for a key makes an empty list, and map entries stay even after
            // their lists become empty.
            activityStacks.getOrPut(activityKey(activity)) {
                mutableListOf()
            }.also { activityList ->
                activityList.add(activity)
                // Example: with five tracked instances, adding a sixth makes the size 6, so index
                // 0 is removed and finished; its later destroy callback then finds nothing to
                // remove.
                if (activityList.size > MaxCount) activityList.removeAt(0).finish()
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityStacks[activityKey(activity)]?.remove(activity)
        }
    }
}
