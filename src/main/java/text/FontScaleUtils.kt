package text

/** Text sizes under the system's font scale, up to a largest step. */
object FontScaleUtils {
    private val STEPS = floatArrayOf(1.0f, 1.15f, 1.3f, 1.45f, 1.6f)

    /** [textSize] scaled by [fontScale], at most by the scale of step [maxLevel] (1 to 5). */
    @JvmStatic
    fun getScaledTextSize(textSize: Float, fontScale: Float, maxLevel: Int): Float {
        val max = STEPS[(maxLevel - 1).coerceIn(0, STEPS.size - 1)]
        return textSize * fontScale.coerceAtMost(max)
    }
}
