package com.nearme;

/**
 * Stand-in for the maker's platform library: marks the application delegate that is the app's
 * core; callers only need the type.
 */
public interface AppCore {
}
