/*
 * Sink wrapper for a cache write that, on close, marks the entry done and bumps a counter on the
 * cache while holding the cache's lock, then closes the wrapped sink and commits the editor.
 */
package okhttp3;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;

import okio.ForwardingSink;
import okio.Sink;

class d extends ForwardingSink {
  final Cache.a c;
  final Cache a;
  final DiskLruCache.Editor b;

  d(Cache.a entry, Sink delegate, Cache cache, DiskLruCache.Editor editor) {
    super(delegate);
    this.c = entry;
    this.a = cache;
    this.b = editor;
  }

  @Override public void close() throws IOException {
    // Only the first close counts the write and commits the edit.
    synchronized (a) {
      if (c.a) {
        return;
      }
      c.a = true;
      a.c++;
    }
    super.close();
    b.commit();
  }
}
