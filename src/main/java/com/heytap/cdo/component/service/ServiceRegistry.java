/*
 * Keeps each registration as an entry of interface, key, implementation class and singleton flag.
 * The generated registrations fill these entries on the first lookup. Lookups filter entries by
 * interface and/or key and create instances on demand, reusing them for singletons. call() instead
 * picks the call interface from the argument count. Entries keep registration order, so the first
 * match wins.
 */
package com.heytap.cdo.component.service;

import android.util.Log;

import com.heytap.cdo.component.generated.ServiceLoaderInit;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import routerapi.ClientRouterCall;
import routerapi.FlowServiceCall;
import routerapi.H5LauncherAction;
import routerapi.RouterCall;
import routerapi.ToolRouterCall;

/**
 * The app's component registry: implementations registered per interface and key (by the
 * generated ServiceInit_* classes), looked up by interface, by interface and key, or called by
 * key through the router call interfaces.
 */
public final class ServiceRegistry {

    public static final String DEFAULT_KEY = "default_service_key";
    private static final String TAG = "ServiceRegistry";

    private static final class Entry {
        final Class<?> api;
        final String key;
        final Class<?> impl;
        final boolean singleton;
        Object instance;

        Entry(Class<?> api, String key, Class<?> impl, boolean singleton) {
            this.api = api;
            this.key = key;
            this.impl = impl;
            this.singleton = singleton;
        }
    }

    private static final List<Entry> ENTRIES = new ArrayList<>();
    private static boolean loaded;

    private ServiceRegistry() {
    }

    public static synchronized void register(Class<?> api, String key, Class<?> impl, boolean singleton) {
        // A null or empty key is stored as DEFAULT_KEY, which makes that service the one
        // getService(api) tries first.
        ENTRIES.add(new Entry(api, key == null || key.isEmpty() ? DEFAULT_KEY : key, impl, singleton));
    }

    /**
     * Runs the generated registrations (ServiceLoaderInit) once: at the start's "router" task, or
     * on the first lookup before it.
     */
    public static void ensureLoaded() {
        synchronized (ServiceRegistry.class) {
            if (loaded) {
                return;
            }
            // Set before the registrations run, so a lookup made from inside them on the same
            // thread returns at once instead of loading again.
            loaded = true;
            ServiceLoaderInit.init();
        }
    }

    private static Object instanceOf(Entry entry) {
        // Locks per entry: two threads asking for one singleton get the same instance, while
        // different entries can be created at the same time.
        synchronized (entry) {
            if (entry.singleton && entry.instance != null) {
                return entry.instance;
            }
            Object created;
            try {
                // A Kotlin object exposes its single instance in a static INSTANCE field, which is
                // used as is; other classes are built through their no-argument constructor, even
                // a private one.
                Field field = entry.impl.getField("INSTANCE");
                created = field.get(null);
            } catch (NoSuchFieldException e) {
                try {
                    java.lang.reflect.Constructor<?> ctor = entry.impl.getDeclaredConstructor();
                    ctor.setAccessible(true);
                    created = ctor.newInstance();
                } catch (ReflectiveOperationException ex) {
                    Log.e(TAG, "cannot create " + entry.impl.getName(), ex);
                    return null;
                }
            } catch (IllegalAccessException e) {
                return null;
            }
            if (entry.singleton) {
                entry.instance = created;
            }
            return created;
        }
    }

    private static synchronized List<Entry> find(Class<?> api, String key) {
        List<Entry> found = new ArrayList<>();
        for (Entry e : ENTRIES) {
            // A null api or key matches anything: call() searches by key alone, getAllServices by
            // interface alone.
            if ((api == null || e.api == api) && (key == null || key.equals(e.key))) {
                found.add(e);
            }
        }
        return found;
    }

    /** The implementation of {@code api} under {@code key}, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> api, String key) {
        ensureLoaded();
        List<Entry> found = find(api, key);
        return found.isEmpty() ? null : (T) instanceOf(found.get(0));
    }

    /** The implementation of {@code api} (the default key first), or null. */
    public static <T> T getService(Class<T> api) {
        // First the DEFAULT_KEY entry, then any entry for the interface in registration order; for
        // example, a service registered with key "" is found by the first step.
        T service = getService(api, DEFAULT_KEY);
        if (service != null) {
            return service;
        }
        ensureLoaded();
        List<Entry> found = find(api, null);
        return found.isEmpty() ? null : api.cast(instanceOf(found.get(0)));
    }

    /** Every implementation of {@code api}, by key. */
    public static <T> Map<String, T> getAllServices(Class<T> api) {
        ensureLoaded();
        Map<String, T> all = new LinkedHashMap<>();
        // Entries whose instance cannot be created are left out; if two entries share a key, put
        // keeps the later one.
        for (Entry e : find(api, null)) {
            Object service = instanceOf(e);
            if (service != null) {
                all.put(e.key, api.cast(service));
            }
        }
        return all;
    }

    /**
     * Calls the service registered under {@code key} with {@code args}, through the call
     * interface that fits their number. Null when no service fits.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object call(String key, Object... args) {
        ensureLoaded();
        for (Entry e : find(null, key)) {
            Object s = instanceOf(e);
            // The argument count picks the interface: 0 FlowServiceCall, 1 RouterCall, 2
            // ClientRouterCall, 3 ToolRouterCall, 4 H5LauncherAction. An entry under the key that
            // does not implement it, or could not be created, is skipped for the next.
            switch (args.length) {
                case 0:
                    if (s instanceof FlowServiceCall) return ((FlowServiceCall) s).call();
                    break;
                case 1:
                    if (s instanceof RouterCall) return ((RouterCall) s).call(args[0]);
                    break;
                case 2:
                    if (s instanceof ClientRouterCall) return ((ClientRouterCall) s).call(args[0], args[1]);
                    break;
                case 3:
                    if (s instanceof ToolRouterCall) return ((ToolRouterCall) s).call(args[0], args[1], args[2]);
                    break;
                case 4:
                    if (s instanceof H5LauncherAction) return ((H5LauncherAction) s).call(args[0], args[1], args[2], args[3]);
                    break;
                default:
                    break;
            }
        }
        // Reached when no entry under the key fits this argument count, including any count above
        // four.
        Log.w(TAG, "no service for key " + key + " with " + args.length + " arguments");
        return null;
    }
}
