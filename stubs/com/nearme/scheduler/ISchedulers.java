package com.nearme.scheduler;

/**
 * Stand-in for the maker's platform library: the schedulers service as the app services name it;
 * the same schedulers as com.nearme.transaction.ISchedulers.
 */
public interface ISchedulers extends com.nearme.transaction.ISchedulers {
}
