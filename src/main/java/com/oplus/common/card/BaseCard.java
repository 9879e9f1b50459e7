package com.oplus.common.card;

import android.view.ViewGroup;

import com.oplus.common.paging.vh.AbstractViewHolder;

import androidx.annotation.NonNull;

/**
 * base card define
 */
public abstract class BaseCard {

    /**
     * Code that identifies the card type, set on each instance and printed by toString.
     */
    public int cardCode;

    public boolean notSupported;

    public boolean isNotSupported() {
        return notSupported;
    }

    public void setNotSupported(boolean notSupported) {
        this.notSupported = notSupported;
    }

    /**
     * generate a view holder for card
     * @param parent view group of attach view
     * @param <T> view holder type
     * @return abstract view holder
     */
    public abstract <T> AbstractViewHolder<T> createViewHolder(@NonNull ViewGroup parent);

    /**
     * Uses the runtime subclass's simple name, so logs show the concrete card type.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName()
                + "{cardCode=" + cardCode
                + ", notSupported=" + notSupported
                + "}";
    }
}
