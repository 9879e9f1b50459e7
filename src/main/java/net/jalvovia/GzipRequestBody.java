/*
 * Wraps another request body and gzips its content once, in the constructor, while keeping the
 * delegate's content type. If compression throws, the error is printed, getContent returns null
 * and getLength returns 0.
 */
package net.jalvovia;

import com.nearme.network.internal.NetRequestBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipRequestBody implements NetRequestBody {

  private NetRequestBody delegate;
  private byte[] compressed;

  public GzipRequestBody(NetRequestBody body) {
    this.delegate = body;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    try {
      GZIPOutputStream gos = new GZIPOutputStream(bos);
      gos.write(delegate.getContent());
      // Closing writes the gzip trailer; the bytes are complete only after this call.
      gos.close();
      compressed = bos.toByteArray();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public byte[] getContent() {
    return compressed;
  }

  @Override public long getLength() throws IOException {
    return compressed != null ? compressed.length : 0;
  }

  @Override public String getType() {
    return delegate.getType();
  }
}
