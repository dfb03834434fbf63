/*
 * Fetches HTML for a URL, keeping a copy in a "tnkad" folder under the app cache directory, named
 * after the URL's last path segment. loadHtml derives that name, and readHtml returns the cached
 * copy when it is non-empty and not older than laterTime. Otherwise it downloads the page as
 * UTF-8, writes it to the cache and returns it. Every failure is logged and yields null.
 */
package com.tnkfactory.ad.mraid;

import android.content.Context;
import android.util.Log;

import com.tnkfactory.ad.FileUtils;
import com.tnkfactory.ad.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class HtmlLoader {
    /**
     * The result of mkdirs is ignored. A null return makes readHtml fail on cacheFile.exists(),
     * and that exception is caught there, so the load returns null.
     */
    private static File getCacheFile(Context context, String fileName){
        try {
            File dir = new File(context.getCacheDir(), "tnkad");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            return new File(dir, fileName);
        } catch (Exception e) {
            Log.e("tnkad", "loadHtml GICF " + e.toString());
            return null;
        }
    }

    public static String loadHtml(Context context, String url, String placeRequestId, long laterTime) {
        String fileName = extractFileName(url);
        return fileName == null ? null : readHtml(getCacheFile(context, fileName), url, placeRequestId, laterTime);
    }

    private static String readHtml(File cacheFile, String url, String placeRequestId, long laterTime) {
        StringBuilder sb = new StringBuilder();

        try {
            long cacheFileLastModified = 0L;
            // An empty cache file is treated as absent: lastModified stays 0 and forces a
            // download.
            if (cacheFile.exists() && cacheFile.length() > 0L) {
                cacheFileLastModified = cacheFile.lastModified();
            }

            // Compared in epoch milliseconds. With a file written at 1000, a laterTime of 900
            // serves the cache and 1200 downloads again.
            if (cacheFileLastModified != 0L && cacheFileLastModified >= laterTime) {
                BufferedReader reader = new BufferedReader(new FileReader(cacheFile));

                String line;
                while((line = reader.readLine()) != null) {
                    // readLine strips line terminators, so CRLF becomes "\n" and any non-empty
                    // result ends with "\n".
                    sb.append(line).append("\n");
                }

                reader.close();
                return sb.toString();
            } else {
                URLConnection conn = (new URL(url)).openConnection();
                // Connect timeout 7 s, read timeout 10 s; expiry throws and ends in a null return.
                conn.setConnectTimeout(7000);
                conn.setReadTimeout(10000);

                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));

                String readStr;
                try {
                    while((readStr = reader.readLine()) != null) {
                        sb.append(readStr).append("\n");
                    }
                } finally {
                    reader.close();
                }
                readStr = sb.toString();
                // The text is encoded with the platform default charset, and FileReader reads it
                // back with that same default.
                FileUtils.writeToFile(readStr.getBytes(), cacheFile);
                return readStr;
            }
        } catch (Exception e) {
            Logger.e("readHtml : " + e.toString());
        } catch (AssertionError e) {
            Logger.e("readHtml : " + e.toString());
        }

        return null;
    }

    private static String extractFileName(String url) {
        String fileName = null;

        try {
            if (url != null && url.length() > 0) {
                fileName = url.substring(url.lastIndexOf("/") + 1);
            }
        } catch (Exception e) {
            Logger.e("loadHtml GFFU " + url + " : " + e.toString());
        }

        return fileName;
    }
}
