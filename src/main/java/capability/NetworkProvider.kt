package capability

/**
 * The network type that offline-package downloads report.
 */
interface NetworkProvider {
    fun getNetworkType(): String
}
