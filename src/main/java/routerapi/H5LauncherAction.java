package routerapi;

/** A component-registry service called by key with 4 argument(s) (see ServiceRegistry.call). */
public interface H5LauncherAction<A, B, C, D, R> {
    R call(A a, B b, C c, D d);
}
