/*
 * A LoggerManager around DefaultLogger logs under the tag "[LiveEventBus]" and maps SEVERE to
 * Android's ERROR and CONFIG to DEBUG. After setEnable(false), a WARNING message is not written at
 * all.
 */
package com.platform.usercenter.liveeventbus.logger

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.logging.Level

@RunWith(RobolectricTestRunner::class)
class LoggerManagerTest {

    @Test
    fun theBusLogsAtTheLevelsPriorityUntilSwitchedOff() {
        val logger = LoggerManager(DefaultLogger())
        logger.log(Level.SEVERE, "lost")
        logger.log(Level.CONFIG, "set")
        logger.setEnable(false)
        logger.log(Level.WARNING, "hidden")
        assertEquals(listOf(Log.ERROR to "lost", Log.DEBUG to "set"),
            ShadowLog.getLogsForTag("[LiveEventBus]").map { it.type to it.msg })
    }
}
