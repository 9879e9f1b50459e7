package com.oplus.common.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app's screens: a coroutine scope that ends with the screen, and [initView], called
 * from onCreate so that a screen building its content there has it before onStart.
 */
abstract class CommonBaseActivity : AppCompatActivity(), CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    open fun initView() {
    }

    /** Called after [initView], to observe the screen's data. */
    open fun initObservers() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
