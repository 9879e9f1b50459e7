/*
 * Holds one process-wide IStartup reference that any caller can set or read.
 */
package bridge

class StartupBridge {

    companion object {
        private var startup: IStartup? = null

        fun getStartup() = startup

        fun setStartup(startup: IStartup?) {
            Companion.startup = startup
        }

    }

}
