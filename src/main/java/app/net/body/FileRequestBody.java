/*
 * A network request body backed by a file. The content type is passed through unchanged, and the
 * length is the file's size at the time of the call. Bytes are read into memory only when the
 * content type contains "text/plain". For any other type getContent returns null, and the file is
 * reachable through getFile.
 */
package app.net.body;

import com.nearme.network.internal.NetRequestBody;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class FileRequestBody implements NetRequestBody {

    private String contentType;
    private File file;

    public FileRequestBody(String contentType, File file) {
        // Only the file is checked for null. A null content type is accepted here but makes
        // getContent throw NullPointerException at the contains call.
        Objects.requireNonNull(file, "content == null");
        this.contentType = contentType;
        this.file = file;
    }

    @Override
    public String getType() {
        return contentType;
    }

    @Override
    public long getLength() throws IOException {
        // File.length() returns 0 for a missing file and reflects any later change in size.
        return file.length();
    }

    @Override
    public byte[] getContent() {
        if (this.contentType.contains("text/plain")) {
            return readFileBytes(this.file);
        }
        return null;
    }

    public File getFile() {
        return file;
    }

    /**
     * Reads the whole file into memory, chunk by chunk, with an 8 KB buffer. A 20,000-byte file
     * typically arrives as 8192, 8192 and 3616 bytes before read returns -1.
     */
    public static  byte[] readFileBytes(File file) {
        byte[] byt = null;
        InputStream inputStream = null;
        ByteArrayOutputStream bos = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(file));
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count = 0;
            while ((count = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }
            byt = bos.toByteArray();
            // The finally block closes the input stream again, so the stream is also released when
            // a read throws before reaching this point.
            inputStream.close();
            bos.close();
            return byt;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only when an IOException was caught. byt is still null unless the failure came
        // from the close calls after the bytes were collected.
        return byt;
    }

}
