/*
 * Each method makes a fresh Exception and converts it into a frame labelled with a marker class's
 * simple name.
 */
package _COROUTINE

class a {

    fun a(): StackTraceElement {
        val exception = Exception()
        return exception.artificialFrame(_CREATION::class.java.simpleName)
    }

    fun b(): StackTraceElement {
        val exception = Exception()
        return exception.artificialFrame(_BOUNDARY::class.java.simpleName)
    }
}
