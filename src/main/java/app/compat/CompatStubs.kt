/*
 * Declares a public top-level function with an empty body, marked SinceKotlin 1.6.
 */
package app.compat

@SinceKotlin("1.6") public fun doNothing() {}
