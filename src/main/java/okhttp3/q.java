/*
 * Request body writing byteCount bytes of an array from offset, with contentLength equal to
 * byteCount.
 */
package okhttp3;

import java.io.IOException;

import javax.annotation.Nullable;

import okio.BufferedSink;

final class q extends RequestBody {
  final MediaType a;
  final int b;
  final byte[] c;
  final int d;

  q(MediaType contentType, int byteCount, byte[] content, int offset) {
    this.a = contentType;
    this.b = byteCount;
    // The array reference itself is kept, so later changes to it show up in what is written.
    this.c = content;
    this.d = offset;
  }

  @Override public long contentLength() {
    return b;
  }

  @Override @Nullable public MediaType contentType() {
    return a;
  }

  @Override public void writeTo(BufferedSink sink) throws IOException {
    sink.write(c, d, b);
  }
}
