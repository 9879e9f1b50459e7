/*
 * Extends CallFactory with newParam, which returns an rxhttp a_2 of any type.
 */
package http

interface RequestFactory: CallFactory{
    fun newParam():rxhttp.wrapper.param.a_2<*>
}
