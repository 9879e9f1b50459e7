package dalranex

/**
 * Represents the settings for DalraNex
 *
 */
interface GameSettings {

    /**
     * Only setMode changes anything here. The interface fixes no range for position or type
     * arguments, so implementations decide what out-of-range values do.
     */
    fun isDockEnabled(): Boolean

    fun getKey(): String

    /**
     * Gets the mode.
     *
     * @return the mode
     */
    fun getMode(): Int

    /**
     * Sets the mode.
     *
     * @param position The mode
     */
    fun setMode(position: Int)

    /**
     * Gets the level for the given position.
     *
     * @param position The position
     * @return The level
     */
    fun getLevelFor(position: Int): Int

    /**
     * Checks if the overlay is shown and returns the result.
     *
     * @return `true` if the overlay is shown, `false` otherwise.
     */
    fun isOverlayShown(): Boolean

    /**
     * Gets the state.
     *
     * @return the state
     */
    fun getState(): Int

    fun getTypeValue(type: Int): Int

    fun getIndex(): Int

    fun getPositionValue(position: Int): Int

    fun isMuted(): Boolean

    fun getStatus(position: Int): Int

    fun getCount(type: Int): Int
}
