/*
 * Functional interface, so a lambda can receive each PerfData passed to onPerfData.
 */
package perf

fun interface PerfCallback {
    fun onPerfData(perfDate: PerfData)
}
