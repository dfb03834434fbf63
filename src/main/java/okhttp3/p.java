/*
 * Request body whose content is a ByteString; its length is the byte count, and each writeTo
 * writes the whole content, so the body can be written more than once.
 */
package okhttp3;

import java.io.IOException;

import javax.annotation.Nullable;

import okio.BufferedSink;
import okio.ByteString;

final class p extends RequestBody {
  final MediaType a;
  final ByteString b;

  p(MediaType contentType_, ByteString content_) {
    a = contentType_;
    b = content_;
  }

  @Override public long contentLength() {
    return b.size();
  }

  @Override @Nullable public MediaType contentType() {
    return a;
  }

  @Override public void writeTo(BufferedSink sink) throws IOException {
    sink.write(b);
  }
}
