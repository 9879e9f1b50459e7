package routerapi;

/** A component-registry service called by key with 2 argument(s) (see ServiceRegistry.call). */
public interface ClientRouterCall<A, B, R> {
    R call(A a, B b);
}
