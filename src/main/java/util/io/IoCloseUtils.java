/*
 * Static helpers that close a file descriptor, any AutoCloseable or a socket, each by passing it
 * to IoUtilsWrapper.closeQuietly.
 */
package util.io;

import com.color.inner.libcore.io.IoUtilsWrapper;

import java.io.FileDescriptor;
import java.net.Socket;

public class IoCloseUtils {

    public static void closeFd(FileDescriptor fd) {
        IoUtilsWrapper.closeQuietly(fd);
    }

    public static void closeQuietly(AutoCloseable closeable){
        IoUtilsWrapper.closeQuietly(closeable);
    }

    public static void closeSocket(Socket socket){
        IoUtilsWrapper.closeQuietly(socket);
    }
}
