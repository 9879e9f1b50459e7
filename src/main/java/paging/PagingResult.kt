package paging

data class PagingResult<T> @JvmOverloads constructor(
    private val list: List<T>?,
    private val hasNext: Boolean = false,
    private val nextPagingIndex: Int = Int.MIN_VALUE,
    private val hasPrev: Boolean = false,
    private val prevPagingIndex: Int = Int.MIN_VALUE,
    private val error: PagingError? = null
) : PageListSource<T> {
    override fun items(): List<T>? = list

    override fun isHasNext(): Boolean = hasNext

    override fun nextPagingIndex(): Int = nextPagingIndex

    override fun isHasPrev(): Boolean = hasPrev

    override fun prevPagingIndex(): Int = prevPagingIndex

    /**
     * A null error becomes PageListSource.DEFAULT_ERROR, so this never returns null.
     */
    override fun error(): PagingError = error ?: PageListSource.DEFAULT_ERROR
}
