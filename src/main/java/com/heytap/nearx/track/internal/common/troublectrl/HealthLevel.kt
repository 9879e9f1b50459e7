/*
 * Maps numeric health levels 0 to 3 to ordered enum entries and lowercase labels, and maps numbers
 * back to entries; any unknown number falls back to HEALTH.
 */
package com.heytap.nearx.track.internal.common.troublectrl

enum class HealthLevel(private val level: Int) {

    HEALTH(0),
    LIGHT(1),
    SERIOUS(2),
    BLOCK(3);

    /**
     * Switches on the stored number, so any unmatched value reads as "health".
     */
    fun toLabel(): String = when (level) {
        1 -> "light"
        2 -> "serious"
        3 -> "block"
        else -> "health"
    }

    fun getLevel(): Int = level

    companion object {
        /** Returns the entry with the given level, or [HEALTH] when none matches. */
        fun fromValue(level: Int): HealthLevel {
            for (healthLevel in values()) {
                if (healthLevel.level == level) {
                    return healthLevel
                }
            }
            return HEALTH
        }
    }
}
