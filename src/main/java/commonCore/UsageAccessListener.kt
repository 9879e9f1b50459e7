package commonCore

/** The answer to the usage-access prompt: open the system settings, or give up (close the page). */
interface UsageAccessListener {
    fun onOpenSettings()

    fun onFinish()
}
