/*
 * URL stream handler bound to one scheme that opens connections through the factory and reports 80
 * for http and 443 for https as the default port.
 */
package okhttp3;

import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

class n extends URLStreamHandler {
    final OkUrlFactory b;
    final String a;

    n(OkUrlFactory factory, String scheme) {
      this.b = factory;
      this.a = scheme;
    }

    @Override protected URLConnection openConnection(URL u) {
      return b.open(u);
    }

    @Override protected URLConnection openConnection(URL u, Proxy proxy) {
      return b.a(u, proxy);
    }

    @Override protected int getDefaultPort() {
      if (a.equals("http")) {
        return 80;
      } else if (a.equals("https")) {
        return 443;
      } else {
        // Any other scheme fails here with AssertionError.
        throw new AssertionError();
      }
    }
  }
