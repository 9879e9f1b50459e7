/*
 * Holds one page of results and answers the PageListSource queries straight from its constructor
 * values. Thanks to @JvmOverloads, Java callers can pass only the leading arguments.
 */
package paging

data class PagingResult<T> @JvmOverloads constructor(
    private val list: List<T>?,
    private val hasNext: Boolean = false,
    private val nextPagingIndex: Int = Int.MIN_VALUE,
    private val hasPrev: Boolean = false,
    private val prevPagingIndex: Int = Int.MIN_VALUE,
    private val error: PagingError? = null
) : PageListSource<T> {
    override fun getItems(): List<T>? = list

    override fun hasMore(): Boolean = hasNext

    override fun getNextPageIndex(): Int = nextPagingIndex

    override fun hasPrev(): Boolean = hasPrev

    override fun getPrevPageIndex(): Int = prevPagingIndex

    /**
     * A null error falls back to PageListSource.DEFAULT_ERROR, so this never returns null.
     */
    override fun getError(): PagingError = error ?: PageListSource.DEFAULT_ERROR
}
