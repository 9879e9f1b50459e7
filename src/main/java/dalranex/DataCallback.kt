package dalranex

/** The answer to a [CardRouterApi] request: the data (null when there is none), or the failure. */
interface DataCallback<T> {

    fun onSuccess(data: T?)

    fun onFailed(code: Int, error: Any)
}
