/*
 * Formats elapsed time as a chain of steps. Each step either renders the value in its own plural
 * unit or divides it by its base and hands it to the next, coarser step.
 */
package com.oplus.games.usercenter.collect.thread.utils

import androidx.annotation.PluralsRes
import com.nearme.common.util.AppUtil

abstract class ElapsedTimeFormatter : TimeFormatStep {
    override var originCollectTime: Long = 0L

    abstract fun getBaseTime(): Int

    @PluralsRes
    abstract fun getTimeUnit(): Int
    abstract fun nextFormatStep(): TimeFormatStep?

    override fun format(time: Long): String {
        // With a base of 60, a value of 90 moves on as 1 to the next step.
        if (time < getBaseTime()) {
            return AppUtil.getAppContext().resources.getQuantityString(getTimeUnit(), time.toInt(), time.toString())
        }
        // Beyond this unit's range, pass the scaled value on to the next, coarser step
        val nextFormatStep = nextFormatStep() ?: return ""
        // Copies the collect time along the chain, so a date-based final step can still show it.
        nextFormatStep.originCollectTime = originCollectTime
        return nextFormatStep.format(time / getBaseTime())
    }
}
