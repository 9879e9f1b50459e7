/*
 * Rebuilds an exception that arrived as an ExceptionInfo (class name plus message) and wraps it so
 * a caller can rethrow the cause as a specific type. fromExceptionInfo first tries to recreate the
 * original class by reflection. If that fails, it falls back to a RuntimeException that carries
 * the same text.
 */
package com.heytap.epona;

import com.heytap.epona.utils.Logger;

/**
 * An exception wrapper that could be send across process.
 */
final class ParcelableException extends RuntimeException {
    private static final String TAG = "ParcelableException";

    private ParcelableException(Throwable e) {
        super(e);
    }

    @SuppressWarnings("unchecked")
    static ParcelableException fromExceptionInfo(ExceptionInfo exceptionInfo) {
        String originalClassName = exceptionInfo.getClassName();
        String originalMessage = exceptionInfo.getMessage();
        try {
            // Reflection works only when the class loads, is a Throwable and has a public String
            // constructor. Any ReflectiveOperationException is logged, and a non-Throwable class
            // skips straight to the fallback below.
            Class<?> originalClass = Class.forName(originalClassName);
            if (Throwable.class.isAssignableFrom(originalClass)) {
                return new ParcelableException(((Class<? extends Throwable>) originalClass)
                    .getConstructor(String.class)
                    .newInstance(originalMessage));
            }
        } catch (ReflectiveOperationException e) {
            Logger.error(TAG, e.toString());
        }

        // For class name "a.B" and message "boom", the cause becomes RuntimeException("a.B:
        // boom").
        RuntimeException e = new RuntimeException(originalClassName + ": " + originalMessage);
        return new ParcelableException(e);
    }

    <T extends Throwable> void rethrowCause(Class<T> tClass) throws T {
        // Throws only when the cause is an instance of tClass; otherwise it returns normally and
        // the caller must handle the exception itself.
        if (tClass.isAssignableFrom(getCause().getClass())) {
            throw ((T) getCause());
        }
    }
}
