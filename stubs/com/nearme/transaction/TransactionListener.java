package com.nearme.transaction;

/**
 * Stand-in for the maker's platform library: told the outcome of a transaction, on the thread
 * the transaction ran on. type is the transaction's type, id its id, code the code it reported.
 */
public interface TransactionListener<T> {

    void onTransactionSuccess(int type, int id, int code, T result);

    void onTransactionFailed(int type, int id, int code, Object failedReason);
}
