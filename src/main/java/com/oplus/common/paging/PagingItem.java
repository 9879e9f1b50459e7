package com.oplus.common.paging;

/**
 * MAX_VIEW_TYPE is (1 << 15) - 1 = 32767, the largest 15-bit value.
 */
public interface PagingItem {

    /**
     * view type not defined
     */
    int DEFAULT_VIEW_TYPE = 1;

    /**
     * view type max value
     */
    int MAX_VIEW_TYPE = (1 << 15) - 1;

    /**
     * get view type
     *
     * @return view type
     */
    int getViewType();

}
