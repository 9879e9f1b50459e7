/*
 * Gradle plugin that registers CardCollectorTransform with the app's android extension; a project
 * whose extension is not an AppExtension gets nothing registered.
 */
package com.oplus.plugin.cardcollector

import com.android.build.gradle.AppExtension
import org.gradle.api.Plugin
import org.gradle.api.Project

class CardCollectorPlugin : Plugin<Project> {

    override fun apply(project: Project) {
        val android = project.extensions.getByName("android")
        if (android is AppExtension) {
            android.registerTransform(CardCollectorTransform())
        }
    }
}
