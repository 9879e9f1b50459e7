package app.io;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * Checksum Algorithms Utils
 */
public final class Checksums {

    /**
     * Throws so the utility class cannot be instantiated, even through reflection.
     */
    private Checksums() {
        throw new UnsupportedOperationException();
    }

    /**
     * 计算文件的CRC32
     *
     * @param file 文件
     * @return CRC32值
     * @throws IOException IO异常
     */
    public static long crcOfFile(File file) throws IOException {
        InputStream stream = null;
        try {
            stream = new BufferedInputStream(new FileInputStream(file));
            return crcOfStream(stream);
        } finally {
            // Runs on every path. Close errors are swallowed, so a read IOException is the one
            // that reaches the caller.
            Streams.closeQuietly(stream);
        }
    }

    /**
     * 计算流的CRC32值
     *
     * @param stream 流
     * @return CRC32值
     * @throws IOException IO异常
     */
    public static long crcOfStream(InputStream stream) throws IOException {
        CRC32 crc32 = new CRC32();
        byte[] buffer = new byte[4096];
        int length;
        // The stream is not closed here; the caller owns it.
        while ((length = stream.read(buffer)) > 0) {
            crc32.update(buffer, 0, length);
        }
        return crc32.getValue();
    }

    /**
     * 计算字节块的CRC32值
     *
     * @param bytes 字节块
     * @param offset 偏移
     * @param length 长度
     * @return CRC32值
     */
    public static long crcOfBytes(byte[] bytes, int offset, int length) {
        CRC32 crc32 = new CRC32();
        // offset and length must lie inside bytes or update throws. A zero length gives 0, the
        // CRC32 of empty input.
        crc32.update(bytes, offset, length);
        return crc32.getValue();
    }
}
