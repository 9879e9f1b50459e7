package commonCore

/** Answers the usage-access prompt: the user declines, or asks for the system's settings. */
interface UsageAccessListener {
    fun onCancel()
    fun openUsageAccessSettings()
}
