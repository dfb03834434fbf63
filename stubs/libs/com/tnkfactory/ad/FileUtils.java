package com.tnkfactory.ad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the Tnk ad SDK's FileUtils: the SDK is not served here; only the members this app
 * calls.
 */
public class FileUtils {

    private FileUtils() {
    }

    /** Writes the bytes to the file, replacing what it held. */
    public static void writeToFile(byte[] data, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }
}
