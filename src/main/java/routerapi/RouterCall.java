package routerapi;

/** A component-registry service called by key with 1 argument(s) (see ServiceRegistry.call). */
public interface RouterCall<T, R> {
    R call(T t);
}
