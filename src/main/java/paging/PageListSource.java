package paging;

import java.util.List;

/**
 * One loaded page: its items, whether more pages follow (or precede), the index of the next page
 * and the error when the load failed (no items).
 */
public interface PageListSource<T> {

    int INVALID_PAGING_INDEX = Integer.MIN_VALUE;

    PagingError DEFAULT_ERROR = new PagingError(PagingError.TYPE_NETWORK, "network error");

    /** The page's items; null when the load failed. */
    default List<? extends T> getItems() {
        return null;
    }

    default boolean isLastPage() {
        return false;
    }

    /** More pages follow: a loaded page that is not the last one. */
    default boolean hasMore() {
        return getItems() != null && !isLastPage();
    }

    default boolean hasPrev() {
        return false;
    }

    /** The index to request next, or {@link #INVALID_PAGING_INDEX} to take the one after this. */
    default int getNextPageIndex() {
        return INVALID_PAGING_INDEX;
    }

    default int getPrevPageIndex() {
        return INVALID_PAGING_INDEX;
    }

    default PagingError getError() {
        return DEFAULT_ERROR;
    }
}
