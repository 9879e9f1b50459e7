/*
 * Holds one compile-time string constant, a, inside the singleton a.
 */
package ti

object a {
    const val a = "rxhttp/3.1.1"
}
