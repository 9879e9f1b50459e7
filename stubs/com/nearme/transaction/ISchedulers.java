package com.nearme.transaction;

import java.util.concurrent.Executor;

/** Stand-in for the maker's platform library: where transactions run. */
public interface ISchedulers {

    /** The shared pool for network and disk work; higher-priority transactions go first. */
    Executor io();

    /** A new thread for each task. */
    Executor newThread();
}
