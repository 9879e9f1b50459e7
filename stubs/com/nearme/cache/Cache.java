package com.nearme.cache;

/** Stand-in for the maker's platform library: a key-value cache. */
public interface Cache {

    <K, V> V get(K key);

    <K, V> void put(K key, V value);

    /** Keeps the entry for cacheTime seconds. */
    <K> void put(K key, K value, int cacheTime);
}
