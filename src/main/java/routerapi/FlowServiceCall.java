package routerapi;

/** A component-registry service called by key with 0 argument(s) (see ServiceRegistry.call). */
public interface FlowServiceCall<R> {
    R call();
}
