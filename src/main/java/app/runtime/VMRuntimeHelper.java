/*
 * Static forwarders to VMRuntimeWrapper. initRuntime must run before is64Bit, because is64Bit
 * reads the runtime that initRuntime caches.
 */
package app.runtime;

import com.color.inner.dalvik.system.VMRuntimeWrapper;

public class VMRuntimeHelper {
    private static VMRuntimeWrapper runtime;
    public static Object getInstructionSet(){
        return VMRuntimeWrapper.getCurrentInstructionSet();
    }
    public static Object initRuntime(){
        return VMRuntimeHelper.runtime = VMRuntimeWrapper.getRuntime();
    }
    /**
     * Throws NullPointerException if initRuntime has not stored a runtime yet.
     */
    public static Object is64Bit(){
        return runtime.is64Bit();
    }
}
