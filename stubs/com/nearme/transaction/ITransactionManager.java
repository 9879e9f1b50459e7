package com.nearme.transaction;

import java.util.concurrent.Executor;

/** Stand-in for the maker's platform library: starts transactions on a scheduler. */
public interface ITransactionManager {

    void startTransaction(BaseTransaction<?> transaction, Executor scheduler);
}
