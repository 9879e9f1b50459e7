package com.nearme.transaction;

/**
 * Stand-in for the maker's platform library: the listener told when a transaction has ended, set
 * by setEndListener beside the plain listener.
 */
public interface TransactionEndListener<T> extends TransactionListener<T> {
}
