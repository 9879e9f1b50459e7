package webclient;

/**
 * Cache of page resources that PlusWebViewClient keeps by URL.
 */
public interface WebClientConfig {

    <K, V> V get(K key);

    <K, V> void put(K key, V val);

    /**
     * @param cacheTime seconds the entry stays valid
     */
    <K> void put(K key, K val, int cacheTime);

    <K> void remove(K key);
}
