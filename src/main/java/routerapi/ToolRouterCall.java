package routerapi;

/** A component-registry service called by key with 3 argument(s) (see ServiceRegistry.call). */
public interface ToolRouterCall<A, B, C, R> {
    R call(A a, B b, C c);
}
