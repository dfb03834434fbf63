package okhttp3;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.annotation.Nullable;

import okhttp3.internal.cache.DiskLruCache;

import okio.BufferedSource;
import okio.Okio;

/**
 * Iterates over the URLs of the cache's entries, reading the first metadata line of each snapshot.
 */
class c implements Iterator {
  final Cache d;
  final Iterator<DiskLruCache.Snapshot> a;
  
  /** URL read ahead by hasNext(), handed out by the next call to a(). */
  @Nullable String b;
  /** Whether remove() may act on the last entry handed out. */
  boolean c;

  c(Cache cache) throws IOException {
    this.d = cache;
    a = cache.b.snapshots();
  }

  @Override public boolean hasNext() {
    // Repeated hasNext() calls keep the pending URL instead of advancing.
    if (b != null) return true;

    // Reading ahead moves the snapshot iterator past the entry last handed out, so remove() is no
    // longer allowed.
    c = false;
    while (a.hasNext()) {
      DiskLruCache.Snapshot snapshot = a.next();
      try {
        BufferedSource metadata = Okio.buffer(snapshot.getSource(0));
        b = metadata.readUtf8LineStrict();
        return true;
      } catch (IOException ignored) {
        // Entries whose first line cannot be read are skipped.
      } finally {
        // Each snapshot is closed whether or not its line was read.
        snapshot.close();
      }
    }

    return false;
  }

  public String a() {
    if (!hasNext()) throw new NoSuchElementException();
    String result = b;
    b = null;
    c = true;
    return result;
  }

  @Override public Object next() {
    return a();
  }

  @Override public void remove() {
    if (!c) throw new IllegalStateException("remove() before next()");
    // Removes the entry the snapshot iterator returned last, which is the one handed out by a().
    a.remove();
  }
}
