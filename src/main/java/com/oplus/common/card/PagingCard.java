package com.oplus.common.card;

import com.oplus.common.paging.PagingItem;

/**
 * paging card define
 */
public interface PagingCard extends PagingItem {

    /**
     * view type not defined
     */
    int CARD_VIEW_TYPE = DEFAULT_VIEW_TYPE;

    /**
     * view type max value
     */
    int CARD_MAX_VIEW_TYPE = MAX_VIEW_TYPE;

    /**
     * get card code
     * @return card code
     */
    int getCardCode();

    /**
     * The default always throws, so cards must override this or never be asked for a view type.
     */
    @Override
    default int getViewType() {
        throw new RuntimeException("Should never be called.");
    }

}
