package capability

/**
 * Receives the offline-resource steps (init, query, download, md5 check, unzip, use, delete) as
 * event parameters.
 */
interface EventReporter {
    fun report(params: Map<String, String>)
}
