/*
 * Response body that returns the content type, length and source fixed at construction; source
 * hands out the same BufferedSource each time, so reads consume it.
 */
package okhttp3;

import javax.annotation.Nullable;

import okio.BufferedSource;

final class s extends ResponseBody {
  final MediaType a;
  final long b;
  final BufferedSource c;

  s(MediaType contentType, long contentLength, BufferedSource source) {
    this.a = contentType;
    this.b = contentLength;
    this.c = source;
  }

  @Override @Nullable public MediaType contentType() {
    return a;
  }

  @Override public long contentLength() {
    return b;
  }

  @Override public BufferedSource source() {
    return c;
  }
}
