package app.switchs.config

/** Adjusts a switch's level from the template (for example forces it off in some regions). */
interface ISwitchFilter {
    fun filter(originalValue: Int): Int
}
