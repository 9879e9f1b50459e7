/*
 * Supplies app-wide singletons to the Dagger graph: the application context, the display metrics
 * of the default display, the screen width and height in pixels taken from those metrics, and the
 * debug flag given to the constructor.
 */
package com.platform.usercenter.verify.di.module

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Dagger2 公共
 */
@Module
class AppModule(ctx: Context, private val isDebug: Boolean) {
    /**
     * The application context is kept rather than the passed one, so the module does not hold on
     * to an Activity.
     */
    private val context: Context = ctx.applicationContext

    @Singleton
    @Provides
    fun provideContext(): Context {
        return context
    }

    @Singleton
    @Provides
    fun provideDisplayMetrics(): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        val windowManager =
                provideContext().applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Because the binding is @Singleton, the metrics are read only once, so width and height
        // stay fixed for the component's lifetime.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    @Singleton
    @Provides
    @Named("width")
    fun provideWidth(metric: DisplayMetrics): Int = metric.widthPixels

    @Singleton
    @Provides
    @Named("height")
    fun provideHeight(metric: DisplayMetrics): Int = metric.heightPixels

    @Singleton
    @Provides
    fun provideDebug(): Boolean {
        return isDebug
    }
}
