/*
 * Stream helpers: closeQuietly releases any closeable object and swallows every Throwable, and
 * copy pumps bytes from an input to an output through a 4 KB buffer.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipFile;

public final class Streams {

    /**
     * 静默关闭对象，不抛出任何异常
     *
     * @param object 可关闭的对象
     */
    public static void closeQuietly(Object object) {
        if (object == null) {
            return;
        }
        // Closeable is checked before AutoCloseable; any Throwable thrown by close, including
        // Errors, is dropped.
        try {
            if (object instanceof Closeable) {
                ((Closeable) object).close();
            } else if (object instanceof AutoCloseable) {
                ((AutoCloseable) object).close();
            } else if (object instanceof ZipFile) {
                ((ZipFile) object).close();
            }
        } catch (Throwable e) {
            // Ignored
        }
    }

    /**
     * 从输入流写到输出流
     *
     * @param input 输入流
     * @param output 输出流
     * @throws IOException IO异常
     */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        int length;
        // The loop ends when read returns -1 at end of stream, and it also stops if read ever
        // returns 0.
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        // The output is flushed, but neither stream is closed; the caller still owns both.
        output.flush();
    }
}
